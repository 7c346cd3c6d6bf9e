/*
 * Checks that the ShapeFactory helpers change a view's background only when it is a
 * MaterialShapeDrawable. For such a background they set the interpolation and copy the parent's
 * elevation into the drawable. Other backgrounds, and views with no background, are left alone
 * without error.
 */
package app.shape;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShapeFactoryTest {

    /**
     * The theme wrapper gives the views and the drawable Material Components theme attributes to
     * resolve against.
     */
    private final Context context = new ContextThemeWrapper(
            RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents);

    @Test
    public void updatesTheMaterialShapeBackgroundOnly() {
        FrameLayout parent = new FrameLayout(context);
        // The parent's elevation of 6 is the value expected to reach the child's drawable.
        parent.setElevation(6);
        View shaped = new View(context);
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        // The elevation overlay is turned on here. The second test shows that without it the
        // parent's elevation is not copied.
        drawable.initializeElevationOverlay(context);
        shaped.setBackground(drawable);
        parent.addView(shaped);

        ShapeFactory.setInterpolation(shaped, 0.5f);
        ShapeFactory.updateParentAbsoluteElevation(shaped);
        assertEquals(0.5f, drawable.getInterpolation(), 0);
        assertEquals(6, drawable.getParentAbsoluteElevation(), 0);

        View plain = new View(context);
        // A non-shape background must survive both calls as the very same instance.
        ColorDrawable color = new ColorDrawable(0xff00ff00);
        plain.setBackground(color);
        parent.addView(plain);
        ShapeFactory.setInterpolation(plain, 0.5f);
        ShapeFactory.updateParentAbsoluteElevation(plain);
        // A view without any background must not make the call fail.
        ShapeFactory.updateParentAbsoluteElevation(new View(context));
        assertSame(color, plain.getBackground());
    }

    @Test
    public void parentElevationIsSkippedWhileElevationIsDisabled() {
        FrameLayout parent = new FrameLayout(context);
        parent.setElevation(6);
        View shaped = new View(context);
        MaterialShapeDrawable drawable = new MaterialShapeDrawable();
        shaped.setBackground(drawable);
        parent.addView(shaped);

        // The elevation overlay was never initialized, so the drawable keeps its default parent
        // elevation of 0.
        ShapeFactory.updateParentAbsoluteElevation(shaped);
        assertEquals(0, drawable.getParentAbsoluteElevation(), 0);
    }
}
