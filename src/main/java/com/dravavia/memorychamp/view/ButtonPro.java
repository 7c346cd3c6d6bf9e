/*
 * A button that loads its typeface from an asset path given as the first attribute of the
 * textFontAttrs styleable. Font loading is skipped in the layout editor; a missing attribute or
 * unreadable asset is caught and logged, leaving the default typeface.
 */
package com.dravavia.memorychamp.view;

import com.dravavia.memorychamp.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonPro extends AppCompatButton {

    public ButtonPro(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.textFontAttrs, 0, 0);
        String fontpath=null;
        try {
            if(!isInEditMode()) {
                // getString returns null when the attribute is absent, so trim throws and control
                // falls to the catch.
                fontpath = a.getString(0).trim();
                Typeface tf = Typeface.createFromAsset(getContext().getAssets(), fontpath);
                setTypeface(tf);
            }
        } catch (Exception e) {
            Log.d("debug", "ButtonPro may be your path is not rightpath :"+fontpath); }
        finally {
            // Recycled in finally so the TypedArray is released on both the success and failure
            // paths.
            a.recycle();
        }
    }


}
