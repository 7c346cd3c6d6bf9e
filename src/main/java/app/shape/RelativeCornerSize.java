package app.shape;

import android.graphics.RectF;

/** A corner size given as a fraction of the height of the bounds; 0.5 gives a pill shape. */
public final class RelativeCornerSize implements CornerSize {

    private final float percent;

    public RelativeCornerSize(float percent) {
        this.percent = percent;
    }

    @Override
    public float getCornerSize(RectF bounds) {
        return percent * bounds.height();
    }
}
