package utils;

/**
 * Tiny easing helpers for UI interpolation.
 */
public abstract class Easing {

    /** Ease-out curve with a configurable exponent. */
    public static float easeOut(float t, double exponent) {
        // Maps 0 to 0 and 1 to 1; t = 0.5 with exponent 2 gives 0.75.
        return (float) (1.0 - Math.pow(1.0f - t, exponent));
    }
}
