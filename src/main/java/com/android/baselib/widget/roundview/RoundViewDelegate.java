/*
 * Views build a delegate from their layout attributes with create and then pass themselves to
 * attach. Every setter stores its value and calls update, which builds a new background from all
 * the current values and sets it on the view. Before attach, update returns at once, so setters
 * only store values until attach draws the first background. With no per-state fills the
 * background is one GradientDrawable; otherwise it is a StateListDrawable with one entry per state
 * plus a default entry.
 */
package com.android.baselib.widget.roundview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.ixtevo.playlet.R;

/**
 * Holds a round view's corner radii, fill colours (one list, plus one per extra state) and stroke,
 * and draws them as the view's background whenever one of them changes.
 */
public class RoundViewDelegate {
    /**
     * Null until attach, and while it is null update draws nothing.
     */
    private View view;
    /**
     * Holds an x and a y radius for each corner in turn: top-left, top-right, bottom-right,
     * bottom-left. This is the layout that GradientDrawable.setCornerRadii takes.
     */
    private final float[] radii = new float[8];
    private ColorStateList backgroundColors;
    /**
     * Keyed by one state attribute, and each key becomes a StateListDrawable entry that matches
     * that single state.
     */
    private final SparseArray<ColorStateList> stateBackgroundColors = new SparseArray<>();
    private ColorStateList strokeColors;
    private int strokeWidth;

    /** Reads app:rv_radius, rv_backgroundColor, rv_strokeColor and rv_strokeWidth. */
    public static RoundViewDelegate create(Context context, AttributeSet attrs, int defStyleAttr) {
        RoundViewDelegate delegate = new RoundViewDelegate();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView, defStyleAttr, 0);
        // One radius fills all eight slots, so an rv_radius of 8dp rounds every corner by 8dp in
        // pixels; without the attribute every corner stays square at 0.
        java.util.Arrays.fill(delegate.radii, a.getDimension(R.styleable.RoundView_rv_radius, 0f));
        delegate.backgroundColors = a.getColorStateList(R.styleable.RoundView_rv_backgroundColor);
        delegate.strokeColors = a.getColorStateList(R.styleable.RoundView_rv_strokeColor);
        delegate.strokeWidth = a.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        // The TypedArray is recycled here, so every value has to be read before this line.
        a.recycle();
        return delegate;
    }

    public void attach(View view) {
        this.view = view;
        // Draws the first background from the values read in create or set since.
        update();
    }

    public void setStateBackgroundColors(int state, ColorStateList colors) {
        // A second call for the same state replaces that state's colours.
        stateBackgroundColors.put(state, colors);
        update();
    }

    public void setBackgroundColors(ColorStateList colors) {
        backgroundColors = colors;
        update();
    }

    /** Eight values: x and y radius of the top-left, top-right, bottom-right and bottom-left corner. */
    public void setRoundArraySize(float[] arraySize) {
        // At most eight values are copied, and a shorter array leaves the rest as they were. For
        // example {4,4,6,6} sets only the top-left (4) and top-right (6) corners.
        System.arraycopy(arraySize, 0, radii, 0, Math.min(8, arraySize.length));
        update();
    }

    /** Four values: one radius each for the top-left, top-right, bottom-right and bottom-left corner. */
    public void setRoundEasyArraySize(float[] arraySize) {
        // Each value fills both the x and y slot of its corner, so {4,4,0,0} rounds only the top
        // corners by 4. A shorter array leaves the later corners unchanged.
        for (int i = 0; i < 4 && i < arraySize.length; i++) {
            radii[2 * i] = arraySize[i];
            radii[2 * i + 1] = arraySize[i];
        }
        update();
    }

    public void setRoundSize(float size) {
        java.util.Arrays.fill(radii, size);
        update();
    }

    public void setRoundTopLeft(float radius) {
        setCorner(0, radius);
    }

    public void setRoundTopRight(float radius) {
        setCorner(1, radius);
    }

    public void setRoundBottomRight(float radius) {
        setCorner(2, radius);
    }

    public void setRoundBottomLeft(float radius) {
        setCorner(3, radius);
    }

    public void setStrokeColors(ColorStateList colors) {
        strokeColors = colors;
        update();
    }

    public void setStrokeWidth(int width) {
        strokeWidth = width;
        update();
    }

    public int getStrokeColor() {
        // Returns 0 when no stroke colours are set.
        return strokeColors == null ? 0 : strokeColors.getDefaultColor();
    }

    private void setCorner(int corner, float radius) {
        // Corner c uses slots 2c and 2c+1; bottom-right (2) writes slots 4 and 5.
        radii[2 * corner] = radius;
        radii[2 * corner + 1] = radius;
        update();
    }

    private GradientDrawable shape(ColorStateList fill) {
        GradientDrawable drawable = new GradientDrawable();
        // Passes a copy, so the drawable never shares the array that later setters change.
        drawable.setCornerRadii(radii.clone());
        drawable.setColor(fill);
        // No stroke is drawn unless a positive width and stroke colours are both set.
        if (strokeWidth > 0 && strokeColors != null) {
            drawable.setStroke(strokeWidth, strokeColors);
        }
        return drawable;
    }

    private void update() {
        if (view == null) {
            return;
        }
        if (stateBackgroundColors.size() == 0) {
            view.setBackground(shape(backgroundColors));
            return;
        }
        StateListDrawable states = new StateListDrawable();
        for (int i = 0; i < stateBackgroundColors.size(); i++) {
            // SparseArray gives its keys in ascending order, and StateListDrawable uses the first
            // entry that matches, so for a view in two listed states the lower state id wins.
            states.addState(new int[]{stateBackgroundColors.keyAt(i)}, shape(stateBackgroundColors.valueAt(i)));
        }
        // The empty state set matches every state, so it must come last as the fallback; added
        // earlier, it would hide every entry after it.
        states.addState(new int[0], shape(backgroundColors));
        view.setBackground(states);
    }
}
