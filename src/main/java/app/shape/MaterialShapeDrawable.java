package app.shape;

/**
 * The material shape drawable that {@link ShapeFactory} updates; drawing, interpolation and parent
 * elevation are material's own.
 */
public class MaterialShapeDrawable extends com.google.android.material.shape.MaterialShapeDrawable {

    /** Elevation is taken into account while the theme's elevation overlay is enabled. */
    public boolean isElevationEnabled() {
        return isElevationOverlayEnabled();
    }
}
