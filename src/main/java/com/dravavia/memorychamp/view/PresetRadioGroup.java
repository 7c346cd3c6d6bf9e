/*
 * A LinearLayout that acts as a radio group for CheckableItem children. It installs its own
 * hierarchy listener on itself, which registers checkListener on each checkable child and indexes
 * children by id in childViews. When a child reports a change, the previously checked child is
 * unchecked and the OnCheckedChangeListener is told the new id. The ignoringChange flag suppresses
 * the nested callback that unchecking a child triggers. An initial selection can come from an
 * attribute and is applied once inflation finishes.
 */
package com.dravavia.memorychamp.view;

import com.dravavia.memorychamp.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.HashMap;

public class PresetRadioGroup extends LinearLayout {

    private CheckableItem.ItemCheckListener checkListener;
    private ChildHierarchyListener hierarchyListener;

    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener checkedChangeListener;

    private boolean ignoringChange = false;

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.presetRadioGroupAttrs, 0, 0);
        try {
            // The id is applied in onFinishInflate, once children exist.
            checkedId = a.getResourceId(0, View.NO_ID);
        } finally {
            a.recycle();
        }
    }

    /**
     * Stores the id, then passes along the child looked up in childViews, which is null if that id
     * was never indexed.
     */
    private void notifyChecked(int checkedId, boolean checked) {
        this.checkedId = checkedId;
        if (checkedChangeListener != null)
            checkedChangeListener.onCheckedChanged(this, childViews.get(checkedId), checked, this.checkedId);
    }

    /**
     * Falls back to findViewById for ids not yet indexed, such as the attribute id applied in
     * onFinishInflate, and caches the view it finds; missing or non-checkable views are ignored.
     */
    private void setChildChecked(int childId, boolean checked) {
        View child = childViews.get(childId);
        if (child == null) {
            //find and put into the map
            // get childrens using findViewById()
            child = findViewById(childId);
            if (child != null)
                childViews.put(childId, child);
        }
        if (child instanceof CheckableItem) {
            ((CheckableItem) child).setChecked(checked);
        }
    }

    private class CheckListener implements CheckableItem.ItemCheckListener {

        @Override
        public void onItemChecked(View v, boolean checked) {
            // Unchecking the old child below makes it call back into this listener; the flag makes
            // that nested call return at once. The reported checked value is not read, so any
            // report makes v the checked id. Example: A is checked and B reports; A is unchecked,
            // its callback is ignored, and checkedId becomes B's id.
            if (ignoringChange)
                return;
            ignoringChange = true;
            if (checkedId != View.NO_ID) {
                setChildChecked(checkedId, false);
            }
            ignoringChange = false;
            int id = v.getId();
            notifyChecked(id, true);

        }
    }

    private class ChildHierarchyListener
            implements OnHierarchyChangeListener {

        private OnHierarchyChangeListener forwardedListener;

        @Override
        public void onChildViewAdded(View parent, View child) {
            if (parent == PresetRadioGroup.this && child instanceof CheckableItem) {
                int id = child.getId();
                // A child without an id gets a generated one so it can be keyed in childViews.
                if (id == View.NO_ID) {
                    id = View.generateViewId();
                    child.setId(id);
                }
                ((CheckableItem) child).addCheckListener(checkListener);
                childViews.put(id, child);
            }
            if (forwardedListener != null) {
                forwardedListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == PresetRadioGroup.this && child instanceof CheckableItem) {
                ((CheckableItem) child).removeCheckListener(checkListener);
            }
            // The map entry is removed for every removed child, checkable or not.
            childViews.remove(child.getId());
            if (forwardedListener != null)
                forwardedListener.onChildViewRemoved(parent, child);
        }
    }

    public interface OnCheckedChangeListener {

        void onCheckedChanged(View group, View view, boolean isChecked, int id);
    }

    private final HashMap<Integer, View> childViews;

    public PresetRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        childViews = new HashMap<>();
        readAttributes(attrs);
        setupListeners();
    }

    private void setupListeners() {
        checkListener = new CheckListener();
        hierarchyListener = new ChildHierarchyListener();
        // Calls super because this class's override only stores a forwarded listener; the internal
        // listener must be the one actually installed.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child added already checked takes over the selection. Listeners are notified before
        // the child is attached, so a child without an id gets its generated id here.
        if (child instanceof CheckableItem && ((CheckableItem) child).isChecked()) {
            if (child.getId() == View.NO_ID)
                child.setId(View.generateViewId());
            ignoringChange = true;
            if (checkedId != View.NO_ID)
                setChildChecked(checkedId, false);
            ignoringChange = false;
            notifyChecked(child.getId(), true);
        }
        super.addView(child, index, params);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // LayoutParams here is LinearLayout.LayoutParams; checkLayoutParams rejects other types,
        // so the framework passes them through generateLayoutParams before adding a child.
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    public OnCheckedChangeListener getOnCheckedChangeListener() {
        return checkedChangeListener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs here because children inflated from XML exist only once inflation ends; a listener
        // set after inflation does not receive this initial notification.
        if (checkedId != View.NO_ID) {
            ignoringChange = true;
            setChildChecked(checkedId, true);
            ignoringChange = false;
            notifyChecked(checkedId, true);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // Keeps the internal listener installed and stores the caller's for forwarding, so child
        // tracking keeps working.
        hierarchyListener.forwardedListener = listener;
    }

}
