/*
 * Grid spacing by column, with an option to also pad the outer left, right and top edges.
 */
package chong.insect.assistant.space;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing,verticalSpacing;
    private boolean includeEdge;
    /**
     * Adapter positions below this count map to negative positions and get zero insets.
     */
    private int headerCount = 0;
    private int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - headerCount; // item position
        if (position >= 0) {
            int column = position % spanCount; // item column
            if (includeEdge) {
                // With 3 columns and spacing 30, the columns get left 30 right 10, left 20 right
                // 20, and left 10 right 30, so outer edges and inner gaps are all 30.
                outRect.left = spacing - column * spacing / spanCount;//当前列左边间距 = spacing - columnIndex * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount;//当前列右边间距 = (columnIndex + 1) * spacing / spanCount
                if (position < spanCount) { // top edge
                    outRect.top = verticalSpacing;
                }
                // Every item gets the column spacing below it, while only the first row gets
                // verticalSpacing above.
                outRect.bottom = spacing; // item bottom
            } else {
                // Without edges the outer sides get nothing: left 0 right 20, left 10 right 10,
                // and left 20 right 0 for the same numbers.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = verticalSpacing; // item top
                }
            }
        } else {
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
        }
    }
}
