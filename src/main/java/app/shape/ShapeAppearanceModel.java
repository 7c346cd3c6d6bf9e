package app.shape;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;

import com.google.android.material.R;
import com.google.android.material.shape.CornerFamily;

/**
 * A shape appearance model that defines the outline shape of a {@link MaterialShapeDrawable}. The
 * shape appearance is composed of CornerTreatments and sizes associated with each corner, followed
 * by EdgeTreatments associated with each edge. The outline shape will be defined by the type of
 * treatment for each corner or edge.
 */
public class ShapeAppearanceModel {

    /**
     * These fields are package-private so the builder and the model can copy each other's fields
     * directly. Treatments and sizes are shared by reference between a model, its builders and
     * every model built from them, and are never copied.
     */
    EdgeTreatment bottomEdge;
    CornerTreatment bottomLeftCorner;
    CornerSize bottomLeftCornerSize;
    CornerTreatment bottomRightCorner;
    CornerSize bottomRightCornerSize;
    EdgeTreatment leftEdge;
    EdgeTreatment rightEdge;
    EdgeTreatment topEdge;
    CornerTreatment topLeftCorner;
    CornerSize topLeftCornerSize;
    CornerTreatment topRightCorner;
    CornerSize topRightCornerSize;

    /**
     * A single shared relative size with fraction 0.5. Because it is one static instance, every
     * corner that uses it holds the same object.
     */
    public static final CornerSize HALF_RELATIVE_SIZE = new RelativeCornerSize(0.5f);

    /**
     * Mutable builder. Every setter returns this so calls can be chained, and build() can be
     * called repeatedly.
     */
    public static final class ShapeAppearanceModelBuilder {
        private CornerTreatment topLeftCorner;
        private CornerTreatment topRightCorner;
        private CornerTreatment bottomRightCorner;
        private CornerTreatment bottomLeftCorner;
        private CornerSize topLeftCornerSize;
        private CornerSize topRightCornerSize;
        private CornerSize bottomRightCornerSize;
        private CornerSize bottomLeftCornerSize;
        private EdgeTreatment topEdge;
        private EdgeTreatment rightEdge;
        private EdgeTreatment bottomEdge;
        private EdgeTreatment leftEdge;

        /**
         * Same defaults as the no-argument model constructor: four rounded corners of absolute
         * size 0 and four default edge treatments.
         */
        public ShapeAppearanceModelBuilder() {
            topLeftCorner = ShapeFactory.createRoundedCornerTreatment();
            topRightCorner = ShapeFactory.createRoundedCornerTreatment();
            bottomRightCorner = ShapeFactory.createRoundedCornerTreatment();
            bottomLeftCorner = ShapeFactory.createRoundedCornerTreatment();
            topLeftCornerSize = new AbsoluteCornerSize(0f);
            topRightCornerSize = new AbsoluteCornerSize(0f);
            bottomRightCornerSize = new AbsoluteCornerSize(0f);
            bottomLeftCornerSize = new AbsoluteCornerSize(0f);
            topEdge = ShapeFactory.createEdgeTreatment();
            rightEdge = ShapeFactory.createEdgeTreatment();
            bottomEdge = ShapeFactory.createEdgeTreatment();
            leftEdge = ShapeFactory.createEdgeTreatment();
        }

        /**
         * Copies references only. Setters here never change the source model, but the two share
         * treatment and size objects.
         */
        public ShapeAppearanceModelBuilder(ShapeAppearanceModel other) {
            topLeftCorner = other.topLeftCorner;
            topRightCorner = other.topRightCorner;
            bottomRightCorner = other.bottomRightCorner;
            bottomLeftCorner = other.bottomLeftCorner;
            topLeftCornerSize = other.topLeftCornerSize;
            topRightCornerSize = other.topRightCornerSize;
            bottomRightCornerSize = other.bottomRightCornerSize;
            bottomLeftCornerSize = other.bottomLeftCornerSize;
            topEdge = other.topEdge;
            rightEdge = other.rightEdge;
            bottomEdge = other.bottomEdge;
            leftEdge = other.leftEdge;
        }


