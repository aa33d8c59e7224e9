package com.example.truecallernamelocation.custom;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/** A TextView in the app font, fonts/tsemibold.ttf from assets. */
public class VTextView extends AppCompatTextView {

    public VTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/tsemibold.ttf"));
    }
}
