package com.pridador.bbt.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list, in pixels: horizontalSpace on both sides of every item and
 * verticalSpace below every item and above the first one.
 */
class SpaceItemDecoration(
    private val horizontalSpace: Int,
    private val verticalSpace: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = horizontalSpace
        outRect.right = horizontalSpace
        outRect.bottom = verticalSpace
        outRect.top = if (parent.getChildAdapterPosition(view) == 0) verticalSpace else 0
    }
}
