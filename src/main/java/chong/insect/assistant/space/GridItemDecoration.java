/*
 * RecyclerView decoration that reserves room before every item except the first and paints a
 * divider drawable over the list. getItemOffsets adds an inset equal to the divider's height or
 * width, depending on orientation. onDrawOver then draws a horizontal strip above each visible
 * child and a vertical strip to its left. Both methods do nothing while divider is null.
 */
package chong.insect.assistant.space;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Compared against GridLayoutManager.VERTICAL and HORIZONTAL; its default 0 matches
     * HORIZONTAL.
     */
    private int orientation;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if(divider==null){
            return;
        }
        int childPosition = parent.getChildLayoutPosition(view);
        // Position 0 and negative positions get no inset, so no gap opens before the first item.
        if(childPosition <1){
            return;
        }
        if(orientation == GridLayoutManager.VERTICAL){
            outRect.top = divider.getIntrinsicHeight();
        }else if(orientation == GridLayoutManager.HORIZONTAL){
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if(divider==null){
            return;
        }
        //item总个数
        int childCount = parent.getChildCount();
        //宽度
        int width = parent.getWidth();
        // Iterates only the currently attached children. Each gets two strips drawn in canvas
        // coordinates: the horizontal one sized by the divider's intrinsic height, the vertical
        // one by its intrinsic width.
        for(int i=0;i<childCount;i++){
            View childView = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
            //画横线：
            //它左侧的left值(父类的padding加上自身的padding)
            int left = parent.getPaddingLeft() + childView.getPaddingLeft();
            //它上侧的top值
            int top = childView.getTop() - params.topMargin - divider.getIntrinsicHeight();
            //它右侧的right值(父类的宽度)
            int right = width;
            //它下侧的bottom值
            int bottom = childView.getTop() - params.topMargin;
            //绘制上测线
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);

            //画竖线：
            //它上侧的top值
            int top2 = childView.getTop() + params.topMargin;
            //它下侧的bottom值(就是它的bottom值加上它的Margin值)
            int bottom2 = childView.getBottom() + params.bottomMargin;
            //它左侧的left值（就是它左侧的left值减去它Margin值和分隔线宽度）
            int left2 = childView.getLeft() - params.leftMargin - divider.getIntrinsicWidth();
            //它右侧的right值（left值加上分隔线宽度）
            int right2 = left2 + divider.getIntrinsicWidth();
            //绘制左侧竖线
            divider.setBounds(left2, top2, right2, bottom2);
            divider.draw(c);

        }
    }
}
