/*
 * A GradientDrawable that watches its drawable state for state_checked and calls the listener only
 * when that flag flips.
 */
package shape;

import android.graphics.drawable.GradientDrawable;

import java.util.function.Consumer;

/** A rounded background that tells a listener when its checked state changes. */
public class ConnerBackground extends GradientDrawable {
    private Consumer<Boolean> onCheckedChangeListener;
    private boolean checked;

    public void setOnCheckedChangeListener(Consumer<Boolean> listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public boolean isStateful() {
        // Without being stateful, the drawable would never be sent state changes.
        return true;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Super runs first so the gradient's own state-dependent colours still update.
        boolean changed = super.onStateChange(state);
        boolean nowChecked = false;
        // checked becomes true if any entry of the state set is state_checked.
        for (int s : state) {
            nowChecked |= s == android.R.attr.state_checked;
        }
        if (nowChecked != checked) {
            checked = nowChecked;
            if (onCheckedChangeListener != null) {
                onCheckedChangeListener.accept(nowChecked);
            }
            // Returning true on a flip makes the view redraw even if the gradient reported no
            // change.
            return true;
        }
        return changed;
    }
}
