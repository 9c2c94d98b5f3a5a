/*
 * Runs one movable poster sticker: a RelativeLayout holding the image, a border frame and four
 * corner handles that trigger an action, rotate, delete or resize it. setComponent restores saved
 * state from a PMComponent, picks the image source and the touch mode, and schedules colour and
 * filter work. getComponent writes the current position, size, rotation and settings back out.
 * Body touches go either through a tap-only GestureDetector or a free-hand TouchBuilder, while the
 * handles change layout params and rotation directly and report each step to the StickerListener.
 * Entrance effects either run as ValueAnimators (playEffect) or are set one frame at a time from a
 * fraction (applyAnimationFrame); when the DISPATCH_DRAW preference is on, dispatchDraw clips the
 * children to clipPath so the reveal effects show. Bitmap decoding and file writing run on a
 * lazily created single-thread executor that onDetachedFromWindow shuts down.
 */
package app.poster.sticker;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.util.Base64;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.poster.maker.postermaker.flyer.designer.R;
import app.poster.maker.postermaker.flyer.designer.create.PMComponent;
import app.poster.maker.postermaker.flyer.designer.main.PMPosterActivity;
import app.poster.maker.postermaker.flyer.designer.model.PMUserDetailModel;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import o5.AppUtils;

import imaging.BitmapUtils;

import r5.TouchBuilder;

import utils.AnalyticsLogger;
import utils.Easing;
import utils.PrefsHelper;
import utils.StoragePaths;
import utils.TextAnimationType;
import utils.ViewUtils;

import callback.ActionController;

/**
 * Acts as TouchBuilder's callback: the free-hand listener installed by setTouchMode(true) calls
 * onTouchDown, onTouchUp and onTouchMove here, and these forward to the StickerListener.
 */
public class StickerView extends RelativeLayout implements TouchBuilder.TouchCallback {
    /**
     * Twenty-two paints, each carrying one ColorMatrixColorFilter built in initColorFilters;
     * applyFilter picks exactly one of them for each hue index from 1 to 22.
     */
    public Paint greenBoostPaint;
    public Paint cyanPaint;
    public Paint mutedGreenPaint;
    public Paint redDimPaint;
    public Paint contrastPaint;
    public Paint shiftPaint;
    public Paint highContrastPaint;
    public Paint sepiaPaint;
    public Paint saturatePaint;
    public Paint tintPaint;
    public Paint retroPaint;
    public Paint coolTonePaint;
    public Paint vividPaint;
    public Paint darkPaint;
    public Paint redBlueSwapPaint;
    public Paint greenShiftPaint;
    public Paint blueTintPaint;
    public Paint glowPaint;
    public Paint dimPaint;
    public Paint grayscalePaint;
    public Paint invertPaint;
    public Paint brightPaint;
    /**
     * Played on the image by the delete handle; the sticker is removed from its parent only when
     * this animation ends.
     */
    Animation deleteAnimation;
    /**
     * Created on demand by getExecutor and shut down on detach; runs the user-logo decode and the
     * URI bitmap load off the UI thread.
     */
    private ExecutorService executor;
    /**
     * Copied from the component; the value "1" makes setComponent take the image from the saved
     * user logo instead of the component's own source.
     */
    String tag;
    public ImageView mainImageView;
    StickerListener listener;
    /**
     * Position read from the component; slide effects end here rather than at the view's current
     * X/Y, so a sticker nudged after loading still slides to this point.
     */
    public float posX;
    public float posY;
    private RelativeLayout borderLayout;
    /**
     * Snapshot of size and layout margins taken on scale-handle ACTION_DOWN; every ACTION_MOVE
     * computes the new size from these values, not from the previous move, so rounding does not
     * build up.
     */
    int oldWidth;
    int oldHeight;
    int initialLeftMargin;
    int initialTopMargin;
    /**
     * Margins at the end of the last scale gesture, also kept in margins as the string "left,top".
     */
    private int savedLeftMargin;
    private int savedTopMargin;
    /**
     * Raw screen coordinates of the scale-handle touch-down, the origin of the drag vector.
     */
    int touchStartX;
    int touchStartY;
    final boolean isMirrored = false;
    /**
     * Last scale written to the image by the zoom effects.
     */
    public float scaleFactor;
    /**
     * Rotate-handle state: the finger's angle around the sticker centre at touch-down, the
     * sticker's rotation at that moment, and their difference, which each move adds to the
     * finger's new angle.
     */
    double startAngle = 0.0;
    double initialRotation = 0.0;
    /**
     * Screen centre of the sticker, fixed at rotate touch-down for the whole gesture.
     */
    float centerX = 0.0F, centerY = 0.0F;
    double angle = 0;
    double rotationOffset = 0;
    String fieldFour = "";
    String fieldThree = "";
    /**
     * Empty until a scale gesture ends; then "left,top" of the layout margins, saved as FIELD_TWO
     * by getComponent and parsed back in setComponent.
     */
    private String margins = "";
    Context context;
    private ImageView borderView;
    float yRotation;
    /**
     * Local file path of the image; stays empty when the image comes from resId, mainBitmap or
     * mainImageUri. loadMainImage and setHueProgress both check it first.
     */
    private String stkrPath = "";
    private ImageView deleteHandle;
    private ImageView rotateHandle;
    private ImageView actionHandle;
    /**
     * Clip applied in dispatchDraw when DISPATCH_DRAW is on; updateClipPath and
     * applyAnimationFrame reshape it for the reveal effects.
     */
    public Path clipPath;
    /**
     * Receives performAction when the top-right handle is clicked.
     */
    ActionController actionController;
    private ImageView scaleHandle;
    int order;
    /**
     * 0 means free-hand touch is installed; any other value leaves tap-only handling.
     */
    int lock;
    private int delay;
    private int duration;
    /**
     * Drawable resource name, resolved with getIdentifier in setBgDrawable, not a numeric id.
     */
    private String resId;
    private String mainImageUri = null;
    private int stickerWidth, stickerHeight;
    /**
     * Filter index: 0 shows the unfiltered image, 1 to 22 select a paint in applyFilter.
     */
    private int hueProgress = 1;
    /**
     * Image alpha in the 0 to 255 range used by ImageView.setAlpha(int).
     */
    private int alphaProg = 255;
    private Bitmap mainBitmap = null;
    /**
     * Cached unfiltered source for filtering, loaded once from stkrPath or mainImageUri so later
     * filter changes need no reload; applyFilter always works on a copy, so it stays unfiltered.
     */
    Bitmap effectBitmap;
    private int color = Color.BLACK;
    private boolean borderVisible = false;
    /**
     * "white" makes applyColorMode tint the image with color; any other value clears the tint.
     */
    private String colorType = "colored";
    private float savedRotation;
    /**
     * Mirrors the result of the last setTouchMode call.
     */
    public boolean touchEnabled = true;
    public TextAnimationType typeExpand;
    /**
     * Side of each corner handle in pixels (26 dp); also the size a width or height must exceed
     * before the scale handle applies it.
     */
    private int handleSize;
    final float defaultScale = 1.0F;
    /**
     * Animators kept so cancelAnimations can end them; the *Simple methods create animators that
     * are not stored here.
     */
    private ValueAnimator mainAnimator, scaleInAnimator, scaleOutAnimator;
    private ValueAnimator rotateAnimator, rotateBackAnimator, fadeInAnimator, blinkAnimator;
    private ValueAnimator fadeOutAnimator, translateAnimator, shakeAnimator, popAnimator;
    private ValueAnimator hopAnimator;
    private ValueAnimator swingAnimator;
    final float defaultTranslation = 0.0F;
    final float defaultStep = 2.0F;
    final float defaultRatio = 1.0F;
    final int defaultState = 0;
    final int defaultFlags = 0;
    final int defaultOffset = 0;
    final int defaultIndex = 0;
    Animation enterAnimation;
    Animation fadeInAnimation;

    /**
     * Returns the stored component position, which moveLeft and the other nudges do not update.
     */
    public float getxposition() {
        return this.posX;
    }

    public float getyposition() {
        return this.posY;
    }

    /**
     * Width recorded by setComponent or at the end of a scale gesture, not the measured view
     * width.
     */
    public int getWi() {
        return this.stickerWidth;
    }

    public int getHei() {
        return this.stickerHeight;
    }


