package com.android.baselib.widget.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A AppCompatTextView whose background is drawn by a RoundViewDelegate: rounded corners, fill and stroke. */
public class SmartRoundTextView extends AppCompatTextView {
    private final RoundViewDelegate delegate;

    public SmartRoundTextView(Context context) {
        this(context, null);
    }

    public SmartRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = RoundViewDelegate.create(context, attrs, 0);
        delegate.attach(this);
    }

    /** Changes the fill and keeps the corners and stroke. */
    @Override
    public void setBackgroundColor(int color) {
        if (delegate == null) {
            super.setBackgroundColor(color);
        } else {
            delegate.setBackgroundColors(ColorStateList.valueOf(color));
        }
    }
}
