package views;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import app.poster.sticker.AutoFitTextLayout;
import app.poster.sticker.StickerView;
import callbacks.TemplateViewListener;

/**
 * The animated poster: its text and sticker layers play their animations on one timeline of
 * totalTime milliseconds. A layer starts at its delay and animates for its time; before that it is
 * hidden, after that it stands as in the poster.
 */
public class TemplateView extends RelativeLayout {

    public ArrayList<View> layers = new ArrayList<>();

    private int totalTime;
    private Activity activity;
    private TemplateViewListener templateViewListener;
    private ValueAnimator timeline;
    private final Set<View> startedLayers = new HashSet<>();

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The template's layers are in place: it starts playing.
     */
    public void setTemplate(Activity activity) {
        this.activity = activity;
        play();
    }

    public void setOnTemplateViewListener(TemplateViewListener listener) {
        this.templateViewListener = listener;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = Math.max(0, totalTime);
    }

    /**
     * Plays the timeline from its start.
     */
    public void play() {
        stopTimeline();
        startedLayers.clear();
        showFrame(0, true);
        timeline = ValueAnimator.ofInt(0, totalTime);
        timeline.setDuration(totalTime);
        timeline.setInterpolator(new LinearInterpolator());
        timeline.addUpdateListener(this::onTimelineUpdate);
        timeline.start();
    }

    /**
     * Stops the timeline where it is; the layers keep their current frame.
     */
    public void pause() {
        stopTimeline();
        for (View layer : layers) {
            if (layer instanceof AutoFitTextLayout) {
                ((AutoFitTextLayout) layer).cancelAnimations();
            } else if (layer instanceof StickerView) {
                ((StickerView) layer).cancelAnimations();
            }
        }
    }

    private void onTimelineUpdate(ValueAnimator animation) {
        showFrame((Integer) animation.getAnimatedValue(), true);
    }

    private void showFrame(long time, boolean playing) {
        for (View layer : layers) {
            int delay;
            int duration;
            if (layer instanceof AutoFitTextLayout) {
                delay = ((AutoFitTextLayout) layer).getDelay();
                duration = ((AutoFitTextLayout) layer).getTime();
            } else if (layer instanceof StickerView) {
                delay = ((StickerView) layer).getDelay();
                duration = ((StickerView) layer).getTime();
            } else {
                continue;
            }
            float progress = layerProgress(time, delay, duration);
            float shown = time >= delay ? 1f : 0f;
            // Effects that run by themselves (loops) start once, when the layer comes in
            boolean starting = playing && time >= delay && startedLayers.add(layer);
            if (layer instanceof AutoFitTextLayout) {
                ((AutoFitTextLayout) layer).getTransitionTextProgress(progress, shown, starting, progress >= 1f);
            } else {
                ((StickerView) layer).applyAnimationFrame(progress, shown, starting);
            }
        }
    }

    /**
     * The part of its animation a layer has done at the given time: 0 until its delay, then
     * growing over its time up to 1.
     */
    private static float layerProgress(long time, int delay, int duration) {
        if (time < delay) {
            return 0f;
        }
        if (duration <= 0) {
            return 1f;
        }
        return Math.min(1f, (time - delay) / (float) duration);
    }

    private void stopTimeline() {
        if (timeline != null) {
            timeline.removeAllUpdateListeners();
            timeline.cancel();
            timeline = null;
        }
    }

    @Override
    public void removeAllViews() {
        stopTimeline();
        layers.clear();
        startedLayers.clear();
        super.removeAllViews();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimeline();
        super.onDetachedFromWindow();
    }
}
