package adapter;

public class ProgressController {


    private final ProgressStrategy strategy;

    public ProgressController(jg.ProgressTarget target) {
        if (target instanceof jg.FractionalTarget) {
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
        private jg.ProgressTarget target;

        public abstract void applyProgress(int value);

        public ProgressStrategy withTarget(jg.ProgressTarget target) {
            this.target = target;
            return this;
        }

        public jg.ProgressTarget getTarget() {
            return target;
        }

        protected float interpolate(int value, float min, float max) {
            return (max - min) * value / 100.0F + min;
        }
    }

    private class AnimatedProgressStrategy extends ProgressStrategy {
        @Override
        public void applyProgress(int value) {
            ((jg.FractionalTarget) getTarget()).setFraction(interpolate(value, 0f, 1f));
        }
    }


}
