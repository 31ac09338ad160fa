/*
 * toCameraPoint scales a preview point into the -1000..1000 range and then rotates it by an angle
 * fixed in the constructor. toCameraArea rounds a rectangle built from such points into a weighted
 * Camera.Area.
 */
package camera;

import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;

import logging.Logger;
import metering.CameraAreaMapper;
import ui.constraint.AnchorType;
import orientation.ConstraintResolver;
import ui.constraint.PositionMode;
import size.Size2;

/**
 * Maps view points to camera area coordinates (-1000..1000),
 * rotated by the offset between the sensor and the view.
 */
public final class FocusAreaMapper implements CameraAreaMapper<Camera.Area> {
    public static final Logger logger;
    public final int rotation;
    public final Size2 previewSize;

    static {
        String tag = FocusAreaMapper.class.getSimpleName();
        logger = new Logger(tag);
    }

    public FocusAreaMapper(ConstraintResolver resolver, Size2 previewSize) {
        // The rotation is negated, so points turn opposite to what resolveRotation reports for
        // sensor to view.
        this.rotation = -resolver.resolveRotation(AnchorType.SENSOR, AnchorType.VIEW, PositionMode.ABSOLUTE);
        this.previewSize = previewSize;
    }

    /**
     * Wraps the rounded rectangle in a camera area with the given weight.
     */
    @Override
    public final Camera.Area toCameraArea(int weight, RectF rectF) {
        Rect rect = new Rect();
        // Rounds each edge to the nearest integer.
        rectF.round(rect);
        return new Camera.Area(rect, weight);
    }

    @Override
    public final PointF toCameraPoint(PointF point) {
        PointF scaled = new PointF();
        float xRatio = point.x / previewSize.width;
        // With a 1000-pixel-wide preview, x = 250 gives ratio 0.25, and 0.25 * 2000 - 1000 = -500;
        // the centre maps to 0.
        scaled.x = (xRatio * 2000.0f) - 1000.0f;
        float yRatio = point.y / previewSize.height;
        scaled.y = (yRatio * 2000.0f) - 1000.0f;

        PointF rotated = new PointF();
        double angleRad = (rotation * Math.PI) / 180.0;
        double cosA = Math.cos(angleRad);
        double sinA = Math.sin(angleRad);
        // With rotation -90, cos is about 0 and sin is -1, so the scaled point (500, 0) becomes
        // about (0, -500).
        rotated.x = (float) ((scaled.x * cosA) - (scaled.y * sinA));
        rotated.y = (float) ((scaled.x * sinA) + (scaled.y * cosA));
        logger.log(1, new Object[]{"scaled:", scaled, "rotated:", rotated});
        return rotated;
    }
}
