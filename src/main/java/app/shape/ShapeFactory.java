package app.shape;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.ViewUtils;

/**
 * Factory for creating shapes.
 *
 */
public class ShapeFactory {

    // 0 selects rounded corners, 1 selects cut corners; anything else falls back to rounded.
    static CornerTreatment createCornerTreatment(int cornerType) {
        switch (cornerType) {
            case 0:
                return new RoundedCornerTreatment();
            case 1:
                return new CutCornerTreatment();
            default:
                return createRoundedCornerTreatment();
        }
    }

    static CornerTreatment createRoundedCornerTreatment() {
        return new RoundedCornerTreatment();
    }

    static EdgeTreatment createEdgeTreatment() {
        return new EdgeTreatment();
    }

    /**
     * Views whose background is null or not a MaterialShapeDrawable are left unchanged, and no
     * error is raised.
     */
    public static void setInterpolation(View v, float interpolation) {
        Drawable background = v.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setInterpolation(interpolation);
        }
    }

    /**
     * Uses the same null and type guard as setInterpolation before delegating.
     */
    public static void updateParentAbsoluteElevation(View v) {
        Drawable background = v.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            setParentAbsoluteElevation(v, materialShapeDrawable);
        }
    }

    public static void setParentAbsoluteElevation(View v, MaterialShapeDrawable materialShapeDrawable) {
        // The parent elevation is only looked up and applied while elevation is enabled on the
        // drawable. Otherwise the call does nothing.
        if (materialShapeDrawable.isElevationEnabled()) {
            float parentAbsoluteElevation = ViewUtils.getParentAbsoluteElevation(v);
            materialShapeDrawable.setParentAbsoluteElevation(parentAbsoluteElevation);
        }
    }
}
