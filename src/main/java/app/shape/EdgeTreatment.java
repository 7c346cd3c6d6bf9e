package app.shape;

/** A straight edge; subclasses describe edges that are not linear. */
public class EdgeTreatment {
}
