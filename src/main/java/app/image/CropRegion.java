/*
 * Immutable holder pairing a source and a destination RectF with horizontal and vertical scale
 * factors, storing the given references.
 */
package app.image;

import android.graphics.RectF;

public final class CropRegion {
    public final RectF destRect;
    public final float scaleX;
    public final float scaleY;
    public final RectF sourceRect;

    public CropRegion(RectF rectF, RectF rectF2, float f, float f2) {
        this.sourceRect = rectF;
        this.destRect = rectF2;
        this.scaleX = f;
        this.scaleY = f2;
    }
}
