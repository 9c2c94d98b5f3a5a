// Stand-in for GPUImage for Android (jp.co.cyberagent.android.gpuimage.filter): the Gaussian blur,
// the library's 9-tap kernel along rows then columns, taps blurSize pixels apart, on the CPU.
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;

/**
 * Blurs a bitmap on the CPU with a 9-tap weighted kernel, first along rows into a scratch array,
 * then along columns back, with taps blurSize pixels apart, rounded to whole pixels and clamped at
 * the edges.
 */
public class GPUImageGaussianBlurFilter extends GPUImageFilter {

    private static final float[] WEIGHTS = {0.05f, 0.09f, 0.12f, 0.15f, 0.18f, 0.15f, 0.12f, 0.09f, 0.05f};

    private float blurSize;

    public GPUImageGaussianBlurFilter() {
        this(1f);
    }

    public GPUImageGaussianBlurFilter(float blurSize) {
        this.blurSize = blurSize;
    }

    public void setBlurSize(float blurSize) {
        this.blurSize = blurSize;
    }

    @Override
    public Bitmap apply(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        image.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] rows = new int[pixels.length];
        pass(pixels, rows, width, height, 1, 0);
        pass(rows, pixels, width, height, 0, 1);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private void pass(int[] in, int[] out, int width, int height, int dx, int dy) {
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                float a = 0;
                float r = 0;
                float g = 0;
                float b = 0;
                for (int k = 0; k < WEIGHTS.length; k++) {
                    int offset = Math.round((k - 4) * blurSize);
                    int sx = Math.min(width - 1, Math.max(0, x + offset * dx));
                    int sy = Math.min(height - 1, Math.max(0, y + offset * dy));
                    int color = in[sy * width + sx];
                    float w = WEIGHTS[k];
                    a += w * (color >>> 24);
                    r += w * ((color >> 16) & 0xff);
                    g += w * ((color >> 8) & 0xff);
                    b += w * (color & 0xff);
                }
                out[y * width + x] = channel(a) << 24 | channel(r) << 16 | channel(g) << 8 | channel(b);
            }
        }
    }

    private static int channel(float value) {
        return Math.min(255, Math.max(0, Math.round(value)));
    }
}
