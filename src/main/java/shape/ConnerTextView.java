/*
 * A text view whose background is replaced at construction by a pill-shaped ConnerBackground,
 * filled with the plain colour the layout or style gave it.
 */
package shape;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view drawn on a fully rounded ConnerBackground of its background colour (a badge or dot). */
public class ConnerTextView extends AppCompatTextView {
    public ConnerTextView(Context context) {
        this(context, null);
    }

    public ConnerTextView(Context context, AttributeSet attrs) {
        // textViewStyle gives it the same default look as a plain TextView.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ConnerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = getBackground();
        ConnerBackground conner = new ConnerBackground();
        // A radius larger than the view is cut to half its shorter side, giving round ends, or a
        // circle on a square view.
        conner.setCornerRadius(9999f);
        // Only a plain colour carries over; any other drawable, or none, leaves the fill
        // transparent (0).
        conner.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0);
        setBackground(conner);
    }

    /**
     * Null once setBackground has put another drawable in place of the pill.
     */
    public ConnerBackground getBackgroundView() {
        Drawable background = getBackground();
        return background instanceof ConnerBackground ? (ConnerBackground) background : null;
    }
}
