package app.shape;

/**
 * A cut (chamfered) corner. A size of -1 means the treatment carries no size, and the corner keeps
 * its current {@link CornerSize}.
 */
public class CutCornerTreatment extends CornerTreatment {

    float size = -1;

    public CutCornerTreatment() {
    }

    public CutCornerTreatment(float size) {
        this.size = size;
    }
}
