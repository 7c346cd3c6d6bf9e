/*
 * Creates the default corner and edge treatments that the shape model starts from, and forwards
 * interpolation and parent elevation to a view's MaterialShapeDrawable background.
 * createCornerTreatment maps a corner family constant to a rounded or cut treatment. The view
 * helpers act only when the background is a MaterialShapeDrawable; a null background or any other
 * drawable is left unchanged.
 */
package app.shape;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.internal.ViewUtils;
import com.google.android.material.shape.CornerFamily;

/**
 * Factory for creating shapes.
 *
 */
public class ShapeFactory {

    // Any other corner family falls back to rounded.
    static CornerTreatment createCornerTreatment(int cornerType) {
        switch (cornerType) {
            case CornerFamily.ROUNDED:
                return new RoundedCornerTreatment();
            case CornerFamily.CUT:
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

    public static void setInterpolation(View v, float interpolation) {
        Drawable background = v.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) background).setInterpolation(interpolation);
        }
    }

    public static void updateParentAbsoluteElevation(View v) {
        Drawable background = v.getBackground();
        if (background instanceof MaterialShapeDrawable) {
            MaterialShapeDrawable materialShapeDrawable = (MaterialShapeDrawable) background;
            setParentAbsoluteElevation(v, materialShapeDrawable);
        }
    }

    /**
     * The caller supplies the drawable, so this also works for a drawable that is not the view's
     * background.
     */
    public static void setParentAbsoluteElevation(View v, MaterialShapeDrawable materialShapeDrawable) {
        // Elevation is pushed only when the drawable has elevation enabled; otherwise the drawable
        // keeps whatever parent elevation it already had.
        if (materialShapeDrawable.isElevationEnabled()) {
            float parentAbsoluteElevation = ViewUtils.getParentAbsoluteElevation(v);
            materialShapeDrawable.setParentAbsoluteElevation(parentAbsoluteElevation);
        }
    }
}
