package com.example.truecallernamelocation.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A TextView in the app font, fonts/tsemibold.ttf from assets. */
public class VTextView extends AppCompatTextView {
    private static Typeface appFont;

    public VTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(appFont(context));
    }

    /** The app font, read from assets once and shared by every V view. */
    static Typeface appFont(Context context) {
        if (appFont == null) {
            appFont = Typeface.createFromAsset(context.getAssets(), "fonts/tsemibold.ttf");
        }
        return appFont;
    }
}
