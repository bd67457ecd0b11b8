/*
 * Spaces the items of a sectioned grid so every column gets an equal share of the horizontal room
 * and each section gets its own top and bottom gap. The first getItemOffsets call for a
 * BaseSectionQuickAdapter attaches to it and splits its data into sections of non-header items
 * between header entries. An observer rebuilds these sections when data changes. The dp settings
 * are converted to pixels once, and each item's left and right insets follow from its column
 * within its section.
 */
package chong.insect.assistant.space;

import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {
    // 垂直方向间隔,单位 dp
    private float verticalSpacingDp;
    // 水平方向间隔,单位 dp
    private float horizontalSpacingDp;
    // 边沿间隔,单位 dp
    private float edgeSpacingDp;
    // 子标题行上下间隔,单位 dp
    private float sectionSpacingDp;
    // 垂直方向间隔,单位 px, -1 为尚未计算
    private int verticalSpacing = -1;
    // 水平方向间隔,单位 px, -1 为尚未计算
    private int horizontalSpacing = -1;
    // 边沿间隔,单位 px
    private int edgeSpacing;
    // 子标题行上下间隔,单位 px
    private int sectionSpacing;
    // 每列左右间隔之和
    private int averageGap;
    // 当前绑定的adapter
    private BaseSectionQuickAdapter adapter;
    // 监听器，绑定到adapter, 数据变化时重新划分Section
    private RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            buildSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            buildSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            buildSections();
        }
    };
    // 所有子标题的块，两个相邻Section间的所有item构成一个Section块，由startPos/endPos标记边界
    private List<Section> sections = new ArrayList<>();

    public GridSectionAverageGapItemDecoration(float verticalSpacingDp, float horizontalSpacingDp,
                                               float edgeSpacingDp, float sectionSpacingDp) {
        this.verticalSpacingDp = verticalSpacingDp;
        this.horizontalSpacingDp = horizontalSpacingDp;
        this.edgeSpacingDp = edgeSpacingDp;
        this.sectionSpacingDp = sectionSpacingDp;
    }

    // 通过view的adapterPosition查找item在哪个Section内
    private Section findSection(int position) {
        // Linear scan in section order. It returns null when the position lies in no section, such
        // as a header's position.
        for (Section section : sections) {
            if (section.contains(position)) {
                return section;
            }
        }
        return null;
    }

    // 检测item是否是Section的最下面一排
    // itemIndex 是item在Section内的位置,从1开始
    private boolean isLastRow(int itemIndex, int spanCount, int sectionSize) {
        // 最后一行的item个数
        int cells = sectionSize % spanCount;
        // A full last row leaves remainder 0, so it counts as spanCount cells. With span 3, size 6
        // marks indexes 4 to 6 as last, while size 7 marks only index 7.
        if (cells == 0) cells = spanCount;
        if (itemIndex > (sectionSize - cells)) {
            return true;
        } else {
            return false;
        }
    }

    // 根据标题项划分Section
    private void buildSections() {
        // Example: header, item, item, header, item gives sections 1 to 2 and 4 to 4. Without a
        // leading header, the first section starts at 0.
        if (adapter == null) return;
        sections.clear();
        Section section = new Section();
        int itemCount = adapter.getItemCount();
        for (int pos = 0; pos < itemCount; ++pos) {
            SectionEntity item = (SectionEntity) adapter.getItem(pos);
            if (item != null && item.isHeader()) {
                if (pos != 0) {
                    section.endPos = pos - 1;
                    sections.add(section);
                }
                section = new Section();
                section.startPos = pos + 1;
            } else {
                section.endPos = pos;
            }
        }
        // Section has no equals, so this is an identity check. The open section is never already
        // in the list here, so it is always appended; an empty adapter yields one section 0 to 0.
        if (!sections.contains(section)) {
            sections.add(section);
        }
    }

    private void attachAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        // Only one adapter is observed at a time. Sections are rebuilt at once so later lookups
        // see the new data.
        if (this.adapter != null) {
            this.adapter.unregisterAdapterDataObserver(this.adapterObserver);
        }
        this.adapter = adapter;
        this.adapter.registerAdapterDataObserver(this.adapterObserver);
        buildSections();
    }

    private void computeSpacing(RecyclerView parent, int columns) {
        DisplayMetrics metrics = new DisplayMetrics();
        // Below API 17 the metrics object stays as newly constructed instead of being read from
        // the display.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Display display = parent.getDisplay();
            display.getMetrics(metrics);
        }
        horizontalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.horizontalSpacingDp, metrics);
        verticalSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.verticalSpacingDp, metrics);
        edgeSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.edgeSpacingDp, metrics);
        sectionSpacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                this.sectionSpacingDp, metrics);
        // Both edges plus all inner gaps, divided evenly per column with integer division: edge
        // 10, gap 8 and 3 columns give (20 + 16) / 3 = 12.
        averageGap = (edgeSpacing * 2 + horizontalSpacing * (columns - 1)) / columns;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!(parent.getLayoutManager() instanceof GridLayoutManager
                && parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter baseAdapter = (BaseSectionQuickAdapter) parent.getAdapter();
        // 缓存所有的标题子项
        if (adapter != baseAdapter) {
            // Compared by reference, so a replaced adapter instance is re-attached and its
            // sections rebuilt before any lookup below.
            attachAdapter(baseAdapter);
        }

        int spanCount = layoutManager.getSpanCount();
        int headerCount = adapter.getHeaderLayoutCount();
        // Subtracting the header layout views turns the adapter position into an index into the
        // adapter's data list.
        int position = parent.getChildAdapterPosition(view) - headerCount;

        SectionEntity item = (SectionEntity) adapter.getItem(position);
        // 标题不留间隔
        if (item == null || item.isHeader()) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        Section section = findSection(position);

        // 尚未计算时换算为像素
        if (horizontalSpacing < 0 || verticalSpacing < 0) {
            computeSpacing(parent, spanCount);
        }

        // 垂直方向上的间隔
        outRect.top = verticalSpacing;
        outRect.bottom = 0;

        // 计算item在section内的序号,从1开始
        int itemIndex = position + 1 - section.startPos;
        // 第一列左侧和最后一列右侧为边沿间隔
        int left, right, col;
        // col is 1 for the first column and 0 for the last. With the numbers above, the three
        // columns get left 10 right 2, left 6 right 6, and left 2 right 10, so each inner gap sums
        // to 8.
        col = itemIndex % spanCount;
        if (col == 1) {
            left = edgeSpacing;
            right = averageGap - left;
        } else if (col == 0) {
            right = edgeSpacing;
            left = averageGap - right;
        } else {
            // Each later column shifts so that a neighbour's right inset plus this left inset
            // equals horizontalSpacing.
            left = edgeSpacing + (col - 1) * (horizontalSpacing - averageGap);
            right = averageGap - left;
        }
        outRect.left = left;
        outRect.right = right;

        // 处理Section的最上面一排
        if ((itemIndex - spanCount) <= 0) {
            // Items in the section's first spanCount positions take sectionSpacing on top instead
            // of verticalSpacing.
            outRect.top = sectionSpacing;
        }
        // 处理Section最后一排,为了解决不是整行填充的问题
        if (isLastRow(itemIndex, spanCount, section.getSize())) {
            // Checked by remainder, so a partly filled last row still gets the bottom section gap.
            outRect.bottom = sectionSpacing;
        }
    }

    // 所有子标题的块，两个相邻的Header间的所有子元素构成一个Section块，由startPos/endPos标记边界，边界从0开始
    private class Section {
        public int startPos = 0;
        public int endPos = 0;

        public boolean contains(int pos) {
            if ((pos >= startPos) && (pos <= endPos)) {
                return true;
            }
            return false;
        }

        public int getSize() {
            return endPos - startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }
}