        /**
         * Returns -1 to mean the size is unknown. Callers then keep the corner's current size
         * instead of replacing it.
         */
        private static float getTreatmentSize(CornerTreatment treatment) {
            if (treatment instanceof RoundedCornerTreatment) {
                return ((RoundedCornerTreatment) treatment).size;
            } else if (treatment instanceof CutCornerTreatment) {
                return ((CutCornerTreatment) treatment).size;
            } else {
                // We can't get the size of the corner of a custom treatment since CornerTreatment doesn't
                // require a size.
                return -1;
            }
        }
        public ShapeAppearanceModelBuilder setTopLeftCornerSize(float cornerSize) {
            topLeftCornerSize = new AbsoluteCornerSize(cornerSize);
            return this;
        }
        public ShapeAppearanceModelBuilder setTopLeftCornerSize(CornerSize cornerSize) {
            topLeftCornerSize = cornerSize;
            return this;
        }
        /**
         * Order matters here. Setting the treatment may overwrite the size with the treatment's
         * own, so the explicit size is applied last and always wins.
         */
        public ShapeAppearanceModelBuilder setTopRightCorner(
                int cornerType, CornerSize cornerSize) {
            return setTopRightCornerTreatment(ShapeFactory.createCornerTreatment(cornerType))
                    .setTopRightCornerSize(cornerSize);
        }
        /**
         * A rounded or cut treatment also replaces the corner size with its stored size. For
         * example, a cut treatment of size 8 leaves the top right corner at absolute size 8. Other
         * treatments keep the previous size.
         */
        public ShapeAppearanceModelBuilder setTopRightCornerTreatment(
                CornerTreatment topRightCorner) {
            this.topRightCorner = topRightCorner;

            float size = getTreatmentSize(topRightCorner);
            if (size != -1) {
                setTopRightCornerSize(size);
            }

            return this;
        }
        public ShapeAppearanceModelBuilder setTopRightCornerSize(float topRightCornerSize) {
            this.topRightCornerSize = new AbsoluteCornerSize(topRightCornerSize);
            return this;
        }
        public ShapeAppearanceModelBuilder setTopRightCornerSize(CornerSize topRightCornerSize) {
            this.topRightCornerSize = topRightCornerSize;
            return this;
        }
        /**
         * Setters reassign fields rather than mutate them, so changes made after build() do not
         * reach models already built.
         */
        public ShapeAppearanceModel build() {
            return new ShapeAppearanceModel(this);
        }
        /**
         * Each corner receives its own AbsoluteCornerSize holding the same value.
         */
        public ShapeAppearanceModelBuilder setAllCornerSizes(float cornerSize) {
            return setTopLeftCornerSize(cornerSize)
                    .setTopRightCornerSize(cornerSize)
                    .setBottomRightCornerSize(cornerSize)
                    .setBottomLeftCornerSize(cornerSize);
        }
        /**
         * The same CornerSize instance is stored for all four corners.
         */
        public ShapeAppearanceModelBuilder setAllCornerSizes(CornerSize cornerSize) {
            return setTopLeftCornerSize(cornerSize)
                    .setTopRightCornerSize(cornerSize)
                    .setBottomRightCornerSize(cornerSize)
                    .setBottomLeftCornerSize(cornerSize);
        }
        /**
         * As with the top right corner, the explicit size is applied after the treatment and
         * overrides any size the treatment carried.
         */
        public ShapeAppearanceModelBuilder setBottomLeftCorner(
                int cornerType, CornerSize cornerSize) {
            return setBottomLeftCornerTreatment(ShapeFactory.createCornerTreatment(cornerType))
                    .setBottomLeftCornerSize(cornerSize);
        }
        public ShapeAppearanceModelBuilder setBottomLeftCornerTreatment(
                CornerTreatment bottomLeftCorner) {
            this.bottomLeftCorner = bottomLeftCorner;

            float size = getTreatmentSize(bottomLeftCorner);
            if (size != -1) {
                setBottomLeftCornerSize(size);
            }

            return this;
        }
        public ShapeAppearanceModelBuilder setBottomLeftCornerSize(float bottomLeftCornerSize) {
            this.bottomLeftCornerSize = new AbsoluteCornerSize(bottomLeftCornerSize);
            return this;
        }
        public ShapeAppearanceModelBuilder setBottomLeftCornerSize(
                CornerSize bottomLeftCornerSize) {
            this.bottomLeftCornerSize = bottomLeftCornerSize;
            return this;
        }
        public ShapeAppearanceModelBuilder setBottomRightCorner(
                int cornerType, CornerSize cornerSize) {
            return setBottomRightCornerTreatment(ShapeFactory.createCornerTreatment(cornerType))
                    .setBottomRightCornerSize(cornerSize);
        }
        public ShapeAppearanceModelBuilder setBottomRightCornerTreatment(
                CornerTreatment bottomRightCorner) {
            this.bottomRightCorner = bottomRightCorner;

            float size = getTreatmentSize(bottomRightCorner);
            if (size != -1) {
                setBottomRightCornerSize(size);
            }

            return this;
        }
        public ShapeAppearanceModelBuilder setBottomRightCornerSize(float bottomRightCornerSize) {
            this.bottomRightCornerSize = new AbsoluteCornerSize(bottomRightCornerSize);
            return this;
        }
        public ShapeAppearanceModelBuilder setBottomRightCornerSize(
                CornerSize bottomRightCornerSize) {
            this.bottomRightCornerSize = bottomRightCornerSize;
            return this;
        }
        public ShapeAppearanceModelBuilder setTopLeftCorner(
                int cornerType, CornerSize cornerSize) {
            return setTopLeftCornerTreatment(ShapeFactory.createCornerTreatment(cornerType))
                    .setTopLeftCornerSize(cornerSize);
        }
        public ShapeAppearanceModelBuilder setTopLeftCornerTreatment(
                CornerTreatment topLeftCorner) {
            this.topLeftCorner = topLeftCorner;

            float size = getTreatmentSize(topLeftCorner);
            if (size != -1) {
                setTopLeftCornerSize(size);
            }

            return this;
        }
    }

