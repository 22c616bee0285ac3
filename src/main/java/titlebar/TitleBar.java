/*
 * Holds the mode and colour of the bar above a fragment's content and builds its view on demand.
 * init() makes a FrameLayout with the colour resource as its background, and only in TITLE_BAR
 * mode.
 */
package titlebar;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** The bar above a fragment's content: none (NULL) or a plain bar in the given colour. */
public class TitleBar {

    public enum Mode { NULL, TITLE_BAR }

    private final Activity activity;
    private final Mode mode;
    private final int colorRes;
    /**
     * Null until init() runs in TITLE_BAR mode and again after release(); in NULL mode it stays
     * null.
     */
    private View view;

    public TitleBar(Activity activity, ViewGroup parent, Mode mode, int colorRes) {
        this.activity = activity;
        this.mode = mode;
        this.colorRes = colorRes;
    }

    public void init() {
        if (mode == Mode.TITLE_BAR) {
            view = new FrameLayout(activity);
            view.setBackgroundResource(colorRes);
        }
    }

    public Mode getMode() {
        return mode;
    }

    public View getView() {
        return view;
    }

    /**
     * getView() returns null from here until init() runs again.
     */
    public void release() {
        view = null;
    }
}
