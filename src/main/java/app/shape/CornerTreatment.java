package app.shape;

/**
 * The treatment of one corner of a {@link ShapeAppearanceModel}. A custom treatment carries no
 * size of its own; the corner's {@link CornerSize} applies.
 */
public class CornerTreatment {
}