    /**
     * The only constructor, so the sticker is built in code and then configured with setComponent.
     */
    public StickerView(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * Builds the children, layout params and listeners; must run before setComponent, which edits
     * the layout params set here and uses the handle views.
     */
    public void initViews(Context context) {
        this.context = context;
        mainImageView = new ImageView(this.context);
        scaleHandle = new ImageView(this.context);
        borderLayout = new RelativeLayout(this.context);
        borderView = new ImageView(this.context);
        actionHandle = new ImageView(this.context);
        rotateHandle = new ImageView(this.context);
        deleteHandle = new ImageView(this.context);
        // dpToPx scales by the system display density, e.g. at density 2.0 the 26 dp handles
        // become 52 px and the 200 dp sticker 400 px.
        handleSize = dpToPx(this.context, 26);
        stickerWidth = dpToPx(this.context, 200);
        stickerHeight = dpToPx(this.context, 200);

        scaleHandle.setImageResource(R.drawable.G4);
        borderView.setBackgroundResource(R.drawable.C5);
        actionHandle.setImageResource(R.drawable.z0);
        rotateHandle.setImageResource(R.drawable.F4);
        deleteHandle.setImageResource(R.drawable.E4);


        // The sticker's own layout params, square and 200 dp per side until setComponent resizes
        // them.
        RelativeLayout.LayoutParams mainImgLP = new RelativeLayout.LayoutParams(stickerWidth, stickerHeight);

        // Each handle is a handleSize square pinned to one corner; the addView calls below place
        // scale bottom-right, action top-right, rotate bottom-left and delete top-left.
        RelativeLayout.LayoutParams bottomRightLP = new RelativeLayout.LayoutParams(handleSize, handleSize);
        bottomRightLP.addRule(ALIGN_PARENT_BOTTOM);
        bottomRightLP.addRule(ALIGN_PARENT_RIGHT);

        RelativeLayout.LayoutParams topRightLP = new RelativeLayout.LayoutParams(handleSize, handleSize);
        topRightLP.addRule(ALIGN_PARENT_TOP);
        topRightLP.addRule(ALIGN_PARENT_RIGHT);


        RelativeLayout.LayoutParams bottomLeftLP = new RelativeLayout.LayoutParams(handleSize, handleSize);
        bottomLeftLP.addRule(ALIGN_PARENT_BOTTOM);
        bottomLeftLP.addRule(ALIGN_PARENT_LEFT);

        RelativeLayout.LayoutParams topLeftLP = new RelativeLayout.LayoutParams(handleSize, handleSize);
        topLeftLP.addRule(ALIGN_PARENT_TOP);
        topLeftLP.addRule(ALIGN_PARENT_LEFT);

        // The DISPATCH_DRAW preference picks one of two layouts; the same flag decides clipping in
        // dispatchDraw and the size padding in setComponent, so all three must read the same
        // value.
        if(PrefsHelper.getBoolean("DISPATCH_DRAW",false)) {
            RelativeLayout.LayoutParams borderLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // The border frame is inset 14 px from every edge of the sticker.
            borderLP.setMargins(14, 14, 14, 14);

            RelativeLayout.LayoutParams mainIvLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // In this layout the image is a direct child filling the sticker, and borderLayout
            // stays an empty box 10 px wider and taller than the stored sticker size.
            mainIvLP.addRule(END_OF);
            RelativeLayout.LayoutParams boundingLp = new RelativeLayout.LayoutParams(stickerWidth + 10, stickerHeight + 10);
            setLayoutParams(mainImgLP); //parent container

            addView(borderView, borderLP);
            addView(borderLayout);
            borderLayout.setLayoutParams(boundingLp);
            addView(mainImageView);
            mainImageView.setLayoutParams(mainIvLP);

        }else{
            RelativeLayout.LayoutParams borderLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            borderLP.setMargins(14, 14, 14, 14);

            //layoutparams of image should match parent and it should be nested inside border
            RelativeLayout.LayoutParams mainIvLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            mainIvLP.addRule(CENTER_IN_PARENT);
            // Here the image sits centred inside borderLayout, inset 15 px on every side;
            // setComponent adds 30 px to width and height in this layout so the image keeps the
            // stored size.
            RelativeLayout.LayoutParams boundingLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            boundingLp.setMargins(15, 15, 15, 15);
            setLayoutParams(mainImgLP); //parent container

            addView(borderLayout, boundingLp);
            // borderView is added after borderLayout so the frame is drawn over the image.
            addView(borderView, borderLP);
            borderLayout.addView(mainImageView, mainIvLP);
            mainImageView.setTag("main_iv");
        }

        // Handles are added last, so they draw above the image and frame and receive touches first
        // where they overlap them.
        addView(actionHandle, topRightLP);
        addView(rotateHandle, bottomLeftLP);
        addView(deleteHandle, topLeftLP);
        addView(scaleHandle, bottomRightLP);

        scaleHandle.setTag("scale_iv");
        borderLayout.setTag("border_iv");


        //add listeners for resize,rotational scaling,delete after relativelayout inflation
        actionController=PMPosterActivity.instance;
        // Handle listeners change this view's layout params and rotation directly; the body's own
        // touch listener is installed separately by setTouchMode.
        rotateHandle.setOnTouchListener(rotateTouchListener);
        deleteHandle.setOnClickListener(new DeleteClickListener());
        actionHandle.setOnClickListener(this::onActionClick);

        scaleHandle.setOnTouchListener(scaleTouchListener);
        // Rotation is still 0 here; setComponent replaces savedRotation with the stored value.
        this.savedRotation = getRotation();
        //load animations
        enterAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.l);
        fadeInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.k);
        deleteAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.j);



        //initialize gesture detector for touch to move sticker
        initGestureDetectors();
        // Starts as a zero-size rectangle, so with DISPATCH_DRAW on the children are fully clipped
        // until updateClipPath or applyAnimationFrame widens it.
        clipPath = new Path();
        clipPath.addRoundRect(new RectF(0, 0, 0, 0), 0, 0, Path.Direction.CW);

        // Tap-only until setComponent reads the lock value.
        touchEnabled = setTouchMode(false);


        // The paints must exist before applyFilter can run, which first happens through
        // setHueProgress after construction.
        initColorFilters();
    }


    /**
     * Field initialisers run before the constructor body, so this null is set first and the
     * detectors made by initGestureDetectors are not overwritten; doubleTapDetector goes to the
     * free-hand TouchBuilder, tapDetector serves tap-only mode.
     */
    private GestureDetector doubleTapDetector = null;


    //split double and single tap into 2
    private void initGestureDetectors() {
        // Each detector has its own listener; both report double taps to the StickerListener.
        doubleTapDetector = new GestureDetector(context, new DoubleTapListener());
        tapDetector = new GestureDetector(context, new TapGestureListener());


    }


    /**
     * Reports only double taps; the other callbacks consume the event and do nothing else.
     */
    class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap(StickerView.this);
            }
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }

    }
    private GestureDetector tapDetector = null;

    /**
     * Drives tap-only mode: touch-down and single tap-up are reported, and scrolls are consumed
     * without moving anything, so the sticker cannot be dragged in this mode.
     */
    class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            if (listener != null) {
                setCallback(listener);
                listener.onTouchDown(StickerView.this);
            }
            // Returning true on down makes onGestureTouch consume ACTION_DOWN, so the view keeps
            // receiving the moves and the up that single-tap detection needs.
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (listener != null) {
                listener.onTouchUp(StickerView.this);
            }
            return true;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (listener != null) {
                listener.onDoubleTap(StickerView.this);
            }
            // The false result does not leave the second down unconsumed, because GestureDetector
            // also calls onDoubleTapEvent for it, which returns true, and combines both results.
            return false;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {

            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
        }
    }


    /**
     * Installed as the touch listener in tap-only mode; its result decides whether the view
     * consumes each event.
     */
    private boolean onGestureTouch(View v, MotionEvent event) {
        return tapDetector.onTouchEvent(event);
    }


    /**
     * Stores the value so getComponent can save it; any exception from the view is ignored and
     * then alphaProg keeps its old value.
     */
    public void applyAlpha(int alpha) {
        try {
            mainImageView.setAlpha(alpha);
            this.alphaProg = alpha;
        } catch (Exception ignored) {
        }
    }

    public void setLock(int loc) {
        this.lock = loc;
    }

    public int getLock() {
        return lock;
    }

    final int defaultMode = 0;

    public void setStkr_path(String path) {
        this.stkrPath = path;
    }

    public String getStkr_path() {
        return stkrPath;
    }

    /**
     * Duration in ms for the entrance effects; applyAnimationFrame plays some effects at five
     * times this value.
     */
    public void setTime(int time) {
        this.duration = time;
    }

    public int getTime() {
        return duration;
    }

    /**
     * Start delay in ms used by playEffect and the start* methods unless their no-delay flag is
     * set.
     */
    public void setDelay(int delayy) {
        this.delay = delayy;
    }

    public int getDelay() {
        return delay;
    }

    public void setTypeExpand(TextAnimationType typeExpand) {
        this.typeExpand = typeExpand;
    }

    public TextAnimationType getTypeExpand() {
        return typeExpand;
    }


    /**
     * Restores a saved sticker. It edits getLayoutParams directly, so initViews must already have
     * set them; the image itself mostly appears later, through applyColorMode one second after
     * this call.
     */
    public void setComponent(PMComponent comp) {

        this.stickerWidth = comp.getWIDTH();
        this.stickerHeight = comp.getHEIGHT();

        this.posX = comp.getPOS_X();
        this.posY = comp.getPOS_Y();

        this.resId = comp.getRES_ID();
        this.mainImageUri = comp.getRES_URI();
        this.mainBitmap = comp.getBITMAP();
        this.savedRotation = comp.getROTATION();

        // STC_COLOR must hold a decimal int, as getComponent writes it with String.valueOf, or
        // parseInt throws.
        this.color = Integer.parseInt(comp.getSTC_COLOR());
        this.yRotation = comp.getY_ROTATION();
        this.alphaProg = comp.getSTC_OPACITY();
        this.stkrPath = comp.getSTKR_PATH();
        this.colorType = comp.getCOLORTYPE();
        this.hueProgress = comp.getSTC_HUE();
        this.margins = comp.getFIELD_TWO();
        this.order = comp.getORDER();

        this.lock = comp.getLock();
        this.duration = comp.getTime();
        this.delay = comp.getDelay();

        // An unknown enum name is logged and, like a null or empty one, falls back to TOP_TO_BOT.
        try {
            if (comp.getTypeExpand() != null && !comp.getTypeExpand().isEmpty()) {
                this.typeExpand = TextAnimationType.valueOf(comp.getTypeExpand());
            } else {
                this.typeExpand = TextAnimationType.TOP_TO_BOT;
            }
        } catch (Exception e) {
            AnalyticsLogger.logEvent(this.context, "typeExpand" + comp.getTypeExpand(), null);
            this.typeExpand = TextAnimationType.TOP_TO_BOT;
        }
        this.tag = comp.getTag();
        if (this.tag != null) {
            // Tag "1" takes the image from the saved user logo: the stored JSON's base64 logo is
            // decoded off the UI thread into a PNG whose path becomes stkrPath; with no saved JSON
            // or no logo it falls back to the component's own source.
            if (this.tag.equals("1")) {
                final String logoUser = PrefsHelper.getString("user_info", "");
                PMUserDetailModel userDetailModel = new Gson().fromJson(logoUser, PMUserDetailModel.class);
                // isEmpty is checked before the parsed model is used, because Gson returns null
                // for empty input.
                if (logoUser.isEmpty()) {
                    loadMainImage();
                } else if (userDetailModel.getUserLogo() != null) {
                    // Flag 0 is Base64.DEFAULT.
                    final byte[] data = Base64.decode(userDetailModel.getUserLogo().getBytes(), 0);

                    getExecutor().execute(() -> decodeUserLogo(data));

                } else {
                    loadMainImage();
                }
            } else {
                loadMainImage();
            }
        } else {
            loadMainImage();
        }
        // Unlocked stickers (lock 0) get free-hand touch; locked ones only report taps.
        if (this.lock == 0) {
            this.touchEnabled = setTouchMode(true);
        } else {
            this.touchEnabled = setTouchMode(false);
        }

        // Colour and filter are applied a second later on this thread's looper; with hue 0 this is
        // also where images from stkrPath or mainImageUri are actually loaded, since setStrPath
        // and setMainImageUri only record the value.
        new Handler().postDelayed(this::applyColorMode, 1000);
        setRotation(savedRotation);
        applyAlpha(alphaProg);
        // Empty margins means no scale gesture was saved: size is set directly (30 px larger in
        // the nested layout to cover the two 15 px insets, so 200 becomes 230) and the view moves
        // to the saved X/Y.
        if (margins.equals("")) {
            if(PrefsHelper.getBoolean("DISPATCH_DRAW",false)) {
                getLayoutParams().width = stickerWidth;
                getLayoutParams().height = stickerHeight;
            } else{
                getLayoutParams().width = stickerWidth + 30;
                getLayoutParams().height = stickerHeight + 30;
            }
            setX(comp.getPOS_X());
            setY(comp.getPOS_Y());
        } else {
            // Otherwise margins holds "left,top" from a scale gesture and must contain two
            // comma-separated ints. For "-20,-10" and a saved position of 100, 100, the margins
            // are restored and X/Y become 100 − (−20) = 120 and 110.
            String[] pos = margins.split(",");
            int xParam = Integer.parseInt(pos[0]);
            int yParam = Integer.parseInt(pos[1]);
            ((RelativeLayout.LayoutParams) getLayoutParams()).leftMargin = xParam;
            ((RelativeLayout.LayoutParams) getLayoutParams()).topMargin = yParam;
            getLayoutParams().width = stickerWidth;
            getLayoutParams().height = stickerHeight;
            setX(comp.getPOS_X() + (-1) * xParam);
            setY(comp.getPOS_Y() + (-1) * yParam);
        }

        // Shapes hide the action handle and stickers show it; other types keep the handle's
        // current visibility.
        if (comp.getTYPE().equals("SHAPE")) {
            actionHandle.setVisibility(GONE);
        }
        if(comp.getTYPE().equals("STICKER")){
            ViewUtils.show(actionHandle);
        }
        // The Y rotation goes on the image only, so frame and handles stay unturned.
        mainImageView.setRotationY(yRotation);

    }


    /**
     * Snapshots current state: X/Y and rotation come from the view itself, size from stickerWidth
     * and stickerHeight.
     */
    public PMComponent getComponent() {
        // A sticker still in the temporary folder is first copied into the sticker folder;
        // copyTempSticker rewrites stkrPath, so the saved path below points to the copy.
        if(stkrPath.contains("tempimage")){
            copyTempSticker(stkrPath);
        }
        PMComponent newCompo = new PMComponent();
        newCompo.setPOS_X(getX());
        newCompo.setPOS_Y(getY());

        newCompo.setWIDTH(stickerWidth);
        newCompo.setHEIGHT(stickerHeight);

        newCompo.setRES_ID(resId);
        newCompo.setSTC_COLOR(String.valueOf(color));
        newCompo.setRES_URI(mainImageUri);
        newCompo.setSTC_OPACITY(alphaProg);
        newCompo.setCOLORTYPE(colorType);
        newCompo.setBITMAP(mainBitmap);
        newCompo.setROTATION(getRotation());

        newCompo.setY_ROTATION(mainImageView.getRotationY());
        // 3D rotation and scale progress are always saved as 0.
        newCompo.setXRotateProg(0);
        newCompo.setYRotateProg(0);
        newCompo.setZRotateProg(0);

        newCompo.setScaleProg(0);

        newCompo.setSTKR_PATH(stkrPath);
        newCompo.setSTC_HUE(hueProgress);

        newCompo.setFIELD_ONE(0);
        newCompo.setFIELD_TWO(margins);
        newCompo.setFIELD_THREE(fieldThree);
        newCompo.setFIELD_FOUR(fieldFour);

        newCompo.setLock(lock);
        newCompo.setTime(duration);
        newCompo.setDelay(delay);
        newCompo.setTypeExpand(String.valueOf(typeExpand));
        // The saved tag is always "0", so reloading this component never repeats the user-logo
        // decode.
        newCompo.setTag("0");

        return newCompo;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        if (PrefsHelper.getBoolean("DISPATCH_DRAW", false)) {
            canvas.clipPath(clipPath);
        }
        super.dispatchDraw(canvas);
    }

    @Override
    public void onTouchDown(View view) {
        StickerListener callback = listener;
        if (callback != null) {
            callback.onTouchDown(view);
        }
    }

    @Override
    public void onTouchUp(View view) {
        StickerListener callback = listener;
        if (callback != null) {
            callback.onTouchUp(view);
        }
    }

    @Override
    public void onTouchMove(View view) {
        StickerListener callback = listener;
        if (callback != null) {
            callback.onTouchMove(view);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (executor != null && !executor.isShutdown()) {
            executor.shutdown();
        }
    }

    public int getAlphaProg() {
        return alphaProg;
    }

    public boolean getBorderVisibility() {
        return borderVisible;
    }

    public int getColor() {
        return color;
    }

    public int getHueProgress() {
        return hueProgress;
    }

    public Bitmap getMainImageBitmap() {
        return mainBitmap;
    }

    public String getMainImageUri() {
        return mainImageUri;
    }



    public int getOrder() {
        return order;
    }


    /**
     * Forwards to the static PMPosterActivity.instance captured in initViews.
     */
    private void onActionClick(View v) {
        actionController.performAction();
    }

    public void setAlphaProg(int alphaProg) {
        applyAlpha(alphaProg);
    }

    /**
     * Looks the drawable up by name within this package and loads it with Glide, with one fixed
     * drawable as placeholder and error image; resId records the name for getComponent.
     */
    public void setBgDrawable(String drawble) {
        Glide.with(this.context.getApplicationContext()).load(getResources().getIdentifier(drawble, "drawable", this.context.getPackageName())).dontAnimate().placeholder(R.drawable.U2).error(R.drawable.U2).into(mainImageView);
        this.resId = drawble;
        // The fade-in is skipped while PMPosterActivity.isRightSwipeEnabled is set.
        if(!PMPosterActivity.isRightSwipeEnabled)
            mainImageView.startAnimation(fadeInAnimation);
    }

    /**
     * true shows the frame and all four handles; false hides them, makes sure borderLayout is
     * visible and clears any background.
     */
    public void setBorderVisibility(boolean z) {
        this.borderVisible = z;
        if (z) {
            if (borderLayout.getVisibility() != View.VISIBLE) {
                ViewUtils.show(actionHandle);
                ViewUtils.show(scaleHandle);
                ViewUtils.show(rotateHandle);
                ViewUtils.show(deleteHandle);
                ViewUtils.show(borderView);
                return;
            }
            ViewUtils.show(scaleHandle);
            ViewUtils.show(actionHandle);
            ViewUtils.show(rotateHandle);
            ViewUtils.show(deleteHandle);
            ViewUtils.show(borderView);
            return;
        }
        // In the nested layout borderLayout holds the image, so it is shown, never hidden, when
        // the frame goes.
        ViewUtils.show(borderLayout);
        scaleHandle.setVisibility(GONE);
        rotateHandle.setVisibility(GONE);
        actionHandle.setVisibility(GONE);
        deleteHandle.setVisibility(GONE);
        borderView.setVisibility(GONE);
        setBackgroundResource(0);
    }

    /**
     * ImageView.setColorFilter(int) tints with SRC_ATOP; Color.TRANSPARENT leaves the pixels as
     * they are, because a source with zero alpha keeps the destination.
     */
    public void setColor(int i) {
        try {
            mainImageView.setColorFilter(i);
            this.color = i;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Shows the image with filter hue: a nonzero value filters a bitmap through applyFilter, 0
     * reloads the unfiltered image from the first source present.
     */
    public void setHueProgress(int hue) {
        this.hueProgress = hue;
        if (hue != 0) {
            // A bitmap supplied with the component takes priority and is filtered directly on
            // every call.
            if (this.mainBitmap != null) {
                applyFilter(hue, this.mainBitmap);
                return;
            }
            try {
                // Any source whose path or URI contains "gif" is refused with a toast and left
                // unchanged; the toast needs context to be an Activity.
                if(stkrPath.contains("gif") || (mainImageUri != null && mainImageUri.contains("gif"))){
                    ViewUtils.showToast((Activity)context, "Effect can not apply to this image");
                    return;
                }
                if (!stkrPath.equals("")) {
                    // needsBitmapLoad makes the file decode happen only on the first nonzero hue;
                    // later calls filter the cached effectBitmap.
                    if (needsBitmapLoad) {
                        needsBitmapLoad = false;
                        Bitmap bitmap = BitmapUtils.getBitmap(Uri.parse(stkrPath), this.context);
                        effectBitmap = bitmap;
                        applyFilter(hue, bitmap);
                    } else {
                        applyFilter(hue, effectBitmap);
                    }
                } else if (!mainImageUri.equals("")) {
                    // The URI bitmap loads on the executor and is filtered when it reaches the UI
                    // thread; needsUriLoad is cleared at once, so a call made before it arrives
                    // filters whatever effectBitmap holds then.
                    if (needsUriLoad) {
                        needsUriLoad = false;
                        getExecutor().execute(()->loadBitmapAsync(hue));

                    } else {
                        applyFilter(hue, effectBitmap);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        } else {
                // Hue 0 reloads the unfiltered image, preferring stkrPath, then mainBitmap, then
                // mainImageUri; GIFs go through Glide's asGif so they load as animated drawables.
                try {
                    if (!stkrPath.equals("")) {
                        if (stkrPath.contains("gif")) {
                            Glide.with(this.context.getApplicationContext()).asGif().load(Uri.fromFile(new File(stkrPath))).into(mainImageView);
                            return;
                        }
                        Glide.with(this.context.getApplicationContext()).load(Uri.fromFile(new File(stkrPath))).into(mainImageView);
                    } else if (this.mainBitmap != null) {
                        mainImageView.setImageBitmap(this.mainBitmap);
                    } else if (mainImageUri != null) {
                         if (mainImageUri.contains("gif")) {
                            Glide.with(this.context.getApplicationContext()).asGif().load(mainImageUri).into(mainImageView);
                        } else {
                            // Looks for a cached copy named after the URI's last segment, e.g.
                            // ".../stickers/star.png" checks tempStickerPath + "star.png", and
                            // loads the URI itself only if that file is absent.
                            String fn = mainImageUri.split("/")[mainImageUri.split("/").length - 1];
                            File f = new File(StoragePaths.tempStickerPath + fn);
                            if(f.exists()){
                                Glide.with(this.context.getApplicationContext()).load(f).into(mainImageView);
                            }else {
                                Glide.with(this.context.getApplicationContext()).load(mainImageUri).into(mainImageView);
                            }
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
            }

        }


    }

    /**
     * Shows bm without storing it in mainBitmap, so getComponent does not save it.
     */
    public void setMainImageBitmap(Bitmap bm) {
        mainImageView.setImageBitmap(bm);
    }


    /**
     * Picks the first non-empty source: stkrPath, then resId, then mainImageUri. Only the resId
     * branch loads the view at once; the other two record the value and leave loading to
     * setHueProgress.
     */
    void loadMainImage() {
        if(!stkrPath.equals("")){
            setStrPath(stkrPath);
        }else  if (!resId.equals("")) {
            setBgDrawable(resId);
        } else if (mainImageUri != null) {
            setMainImageUri(mainImageUri);
        }
    }


    public void setMainImageUri(String mainImageUri) {
        this.mainImageUri = mainImageUri;
    }

    /**
     * Records the path and starts the fade-in unless right swipe is enabled; the file itself is
     * loaded later by setHueProgress.
     */
    public void setStrPath(String path) {
        this.stkrPath = path;
        if (!PMPosterActivity.isRightSwipeEnabled) {
            mainImageView.startAnimation(fadeInAnimation);
        }
    }

    /**
     * Receives every gesture step from the handles and the body, plus onDelete when the delete
     * handle is clicked.
     */
    public interface StickerListener {
        public abstract void onDelete();

        public abstract void onDoubleTap(View view);



        public abstract void onRotateDown(View stickerView);

        public abstract void onRotateMove(View stickerView);

        public abstract void onRotateUp(View view);

        public abstract void onScaleDown(View stickerView);

        public abstract void onScaleMove(View stickerView);

        public abstract void onScaleUp(View stickerView);

        public abstract void onTouchDown(View stickerView);

        public abstract void onTouchMove(View view);

        public abstract void onTouchUp(View view);
    }


    class DeleteClickListener implements View.OnClickListener {
        DeleteClickListener() {
        }

        @Override
        public void onClick(View view) {
            // Removal waits for deleteAnimation to end; the parent is read now, at click time, and
            // used in onAnimationEnd.
            final ViewGroup parent = (ViewGroup) StickerView.this.getParent();
            deleteAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    parent.removeView(StickerView.this);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });

            mainImageView.startAnimation(deleteAnimation);

            // Handles and frame hide at once and onDelete fires immediately, before the view is
            // actually removed.
            setBorderVisibility(false);
            if (StickerView.this.listener != null) {
                StickerView.this.listener.onDelete();
            }
        }
    }




    /**
     * Returns this so creating the sticker and registering its listener can be chained.
     */
    public StickerView setCallback(StickerListener callback) {
        this.listener = callback;
        return this;
    }



    /**
     * Resizes the sticker symmetrically about its centre from the scale handle's drag, measured
     * along the sticker's own rotated axes.
     */
    class ScaleTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            int dx;
            int dy;
            // The handle's parent is this sticker; requestDisallowInterceptTouchEvent passes up to
            // its ancestors so scrolling containers do not take over the drag.
            StickerView parent = (StickerView) view.getParent();
            int rawX = (int) event.getRawX();
            int rawY = (int) event.getRawY();
            RelativeLayout.LayoutParams imgLayout = (RelativeLayout.LayoutParams) StickerView.this.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                    // IS_STICKER_TOUCH_KEY is true while a handle gesture is in progress and
                    // cleared on up or cancel.
                    PrefsHelper.putBoolean2(AppUtils.IS_STICKER_TOUCH_KEY, false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    PrefsHelper.putBoolean2(AppUtils.IS_STICKER_TOUCH_KEY, true);
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (StickerView.this.listener != null) {
                        StickerView.this.listener.onScaleDown(StickerView.this);
                    }
                    invalidate();
                    touchStartX = rawX;
                    touchStartY = rawY;
                    // Size and margins are snapshotted so each move is measured from the
                    // touch-down state.
                    oldWidth = StickerView.this.getWidth();
                    oldHeight = StickerView.this.getHeight();
                    StickerView.this.getLocationOnScreen(new int[2]);
                    initialLeftMargin = imgLayout.leftMargin; // Store the initial left margin
                    initialTopMargin = imgLayout.topMargin;   // Store the initial top margin
                    break;
                case MotionEvent.ACTION_MOVE:
                    PrefsHelper.putBoolean2(AppUtils.IS_STICKER_TOUCH_KEY, true);
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (StickerView.this.listener != null) {
                        StickerView.this.listener.onScaleMove(StickerView.this);
                    }
                    // The screen drag vector is turned into the sticker's frame: at rotation 0 a
                    // drag of (30, 40) has length 50 at 53.13°, giving distanceX 30 and distanceY
                    // 40; at rotation 90 the same drag gives distanceX 40 and distanceY −30. The
                    // int casts truncate.
                    float angle = (float) Math.toDegrees(Math.atan2(rawY - touchStartY, rawX - touchStartX));
                    if (angle < 0.0f) {
                        angle += 360.0f;
                    }
                    dx = rawX - touchStartX;
                    dy = rawY - touchStartY;
                    int distanceX = (int) (Math.sqrt((double) ((dx * dx) + (dy * dy))) * Math.cos(Math.toRadians((double) (angle - getRotation()))));
                    int distanceY = (int) (Math.sqrt((double) ((dx * dx) + (dy * dy))) * Math.sin(Math.toRadians((double) (angle - getRotation()))));
                    // Both opposite sides move by the distance, so the size changes by twice it:
                    // width 200 with distanceX 30 becomes 260, and the left margin drops by 30 to
                    // keep the centre fixed.
                    int newWidth = oldWidth + (distanceX * 2);
                    int newHeight = oldHeight + (distanceY * 2);
                    // Each dimension is applied only while it stays above handleSize; the other
                    // one can still change in the same move.
                    if (newWidth > handleSize) {
                        imgLayout.width = newWidth;
                        imgLayout.leftMargin = initialLeftMargin - distanceX; // Adjust the left margin for symmetric scaling
                    }
                    if (newHeight > handleSize) {
                        imgLayout.height = newHeight;
                        imgLayout.topMargin = initialTopMargin - distanceY; // Adjust the top margin for symmetric scaling
                    }
                    StickerView.this.setLayoutParams(imgLayout);
                    performLongClick();
                    break;
                case MotionEvent.ACTION_UP:
                    PrefsHelper.putBoolean2(AppUtils.IS_STICKER_TOUCH_KEY, false);
                    // The final layout size becomes the sticker size, and the margins are stored
                    // as "left,top" for getComponent and setComponent.
                    stickerWidth = StickerView.this.getLayoutParams().width;
                    stickerHeight = StickerView.this.getLayoutParams().height;
                    savedLeftMargin = ((RelativeLayout.LayoutParams) StickerView.this.getLayoutParams()).leftMargin;
                    savedTopMargin = ((RelativeLayout.LayoutParams) StickerView.this.getLayoutParams()).topMargin;
                    margins = savedLeftMargin + "," + savedTopMargin;
                    if (StickerView.this.listener != null) {
                        StickerView.this.listener.onScaleUp(StickerView.this);
                    }
                    break;
            }
            return true;
        }

    }

    class RotateTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            StickerView parent = (StickerView) view.getParent();
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                    PrefsHelper.putBoolean2(AppUtils.IS_STICKER_TOUCH_KEY, false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    PrefsHelper.putBoolean2(AppUtils.IS_STICKER_TOUCH_KEY, true);
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (StickerView.this.listener != null) {
                        StickerView.this.listener.onRotateDown(StickerView.this);
                    }
                    // The centre comes from the sticker's on-screen visible rectangle at
                    // touch-down and stays fixed for the gesture.
                    Rect globalVisibleRect = new Rect();
                    ((View) view.getParent()).getGlobalVisibleRect(globalVisibleRect);
                    centerX = globalVisibleRect.exactCenterX();
                    centerY = globalVisibleRect.exactCenterY();
                    initialRotation = ((View) view.getParent()).getRotation();
                    // Angles are of the vector from finger to centre, in degrees; the offset keeps
                    // the sticker from jumping to the finger's angle. With rotation 10 and the
                    // finger at 45° the offset is −35, and moving the finger to 90° sets rotation
                    // 55.
                    startAngle = Math.atan2((double) (centerY - event.getRawY()), (double) (centerX - event.getRawX())) * 180.0d / Math.PI;
                    rotationOffset = initialRotation - startAngle;
                    break;
                case MotionEvent.ACTION_MOVE:
                    PrefsHelper.putBoolean2(AppUtils.IS_STICKER_TOUCH_KEY, true);
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                    if (listener != null) {
                        listener.onRotateMove(StickerView.this);
                    }
                    angle = Math.atan2((double) (centerY - event.getRawY()), (double) (centerX - event.getRawX())) * 180.0d / Math.PI;
                    ((View) view.getParent()).setRotation((float) (angle + rotationOffset));
                    ((View) view.getParent()).invalidate();
                    ((View) view.getParent()).requestLayout();
                    break;
                case MotionEvent.ACTION_UP:
                    PrefsHelper.putBoolean2(AppUtils.IS_STICKER_TOUCH_KEY, false);
                    if (listener != null) {
                        listener.onRotateUp(StickerView.this);
                    }
                    break;
            }
            return true;
        }

    }

    /**
     * Field initialisers run before the constructor body, so both listeners exist when initViews
     * attaches them.
     */
    private final ScaleTouchListener scaleTouchListener = new ScaleTouchListener();
    private final RotateTouchListener rotateTouchListener = new RotateTouchListener();

    /**
     * true installs a free-hand TouchBuilder that calls back into this view and also feeds
     * doubleTapDetector; false installs the tap-only detector. The return value is the mode just
     * set, which callers store in touchEnabled.
     */
    public boolean setTouchMode(boolean isFreeHand) {
        if (isFreeHand) {
            setOnTouchListener(new TouchBuilder().setFreeHand(true).setCallback(this).setGestureDetector(doubleTapDetector));
            return true;
        } else {
            setOnTouchListener((view, motionEvent) -> onGestureTouch(view, motionEvent));
            return false;
        }
    }

    /**
     * One-shot flags for setHueProgress: the first nonzero hue loads the source bitmap, later ones
     * reuse effectBitmap.
     */
    boolean needsBitmapLoad = true;
    boolean needsUriLoad = true;


    /**
     * Reports a down and then an up to the listener, as for a tap, without any touch event.
     */
    public void simulateTap() {
        if (listener != null) {
            listener.onTouchDown(this);
            listener.onTouchUp(this);
        }
    }

    /**
     * Nudges the view by 2 px through its X/Y, leaving posX/posY and the layout margins unchanged.
     */
    public void moveLeft() {
        setX(getX() - 2.0F);
    }

    public void moveUp() {
        setY(getY() - 2.0F);
    }

    public void moveRight() {
        setX(getX() + 2.0F);
    }

    public void moveDown() {
        setY(getY() + 2.0F);
    }

    /**
     * Uses the system display density, not the given context's resources; the cast truncates, e.g.
     * 26 dp at density 2.625 gives 68.25 and so 68 px.
     */
    public int dpToPx(Context context, int dp) {
        context.getResources();
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp);
    }

    /**
     * Rebuilds clipPath as the part revealed so far: extent is the length grown from the named
     * side, e.g. BOT_TO_TOP with height 400 and extent 100 shows the band from y 300 to 400. Zero
     * corner radii make each shape a plain rectangle; the clip is only drawn when DISPATCH_DRAW is
     * on.
     */
    public void updateClipPath(float extent, TextAnimationType textAnimtyp) {
        clipPath.reset();
        RectF rectF;
        if (textAnimtyp == TextAnimationType.TOP_TO_BOT) {
            rectF = new RectF(0, 0, stickerWidth, extent);
            clipPath.addRoundRect(rectF, 0, 0, Path.Direction.CW);
        } else if (textAnimtyp == TextAnimationType.BOT_TO_TOP) {
            RectF rectF1 = new RectF(0, stickerHeight - extent, stickerWidth, stickerHeight);
            clipPath.addRoundRect(rectF1, 0, 0, Path.Direction.CW);
        } else if (textAnimtyp == TextAnimationType.LEFT_TO_RIGHT) {
            rectF = new RectF(0, 0, extent, stickerHeight);
            clipPath.addRoundRect(rectF, 0, 0, Path.Direction.CW);
        } else if (textAnimtyp == TextAnimationType.RIGHT_TO_LEFT) {
            RectF rectF1 = new RectF(stickerWidth - extent, 0, stickerWidth, stickerHeight);
            clipPath.addRoundRect(rectF1, 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.NONE ||
                typeExpand == TextAnimationType.ROTATION ||
                typeExpand == TextAnimationType.ROTATION_ANTI_CLOCK ||
                typeExpand == TextAnimationType.SCALE_ZOOM_OUT ||
                typeExpand == TextAnimationType.SCALE_ZOOM_IN ||
                typeExpand == TextAnimationType.BLINKING ||
                typeExpand == TextAnimationType.FADE_IN ||
                typeExpand == TextAnimationType.FADE_OUT ||
                typeExpand == TextAnimationType.TRANSLATION_LEFT_TO_RIGHT ||
                typeExpand == TextAnimationType.TRANSLATION_RIGHT_TO_LEFT ||
                typeExpand == TextAnimationType.TRANSLATION_TOP_TO_BOTTOM ||
                typeExpand == TextAnimationType.TRANSLATION_BOTTOM_TO_TOP ||
                typeExpand == TextAnimationType.SHAKE_TOP_TO_BOTTOM ||
                typeExpand == TextAnimationType.SHAKE_LEF_TO_RIGHT ||
                typeExpand == TextAnimationType.POP ||
                typeExpand == TextAnimationType.HOP ||
                typeExpand == TextAnimationType.SWING ||
                typeExpand == TextAnimationType.DEFAULT) {
            rectF = new RectF(0, 0, extent, stickerHeight);
            clipPath.addRoundRect(rectF, 0, 0, Path.Direction.CW);
        }
        // Triggers a redraw so dispatchDraw uses the new clip.
        invalidate();
    }




    /**
     * end() jumps each kept animator to its final value and runs its listeners, so a fade-out
     * finishes with alpha 1 through its end listener; animators made by the *Simple methods are
     * not kept and keep running.
     */
    public void cancelAnimations() {
        if (mainAnimator != null) mainAnimator.end();
        if (scaleInAnimator != null) scaleInAnimator.end();
        if (scaleOutAnimator != null) scaleOutAnimator.end();
        if (rotateAnimator != null) rotateAnimator.end();
        if (rotateBackAnimator != null) rotateBackAnimator.end();
        if (blinkAnimator != null) blinkAnimator.end();
        if (fadeInAnimator != null) fadeInAnimator.end();
        if (fadeOutAnimator != null) fadeOutAnimator.end();
        // Update listeners are removed first so ending does not move the sticker or image to the
        // animation's end position.
        if (translateAnimator != null) {
            translateAnimator.removeAllUpdateListeners();
            translateAnimator.end();
        }
        if (shakeAnimator != null) {
            shakeAnimator.removeAllUpdateListeners();
            shakeAnimator.end();
        }
        if (popAnimator != null) popAnimator.end();
        if (hopAnimator != null) hopAnimator.end();
        if (swingAnimator != null) swingAnimator.end();
    }


    /**
     * Starts the entrance effect for typeExpand. mainAnimator always runs the clip from 0 to the
     * full size; for effects that have their own animator it gets duration 0, so the clip opens as
     * soon as its delay passes and the effect animator does the visible work, while plain reveals
     * and any other type take the full duration.
     */
    public void playEffect(boolean shouldInvalidate) {
        mainAnimator = ValueAnimator.ofFloat(defaultTranslation, (float) getExpandSize(typeExpand));
        mainAnimator.addUpdateListener(animation -> updateRoundClip(animation));

        if (typeExpand == TextAnimationType.ROTATION) {
            startSpinAnimation(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.ROTATION_ANTI_CLOCK) {
            startSpinBackAnimation(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.SCALE_ZOOM_OUT) {
            startScaleOut(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.SCALE_ZOOM_IN) {
            startScaleIn(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.BLINKING) {
            startBlink(true, duration);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.FADE_IN) {
            startFadeInAnimation(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.FADE_OUT) {
            startFadeOutAnimation(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.NONE) {
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.TRANSLATION_LEFT_TO_RIGHT) {
            startSlideLeftToRight(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.TRANSLATION_RIGHT_TO_LEFT) {
            startSlideRightToLeft(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.TRANSLATION_TOP_TO_BOTTOM) {
            startSlideTopToBottom(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.TRANSLATION_BOTTOM_TO_TOP) {
            startSlideBottomToTop(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.SHAKE_TOP_TO_BOTTOM) {
            startShakeY(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.SHAKE_LEF_TO_RIGHT) {
            startShakeX(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.POP) {
            startPopAnimation(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.HOP) {
            startHopAnimation(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.SWING) {
            startSwing(true, duration, shouldInvalidate);
            mainAnimator.setDuration(0);
        } else if (typeExpand == TextAnimationType.DEFAULT) {
            mainAnimator.setDuration(0);
        } else {
            mainAnimator.setDuration((long) duration);
        }

        // shouldInvalidate true drops the start delay here, as it does for each effect animator it
        // is passed to as noDelay.
        if (shouldInvalidate) {
            mainAnimator.setStartDelay(0);
        } else {
            mainAnimator.setStartDelay((long) delay);
        }

        // The reveal timing uses Easing.easeOut with factor 3, the same curve applyAnimationFrame
        // uses for its reveal types.
        mainAnimator.setInterpolator(input -> Easing.easeOut(input, 3.0));
        mainAnimator.start();
    }

    private void updateRoundClip(ValueAnimator animation) {
        updateClipPath((Float) animation.getAnimatedValue(), typeExpand);
    }



    /**
     * Sets the sticker to one frame of its effect for a fraction in 0 to 1, ending running
     * animators first so they do not overwrite the frame. Directional reveals use the eased
     * fraction; the other effects use the raw fraction and clip to widthFraction of the width.
     * Effects with no per-frame formula (spins, blink, shakes, pop, hop, swing) instead start a
     * one-shot *Simple animator when play is true, at five times the duration, e.g. 400 ms becomes
     * 2000 ms.
     */
    public void applyAnimationFrame(float fraction, float widthFraction, boolean play) {
        cancelAnimations();
        // Out-of-range fractions return right after the cancel, leaving clip and image as they
        // were.
        if (fraction > 1.0F || fraction < 0.0F) return;

        float progress = Easing.easeOut(fraction, 3.0);
        clipPath.reset();

        // E.g. height 400 and eased progress 0.5 clip to the top 200 px.
        if (typeExpand == TextAnimationType.TOP_TO_BOT) {
            clipPath.addRoundRect(new RectF(0, 0, stickerWidth, progress * (float) stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.BOT_TO_TOP) {
            clipPath.addRoundRect(new RectF(0, (float) stickerHeight - progress * (float) stickerHeight, stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.LEFT_TO_RIGHT) {
            clipPath.addRoundRect(new RectF(0, 0, progress * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.RIGHT_TO_LEFT) {
            clipPath.addRoundRect(new RectF((float) stickerWidth - progress * (float) stickerWidth, 0, stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.NONE) {
            clipPath.addRoundRect(new RectF(0, 0, stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.ROTATION) {
            startSpinSimple(play, duration * 5);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.ROTATION_ANTI_CLOCK) {
            startSpinBackSimple(play, duration * 5);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.SCALE_ZOOM_OUT) {
            // Zoom out goes from scale 2 at fraction 0 to 1 at fraction 1, so 0.25 gives 1.75;
            // zoom in below goes from 0 to 1.
            scaleFactor = fraction * -1.0F + 2.0F;
            mainImageView.setScaleX(scaleFactor);
            mainImageView.setScaleY(scaleFactor);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.SCALE_ZOOM_IN) {
            scaleFactor = fraction * 1.0F + 0.0F;
            mainImageView.setScaleX(scaleFactor);
            mainImageView.setScaleY(scaleFactor);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.BLINKING) {
            startFadeIn(play, duration * 5);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.FADE_IN) {
            mainImageView.setAlpha(fraction * 1.0F + 0.0F);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.FADE_OUT) {
            mainImageView.setAlpha(fraction * -1.0F + 1.0F);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.TRANSLATION_LEFT_TO_RIGHT) {
            // Slides from one screen width left of 0 to posX: with width 1080 and posX 100,
            // fraction 0.5 gives 0.5 × 1180 − 1080 = −490.
            float start = -AppUtils.SCREEN_WIDTH_PX;
            setX(fraction * (posX - start) + start);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.TRANSLATION_RIGHT_TO_LEFT) {
            float start = AppUtils.SCREEN_WIDTH_PX;
            setX(fraction * (posX - start) + start);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.TRANSLATION_TOP_TO_BOTTOM) {
            float start = -AppUtils.SCREEN_HEIGHT_PX;
            setY(fraction * (posY - start) + start);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.TRANSLATION_BOTTOM_TO_TOP) {
            float start = AppUtils.SCREEN_HEIGHT_PX;
            setY(fraction * (posY - start) + start);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.SHAKE_TOP_TO_BOTTOM) {
            startShakeYSimple(play, duration * 5);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.SHAKE_LEF_TO_RIGHT) {
            startShakeXSimple(play, duration * 5);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.POP) {
            startPopSimple(play, duration * 5);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.HOP) {
            startHopSimple(play, duration * 5);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.SWING) {
            startSwingSimple(play, duration * 5);
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        } else if (typeExpand == TextAnimationType.DEFAULT) {
            clipPath.addRoundRect(new RectF(0, 0, widthFraction * (float) stickerWidth, stickerHeight), 0, 0, Path.Direction.CW);
        }

        invalidate();
    }

    /**
     * Scales the image 1 → 1.5 → 1 while decelerating; the start delay applies unless noDelay is
     * set.
     */
    public void startPopAnimation(boolean play, int time, boolean noDelay) {
        if (play) {
            popAnimator = ValueAnimator.ofFloat(1.0F, 1.5F, 1.0F);
            popAnimator.setDuration(time);
            popAnimator.setInterpolator(new DecelerateInterpolator());
            popAnimator.addUpdateListener(animation -> {
                float value = (Float) animation.getAnimatedValue();
                mainImageView.setScaleX(value);
                mainImageView.setScaleY(value);
            });
            if (noDelay) {
                popAnimator.setStartDelay(0L);
            } else {
                popAnimator.setStartDelay(delay);
            }
            popAnimator.start();
        }
    }

    /**
     * The same pop without a start delay and without storing the animator.
     */
    public void startPopSimple(boolean play, int time) {
        if (play) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 1.5F, 1.0F);
            animator.setDuration(time);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float value = (Float) animation.getAnimatedValue();
                mainImageView.setScaleX(value);
                mainImageView.setScaleY(value);
            });
            animator.start();
        }
    }

    /**
     * Fades the image alpha from 0 to 1 over time, with no start delay.
     */
    public void startBlink(boolean play, int time) {
        if (play) {
            blinkAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            blinkAnimator.setDuration(time);
            blinkAnimator.addUpdateListener(animation -> mainImageView.setAlpha((Float) animation.getAnimatedValue()));
            blinkAnimator.setRepeatMode(ValueAnimator.REVERSE);
            blinkAnimator.start();
        }
    }

    /**
     * One full clockwise turn of the image at constant speed; the sticker's own rotation is
     * separate, so the two add up on screen.
     */
    public void startSpinAnimation(boolean play, int time, boolean noDelay) {
        if (play) {
            rotateAnimator = ValueAnimator.ofFloat(0.0F, 360.0F);
            rotateAnimator.addUpdateListener(animation -> mainImageView.setRotation((Float) animation.getAnimatedValue()));
            rotateAnimator.setDuration(time);
            if (noDelay) {
                rotateAnimator.setStartDelay(0L);
            } else {
                rotateAnimator.setStartDelay(delay);
            }
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.start();
        }
    }

    /**
     * Unkept alpha 0 → 1 animator, started by applyAnimationFrame for BLINKING.
     */
    public void startFadeIn(boolean play, int time) {
        if (play) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 1.0F);
            animator.addUpdateListener(animation -> mainImageView.setAlpha((Float) animation.getAnimatedValue()));
            animator.setDuration(time);
            animator.start();
        }
    }

    /**
     * Runs 360 → 0, one counter-clockwise turn at constant speed.
     */
    public void startSpinBackAnimation(boolean play, int time, boolean noDelay) {
        if (play) {
            rotateBackAnimator = ValueAnimator.ofFloat(360.0F, 0.0F);
            rotateBackAnimator.addUpdateListener(animation -> mainImageView.setRotation((Float) animation.getAnimatedValue()));
            rotateBackAnimator.setDuration(time);
            if (noDelay) {
                rotateBackAnimator.setStartDelay(0L);
            } else {
                rotateBackAnimator.setStartDelay(delay);
            }
            rotateBackAnimator.setInterpolator(new LinearInterpolator());
            rotateBackAnimator.start();
        }
    }

    /**
     * Copies in 1 KB chunks until read returns −1 at end of stream; the target is created or
     * overwritten.
     */
    public void copyFile(File source, File target) throws IOException {
        FileInputStream in = new FileInputStream(source);
        FileOutputStream out = new FileOutputStream(target);
        byte[] buffer = new byte[1024];
        while (true) {
            int read = in.read(buffer);
            if (read <= 0) {
                break;
            }
            out.write(buffer, 0, read);
        }
        in.close();
        out.close();
    }

    public void startSpinBackSimple(boolean play, int time) {
        if (play) {
            ValueAnimator animator = ValueAnimator.ofFloat(360.0F, 0.0F);
            animator.addUpdateListener(animation -> mainImageView.setRotation((Float) animation.getAnimatedValue()));
            animator.setDuration(time);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    public void startSpinSimple(boolean play, int time) {
        if (play) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 360.0F);
            animator.addUpdateListener(animation -> mainImageView.setRotation((Float) animation.getAnimatedValue()));
            animator.setDuration(time);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        }
    }

    /**
     * Grows the image from 0 to full size, recording each value in scaleFactor.
     */
    public void startScaleIn(boolean play, int time, boolean noDelay) {
        if (play) {
            scaleInAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            scaleInAnimator.addUpdateListener(animation -> {
                scaleFactor = (Float) animation.getAnimatedValue();
                mainImageView.setScaleX(scaleFactor);
                mainImageView.setScaleY(scaleFactor);
            });
            scaleInAnimator.setDuration(time);
            if (noDelay) {
                scaleInAnimator.setStartDelay(0L);
            } else {
                scaleInAnimator.setStartDelay(delay);
            }
            scaleInAnimator.start();
        }
    }

    /**
     * Shrinks the image from double size to 1, recording each value in scaleFactor.
     */
    public void startScaleOut(boolean play, int time, boolean noDelay) {
        if (play) {
            scaleOutAnimator = ValueAnimator.ofFloat(2.0F, 1.0F);
            scaleOutAnimator.addUpdateListener(animation -> {
                scaleFactor = (Float) animation.getAnimatedValue();
                mainImageView.setScaleX(scaleFactor);
                mainImageView.setScaleY(scaleFactor);
            });
            scaleOutAnimator.setDuration(time);
            if (noDelay) {
                scaleOutAnimator.setStartDelay(0L);
            } else {
                scaleOutAnimator.setStartDelay(delay);
            }
            scaleOutAnimator.start();
        }
    }

    public void startFadeInAnimation(boolean play, int time, boolean noDelay) {
        if (play) {
            fadeInAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            fadeInAnimator.addUpdateListener(animation -> mainImageView.setAlpha((Float) animation.getAnimatedValue()));
            fadeInAnimator.setDuration(time);
            if (noDelay) {
                fadeInAnimator.setStartDelay(0L);
            } else {
                fadeInAnimator.setStartDelay(delay);
            }
            fadeInAnimator.start();
        }
    }

    public void startFadeOutAnimation(boolean play, int time, boolean noDelay) {
        if (play) {
            // Alpha runs from fully opaque to transparent over time.
            fadeOutAnimator = ValueAnimator.ofFloat(1.0F, 0.0F);
            fadeOutAnimator.addUpdateListener(animation -> mainImageView.setAlpha((Float) animation.getAnimatedValue()));
            fadeOutAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationCancel(Animator animator) {
                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    // restore full opacity once the fade-out has played
                    mainImageView.setAlpha(1.0F);
                }

                @Override
                public void onAnimationRepeat(Animator animator) {
                }

                @Override
                public void onAnimationStart(Animator animator) {
                }
            });
            fadeOutAnimator.setDuration(time);
            if (noDelay) {
                fadeOutAnimator.setStartDelay(0L);
            } else {
                fadeOutAnimator.setStartDelay(delay);
            }
            fadeOutAnimator.start();
        }
    }

    /**
     * Draws a mutable ARGB_8888 copy onto itself through the chosen paint's colour filter and
     * shows the result, leaving the source bitmap as it was. Index −1 or any value outside 1 to 22
     * changes nothing, and failures such as a null bitmap are printed and ignored.
     */
    public void applyFilter(int filter, Bitmap bitmap) {
        try {
            Bitmap filtered = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            if (filter != -1) {
                // Each index maps to exactly one paint; e.g. 13 draws through invertPaint, turning
                // a channel value of 100 into 155.
                if (filter == 1) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, grayscalePaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 2) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, sepiaPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 3) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, shiftPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 4) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, tintPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 5) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, cyanPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 6) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, blueTintPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 7) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, greenShiftPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 8) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, greenBoostPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 9) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, saturatePaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 10) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, mutedGreenPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 11) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, glowPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 12) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, contrastPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 13) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, invertPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 14) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, retroPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 15) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, darkPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 16) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, brightPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 17) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, vividPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 18) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, highContrastPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 19) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, coolTonePaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 20) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, dimPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 21) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, redBlueSwapPaint);
                    mainImageView.setImageBitmap(filtered);
                    return;
                }
                if (filter == 22) {
                    new Canvas(filtered).drawBitmap(filtered, 0.0F, 0.0F, redDimPaint);
                    mainImageView.setImageBitmap(filtered);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two bounces up to 1.2 scale and back within one duration, decelerating.
     */
    public void startHopAnimation(boolean play, int time, boolean noDelay) {
        if (play) {
            hopAnimator = ValueAnimator.ofFloat(1.0F, 1.2F, 1.0F, 1.2F, 1.0F);
            hopAnimator.setDuration(time);
            hopAnimator.setInterpolator(new DecelerateInterpolator());
            hopAnimator.addUpdateListener(animation -> {
                float value = (Float) animation.getAnimatedValue();
                mainImageView.setScaleX(value);
                mainImageView.setScaleY(value);
            });
            hopAnimator.setRepeatMode(ValueAnimator.REVERSE);
            if (noDelay) {
                hopAnimator.setStartDelay(0L);
            } else {
                hopAnimator.setStartDelay(delay);
            }
            hopAnimator.start();
        }
    }

    public void startHopSimple(boolean play, int time) {
        if (play) {
            ValueAnimator animator = ValueAnimator.ofFloat(1.0F, 1.2F, 1.0F, 1.2F, 1.0F);
            animator.setDuration(time);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(animation -> {
                float value = (Float) animation.getAnimatedValue();
                mainImageView.setScaleX(value);
                mainImageView.setScaleY(value);
            });
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
        }
    }

    /**
     * Horizontal pixel offsets through the listed keyframes, shrinking toward 0 so the image ends
     * where it started.
     */
    public void startShakeX(boolean play, int time, boolean noDelay) {
        if (play) {
            shakeAnimator = ValueAnimator.ofInt(0, 20, -20, 18, -18, 15, -15, 6, -6, 0);
            shakeAnimator.setDuration(time);
            shakeAnimator.addUpdateListener(animation -> mainImageView.setTranslationX((Integer) animation.getAnimatedValue()));
            if (noDelay) {
                shakeAnimator.setStartDelay(0L);
            } else {
                shakeAnimator.setStartDelay(delay);
            }
            shakeAnimator.start();
        }
    }

    public void startShakeXSimple(boolean play, int time) {
        if (play) {
            ValueAnimator animator = ValueAnimator.ofInt(0, 20, -20, 18, -18, 15, -15, 6, -6, 0);
            animator.setDuration(time);
            animator.addUpdateListener(animation -> mainImageView.setTranslationX((Integer) animation.getAnimatedValue()));
            animator.start();
        }
    }

    /**
     * The same keyframes applied vertically; startShakeX and startShakeY share shakeAnimator, so
     * cancelAnimations ends whichever was started last.
     */
    public void startShakeY(boolean play, int time, boolean noDelay) {
        if (play) {
            shakeAnimator = ValueAnimator.ofInt(0, 20, -20, 18, -18, 15, -15, 6, -6, 0);
            shakeAnimator.setDuration(time);
            shakeAnimator.addUpdateListener(animation -> mainImageView.setTranslationY((Integer) animation.getAnimatedValue()));
            if (noDelay) {
                shakeAnimator.setStartDelay(0L);
            } else {
                shakeAnimator.setStartDelay(delay);
            }
            shakeAnimator.start();
        }
    }

    public void startShakeYSimple(boolean play, int time) {
        if (play) {
            ValueAnimator animator = ValueAnimator.ofInt(0, 20, -20, 18, -18, 15, -15, 6, -6, 0);
            animator.setDuration(time);
            animator.addUpdateListener(animation -> mainImageView.setTranslationY((Integer) animation.getAnimatedValue()));
            animator.start();
        }
    }

    /**
     * Rocks the image through ±10, ±6 and ±3 degrees back to 0 at constant speed.
     */
    public void startSwing(boolean play, int time, boolean noDelay) {
        if (play) {
            swingAnimator = ValueAnimator.ofFloat(0.0F, 10.0F, -10.0F, 6.0F, -6.0F, 3.0F, -3.0F, 0.0F);
            swingAnimator.setDuration(time);
            swingAnimator.setInterpolator(new LinearInterpolator());
            swingAnimator.addUpdateListener(animation -> mainImageView.setRotation((Float) animation.getAnimatedValue()));
            swingAnimator.setRepeatMode(ValueAnimator.REVERSE);
            if (noDelay) {
                swingAnimator.setStartDelay(0L);
            } else {
                swingAnimator.setStartDelay(delay);
            }
            swingAnimator.start();
        }
    }

    public void startSwingSimple(boolean play, int time) {
        if (play) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.0F, 10.0F, -10.0F, 6.0F, -6.0F, 3.0F, -3.0F, 0.0F);
            animator.setDuration(time);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation -> mainImageView.setRotation((Float) animation.getAnimatedValue()));
            animator.setRepeatMode(ValueAnimator.REVERSE);
            animator.start();
        }
    }

    /**
     * Moves the whole sticker from Y equal to the screen height up to posY; all four slides store
     * into translateAnimator.
     */
    public void startSlideBottomToTop(boolean play, int time, boolean noDelay) {
        if (play) {
            translateAnimator = ValueAnimator.ofFloat(AppUtils.SCREEN_HEIGHT_PX, posY);
            translateAnimator.addUpdateListener(animation -> setY((Float) animation.getAnimatedValue()));
            translateAnimator.setDuration(time);
            if (noDelay) {
                translateAnimator.setStartDelay(0L);
            } else {
                translateAnimator.setStartDelay(delay);
            }
            translateAnimator.start();
        }
    }

    /**
     * Moves the whole sticker from one screen width left of 0 to posX.
     */
    public void startSlideLeftToRight(boolean play, int time, boolean noDelay) {
        if (play) {
            translateAnimator = ValueAnimator.ofFloat(-AppUtils.SCREEN_WIDTH_PX, posX);
            translateAnimator.addUpdateListener(animation -> setX((Float) animation.getAnimatedValue()));
            translateAnimator.setDuration(time);
            if (noDelay) {
                translateAnimator.setStartDelay(0L);
            } else {
                translateAnimator.setStartDelay(delay);
            }
            translateAnimator.start();
        }
    }

    /**
     * Moves the whole sticker from X equal to the screen width to posX.
     */
    public void startSlideRightToLeft(boolean play, int time, boolean noDelay) {
        if (play) {
            translateAnimator = ValueAnimator.ofFloat(AppUtils.SCREEN_WIDTH_PX, posX);
            translateAnimator.addUpdateListener(animation -> setX((Float) animation.getAnimatedValue()));
            translateAnimator.setDuration(time);
            if (noDelay) {
                translateAnimator.setStartDelay(0L);
            } else {
                translateAnimator.setStartDelay(delay);
            }
            translateAnimator.start();
        }
    }

    /**
     * Moves the whole sticker from one screen height above 0 down to posY.
     */
    public void startSlideTopToBottom(boolean play, int time, boolean noDelay) {
        if (play) {
            translateAnimator = ValueAnimator.ofFloat(-AppUtils.SCREEN_HEIGHT_PX, posY);
            translateAnimator.addUpdateListener(animation -> setY((Float) animation.getAnimatedValue()));
            translateAnimator.setDuration(time);
            if (noDelay) {
                translateAnimator.setStartDelay(0L);
            } else {
                translateAnimator.setStartDelay(delay);
            }
            translateAnimator.start();
        }
    }

    /**
     * Builds each paint's filter from a 4×5 matrix read row by row for red, green, blue and alpha:
     * each output channel is the row's weights times R, G, B, A plus the fifth value, clamped to 0
     * to 255. E.g. contrastPaint maps a red of 100 to 2 × 100 − 130 = 70 and 200 to 270, clamped
     * to 255.
     */
    public void initColorFilters() {
        sepiaPaint = new Paint();
        ColorMatrix sepiaMatrix = new ColorMatrix();
        // set(float[]) takes the first 20 values as the 4×5 matrix; the trailing five values of
        // this 25-value array are not part of it.
        sepiaMatrix.set(new float[]{0.393F, 0.769F, 0.189F, 0.0F, 0.0F, 0.349F, 0.686F, 0.168F, 0.0F, 0.0F, 0.272F, 0.534F,
                0.131F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F});
        sepiaPaint.setColorFilter(new ColorMatrixColorFilter(sepiaMatrix));
        grayscalePaint = new Paint();
        ColorMatrix grayscaleMatrix = new ColorMatrix();
        // Saturation 0 makes every colour channel the same weighted sum of R, G and B, so the
        // result is gray.
        grayscaleMatrix.setSaturation(0.0F);
        grayscalePaint.setColorFilter(new ColorMatrixColorFilter(grayscaleMatrix));
        invertPaint = new Paint();
        ColorMatrix invertMatrix = new ColorMatrix();
        // Each colour channel becomes 255 minus itself, e.g. 100 becomes 155; alpha passes
        // through.
        invertMatrix.set(new ColorMatrix(new float[]{-1.0F, 0.0F, 0.0F, 0.0F, 255.0F, 0.0F, -1.0F, 0.0F, 0.0F, 255.0F, 0.0F,
                0.0F, -1.0F, 0.0F, 255.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        invertPaint.setColorFilter(new ColorMatrixColorFilter(invertMatrix));
        contrastPaint = new Paint();
        ColorMatrix contrastMatrix = new ColorMatrix();
        contrastMatrix.set(new ColorMatrix(new float[]{2.0F, 0.0F, 0.0F, 0.0F, -130.0F, 0.0F, 2.0F, 0.0F, 0.0F, -130.0F, 0.0F,
                0.0F, 2.0F, 0.0F, -130.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        contrastPaint.setColorFilter(new ColorMatrixColorFilter(contrastMatrix));
        highContrastPaint = new Paint();
        ColorMatrix highContrastMatrix = new ColorMatrix();
        highContrastMatrix.set(new ColorMatrix(new float[]{5.0F, 0.0F, 0.0F, 0.0F, -254.0F, 0.0F, 5.0F, 0.0F, 0.0F, -254.0F, 0.0F,
                0.0F, 5.0F, 0.0F, -254.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        highContrastPaint.setColorFilter(new ColorMatrixColorFilter(highContrastMatrix));
        redBlueSwapPaint = new Paint();
        ColorMatrix redBlueSwapMatrix = new ColorMatrix();
        redBlueSwapMatrix.set(new ColorMatrix(new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        redBlueSwapPaint.setColorFilter(new ColorMatrixColorFilter(redBlueSwapMatrix));
        retroPaint = new Paint();
        ColorMatrix retroMatrix = new ColorMatrix();
        retroMatrix.set(new ColorMatrix(new float[]{-0.36F, 1.691F, -0.32F, 0.0F, 0.0F, 0.325F, 0.398F, 0.275F, 0.0F, 0.0F,
                0.79F, 0.796F, -0.76F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        retroPaint.setColorFilter(new ColorMatrixColorFilter(retroMatrix));
        coolTonePaint = new Paint();
        ColorMatrix coolToneMatrix = new ColorMatrix();
        coolToneMatrix.set(new ColorMatrix(new float[]{-0.41F, 0.539F, -0.873F, 0.0F, 0.0F, 0.452F, 0.666F, -0.11F, 0.0F, 0.0F,
                -0.3F, 1.71F, -0.4F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        coolTonePaint.setColorFilter(new ColorMatrixColorFilter(coolToneMatrix));
        vividPaint = new Paint();
        ColorMatrix vividMatrix = new ColorMatrix();
        vividMatrix.set(new ColorMatrix(new float[]{3.074F, -1.82F, -0.24F, 0.0F, 50.8F, -0.92F, 2.171F, -0.24F, 0.0F,
                50.8F, -0.92F, -1.82F, 3.754F, 0.0F, 50.8F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        vividPaint.setColorFilter(new ColorMatrixColorFilter(vividMatrix));
        darkPaint = new Paint();
        ColorMatrix darkMatrix = new ColorMatrix();
        darkMatrix.set(new ColorMatrix(new float[]{0.14F, 0.45F, 0.05F, 0.0F, 0.0F, 0.12F, 0.39F, 0.04F, 0.0F, 0.0F, 0.08F,
                0.28F, 0.03F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        darkPaint.setColorFilter(new ColorMatrixColorFilter(darkMatrix));
        shiftPaint = new Paint();
        ColorMatrix shiftMatrix = new ColorMatrix();
        shiftMatrix.set(new ColorMatrix(new float[]{1.0F, -0.2F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, -0.1F, 0.0F, 0.0F,
                1.2F, 1.0F, 0.1F, 0.0F, 0.0F, 0.0F, 1.7F, 1.0F, 0.0F}));
        shiftPaint.setColorFilter(new ColorMatrixColorFilter(shiftMatrix));
        tintPaint = new Paint();
        ColorMatrix tintMatrix = new ColorMatrix();
        tintMatrix.set(new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.2F, 1.0F, 0.3F, 0.1F, 0.0F, -3.0F,
                0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        tintPaint.setColorFilter(new ColorMatrixColorFilter(tintMatrix));
        glowPaint = new Paint();
        ColorMatrix glowMatrix = new ColorMatrix();
        glowMatrix.set(new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 1.9F, -2.2F, 0.0F, 1.0F, 0.0F, 0.0F, 0.3F, 3.0F,
                0.0F, 1.0F, 0.0F, 0.5F, 0.0F, 0.0F, 0.0F, 1.0F, 0.2F}));
        glowPaint.setColorFilter(new ColorMatrixColorFilter(glowMatrix));
        greenShiftPaint = new Paint();
        ColorMatrix greenShiftMatrix = new ColorMatrix();
        greenShiftMatrix.set(new ColorMatrix(new float[]{0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F,
                0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 1.0F, 0.0F}));
        greenShiftPaint.setColorFilter(new ColorMatrixColorFilter(greenShiftMatrix));
        mutedGreenPaint = new Paint();
        ColorMatrix mutedGreenMatrix = new ColorMatrix();
        mutedGreenMatrix.set(new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, -0.4F, 1.3F, -0.4F, 0.2F, -0.1F, 0.0F,
                0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        mutedGreenPaint.setColorFilter(new ColorMatrixColorFilter(mutedGreenMatrix));
        blueTintPaint = new Paint();
        ColorMatrix blueTintMatrix = new ColorMatrix();
        blueTintMatrix.set(new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, -0.2F,
                0.2F, 0.1F, 0.4F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        blueTintPaint.setColorFilter(new ColorMatrixColorFilter(blueTintMatrix));
        saturatePaint = new Paint();
        ColorMatrix saturateMatrix = new ColorMatrix();
        saturateMatrix.set(new ColorMatrix(new float[]{1.3F, -0.3F, 1.1F, 0.0F, 0.0F, 0.0F, 1.3F, 0.2F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.8F, 0.2F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        saturatePaint.setColorFilter(new ColorMatrixColorFilter(saturateMatrix));
        cyanPaint = new Paint();
        ColorMatrix cyanMatrix = new ColorMatrix();
        cyanMatrix.set(new ColorMatrix(new float[]{0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.6F,
                1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        cyanPaint.setColorFilter(new ColorMatrixColorFilter(cyanMatrix));
        greenBoostPaint = new Paint();
        ColorMatrix greenBoostMatrix = new ColorMatrix();
        greenBoostMatrix.set(new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        greenBoostPaint.setColorFilter(new ColorMatrixColorFilter(greenBoostMatrix));
        redDimPaint = new Paint();
        ColorMatrix redDimMatrix = new ColorMatrix();
        redDimMatrix.set(new ColorMatrix(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.0F, 0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        redDimPaint.setColorFilter(new ColorMatrixColorFilter(redDimMatrix));
        brightPaint = new Paint();
        ColorMatrix brightMatrix = new ColorMatrix();
        brightMatrix.set(new ColorMatrix(new float[]{1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        brightPaint.setColorFilter(new ColorMatrixColorFilter(brightMatrix));
        dimPaint = new Paint();
        ColorMatrix dimMatrix = new ColorMatrix();
        dimMatrix.set(new ColorMatrix(new float[]{0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F,
                0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
        dimPaint.setColorFilter(new ColorMatrixColorFilter(dimMatrix));
    }


    /**
     * Runs one second after setComponent. "white" stickers get the saved tint, others a
     * transparent filter that leaves the pixels unchanged; either way setHueProgress then shows
     * the image, filtered or not.
     */
    private void applyColorMode() {
        if(colorType.equals("white")){
            setColor(this.color);
            setHueProgress(hueProgress);
        }else{
            setColor(Color.TRANSPARENT);
            setHueProgress(hueProgress);
        }



    }

    /**
     * Runs on the executor; context must be an Activity, because the result is posted back with
     * runOnUiThread before any view is touched.
     */
    private void loadBitmapAsync(int hue) {
        Bitmap bitmap = AppUtils.loadBitmap(context, Uri.parse(mainImageUri));
        ((Activity) context).runOnUiThread(() -> applyLoadedBitmap(bitmap, hue));
    }

    /**
     * A null load keeps the previous effectBitmap; if that is null too, applyFilter's catch
     * absorbs the failure.
     */
    private void applyLoadedBitmap(Bitmap bitmap, int hue) {
        if (bitmap != null) {
            this.effectBitmap = bitmap;
        }
        applyFilter(hue, this.effectBitmap);
    }

    /**
     * Runs on the executor; setHueProgress sees the new stkrPath only if this has finished before
     * applyColorMode runs, and a write failure leaves stkrPath empty.
     */
    private void decodeUserLogo(byte[] userLogo) {
        Bitmap logoBitmap = BitmapFactory.decodeByteArray(userLogo, 0, userLogo.length);
        stkrPath = saveBitmapToFile(logoBitmap);
    }

    /**
     * Single-threaded, so tasks run one at a time in submission order; a new executor replaces one
     * that was shut down on detach.
     */
    private ExecutorService getExecutor() {
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Writes a PNG into the category1 folder under the sticker root, named with the current time
     * in ms, and returns its absolute path, or "" if writing fails; PNG is lossless, so the
     * quality value has no effect.
     */
    private String saveBitmapToFile(Bitmap bitmap) {
        File path = new File(StoragePaths.stickerRootPath + "category1");
        path.mkdirs();
        File img = new File(path, "raw1-" + System.currentTimeMillis() + ".png");
        String absolutePath = img.getAbsolutePath();
        // Check if the file exists and delete it if it does
        if (img.exists()) {
            img.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(img);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return absolutePath;
    }

    /**
     * Targets the same file name in category1, e.g. ".../tempimage/star.png" becomes
     * category1/star.png; an existing target is reused without copying, and stkrPath points to the
     * target even if the copy fails.
     */
    private void copyTempSticker(String path) {
        File dir = new File(StoragePaths.stickerRootPath, "category1");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File target = new File(dir, path.substring(path.lastIndexOf('/') + 1));
        stkrPath = target.getAbsolutePath();
        if (!target.exists()) {
            try {
                copyFile(new File(path), target);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Full reveal length for playEffect: height for the vertical reveals, width for every other
     * type.
     */
    private int getExpandSize(TextAnimationType type) {
        if(type == TextAnimationType.BOT_TO_TOP || type == TextAnimationType.TOP_TO_BOT)
            return stickerHeight;
        else
            return stickerWidth;
    }

}
