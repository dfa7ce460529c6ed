/*
 * Shows a movable popup listing routes as checkboxes, with one adapter row per route. The
 * constructor inflates the popup layout, fills its list from a RouteFilterAdapter and attaches a
 * touch listener that drags the popup around the screen. Checkbox changes reach whoever was passed
 * to setRouteFilterListener, which hands the listener to the adapter. clear empties the adapter
 * and drops it, so setRouteFilterListener must be called before clear.
 */
package com.pridador.bbt.explore.filter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.pridador.bbt.R;
import com.pridador.bbt.routes.RouteSummary;

import java.util.List;

public class RouteFilterPopup extends PopupWindow {

    private RouteFilterAdapter adapter;

    private View contentView;

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
    }

    /**
     * Ignores the passed gravity and always anchors at TOP|LEFT, so x and y are offsets from the
     * parent window's top-left corner.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, Gravity.TOP | Gravity.LEFT, x, y);
    }

    public RouteFilterPopup(Context context, List<RouteSummary> routes, LayoutInflater inflater) {
        // The width comes from a dimension resource truncated to whole pixels (250.7 becomes 250),
        // the height wraps the list, and the popup is not focusable.
        super(
                inflater.inflate(R.layout.dialog_route_filter, null, false),
                Float.valueOf(context.getResources().getDimension(R.dimen.route_filter_popup_width)).intValue(),
                ViewGroup.LayoutParams.WRAP_CONTENT,
                false);

        adapter = new RouteFilterAdapter(context, routes);

        ListView listView = (ListView) getContentView().findViewById(R.id.lvRouteFilter);
        listView.setAdapter(adapter);
        //Remove dividers
        listView.setDivider(null);
        listView.setDividerHeight(0);

        //TODO remove touch listeners in clear method
        contentView = getContentView();
        contentView.setOnTouchListener(touchListener);
    }

    public void setRouteFilterListener(RouteFilterListener listener) {
        adapter.setRouteFilterListener(listener);
    }

    /**
     * Drags the popup: on DOWN it records the popup's screen position and the raw touch point, and
     * on MOVE it places the popup at that recorded position plus the finger's offset. Example:
     * popup at (100, 200), touch down at (150, 250), move to (160, 250) gives deltaX 10 and a new
     * position of (110, 200). Moves of 3 pixels or less on both axes are ignored. Returning true
     * consumes every event that reaches this view.
     */
    View.OnTouchListener touchListener = new View.OnTouchListener() {
        int[] screenLocation = new int[2];
        int deltaX, deltaY, newX, newY;
        private float touchDownX;
        private float touchDownY;

        public boolean onTouch(View v, MotionEvent event) {
            final int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    contentView.getLocationOnScreen(screenLocation);

                    touchDownX = event.getRawX();
                    touchDownY = event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    deltaX = (int) (event.getRawX() - touchDownX);
                    deltaY = (int) (event.getRawY() - touchDownY);
                    if (Math.abs(deltaX) > 3 || Math.abs(deltaY) > 3) {
                        newX = screenLocation[0] + deltaX;
                        newY = screenLocation[1] + deltaY;

                        // Passing -1 for width and height keeps the popup's current size.
                        update(newX, newY, -1, -1);
                    }
                    break;
            }
            return true;
        }
    };

    public void clear() {
        if (adapter != null) {
            adapter.clear();
        }
        adapter = null;
    }

    public void show(View root) {
        // Calls the superclass directly, so the override above does not apply; the popup is placed
        // with NO_GRAVITY at an offset equal to the root's width and height.
        super.showAtLocation(root, Gravity.NO_GRAVITY, root.getWidth(), root.getHeight());
    }
}
