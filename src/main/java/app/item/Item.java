package app.item;

/** An item, the type that {@link ItemBase} binds. */
public interface Item {
}
