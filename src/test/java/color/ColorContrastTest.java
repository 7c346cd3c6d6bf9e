/*
 * Checks ColorContrast's adjustColor. A theme without the contrast attributes leaves it disabled,
 * and a disabled instance returns colors unchanged. When enabled, only the target color changes:
 * it darkens more as the scroll value grows, it is unchanged at 0, and its alpha is kept.
 */
package color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ColorContrastTest {

    /**
     * Fully opaque target color; the translucent check below uses the same RGB with alpha 0x80.
     */
    private static final int TARGET = 0xff3366cc;

    @Test
    public void themeWithoutContrastAttributesLeavesColorsAlone() {
        ColorContrast contrast = new ColorContrast(RuntimeEnvironment.getApplication());
        assertFalse(contrast.isEnabled());
        assertEquals(TARGET, contrast.adjustColor(TARGET, 500));
    }

    @Test
    public void onlyTheTargetColorDarkensWithTheScroll() {
        ColorContrast contrast = new ColorContrast(true, Color.BLACK, Color.WHITE, TARGET, 2f);
        assertEquals(TARGET, contrast.adjustColor(TARGET, 0));
        assertEquals(Color.RED, contrast.adjustColor(Color.RED, 500));

        // The blue channel gives a simple measure of darkening: scroll 10 lowers it, and scroll
        // 500 lowers it further.
        int little = contrast.adjustColor(TARGET, 10);
        int much = contrast.adjustColor(TARGET, 500);
        assertTrue(Color.blue(little) < Color.blue(TARGET));
        assertTrue(Color.blue(much) < Color.blue(little));

        // Alpha 0x80 passes through, and the RGB part matches the opaque result, so the color is
        // treated as the target despite its alpha.
        int translucent = contrast.adjustColor(0x803366cc, 500);
        assertEquals(0x80, Color.alpha(translucent));
        assertEquals(much & 0xffffff, translucent & 0xffffff);

        ColorContrast disabled = new ColorContrast(false, Color.BLACK, Color.WHITE, TARGET, 2f);
        assertEquals(TARGET, disabled.adjustColor(TARGET, 500));
    }
}
