/*
 * Shows the detail screen for one attraction, picked by index from one of three lists held by the
 * shared Data instance according to intent flags. onCreate fills the header with the attraction's
 * name, image and a label and icon for its type. It then builds a row of coloured stop-number
 * badges for every stop of each nearby hub. A star button toggles the favourite flag through Data
 * and redraws itself from the attraction's new state. The body is a Mustache template read from
 * the assets, rendered against the attraction and loaded into a WebView, and the view is logged as
 * an analytics event.
 */
package com.pridador.bbt.route;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridador.bbt.Attraction;
import com.pridador.bbt.AttractionType;
import com.pridador.bbt.BaseActivity;
import com.pridador.bbt.Data;
import com.pridador.bbt.Hub;
import com.pridador.bbt.MainApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.Stop;
import com.flurry.android.FlurryAgent;
import com.github.mustachejava.DefaultMustacheFactory;
import com.github.mustachejava.Mustache;
import com.github.mustachejava.MustacheFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/** The Activity that displays the information about a single attraction
 * when a user clicks the information button
 */
public class AttractionInfo extends BaseActivity {
    private final String TAG = AttractionInfo.class.getSimpleName();
    /**
     * The template is opened through the AssetManager, so this path is relative to the assets
     * folder.
     */
    private final String ATTRACTION_MUSTACHE = "templates/attraction-info.mustache";
    private Attraction mAttraction;
    /**
     * Raw template bytes, sized from available() and filled one byte at a time in onCreate.
     */
    private byte[] fileBuffer = null;
    private WebView mWebView;
    private String html = null;

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.tour_attraction_info);
        data = Data.getInstance(this);
        // The index is -1 when the extra is absent; the same index is used for whichever of the
        // three lists the flags select, so its meaning depends on the caller.
        final int attractionPos = getIntent().getIntExtra("attraction_id", -1);
        boolean stopList = getIntent().getBooleanExtra("stop_list", false);
        boolean fullList = getIntent().getBooleanExtra("full_list", false);

        // fullList is tested before stopList, so when both flags are true the full list wins.
        if (fullList) { // If coming from full list
            mAttraction = data.tour_attractions.get(attractionPos);
        }
        else if (stopList) { // If coming from stop list
            mAttraction = data.tour_stop_attractions.get(attractionPos);
        }
        else { // If coming from attraction list
            // When no filtered list exists yet, clearAttractionsFilter runs before the lookup
            // below reads that list.
            if (data.tour_filtered_attractions == null) {
                data.clearAttractionsFilter();
            }
            mAttraction = data.tour_filtered_attractions.get(attractionPos);
        }

        boolean show = getIntent().getBooleanExtra("show_locate_btn", false);
        // The locate button appears only on request; its click stores the index in
        // MainApplication.LAST_ATTRACTION and closes this screen, leaving the caller to act on the
        // stored value.
        if (show) {
            findViewById(R.id.btn_pin).setVisibility(View.VISIBLE);
            findViewById(R.id.btn_pin).setOnClickListener(new Button.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // attractionPos is final so this listener can capture it; the stored index
                    // belongs to whichever list was used above.
                    MainApplication.LAST_ATTRACTION = attractionPos;
                    finish();
                }
            });
        }
        else {
            findViewById(R.id.btn_pin).setVisibility(View.GONE);
        }

        TextView title = (TextView) findViewById(R.id.txt_attraction_title);
        TextView name = (TextView) findViewById(R.id.txt_attraction_name);
        name.setText(mAttraction.getName());

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "DINRoundPro-Medium.otf");
        name.setTypeface(tf, Typeface.BOLD);

        ImageView iv = (ImageView) findViewById(R.id.img_attraction);
        String image = mAttraction.getImage();
        // A null or empty image name leaves the ImageView as the layout defines it.
        if (image != null && !image.equals("")) {
            iv.setImageBitmap(data.getImageForAttraction(image));
        }

        ImageView btnAttraction = (ImageView) findViewById(R.id.img_attraction_button);
        // Only the first entry of getTypes() picks the header text and icon; a type outside these
        // five cases leaves both as the layout sets them.
        AttractionType type = mAttraction.getTypes().get(0);
        switch (type) {
        case ATTRACTION: {
            title.setText(getResources().getString(R.string.attraction_attraction));
            btnAttraction.setImageResource(R.drawable.btn_attraction_attraction);
            break;
        }
        case LANDMARK: {
            title.setText(getResources().getString(R.string.attraction_landmark));
            btnAttraction.setImageResource(R.drawable.btn_attraction_landmark);
            break;
        }
        case SHOPPING: {
            title.setText(getResources().getString(R.string.attraction_shopping));
            btnAttraction.setImageResource(R.drawable.btn_attraction_shopping);
            break;
        }
        case DINING: {
            title.setText(getResources().getString(R.string.attraction_dining));
            btnAttraction.setImageResource(R.drawable.btn_attraction_dining);
            break;
        }
        case INCLUSION: {
            title.setText(getResources().getString(R.string.attraction_inclusion));
            btnAttraction.setImageResource(R.drawable.btn_attraction_inclusion);
            break;
        }
        }

        LinearLayout proximateHubs = (LinearLayout) findViewById(R.id.ll_proximate_hubs);
        // For each proximate hub number every hub is compared, and each match adds one badge per
        // stop of that hub; for hubs [3, 7] where hub 3 has stops 12 and 14 and hub 7 has stop 20,
        // the badges read 12, 14, 20. A hub number listed twice gives its badges twice.
        for (Integer i : mAttraction.getProximate_hubs()) {
            for (Hub h : data.tour_hubs) {
                if (h.getNumber() == i) {
                    for (Stop stop : h.getStops()) {
                        TextView number = new TextView(this);
                        number.setText("" + stop.getNumber());
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        number.setLayoutParams(params);
                        number.setGravity(Gravity.CENTER);
                        number.setTextColor(0xFFFFFFFF);
                        number.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                        ((LinearLayout.LayoutParams) number.getLayoutParams()).rightMargin = (int) (4
                                * this.getResources().getDisplayMetrics().density + 0.5f);
                        // A colour that matches none of the four key strings leaves the badge
                        // without a background drawable.
                        if (stop.getColor().equals(getResources().getString(R.string.key_red))) {
                            number.setBackgroundResource(R.drawable.stopbutton_red2x);
                        }
                        else if (stop.getColor().equals(getResources().getString(R.string.key_blue))) {
                            number.setBackgroundResource(R.drawable.stopbutton_blue2x);
                        }
                        else if (stop.getColor().equals(getResources().getString(R.string.key_green))) {
                            number.setBackgroundResource(R.drawable.stopbutton_green2x);
                        }
                        else if (stop.getColor().equals(getResources().getString(R.string.key_yellow))) {
                            number.setBackgroundResource(R.drawable.stopbutton_yellow2x);
                        }
                        proximateHubs.addView(number);
                    }
                }
            }
        }

        final Button favourite = (Button) findViewById(R.id.btn_favourite);
        // The star shows the stored favourite state when the screen opens.
        favourite
                .setBackgroundResource(mAttraction.isFavourited() ? R.drawable.route_star_on2x
                        : R.drawable.route_star_off2x);

        favourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d(TAG, "Clicked favourite!");
                // The state changes inside Data, and the star is then redrawn from
                // mAttraction.isFavourited(), so the icon follows whatever Data leaves on the
                // object.
                data.toggleFavourite(mAttraction);
                favourite
                        .setBackgroundResource(mAttraction.isFavourited() ? R.drawable.route_star_on2x
                                : R.drawable.route_star_off2x);

            }
        });

        mWebView = (WebView) findViewById(R.id.tour_attraction_info_webview);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);
        // A NoSuchMethodError from a platform lacking setLayerType is caught and ignored, so the
        // WebView keeps its default layer.
        try {
            mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (NoSuchMethodError e) {
            // eat
        }

        InputStream fis = null;
        try {
            fis = getResources().getAssets().open(ATTRACTION_MUSTACHE);
            // The buffer takes the size available() reports; the loop then copies bytes until
            // read() returns -1 at end of stream.
            fileBuffer = new byte[fis.available()];
            int i = 0;
            int c;
            while ((c = fis.read()) != -1) {
                fileBuffer[i++] = (byte) c;
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        } catch (OutOfMemoryError e) {
            Log.e(TAG, "Out of memory error: " + e.getMessage());
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    Log.e(TAG, "IOException: " + e.getMessage());
                }
            }
        }
        // Only logs; execution still goes on to the render step.
        if (fileBuffer == null) {
            Log.d(TAG, "Empty template file.");
        }
        StringWriter writer = new StringWriter();
        MustacheFactory mf = new DefaultMustacheFactory();
        StringReader reader = new StringReader(new String(fileBuffer));
        // The name passed here identifies the template to Mustache; the template text itself comes
        // from the reader.
        Mustache mustache = mf.compile(reader, "attraction-info.mustache");
        // Template tags are resolved against the Attraction object's fields and getters.
        mustache.execute(writer, mAttraction);
        html = writer.toString();

        if (html != null) {
            // The assets base URL lets relative references in the rendered HTML resolve to files
            // under assets; the transparent background lets the layout behind show through.
            mWebView.loadDataWithBaseURL("file:///android_asset/", html, null, "UTF-8", null);
            mWebView.setBackgroundColor(0x00000000);
        }

        // The event carries the attraction name, and a session is started just before the event is
        // logged.
        String flurryEvent = "Viewed information";
        Map<String, String> flurryParams = new HashMap<String, String>();
        flurryParams.put("attraction", mAttraction.getName());

        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.onEvent(flurryEvent, flurryParams);
    }
}
