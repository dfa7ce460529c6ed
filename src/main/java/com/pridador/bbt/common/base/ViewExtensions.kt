package com.pridador.bbt.common.base

import android.view.View

/**
 * Sets the visibility of a View
 * @param isVisible true to set the view to VISIBLE
 * and false to set the visibility to GONE
 */
fun View.setVisibility(isVisible: Boolean) {
    // GONE, not INVISIBLE, so the hidden view takes no layout space.
    this.visibility = if (isVisible) View.VISIBLE else View.GONE
}
