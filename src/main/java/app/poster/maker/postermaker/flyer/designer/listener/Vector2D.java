/*
 * Adds to PointF in-place normalization and a signed angle, in degrees, between two vectors.
 */
package app.poster.maker.postermaker.flyer.designer.listener;

import android.graphics.PointF;

public class Vector2D extends PointF {

    public void normalize() {
        float lngth = (float) Math.sqrt(x * x + y * y);
        this.x /= lngth;
        this.y /= lngth;
    }

    /**
     * Mutates both arguments; a=(1,0) and b=(0,1) give 90, and swapping them gives -90.
     */
    public static float angleBetween(Vector2D a, Vector2D b) {
        a.normalize();
        b.normalize();

        double angleA = Math.atan2(a.y, a.x);
        double angleB = Math.atan2(b.y, b.x);

        float deltaAngle = (float)((angleB - angleA) * (180.0 / Math.PI));

        return deltaAngle;
    }
}
