/*
 * Spaces RecyclerView items by giving each one left, right and bottom insets of the given size,
 * plus a top inset only on the first item, so neighbours share a single gap instead of two.
 */
package com.pridador.bbt.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ViewItemDecorator extends RecyclerView.ItemDecoration {

   private int spacing;

    public ViewItemDecorator(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
    }

}
