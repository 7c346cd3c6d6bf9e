package app.shape;

/**
 * A rounded corner. A size of -1 means the treatment carries no size, and the corner keeps its
 * current {@link CornerSize}.
 */
public class RoundedCornerTreatment extends CornerTreatment {

    float size = -1;

    public RoundedCornerTreatment() {
    }

    public RoundedCornerTreatment(float size) {
        this.size = size;
    }
}
