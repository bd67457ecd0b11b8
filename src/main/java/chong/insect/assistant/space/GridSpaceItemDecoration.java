/*
 * Grid spacing that splits a column gap evenly between neighbouring items and adds a top gap to
 * every row after the first.
 */
package chong.insect.assistant.space;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount; // 列数
    private int verticalSpacing;  // 垂直方向间隔,单位 px
    private int spacing;  // 列间距,单位 px

    /**
     * The second argument becomes the vertical gap and the third the column gap.
     */
    public GridSpaceItemDecoration(int spanCount, int spacing, int spacing2) {
        this.spanCount = spanCount;
        this.verticalSpacing = spacing;
        this.spacing = spacing2;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 获取View对应的position
        int position = parent.getChildAdapterPosition(view);
        // 根据列数，得到item对应的column值
        int column = position % spanCount; // item column
        // With 3 columns and a gap of 30, the columns get left 0 right 20, left 10 right 10, and
        // left 20 right 0. Each inner gap is 30 and the outer edges get none.
        outRect.left = column * spacing / spanCount; //当前列左边间距 = columnIndex * spacing / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount; //当前列右边间距 = spacing - (columnIndex + 1) * spacing / spanCount;
        // 针对第一行以外的上边间距 = verticalSpacing
        if (position >= spanCount) {
            outRect.top = verticalSpacing;
        }
    }
}
