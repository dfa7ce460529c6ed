/*
 * Sets a ListView's height to the sum of every row's measured height plus the dividers between
 * rows, then requests a new layout.
 */
package com.pridador.bbt.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ListView;

public class OverviewExpandableListHelper {
    public static void setListViewHeightBasedOnChildren(ListView listView) {

        int totalHeight = 0;
        Adapter adapter = listView.getAdapter();
        if (adapter==null) return;

        // Each row may be at most as wide as the list is now, and its height is not limited.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);

        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // n rows get n-1 dividers; for example, three 40px rows with 2px dividers give 124px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
