/*
 * Dialog base whose onCreate drops the title, shows the subclass's view and sizes the window:
 * clear background, screen width less 48 dp, height wrapping the content.
 */
package base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Base of the app's dialogs: shows the view that createContentView() makes, on a clear window as
 * wide as the screen less a margin.
 */
public class BaseDialog extends Dialog {

    protected Context mContext;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Returning null leaves the dialog with no content view; subclasses override this.
     */
    protected View createContentView() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = createContentView();
        if (view != null) setContentView(view);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // E.g. at 1080 px wide and density 3 the window is 1080 - 144 = 936 px wide.
            getWindow().setLayout(metrics.widthPixels - (int) (48 * metrics.density), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
