package popup;

import android.app.Activity;
import android.view.View;

import guide.GuideView;
import guideconfig.DismissType;
import guideconfig.GuideGravity;
import guideconfig.PointerType;
import tooltipcallback.TooltipCallback;
import tooltipstyle.TooltipGravity;

// A tooltip of the editor's help: a message beside an anchor view over the dimmed screen. Tapping
// the message goes on (the guide listener gets the anchor); a tap outside closes it when allowed
// (the tooltip callback is told).
public class PopupDialog {

    private final GuideView guideView;

    PopupDialog(GuideView guideView) {
        this.guideView = guideView;
    }

    public void show() {
        guideView.show();
    }

    public void dismiss() {
        guideView.dismiss();
    }

    public boolean isShowing() {
        return guideView.isShowing();
    }

    public static class PopupBuilder {
        private final GuideView.Builder builder;

        public PopupBuilder(Activity activity, TooltipCallback callback, int step) {
            builder = new GuideView.Builder(activity, callback == null ? null : callback::onDismiss, step);
        }

        public PopupBuilder setTitle(String title) {
            builder.setTitle(title);
            return this;
        }

        public PopupBuilder setContentText(String contentText) {
            builder.setContentText(contentText);
            return this;
        }

        public PopupBuilder setGravity(TooltipGravity gravity) {
            builder.setGravity(gravity == TooltipGravity.center ? GuideGravity.center : GuideGravity.auto);
            return this;
        }

        public PopupBuilder setDismissType(DismissType dismissType) {
            builder.setDismissType(dismissType);
            return this;
        }

        public PopupBuilder setPointerType(PointerType pointerType) {
            builder.setPointerType(pointerType);
            return this;
        }

        public PopupBuilder setTargetView(View view) {
            builder.setTargetView(view);
            return this;
        }

        // The anchor the tooltip stands beside; the same as its target.
        public PopupBuilder setAnchor(View view) {
            builder.setTargetView(view);
            return this;
        }

        public PopupBuilder setGuideListener(GuideView.GuideListener listener) {
            builder.setGuideListener(listener);
            return this;
        }

        public PopupDialog build() {
            return new PopupDialog(builder.build());
        }
    }

    public static class Builder extends PopupBuilder {
        public Builder(Activity activity, TooltipCallback callback, int step) {
            super(activity, callback, step);
        }
    }
}
