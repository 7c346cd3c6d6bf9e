/*
 * Declares a non-null name and an integer priority for an item.
 */
package app.item;

import androidx.annotation.NonNull;

public interface NamedItem {

    @NonNull
    String getName();

    int getPriority();

}
