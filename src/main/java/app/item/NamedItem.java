package app.item;

import androidx.annotation.RecentlyNonNull;

/**
 * An item with a non-null name and an integer priority.
 */
public interface NamedItem {

    @RecentlyNonNull
    String getName();

    int getPriority();

}
