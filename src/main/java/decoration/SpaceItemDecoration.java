/*
 * Adds space around list or grid items through offsets alone. The column comes from the position
 * and the span count (1 for non-grids), and the offsets are split so every column gets the same
 * total width. Layouts other than LinearLayoutManager are treated as vertical.
 */
package decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal space (px) between the items of a list or grid; with includeEdge (the default) also
 * around them.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private boolean includeEdge = true;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    public void setIncludeEdge(boolean includeEdge) {
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        int spanCount = manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
        // GridLayoutManager extends LinearLayoutManager, so a grid's orientation is read here too.
        boolean vertical = !(manager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) manager).getOrientation() == RecyclerView.VERTICAL;
        int column = position % spanCount;
        int across1;
        int across2;
        int before;
        int after;
        if (includeEdge) {
            // With space 30 and 3 columns, the left and right offsets are 30/10, 20/20 and 10/30.
            // The gaps between columns come to 30, the outer edges are 30, and each item loses 40.
            across1 = space - column * space / spanCount;
            across2 = (column + 1) * space / spanCount;
            // The top edge space goes only to the first row; every item gets space after it, which
            // spaces the rows and pads the bottom edge.
            before = position < spanCount ? space : 0;
            after = space;
        } else {
            // Without edges, 30 and 3 columns give 0/20, 10/10 and 20/0: gaps of 30, no outer
            // space, 20 lost per item.
            across1 = column * space / spanCount;
            across2 = space - (column + 1) * space / spanCount;
            before = position >= spanCount ? space : 0;
            after = 0;
        }
        if (vertical) {
            outRect.set(across1, before, across2, after);
        } else {
            outRect.set(before, across1, after, across2);
        }
    }
}
