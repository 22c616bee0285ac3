package roundshape;

import android.view.View;

import com.android.baselib.widget.roundview.RoundViewDelegate;

public final class RoundViewHelper {
    private RoundViewHelper() {
    }

    /** Lets the delegate draw the view's background from now on. */
    public static void attach(View view, RoundViewDelegate delegate) {
        delegate.attach(view);
    }
}
