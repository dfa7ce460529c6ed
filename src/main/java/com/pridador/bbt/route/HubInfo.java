/*
 * Shows the details of one hub: a fixed map with a single pin at the hub's position, its name, its
 * address and description, a row of coloured badges for its stops, and one timetable row per stop.
 * The hub is taken from the shared Data by an index from the intent, first mapped through
 * route_hubs when a "route" extra is present. The pin size in pixels is derived from the screen
 * density and used to centre the map on the pin.
 */
package com.pridador.bbt.route;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridador.bbt.BaseActivity;
import com.pridador.bbt.Data;
import com.pridador.bbt.Hub;
import com.pridador.bbt.MainApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.Stop;
import com.pridador.bbt.utils.StylizedMap;

/** The activity that gets shown when a user clicks on the pin used
 * to launch the stop information
 */
public class HubInfo extends BaseActivity {
    private final String TAG = HubInfo.class.getSimpleName();
    private Hub mHub;
    private StylizedMap mBaseMap;
    /**
     * The pin size in pixels, computed once in onCreate from 39 by 33 dp.
     */
    private int PIN_HEIGHT;
    private int PIN_WIDTH;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.tour_hub_info);

        /* Pin size scaled to the screen density */
        PIN_HEIGHT = (int) (39 * this.getResources().getDisplayMetrics().density + 0.5f);
        // At density 1.5, 33 * 1.5 + 0.5 = 50.0 gives 50 px wide and 39 * 1.5 + 0.5 = 59.0 gives
        // 59 px high.
        PIN_WIDTH = (int) (33 * this.getResources().getDisplayMetrics().density + 0.5f);

        data = Data.getInstance(this);
        // The index is -1 when the extra is absent.
        int hubId = getIntent().getIntExtra("hub_id", -1);
        
        String route = getIntent().getStringExtra("route");
        // Only the presence of "route" matters, not its value: with it, hubId is a position in
        // route_hubs whose entry indexes tour_hubs; without it, hubId indexes tour_hubs directly.
        if (route != null) {
            mHub = data.tour_hubs.get(data.route_hubs.get(hubId));
        }
        else {
            mHub = data.tour_hubs.get(hubId);
        }

        /* Initialize and load the base map with a pin */
        mBaseMap = (StylizedMap) findViewById(R.id.base_map);
        mBaseMap.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mBaseMap.setImageUri(MainApplication.map.getPath());
        mBaseMap.setSingleMode(true);
        mBaseMap.setSinglePin(mHub.getPin_res(), mHub.getPixel_x(), mHub.getPixel_y());
        // The map is centred half a pin width right of and one pin height below the hub's pixel
        // point, using integer division; at density 2 (pin 66 by 78 px) a hub at (200, 300)
        // centres at (233, 378).
        mBaseMap.setInitialZoomAndCoords(1.0f, mHub.getPixel_x() + PIN_WIDTH / 2, mHub.getPixel_y() + PIN_HEIGHT);
        mBaseMap.setPanEnabled(false); /* Panning and zooming are disabled for the info map */
        mBaseMap.setZoomEnabled(false);

        TextView name = (TextView) findViewById(R.id.txt_stop_name);
        name.setText(mHub.getName());

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "DINRoundPro-Medium.otf");
        name.setTypeface(tf, Typeface.BOLD);

        TextView address = (TextView) findViewById(R.id.txt_stop_address);
        // A null address counts as empty, and ". " is inserted only when the address is non-empty:
        // address "Main St" with description "By the park" gives "Main St. By the park", while an
        // empty address gives "By the park".
        address.setText((mHub.getAddress() != null ? mHub.getAddress() : "") + /* Some stops don't have addresses, only descriptions */
                (mHub.getAddress() != null && !mHub.getAddress().equals("") ? ". " + mHub.getDescription() : mHub
                        .getDescription()));

        LinearLayout hubStops = (LinearLayout) findViewById(R.id.ll_hub_stops);
        // Each stop gets one badge with 3 dp margins on both sides, rounded to pixels by adding
        // 0.5.
        for (Stop s : mHub.getStops()) {
            TextView number = new TextView(this);
            number.setText("" + s.getNumber());
            number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            number.setLayoutParams(params);
            number.setGravity(Gravity.CENTER);
            number.setTextColor(0xFFFFFFFF);
            ((LinearLayout.LayoutParams) number.getLayoutParams()).rightMargin = (int) (3
                    * this.getResources().getDisplayMetrics().density + 0.5f);
            ((LinearLayout.LayoutParams) number.getLayoutParams()).leftMargin = (int) (3
                    * this.getResources().getDisplayMetrics().density + 0.5f);

            // A colour that matches none of the four keys leaves the badge without a background.
            if (s.getColor().equals(getResources().getString(R.string.key_red))) {
                number.setBackgroundResource(R.drawable.stopbutton_red2x);
            }
            else if (s.getColor().equals(getResources().getString(R.string.key_blue))) {
                number.setBackgroundResource(R.drawable.stopbutton_blue2x);
            }
            else if (s.getColor().equals(getResources().getString(R.string.key_green))) {
                number.setBackgroundResource(R.drawable.stopbutton_green2x);
            }
            else if (s.getColor().equals(getResources().getString(R.string.key_yellow))) {
                number.setBackgroundResource(R.drawable.stopbutton_yellow2x);
            }
            hubStops.addView(number);
        }

        LinearLayout stopList = (LinearLayout) findViewById(R.id.ll_stop_list);
        // A second pass over the same stops builds one timetable row each; inflating with the
        // parent and false gives the row LinearLayout params without attaching it, and addView
        // attaches it.
        for (Stop s : mHub.getStops()) {
            LinearLayout row = (LinearLayout) getLayoutInflater().inflate(R.layout.route_stop_info_row, stopList, false);
            TextView first = (TextView) row.findViewById(R.id.txt_first_bus);
            TextView last = (TextView) row.findViewById(R.id.txt_last_bus);
            TextView frequency = (TextView) row.findViewById(R.id.txt_frequency);
            Button stop = (Button) row.findViewById(R.id.img_stop_circle);
            first.setText(s.getFirst_bus());
            last.setText(s.getLast_bus());
            frequency.setText(s.getFrequency());
            if (s.getColor().equals(getResources().getString(R.string.key_red))) {
                stop.setBackgroundResource(R.drawable.stopbutton_red2x);
            }
            else if (s.getColor().equals(getResources().getString(R.string.key_blue))) {
                stop.setBackgroundResource(R.drawable.stopbutton_blue2x);
            }
            else if (s.getColor().equals(getResources().getString(R.string.key_green))) {
                stop.setBackgroundResource(R.drawable.stopbutton_green2x);
            }
            else if (s.getColor().equals(getResources().getString(R.string.key_yellow))) {
                stop.setBackgroundResource(R.drawable.stopbutton_yellow2x);
            }
            // The stop number is drawn on the coloured circle button.
            stop.setText("" + s.getNumber());

            stopList.addView(row);
        }

    }
}
