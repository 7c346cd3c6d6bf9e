/*
 * Checks how shape models get their per-corner sizes and treatments, in code and from styles.
 * Models are built in code, derived with toBuilder, withCornerSize and transformCornerSizes, or
 * read from a base style plus an overlay style or a view's attribute set. Each size is resolved
 * against one fixed 100 × 40 rectangle, so absolute and relative sizes can be compared as plain
 * pixel numbers.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ShapeAppearanceModelTest {

    /**
     * Relative sizes in these tests resolve against this rectangle's height of 40. A half-relative
     * size therefore becomes 20 here, and a width change alone does not affect it.
     */
    private final RectF bounds = new RectF(0, 0, 100, 40);
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void buildsAndDerivesModelsInCode() {
        // All four corners get the same absolute 8 and the default treatment, which is what
        // isRoundRect accepts.
        ShapeAppearanceModel model = ShapeAppearanceModel.builder().setAllCornerSizes(8).build();
        assertTrue(model.isRoundRect(bounds));

        // A cut treatment built with 12 also replaces the top-right size with 12. The source model
        // keeps its 8, so toBuilder leaves the original untouched.
        ShapeAppearanceModel cut =
                model.toBuilder().setTopRightCornerTreatment(new CutCornerTreatment(12)).build();
        assertEquals(8, size(model.getTopRightCornerSize()), 0);
        assertEquals(12, size(cut.getTopRightCornerSize()), 0);
        assertFalse(cut.isRoundRect(bounds));

        // A bare CornerTreatment carries no size of its own, so the bottom-left corner keeps the 8
        // it already had.
        ShapeAppearanceModel custom =
                model.toBuilder().setBottomLeftCornerTreatment(new CornerTreatment()).build();
        assertEquals(8, size(custom.getBottomLeftCornerSize()), 0);

        // Changing a single corner's size makes the corners unequal, so the model no longer counts
        // as a round rect.
        assertFalse(model.toBuilder().setTopLeftCornerSize(3).build().isRoundRect(bounds));
        assertEquals(5, size(model.withCornerSize(5).getBottomRightCornerSize()), 0);

        // The function runs on every corner and turns each resolved size into a new absolute one:
        // 8 × 2 = 16 for each corner.
        ShapeAppearanceModel doubled = model.transformCornerSizes(
                cornerSize -> new AbsoluteCornerSize(cornerSize.getCornerSize(bounds) * 2));
        assertEquals(16, size(doubled.getTopLeftCornerSize()), 0);
        assertEquals(16, size(doubled.getBottomRightCornerSize()), 0);
    }

    @Test
    public void relativeSizeResolvesAgainstTheBounds() {
        // The top-left half-relative size resolves to 0.5 × 40 = 20, equal to the other three
        // corners, so the model is a round rect on these bounds. On a 60-high rectangle it
        // resolves to 30, which no longer matches 20.
        ShapeAppearanceModel model = ShapeAppearanceModel.builder()
                .setAllCornerSizes(20)
                .setTopLeftCornerSize(ShapeAppearanceModel.HALF_RELATIVE_SIZE)
                .build();
        assertEquals(20, size(model.getTopLeftCornerSize()), 0);
        assertTrue(model.isRoundRect(bounds));
        assertFalse(model.isRoundRect(new RectF(0, 0, 100, 60)));
    }

    @Test
    public void overlayStyleTakesPrecedenceOverTheBaseStyle() {
        // Read with no overlay (0), the base style gives rounded corners of size 10.
        int base = R.style.ShapeAppearance_MaterialComponents_Test;
        ShapeAppearanceModel plain = ShapeAppearanceModel.builderFromStyle(context, base, 0).build();
        assertTrue(plain.getBottomLeftCorner() instanceof RoundedCornerTreatment);
        assertEquals(10, size(plain.getBottomLeftCornerSize()), 0);

        // The overlay switches the corner family to cut but does not set sizes, so the base
        // style's 10 is kept.
        ShapeAppearanceModel cut = ShapeAppearanceModel
                .builderFromStyle(context, base, R.style.ShapeAppearanceOverlay_Cut).build();
        assertTrue(cut.getTopLeftCorner() instanceof CutCornerTreatment);
        assertTrue(cut.getBottomRightCorner() instanceof CutCornerTreatment);
        assertEquals(10, size(cut.getTopLeftCornerSize()), 0);

        ShapeAppearanceModel larger = ShapeAppearanceModel.builderFromStyle(
                context, base, R.style.ShapeAppearanceOverlay_DifferentCornerSize).build();
        assertEquals(20, size(larger.getTopRightCornerSize()), 0);

        // The overlay sets only the top-right size to 20, and every other corner falls back to the
        // base style's 10.
        ShapeAppearanceModel oneCorner = ShapeAppearanceModel.builderFromStyle(
                context, base, R.style.ShapeAppearanceOverlay_TopRightDifferentCornerSize).build();
        assertEquals(20, size(oneCorner.getTopRightCornerSize()), 0);
        assertEquals(10, size(oneCorner.getTopLeftCornerSize()), 0);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void dimensionSizesAreScaledAndFractionsAreRelative() {
        // Under the xhdpi qualifier a dimension value is converted to pixels before it becomes an
        // absolute size, so the asserted 8 is a pixel count.
        int tooltip = R.style.ShapeAppearance_MaterialComponents_Tooltip;
        ShapeAppearanceModel dimension =
                ShapeAppearanceModel.builderFromStyle(context, tooltip, 0).build();
        assertEquals(8, size(dimension.getTopLeftCornerSize()), 0);

        // The overlay gives a fraction, so the corner stays relative: 20 on the 40-high bounds,
        // and 30 on a 60-high rectangle whose width is only 10.
        ShapeAppearanceModel fraction = ShapeAppearanceModel.builderFromStyle(context, tooltip,
                R.style.ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton).build();
        assertEquals(20, size(fraction.getTopLeftCornerSize()), 0);
        assertEquals(30, fraction.getTopLeftCornerSize().getCornerSize(new RectF(0, 0, 10, 60)), 0);
    }

    @Test
    public void readsTheShapeAttributesOfAView() {
        // The view's attributes name a base style and an overlay. The overlay cuts only the
        // bottom-right corner, so top-left stays rounded and both keep the base size 10.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.shapeAppearance, "@style/ShapeAppearance.MaterialComponents.Test")
                .addAttribute(R.attr.shapeAppearanceOverlay, "@style/ShapeAppearanceOverlay.BottomRightCut")
                .build();
        ShapeAppearanceModel model =
                ShapeAppearanceModel.builderFromAttributes(context, attrs, 0, 0).build();
        assertTrue(model.getBottomRightCorner() instanceof CutCornerTreatment);
        assertTrue(model.getTopLeftCorner() instanceof RoundedCornerTreatment);
        assertEquals(10, size(model.getBottomRightCornerSize()), 0);
    }

    /**
     * Resolves any corner size against the shared bounds. Absolute sizes return their stored value
     * whatever the rectangle.
     */
    private float size(CornerSize cornerSize) {
        return cornerSize.getCornerSize(bounds);
    }
}
