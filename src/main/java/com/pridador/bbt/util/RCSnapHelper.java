/*
 * Snaps a RecyclerView so the chosen item's start edge lines up with the list's padded start. For
 * a LinearLayoutManager, findSnapView picks the first visible item if at least half of it still
 * shows, otherwise the next one, and picks none once the last item is fully visible.
 * calculateDistanceToFinalSnap then returns the start-to-start offset on each scrollable axis.
 * Other layout managers fall back to LinearSnapHelper's choice of view.
 */
package com.pridador.bbt.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class RCSnapHelper extends LinearSnapHelper {

    private OrientationHelper mVerticalHelper;

    private OrientationHelper mHorizontalHelper;

    /**
     * Created with the first layout manager passed in and reused on every later call, whatever
     * manager is given then.
     */
    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }


    private View findLinearSnapView(@NonNull RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) layoutManager);
            int firstChild = linearLayoutManager.findFirstVisibleItemPosition();

            // A null snap view leaves the list where it stopped, so once the final item is fully
            // shown the list is not pulled back.
            boolean isLastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                    == layoutManager.getItemCount() - 1;

            if (firstChild == RecyclerView.NO_POSITION || isLastItem) {
                return null;
            }

            View bestAppropriate = layoutManager.findViewByPosition(firstChild);

            // For example, a 200px item whose end is at 120 is kept (120 >= 100); with its end at
            // 80, more than half is gone and item firstChild + 1 is used.
            int bestEnd = helper.getDecoratedEnd(bestAppropriate);
            if (bestEnd >= helper.getDecoratedMeasurement(bestAppropriate) / 2
                    && bestEnd > 0) {
                return bestAppropriate;
            } else {
                if (((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition()
                        == layoutManager.getItemCount() - 1) {
                    return null;
                } else {
                    return layoutManager.findViewByPosition(firstChild + 1);
                }
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

    // returns the distance to be scrolled at the moment of snap
    @NonNull
    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        // Index 0 holds the horizontal offset and index 1 the vertical one; an axis the manager
        // can't scroll gets 0.
        int[] out = new int[2];

        if (layoutManager.canScrollHorizontally()) {
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }

        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager instanceof LinearLayoutManager) {
            // A manager that scrolls in neither direction is treated as vertical.
            if (layoutManager.canScrollHorizontally()) {
                return findLinearSnapView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return findLinearSnapView(layoutManager, getVerticalHelper(layoutManager));
            }

        } else {
           return super.findSnapView(layoutManager);
        }
    }

    private int distanceToStart(View targetView, OrientationHelper helper) {
        // Positive when the view starts after the padded edge; a start of 64 with 16 padding gives
        // 48.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }
}
