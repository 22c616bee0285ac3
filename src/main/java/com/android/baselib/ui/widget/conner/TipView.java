/*
 * Text view that switches its text size, colour and bold or italic look between a normal set and a
 * selected set read from XML attributes. Each field starts at the -999 marker. readAttributes
 * overwrites the fields present in the attributes and, if any is set, subscribes to the
 * checked-state changes of the ConnerBackground from getBackgroundView. A checked change then
 * routes through onCheckedChanged to applySelectedStyle or applyNormalStyle, which touch only the
 * values that were set.
 */
package com.android.baselib.ui.widget.conner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.ixtevo.playlet.R;

import shape.ConnerBackground;
import shape.ConnerTextView;

public class TipView extends ConnerTextView {

    // Marks an attribute that was not set.
    public final int unsetValue = -999;
    public int normalStyle     = unsetValue;
    public int selectedStyle   = unsetValue;
    /**
     * Float fields are compared against (float) -999, so a dimension of exactly -999 px would
     * count as unset.
     */
    public float normalTextSize    = (float) unsetValue;
    public float selectedTextSize  = (float)unsetValue;
    public int normalTextColor   = unsetValue;
    public int selectedTextColor = unsetValue;

    public TipView(Context context) {
        super(context);
        // With no attributes every field stays unset, so no listener is attached.
        readAttributes(context,null);
    }
    private void readAttributes(Context context, AttributeSet attr){
        if (attr != null){
            TypedArray types = context.obtainStyledAttributes(attr, R.styleable.TipView);
            // Each getter falls back to the field's current value, so a missing attribute keeps
            // the -999 marker.
            this.normalStyle = types.getInt(R.styleable.TipView_normal_style, this.normalStyle);
            this.selectedStyle = types.getInt(R.styleable.TipView_selected_style, this.selectedStyle);
            this.normalTextSize = types.getDimension(R.styleable.TipView_normal_text_size, this.normalTextSize);
            this.selectedTextSize = types.getDimension(R.styleable.TipView_selected_text_size, this.selectedTextSize);
            this.normalTextColor = types.getColor(R.styleable.TipView_normal_text_color, this.normalTextColor);
            this.selectedTextColor = types.getColor(R.styleable.TipView_selected_text_color, this.selectedTextColor);
            types.recycle();
        }
        // The listener is attached only if at least one of the six values was set; readAttributes
        // never applies either style itself.
        if (!(
                this.normalStyle == unsetValue
                        && this.selectedStyle == unsetValue
                        && this.normalTextSize == unsetValue
                        && this.selectedTextSize == unsetValue
                        && this.normalTextColor == unsetValue
                        && this.selectedTextColor == unsetValue
        )
        ) {
            ConnerBackground backgroundView = getBackgroundView();
            if (backgroundView != null) {
                backgroundView.setOnCheckedChangeListener(this::onCheckedChanged);
            }
        }

    }

    public final void onCheckedChanged(Boolean isChecked) {
        if (isChecked) {
            applySelectedStyle();
        } else {
            applyNormalStyle();
        }
    }

    public TipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context,attrs);
    }



    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs);
    }

    public final void applyNormalStyle() {
        if (this.normalTextSize != (float)unsetValue ) {
            // getDimension returns pixels, hence the COMPLEX_UNIT_PX unit.
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.normalTextSize);
        }
        if ( this.normalTextColor != unsetValue ) {
            this.setTextColor(this.normalTextColor);
        }
        if ( this.normalStyle != unsetValue ) {
            Paint paint = this.getPaint();
            // Only NORMAL, BOLD and ITALIC are handled; BOLD_ITALIC or any other value changes
            // nothing. BOLD leaves the skew as it was and ITALIC leaves fake bold as it was, so
            // going from a BOLD state to an ITALIC one keeps both, and only NORMAL clears them.
            switch ( this.normalStyle ) {
                case Typeface.NORMAL:
                    paint.setFakeBoldText(false);
                    paint.setTextSkewX(0);
                    break;
                case Typeface.BOLD:
                    paint.setFakeBoldText(true);
                    break;
                case Typeface.ITALIC:
                    // A negative skew slants the glyphs to the right, faking italics.
                    paint.setTextSkewX(-0.5f);
                    break;
            }
        }
    }

    /**
     * Same rules as applyNormalStyle, read from the selected fields.
     */
    public final void applySelectedStyle() {
        if ( this.selectedTextSize != (float)unsetValue ) {
            this.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.selectedTextSize);
        }
        if ( this.selectedTextColor != unsetValue ) {
            this.setTextColor(this.selectedTextColor);
        }
        if ( this.selectedStyle != unsetValue ) {
            Paint paint = this.getPaint();
            switch ( this.selectedStyle ) {
                case Typeface.NORMAL:
                    paint.setFakeBoldText(false);
                    paint.setTextSkewX(0);
                    break;
                case Typeface.BOLD:
                    paint.setFakeBoldText(true);
                    break;
                case Typeface.ITALIC:
                    paint.setTextSkewX(-0.5f);
                    break;
            }
        }
    }

}
