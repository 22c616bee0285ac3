package empty;

import android.content.Context;
import android.widget.FrameLayout;

/** The view a list shows when it has no items. */
public class EmptyLayout extends FrameLayout {
    public EmptyLayout(Context context) {
        super(context);
    }
}
