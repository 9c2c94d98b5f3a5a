/*
 * Maps a 0–100 progress value onto a GPUImage filter setting. Only a Gaussian blur filter gets a
 * strategy, which sets the blur size linearly from 0 to 1. For any other filter, setProgress has
 * no effect.
 */
package adapter;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

public class ProgressController {


    private final ProgressStrategy strategy;

    public ProgressController(GPUImageFilter target) {
        if (target instanceof GPUImageGaussianBlurFilter) {
            // withTarget returns the strategy itself, so creating it and attaching the filter
            // happen in one expression.
            strategy = new AnimatedProgressStrategy().withTarget(target);
        }
        else {
            // No strategy: setProgress does nothing
            strategy = null;
        }
    }

    public void setProgress(int value) {
        if (strategy != null) {
            strategy.applyProgress(value);
        }
    }

    private abstract static class ProgressStrategy {
        private GPUImageFilter target;

        public abstract void applyProgress(int value);

        public ProgressStrategy withTarget(GPUImageFilter target) {
            this.target = target;
            return this;
        }

        public GPUImageFilter getTarget() {
            return target;
        }

        protected float interpolate(int value, float min, float max) {
            // Linear mapping with no clamping: value 40 with min 0 and max 1 gives 0.4, and 150
            // would give 1.5.
            return (max - min) * value / 100.0F + min;
        }
    }

    private class AnimatedProgressStrategy extends ProgressStrategy {
        @Override
        public void applyProgress(int value) {
            ((GPUImageGaussianBlurFilter) getTarget()).setBlurSize(interpolate(value, 0f, 1f));
        }
    }


}
