package filters;

import android.graphics.ColorMatrix;

// A sepia tone filter: intensity 0 keeps the picture's colours, 1 gives full sepia, up to 2 stronger.
public class ImageFilter {
    private float intensity = 1.0f;

    public void setIntensity(float intensity) {
        this.intensity = Math.max(0.0f, Math.min(2.0f, intensity));
    }

    public float getIntensity() {
        return intensity;
    }

    // The colour matrix that blends the picture with its sepia tone by the intensity.
    public ColorMatrix getColorMatrix() {
        float[] sepia = {
                0.3588f, 0.7044f, 0.1368f, 0, 0,
                0.2990f, 0.5870f, 0.1140f, 0, 0,
                0.2392f, 0.4696f, 0.0912f, 0, 0,
                0, 0, 0, 1, 0};
        float[] identity = {
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 1, 0, 0,
                0, 0, 0, 1, 0};
        float[] blended = new float[20];
        for (int i = 0; i < 20; i++) {
            blended[i] = identity[i] + (sepia[i] - identity[i]) * intensity;
        }
        return new ColorMatrix(blended);
    }
}