    /**
     * Matches the defaults of the no-argument builder; keep the two in step.
     */
    public ShapeAppearanceModel() {
        topLeftCorner = ShapeFactory.createRoundedCornerTreatment();
        topRightCorner = ShapeFactory.createRoundedCornerTreatment();
        bottomRightCorner = ShapeFactory.createRoundedCornerTreatment();
        bottomLeftCorner = ShapeFactory.createRoundedCornerTreatment();
        topLeftCornerSize = new AbsoluteCornerSize(0f);
        topRightCornerSize = new AbsoluteCornerSize(0f);
        bottomRightCornerSize = new AbsoluteCornerSize(0f);
        bottomLeftCornerSize = new AbsoluteCornerSize(0f);
        topEdge = ShapeFactory.createEdgeTreatment();
        rightEdge = ShapeFactory.createEdgeTreatment();
        bottomEdge = ShapeFactory.createEdgeTreatment();
        leftEdge = ShapeFactory.createEdgeTreatment();
    }

    /**
     * Only reachable through build().
     */
    private ShapeAppearanceModel(ShapeAppearanceModelBuilder builder) {
        topLeftCorner = builder.topLeftCorner;
        topRightCorner = builder.topRightCorner;
        bottomRightCorner = builder.bottomRightCorner;
        bottomLeftCorner = builder.bottomLeftCorner;
        topLeftCornerSize = builder.topLeftCornerSize;
        topRightCornerSize = builder.topRightCornerSize;
        bottomRightCornerSize = builder.bottomRightCornerSize;
        bottomLeftCornerSize = builder.bottomLeftCornerSize;
        topEdge = builder.topEdge;
        rightEdge = builder.rightEdge;
        bottomEdge = builder.bottomEdge;
        leftEdge = builder.leftEdge;
    }

    public static ShapeAppearanceModelBuilder builder() {
        return new ShapeAppearanceModelBuilder();
    }

    /** Creates a builder from attributes set in a style theme. */
    public static ShapeAppearanceModelBuilder builderFromStyle(
            Context context, int shapeAppearanceResId, int shapeAppearanceOverlayResId) {
        // When the style gives no size, every corner defaults to absolute size 0.
        return builderFromStyleWithCornerSize(context, shapeAppearanceResId, shapeAppearanceOverlayResId, 0);
    }

    /** Creates a builder from attributes set in a style theme with the corner size defaults. */
    private static ShapeAppearanceModelBuilder  builderFromStyleWithCornerSize(
            Context context,
            int shapeAppearanceResId,
            int shapeAppearanceOverlayResId,
            int defaultCornerSize) {

        return builderFromStyleInternal(
                context, shapeAppearanceResId, shapeAppearanceOverlayResId,  new AbsoluteCornerSize(defaultCornerSize));
    }

