/*
 * A checkable RelativeLayout that inflates custom_preset_button, showing a selection image and a
 * unit label, and serves as a CheckableItem child of PresetRadioGroup. Its own TouchHandler
 * receives every touch: a down checks the button, an up fires the stored click listener, and any
 * outside touch listener is called afterwards. The setOnClickListener and setOnTouchListener
 * overrides only store those listeners, so the internal handler stays installed. setChecked
 * notifies registered check listeners before swapping the image.
 */
package com.dravavia.memorychamp.view;


import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravavia.memorychamp.R;

import java.util.ArrayList;

public class PresetValueButton extends RelativeLayout implements CheckableItem {

    private boolean checked;
    private OnClickListener clickListener;
    private OnTouchListener touchListener;
    private final Context context;


    private final ArrayList<ItemCheckListener> checkListeners;
    private String unit;
    private int textColor;
    private ImageView valueView;
    private TextView unitView;

    /**
     * Only ever sets checked to true, so touching an already checked button changes nothing.
     */
    private void onTouchDown(MotionEvent event) {
        setChecked(true);
    }

    private void onTouchUp(MotionEvent event) {
        if (clickListener != null) {
            clickListener.onClick(this);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.presetValueButtonAttrs, 0, 0);
        Resources res = getContext().getResources();
        try {
            unit = a.getString(1);
            // Index 1 supplies the unit text and index 2 the text color, falling back to
            // colorTextPrimary.
            textColor = a.getColor(2, res.getColor(R.color.colorTextPrimary));

        } finally {
            a.recycle();
        }
    }

    private void initialize() {
        // Inflation comes first because bindValues uses the views found there.
        inflateLayout();
        bindValues();
        setupTouchHandling();
    }


    private final class TouchHandler implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onTouchDown(event);
                    break;
                case MotionEvent.ACTION_UP:
                    onTouchUp(event);
                    break;
            }
            if (touchListener != null)
                touchListener.onTouch(v, event);
            // Returns true for every event so this view keeps the whole gesture and receives
            // ACTION_UP; the outside listener's return value is ignored.
            return true;
        }
    }

    public PresetValueButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stored before readAttributes and initialize, since bindValues reads drawables and assets
        // through it.
        this.context = context;
        checkListeners = new ArrayList<>();
        readAttributes(attrs);
        initialize();
    }

    @Override
    public void addCheckListener(ItemCheckListener checkListener) {
        checkListeners.add(checkListener);
    }

    @Override
    public void removeCheckListener(ItemCheckListener checkListener) {
        checkListeners.remove(checkListener);
    }


    protected void bindValues() {
        // A color of 0 is treated as unset and leaves the inflated layout's color.
        if (textColor != 0) {
            unitView.setTextColor(textColor);
        }
        valueView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.select_false));
        unitView.setText(unit);
        // The asset path of the font comes from the string resource font_eczar_regular.
        unitView.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_eczar_regular)));
    }

    protected void inflateLayout() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.custom_preset_button, this, true);
        valueView = findViewById(R.id.text_view_value);
        unitView = findViewById(R.id.text_view_unit);
    }

    public OnTouchListener getOnTouchListener() {
        return touchListener;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    public void showSelectedImage() {
        valueView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.select_true));
    }

    protected void setupTouchHandling() {
        TouchHandler touchHandler = new TouchHandler();
        super.setOnTouchListener(touchHandler);
    }

    public void showDeselectedImage() {
        valueView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.select_false));
    }

    @Override
    public void setChecked(boolean checked) {
        // Acts only on a real change, so a repeated setChecked(true) fires no callbacks. Listeners
        // run before the image changes, so a group unchecking another child does so inside this
        // call.
        if (this.checked != checked) {
            this.checked = checked;
            if (!checkListeners.isEmpty()) {
                for (int i = 0; i < checkListeners.size(); i++)
                    checkListeners.get(i).onItemChecked(this, this.checked);
            }
            if (this.checked)
                showSelectedImage();
            else
                showDeselectedImage();
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener) {
        touchListener = listener;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

}
