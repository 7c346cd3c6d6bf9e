/*
 * Blends a colour toward a themed base colour as the scroll distance grows, but only when contrast
 * is enabled in the theme and the colour, ignoring alpha, equals the target colour. Theme
 * attributes default to disabled and 0 when unset.
 */
package color;

import android.content.Context;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.dravavia.memorychamp.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public class ColorContrast {

  /**
   * 255 / 50 = 5.1, rounded to 5; this is the alpha of the tint overlay.
   */
  private static final int ROUNDED_ALPHA_STEP = (int) Math.round(255 / 50d);
  private final boolean enabled;
  private final int baseColor;
  private final int tintColor;
  private final int targetColor;
  private final float density;

  public ColorContrast(Context ctx) {
    this(
        MaterialAttributes.resolveBoolean(ctx, R.attr.contrastEnabled, false),
        MaterialColors.getColor(ctx, R.attr.contrastBaseColor, 0),
        MaterialColors.getColor(ctx, R.attr.contrastTintColor, 0),
        MaterialColors.getColor(ctx, R.attr.contrastTargetColor, 0),
        ctx.getResources().getDisplayMetrics().density);
  }

  public ColorContrast(
      boolean enabled, int baseColor, int tintColor, int targetColor, float density) {
    this.enabled = enabled;
    this.baseColor = baseColor;
    this.tintColor = tintColor;
    this.targetColor = targetColor;
    this.density = density;
  }

  private boolean matchesTargetColor(int color) {
    return ColorUtils.setAlphaComponent(color, 255) == targetColor;
  }

  public float calculateAlphaFactor(float scroll) {
    if (density <= 0 || scroll <= 0) {
      return 0;
    }
    // Scroll is converted to dp first; e.g. 10 dp gives (ln 11 × 4.5 + 2) / 100 ≈ 0.128, and the
    // result is capped at 1.
    return Math.min(((float) Math.log1p(scroll / density) * 4.5f + 2) / 100, 1.0f);
  }

  public int applyContrast(int color, float scroll) {
    float alphaFactor = calculateAlphaFactor(scroll);
    int alpha = Color.alpha(color);
    // Alpha is forced opaque for blending, and the input's alpha is restored at the end, so the
    // result keeps its transparency.
    color = MaterialColors.layer(ColorUtils.setAlphaComponent(color, 255), baseColor, alphaFactor);
    if (alphaFactor > 0 && tintColor != Color.TRANSPARENT) {
      color = MaterialColors.layer(color, ColorUtils.setAlphaComponent(tintColor, ROUNDED_ALPHA_STEP));
    }
    return ColorUtils.setAlphaComponent(color, alpha);
  }

  public int adjustColor(int color, float scroll) {
    return enabled && matchesTargetColor(color) ? applyContrast(color, scroll) : color;
  }

  public boolean isEnabled() {
    return enabled;
  }
}