    /** Creates a builder from attributes set in a style theme with the corner size defaults. */
    private static ShapeAppearanceModelBuilder  builderFromStyleInternal(
            Context context,
            int shapeAppearanceResId,
            int shapeAppearanceOverlayResId,
            CornerSize defaultCornerSize) {
        // With an overlay, the base appearance becomes the theme and the overlay style is the one
        // read, so the overlay's values take precedence.
        if (shapeAppearanceOverlayResId != 0) {
            context = new ContextThemeWrapper(context, shapeAppearanceResId);
            shapeAppearanceResId = shapeAppearanceOverlayResId;
        }

        // The TypedArray is recycled in the finally block even if reading or building throws. The
        // return value is computed before that runs.
        TypedArray a =
                context.obtainStyledAttributes(shapeAppearanceResId, R.styleable.ShapeAppearance);
        try {
            // Each corner falls back to the shared family, so a cut family with no per-corner value
            // gives four cut corners.
            int cornerFamily = a.getInt(R.styleable.ShapeAppearance_cornerFamily, CornerFamily.ROUNDED);
            int cornerFamilyTopLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopLeft, cornerFamily);
            int cornerFamilyTopRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyTopRight, cornerFamily);
            int cornerFamilyBottomRight = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomRight, cornerFamily);
            int cornerFamilyBottomLeft = a.getInt(R.styleable.ShapeAppearance_cornerFamilyBottomLeft, cornerFamily);

            // Each corner's size falls back first to the shared size, then to defaultCornerSize.
            CornerSize cornerSize = readCornerSize(a, R.styleable.ShapeAppearance_cornerSize, defaultCornerSize);
            CornerSize cornerSizeTopLeft = readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopLeft, cornerSize);
            CornerSize cornerSizeTopRight = readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeTopRight, cornerSize);
            CornerSize cornerSizeBottomRight = readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomRight, cornerSize);
            CornerSize cornerSizeBottomLeft = readCornerSize(a, R.styleable.ShapeAppearance_cornerSizeBottomLeft, cornerSize);
            // Each corner gets a newly created treatment. The explicit size set after it replaces
            // any size the treatment carried.
            return new ShapeAppearanceModelBuilder()
                    .setTopLeftCorner(cornerFamilyTopLeft, cornerSizeTopLeft)
                    .setTopRightCorner(cornerFamilyTopRight, cornerSizeTopRight)
                    .setBottomRightCorner(cornerFamilyBottomRight, cornerSizeBottomRight)
                    .setBottomLeftCorner(cornerFamilyBottomLeft, cornerSizeBottomLeft);
        } finally {
            a.recycle();
        }
    }

    /**
     * Creates a builder from the attributes on a view, falling back to a shape appearance from ?attr
     * if provided (and which itself can fallback to a default).
     */
    public static ShapeAppearanceModelBuilder builderFromAttributes(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        return builderFromAttributesWithCornerSize(context, attrs, defStyleAttr, defStyleRes,0);
    }

    /**
     * Creates a builder from the attributes on a view, falling back to a shape appearance from ?attr
     * if provided (and which itself can fallback to a default).
     */
    public static ShapeAppearanceModelBuilder builderFromAttributesWithCornerSize(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            int defaultCornerSize) {
        return builderFromAttributesInternal(
                context, attrs, defStyleAttr, defStyleRes, new AbsoluteCornerSize(defaultCornerSize));
    }

    /**
     * Creates a builder from the attributes on a view, falling back to a shape appearance from ?attr
     * if provided (and which itself can fallback to a default).
     */
    public static ShapeAppearanceModelBuilder builderFromAttributesInternal(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes,
            CornerSize defaultCornerSize) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.MaterialShape, defStyleAttr, defStyleRes);

        // Zero means the attribute is not set. The array is recycled before delegating because
        // only these two ids are needed from it.
        int shapeAppearanceResId = a.getResourceId(R.styleable.MaterialShape_shapeAppearance, 0);
        int shapeAppearanceOverlayResId = a.getResourceId(R.styleable.MaterialShape_shapeAppearanceOverlay, 0);
        a.recycle();

        return builderFromStyleInternal(
                context, shapeAppearanceResId, shapeAppearanceOverlayResId, defaultCornerSize);
    }

    /**
     * Dimensions become absolute pixel sizes rounded by the platform; for example, 4dp at density
     * 2.0 gives 8. Fractions become relative sizes with base 1, so 25% gives 0.25. Any other value
     * type uses the default.
     */
    private static CornerSize readCornerSize(
            TypedArray a, int index, CornerSize defaultValue) {
        TypedValue value = a.peekValue(index);
        // If the attribute is absent from the array, the caller's fallback is used.
        if (value == null) {
            return defaultValue;
        }

        if (value.type == TypedValue.TYPE_DIMENSION) {
            return new AbsoluteCornerSize(
                    TypedValue.complexToDimensionPixelSize(value.data, a.getResources().getDisplayMetrics()));
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            return new RelativeCornerSize(value.getFraction(1.0f, 1.0f));
        } else {
            return defaultValue;
        }
    }

    /** Returns the bottom edge treatment. */
    public EdgeTreatment getBottomEdge() {
        return bottomEdge;
    }

    /** Returns the bottom left corner treatment. */
    public CornerTreatment getBottomLeftCorner() {
        return bottomLeftCorner;
    }

    /** Gets the bottom left corner size that wil be applied to the bottom left corner treatment. */
    public CornerSize getBottomLeftCornerSize() {
        return bottomLeftCornerSize;
    }

    /** Returns the bottom right corner treatment. */
    public CornerTreatment getBottomRightCorner() {
        return bottomRightCorner;
    }

    /** Gets the bottom right corner size that wil be applied to the bottom right corner treatment. */
    public CornerSize getBottomRightCornerSize() {
        return bottomRightCornerSize;
    }

    /** Returns the left edge treatment. */
    public EdgeTreatment getLeftEdge() {
        return leftEdge;
    }

    /** Returns the right edge treatment. */
    public EdgeTreatment getRightEdge() {
        return rightEdge;
    }

    /** Returns the top edge treatment. */
    public EdgeTreatment getTopEdge() {
        return topEdge;
    }

    /** Returns the top left corner treatment. */
    public CornerTreatment getTopLeftCorner() {
        return topLeftCorner;
    }

    /** Gets the top left corner size that wil be applied to the top left corner treatment. */
    public CornerSize getTopLeftCornerSize() {
        return topLeftCornerSize;
    }

    /** Returns the top right corner treatment. */
    public CornerTreatment getTopRightCorner() {
        return topRightCorner;
    }

    /** Gets the top right corner size that wil be applied to the top right corner treatment. */
    public CornerSize getTopRightCornerSize() {
        return topRightCornerSize;
    }

    /**
     * Returns whether (or not) the outline defined by this shape appearance is a round rect with
     * linear edges and rounded corners.
     */
    public boolean isRoundRect(RectF bounds) {
        // Edges must be exactly EdgeTreatment, so any subclass counts as non-linear. The corners
        // below use instanceof instead and accept subclasses of RoundedCornerTreatment.
        boolean hasLinearEdges =
                leftEdge.getClass().equals(EdgeTreatment.class)
                        && rightEdge.getClass().equals(EdgeTreatment.class)
                        && topEdge.getClass().equals(EdgeTreatment.class)
                        && bottomEdge.getClass().equals(EdgeTreatment.class);
        // Sizes are resolved against the given bounds and compared with exact float equality. The
        // result can therefore change with the bounds when relative sizes are involved.
        float topLeftCornerRadius = topLeftCornerSize.getCornerSize(bounds);
        boolean hasConstantCornerRadius =
                topRightCornerSize.getCornerSize(bounds) == topLeftCornerRadius
                        && bottomLeftCornerSize.getCornerSize(bounds) == topLeftCornerRadius
                        && bottomRightCornerSize.getCornerSize(bounds) == topLeftCornerRadius;
        boolean hasRoundedCorners =
                (topRightCorner instanceof RoundedCornerTreatment)
                        && (topLeftCorner instanceof RoundedCornerTreatment)
                        && (bottomRightCorner instanceof RoundedCornerTreatment)
                        && (bottomLeftCorner instanceof RoundedCornerTreatment);
        return hasLinearEdges && hasConstantCornerRadius && hasRoundedCorners;
    }

    /**
     * The builder shares this model's treatment and size objects, but this model itself is never
     * changed by it.
     */
    public ShapeAppearanceModelBuilder toBuilder() {
        return new ShapeAppearanceModelBuilder(this);
    }

    /** Returns a new model with only the given corner size applied to all corners. */
    public ShapeAppearanceModel withCornerSize(float cornerSize) {
        // Treatments and edges are kept; each corner gets its own absolute size of the given
        // value.
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    /** Returns a new model with only the given corner size applied to all corners. */
    public ShapeAppearanceModel withCornerSize(CornerSize cornerSize) {
        return toBuilder().setAllCornerSizes(cornerSize).build();
    }

    /**
     * Functional interface that applies some modification to the given corner size and returns a new
     * corner size.
     *
     * <p>This is typically used to provide a lambda to {@link #transformCornerSizes}.
     */
    public interface CornerSizeUnaryOperator {
        CornerSize apply(CornerSize cornerSize);
    }





    /**
     * Returns a new model where all corner sizes have had corner size operator applied to them from
     * the corner sizes in this model.
     */
    public ShapeAppearanceModel transformCornerSizes(CornerSizeUnaryOperator operator) {
        // The operator is applied once per corner to this model's sizes, in the order top left,
        // top right, bottom left, bottom right. Treatments and edges are kept.
        return toBuilder()
                .setTopLeftCornerSize(operator.apply(getTopLeftCornerSize()))
                .setTopRightCornerSize(operator.apply(getTopRightCornerSize()))
                .setBottomLeftCornerSize(operator.apply(getBottomLeftCornerSize()))
                .setBottomRightCornerSize(operator.apply(getBottomRightCornerSize()))
                .build();
    }

}
