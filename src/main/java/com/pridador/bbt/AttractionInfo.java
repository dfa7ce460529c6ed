/*
 * Shows the details of one attraction from a tour. The tour and attraction ids arrive as intent
 * extras, the Attraction is looked up in the shared Data instance, and its image, name and first
 * type fill the native header views. The body is rendered by reading a Mustache template from
 * assets into fileBuffer, executing it against the Attraction, and loading the resulting HTML into
 * a WebView. A Flurry event carrying the attraction's name is logged last.
 */
package com.pridador.bbt;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.github.mustachejava.DefaultMustacheFactory;
import com.github.mustachejava.Mustache;
import com.github.mustachejava.MustacheFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

/**
 * Activity to show the attraction details
 */
public class AttractionInfo extends BaseActivity {

	private final String TAG = AttractionInfo.class.getSimpleName();
        private final String ATTRACTION_MUSTACHE = "templates/attraction-info.mustache";

    private WebView mWebView;

    private Attraction mAttraction;

    /**
     * Raw bytes of the template file, filled in onCreate; html holds the rendered page.
     */
    private byte[] fileBuffer = null;
    private String html = null;

    private Data data;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_attraction_detail);

		data = Data.getInstance(this);

		// Both extras default to -1 when absent, and that value is passed straight to the lookup.
		int tourId = getIntent().getIntExtra("tour_id", -1);
		int attractionId = this.getIntent().getIntExtra("attraction_id", -1);

		 ImageView iv = (ImageView) findViewById(R.id.img_attraction);
		 mAttraction = data.bundle_selection.get(tourId).getHighlights().get(attractionId);
		 String image = mAttraction.getImage();

		 if(image != null && !image.equals("")) {
				try {
                    // The asset path is highlights_images/<tour name>/<image file>; the inner
                    // finally closes the stream even when decoding throws.
                    InputStream imageStream = getResources().getAssets().open("highlights_images" + File.separator + data.bundle_selection.get(tourId).getName() + File.separator + image);
                    try {
                        iv.setImageBitmap(BitmapFactory.decodeStream(imageStream));
                    } finally {
                        imageStream.close();
                    }
				} catch (IOException e) {
					// A missing or unreadable image is only logged, and the ImageView keeps
					// whatever the layout gave it.
					Crashlytics.log("Setting the attraction image " + image + " for tour " + tourId);
					Log.e(TAG, "Couldn't set attraction image", e);
				}
			}

		TextView tv = (TextView) findViewById(R.id.txt_attraction_title);
		TextView tvName = (TextView) findViewById(R.id.txt_attraction_name);
		tvName.setText(mAttraction.getName());
		Typeface tf = Typeface.createFromAsset(getAssets(), "DINRoundPro-Medium.otf");
		tvName.setTypeface(tf, Typeface.BOLD);
		ImageView btnAttraction = (ImageView) findViewById(R.id.img_attraction_button);

		// Only the first type chooses the title and button; an attraction with no types makes
		// get(0) throw IndexOutOfBoundsException.
		AttractionType type = mAttraction.getTypes().get(0);
		switch (type) {
		case LANDMARK: tv.setText(getResources().getString(R.string.attraction_landmark)); 
		btnAttraction.setImageResource(R.drawable.btn_attraction_landmark);
		break;
		case ATTRACTION: tv.setText(getResources().getString(R.string.attraction_attraction));
		btnAttraction.setImageResource(R.drawable.btn_attraction_attraction);
		break;
		case SHOPPING: tv.setText(getResources().getString(R.string.attraction_shopping));
		btnAttraction.setImageResource(R.drawable.btn_attraction_shopping);
		break;
		case DINING: tv.setText(getResources().getString(R.string.attraction_dining));
		btnAttraction.setImageResource(R.drawable.btn_attraction_dining);
		break;
		case INCLUSION: tv.setText(getResources().getString(R.string.attraction_inclusion));
		btnAttraction.setImageResource(R.drawable.btn_attraction_inclusion);
		break;
        // All five enum values have cases; this branch would leave the layout's own text and
        // image.
        default:
            break;
		}

        mWebView = (WebView) findViewById(R.id.attraction_web);
        mWebView.setOverScrollMode(WebView.OVER_SCROLL_NEVER);

        // Software rendering for the web view; ignored where the method is unavailable
    try{
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    } catch (NoSuchMethodError e){

    }

        // Load the HTML template
        try
	    {
		InputStream fis = getResources().getAssets().open(ATTRACTION_MUSTACHE);
		try
		    {
		int index = 0;
		int value;
		// The buffer is sized from available() before reading, then bytes are copied one at a time
		// until read returns -1.
		this.fileBuffer = new byte[fis.available()];
		while((value = fis.read()) != -1)
		    {
			this.fileBuffer[index] = (byte)value;
			index++;
		    }
		    }
		finally
		    {
			fis.close();
		    }
	    }
        catch(FileNotFoundException e)
	    {
                Log.e(TAG, "File not found: " + e.getMessage());
	    }
        catch(IOException e)
	    {
                Log.e(TAG, "IOException: " + e.getMessage());
	    }
        catch(OutOfMemoryError e)
	    {
                // Each failure is only logged, and fileBuffer keeps its previous value.
                Log.e(TAG, "Out of memory error: " + e.getMessage());
	    }

        if(this.fileBuffer == null)
	    {
                Log.d(TAG,"Empty template file.");
	    }

        StringWriter writer = new StringWriter();
        Attraction a = data.bundle_selection.get(tourId).getHighlights().get(attractionId);
        MustacheFactory mf = new DefaultMustacheFactory();
        // new String decodes the template bytes with the platform default charset.
        StringReader reader = new StringReader(new String(this.fileBuffer));
        // The name given to compile only labels the template; its content comes from the reader.
        Mustache mustache = mf.compile(reader, "location-info.mustache");
        // The template's tags are resolved against the Attraction's public methods and fields, so
        // renaming one of them can change the rendered page.
        mustache.execute(writer, a);
        this.html = writer.toString();
        if(this.html != null) {
            mWebView.loadDataWithBaseURL("file:///android_asset/", this.html, null, "UTF-8", null);
            // A transparent background lets the activity layout show behind the rendered page.
            mWebView.setBackgroundColor(Color.TRANSPARENT);
        }

		    String flurryEvent = "Viewed details";
		// The event name is fixed; only the attraction name varies, passed as a parameter.
		Map<String, String> flurryParams = new HashMap<String,String>();
		flurryParams.put("attraction", mAttraction.getName());
		Log.d(TAG, "params: " + flurryParams.toString());
		FlurryAgent.onStartSession(getApplicationContext(), "FLURRY_API_KEY_PLACEHOLDER");
		FlurryAgent.onEvent(flurryEvent, flurryParams);
	}
}
