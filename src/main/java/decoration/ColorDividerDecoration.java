/*
 * Draws a strip of one fixed height below each list row. getItemOffsets reserves that height under
 * the row and onDraw paints into it, and both ask hasDivider, so a row gets space only where it
 * gets a line.
 */
package decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A line of one colour under each row of a vertical list, inset by the given left/right margins (px). */
public class ColorDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int marginLeft;
    private final int marginRight;
    /**
     * True by default; when false the final adapter item gets neither space nor line.
     */
    private boolean drawLastItem = true;

    public ColorDividerDecoration(int color, int height) {
        this(color, height, 0, 0);
    }

    public ColorDividerDecoration(int color, int height, int marginLeft, int marginRight) {
        paint.setColor(color);
        this.height = height;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    public boolean isDrawLastItem() {
        return drawLastItem;
    }

    public void setDrawLastItem(boolean drawLastItem) {
        this.drawLastItem = drawLastItem;
    }

    /**
     * Rows with no adapter position (NO_POSITION) get nothing. With drawLastItem off, of 5 items
     * only positions 0 to 3 get a divider.
     */
    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        return position != RecyclerView.NO_POSITION && (drawLastItem || position < state.getItemCount() - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom inset is set; the margins shorten the painted line but reserve no side
        // space.
        outRect.set(0, 0, 0, hasDivider(view, parent, state) ? height : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + marginLeft;
        // With width 1080, no padding and margins 32 and 16, the line runs from x 32 to 1064.
        int right = parent.getWidth() - parent.getPaddingRight() - marginRight;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) continue;
            // Starting below the child's bottom margin puts the line inside the offset space
            // reserved for this row.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
            canvas.drawRect(left, top, right, top + height, paint);
        }
    }
}
