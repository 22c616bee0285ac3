/*
 * Wraps a content view under a title bar's view in a new vertical LinearLayout and returns that
 * layout in place of the content.
 */
package core;

import android.view.View;
import android.widget.LinearLayout;

import titlebar.TitleBar;

/** Puts a title bar above a content view. */
public final class TitleBarHelper {
    private TitleBarHelper() {
    }

    public static View wrap(TitleBar titleBar, View content) {
        LinearLayout layout = new LinearLayout(content.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(titleBar.getView());
        // Width -1 (match_parent), height 0 with weight 1, so the content fills whatever height
        // the bar leaves.
        layout.addView(content, new LinearLayout.LayoutParams(-1, 0, 1f));
        return layout;
    }
}
