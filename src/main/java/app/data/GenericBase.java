package app.data;

/** Base of the item types, bound to the type they hold. */
public abstract class GenericBase<T> {
}
