/*
 * Adds even spacing around grid items by filling the offset rect for each child. In a vertical
 * grid leftRight is the horizontal gap and topBottom the vertical gap, and only the first row also
 * gets a top gap. A horizontal grid mirrors this with the axes swapped. The layout manager and
 * item params must be the GridLayoutManager types, or the casts throw.
 */
package com.lib.common.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridDecoration extends RecyclerView.ItemDecoration {

    private int leftRight;
    private int topBottom;

    public GridDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int position = parent.getChildAdapterPosition(view);
        int totalSpan = gridLayoutManager.getSpanCount();
        if (gridLayoutManager.getOrientation() == RecyclerView.VERTICAL) {
            // The span group index is the row number, so only row zero gets a top gap; each row
            // adds one bottom gap, leaving exactly topBottom between rows.
            int group = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, totalSpan);
            if (group == 0) {
                //第一行顶部加距
                outRect.top = topBottom;
            }
            //每一行底部加距
            outRect.bottom = topBottom;
            // An item covering every span takes the full gap on both sides.
            if (params.getSpanSize() == totalSpan) {//占满
                outRect.left = leftRight;
                outRect.right = leftRight;
            } else {//不满
                float column = totalSpan - params.getSpanIndex();
                outRect.left = (int) ((column / totalSpan) * leftRight);
                // Each item's left plus right is leftRight*(span+1)/span, split so adjacent gaps
                // add to leftRight. Example: 3 spans, leftRight 30 gives left/right of 30/10,
                // 20/20 and 10/30 for span indexes 0, 1, 2.
                outRect.right = (int) (((float) leftRight * (totalSpan + 1) / (float) totalSpan) - outRect.left);
            }
        } else {
            int group = gridLayoutManager.getSpanSizeLookup().getSpanGroupIndex(position, totalSpan);
            if (group == 0) {
                //第一列左侧加距
                outRect.left = leftRight;
            }
            //每一列右侧加距
            outRect.right = leftRight;
            if (params.getSpanSize() == totalSpan) {//占满
                outRect.top = topBottom;
                outRect.bottom = topBottom;
            } else {//不满
                float column = totalSpan - params.getSpanIndex();
                outRect.top = (int) ((column / totalSpan) * topBottom);
                outRect.bottom = (int) (((float) topBottom * (totalSpan + 1) / (float) totalSpan) - outRect.top);
            }
        }
    }
}
