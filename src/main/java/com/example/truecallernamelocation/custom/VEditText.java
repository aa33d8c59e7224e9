package com.example.truecallernamelocation.custom;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/** An EditText in the app font, fonts/tsemibold.ttf from assets. */
public class VEditText extends AppCompatEditText {

    public VEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(VTextView.appFont(context));
    }
}
