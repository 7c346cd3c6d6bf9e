/*
 * Extends Checkable with check-listener registration so a container can learn when a child's
 * checked state changes.
 */
package com.dravavia.memorychamp.view;

import android.view.View;
import android.widget.Checkable;

public interface CheckableItem extends Checkable {

    interface ItemCheckListener {

        void onItemChecked(View child, boolean checked);

    }

    void addCheckListener(ItemCheckListener listener);

    void removeCheckListener(ItemCheckListener listener);

}
