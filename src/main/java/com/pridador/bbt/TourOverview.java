/*
 * Shows one tour's overview screen: a three-page swiper (logo with a buy-tickets button, HTML
 * rendered from a Mustache template with the tour as context, and a list of highlight attractions)
 * over a background image that scrolls in step with the swipes. Download progress arrives as
 * Message.what codes on mDownloadHandler, and handleProgress turns them into progress-bar and
 * button changes. The static MainApplication.CURRENTLY_DOWNLOADING_TOUR is shared state naming the
 * tour being downloaded and is reset to -1 when a download ends. onResume points Data's callbacks
 * at this handler and re-syncs the buttons. Opening a tour parses its bundle in TourLoader, off
 * the UI thread, and then starts the route Tour activity.
 */
package com.pridador.bbt;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.flurry.android.FlurryAgent;
import com.github.mustachejava.DefaultMustacheFactory;
import com.github.mustachejava.Mustache;
import com.github.mustachejava.MustacheFactory;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TourOverview extends BaseActivity {

	private final String TAG = TourOverview.class.getSimpleName();

	private ListView mList;
	private Tour mTour;
	private Data data;

	private WebView mWebView;
	private final String TOUR_OVERVIEW_MUSTACHE = "templates/tour-overview.mustache";
	/**
	 * Raw bytes of the overview template, sized from available() and filled in onCreate; stays
	 * null if the asset cannot be read.
	 */
	private byte[] fileBuffer = null;

	private Handler mDownloadHandler;
	private ProgressBar mProgressBar;
	private LinearLayout mProgress;

	private Button btnDownload;
	private Button btnViewTour;
	private int mTourId;

	private ViewPager mPager;
	private CirclePageIndicator mIndicator;

    private HorizontalScrollView mParallax;
    /**
     * Pixels the background moves per page, scaled by 0.28 in the page-scroll listener.
     */
    private final static int SCROLL_AMOUNT = 320;
    /**
     * Static, and recomputed on every onCreate from the current screen metrics.
     */
    private static int INITIAL_SCROLL;

	/**
	 * True when the launching intent asks for an update, which starts a download as soon as
	 * onCreate ends.
	 */
	private boolean mUpdate;

	private String html = null;

    /**
     * Progress code from the download handler that adds a full-width progress bar when the
     * progress area holds exactly two children.
     */
    private final static int SPOOF = -44;

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_tour_overview);

		data = Data.getInstance(this);

		// Falls back to Data's last tour id when the intent carries no "tour_id".
		mTourId = getIntent().getIntExtra("tour_id", data.last_tour_id);
		Crashlytics.setInt("TourId", mTourId);
		mUpdate = getIntent().getBooleanExtra("tour_update", false);

		mTour = data.bundle_selection.get(mTourId);
        if(mTour != null) {
            Crashlytics.setString("SelectedTourName", mTour.getName());
        }

        // Integer division happens before scaling. For example, with widthPixels 720 and density
        // 2: (375 - 360) * 2 + 0.5 = 30.5, truncated to 30.
        INITIAL_SCROLL = (int) ((375 - (getResources().getDisplayMetrics().widthPixels / 2)) * getResources().getDisplayMetrics().density + 0.5f);
        mParallax = (HorizontalScrollView) findViewById(R.id.parallax);

        mParallax.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Consumes every touch, so the user cannot scroll the background; only code in this
        // activity moves it.
        mParallax.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) { return true; }
        });

        // Deferred until the view is attached and laid out, so scrollTo works against measured
        // content.
        mParallax.post(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mParallax.scrollTo(INITIAL_SCROLL, 0);
                    }
                });

            }
        });

        mParallax.requestDisallowInterceptTouchEvent(true);

		mPager = (ViewPager) findViewById(R.id.tour_information_pager);
        mPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mPager.setAdapter(new TourInfoAdapter());
        // A limit of 2 keeps all three pages alive. This matters because mWebView and mList are
        // single views that can have only one parent at a time.
        mPager.setOffscreenPageLimit(2);

		mIndicator = (CirclePageIndicator) findViewById(R.id.tour_information_indicator);
		mIndicator.setViewPager(mPager);
		mIndicator.setFillColor(Color.WHITE);
		mIndicator.setStrokeColor(Color.WHITE);
		mIndicator.setSnap(true);

        // View.setAlpha needs API 11; on older platforms the NoSuchMethodError is caught and the
        // filter keeps its layout alpha.
        try{
            findViewById(R.id.img_filter).setAlpha(0.0f);
        }
        catch(NoSuchMethodError nsme){
            Log.e(TAG, "Method does not exist: " + nsme.getMessage());
        }

		mIndicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Runs only while a swipe is in progress. With INITIAL_SCROLL 30: position 0 at
                // offset 0.5 gives (int)44.8 = 44, then 44 * 1 + 30 + 0 = 74. Position 1 at offset
                // 0.5 gives 44 * 2 + 30 + (int)89.6 = 207.
                if(positionOffset > 0)
                {
                    mParallax.smoothScrollTo((int)(((float)SCROLL_AMOUNT * positionOffset) * .28f) * (position + 1) + INITIAL_SCROLL + (int)(position * SCROLL_AMOUNT * .28f), 0);
                }
                try{
                    // The filter fades in during the first swipe (alpha equals the offset) and
                    // stays fully opaque on later pages.
                    if(position > 0){
                        findViewById(R.id.img_filter).setAlpha(1.0f);
                    }
                    else{
                        findViewById(R.id.img_filter).setAlpha(positionOffset);
                    }
                }
                catch(NoSuchMethodError nsme){
                }
            }
			@Override
			public void onPageSelected(int position) {}
			@Override
			public void onPageScrollStateChanged(int state) {}
		});

		// Created on the UI thread, so messages posted by Data are handled there. The what field
		// carries the progress code.
		mDownloadHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				int pos = msg.what;
				handleProgress(pos);

			}

		};

		btnDownload = (Button) findViewById(R.id.btn_download);
		mProgress = (LinearLayout) findViewById(R.id.ll_download_area);
        btnViewTour = (Button) findViewById(R.id.btn_view_tour);
        btnViewTour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prompts for an update when the tour's lastModified is newer than the value
                // stored under "bundle_last_modified_<name>". The stored default is 0, so any
                // positive lastModified prompts when nothing has been stored yet.
                SharedPreferences prefs = getSharedPreferences("bbt_prefs", Context.MODE_PRIVATE);
                long lastKnownLastModified = prefs.getLong("bundle_last_modified_" + mTour.getName(), 0);

                if(mTour.getLastModified() > lastKnownLastModified) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(TourOverview.this);
                    builder.setTitle(getResources().getString(R.string.msg_update_title));
                    builder.setMessage(getResources().getString(R.string.msg_update_body));

                    builder.setCancelable(true)
                            .setPositiveButton(getResources().getString(R.string.btn_update_positive), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Choosing to update downloads the bundle instead of opening
                                    // it, and marks this tour as the one downloading.
                                    data.downloadBundle(mDownloadHandler, mTourId);
                                    MainApplication.CURRENTLY_DOWNLOADING_TOUR = mTourId;

                                }
                            })

                            .setNegativeButton(getResources().getString(R.string.btn_update_negative), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                    // Declining opens the copy already on the device.
                                    loadTour();
                                }
                            });
                    builder.show();
                }
                else{
                    loadTour();
                }
            }
        });

        ImageView iv = (ImageView) findViewById(R.id.img_tour);
        // Decoding as RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888. inPurgeable lets
        // the system reclaim the pixel memory. A failed open is only logged, and the ImageView
        // keeps whatever the layout gave it.
        if(mTour.getOverviewImage() != null && !mTour.getOverviewImage().equals("")) {
            try {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inPreferredConfig = Bitmap.Config.RGB_565;
                opt.inPurgeable = true;

               InputStream is = getResources().getAssets().open("overview_images" + File.separator + mTour.getOverviewImage());
               try {
                   iv.setImageBitmap(BitmapFactory.decodeStream(is, null, opt));
               } finally {
                   is.close();
               }
            } catch (IOException ioe) {
                Log.e(TAG, "Couldn't set overview image " + ioe.getMessage());
            }
        }

		// Highlight names are copied in order, so a list position equals the highlight's index.
		List<Attraction> topten = data.bundle_selection.get(mTourId).getHighlights();

		mList = new ListView(this);
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
		mList.setDivider(getResources().getDrawable(R.drawable.intro_line_divide));

		String[] array = new String[topten.size()];
		for (int i = 0; i < topten.size(); i++) {
			array[i] = topten.get(i).getName();
		}

		mList.setAdapter(new TopTenAdapter(array));
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				Intent intent = new Intent(TourOverview.this, AttractionInfo.class);
				intent.putExtra("tour_id", mTourId);
				// The clicked list position is passed as the attraction id, which matches its
				// index in getHighlights().
				intent.putExtra("attraction_id", pos);
				startActivity(intent);
			}
		});
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mList.setCacheColorHint(0);

        mList.setSelector(android.R.color.transparent);

		// The WebView and the list are built here but attached later, on pages 1 and 2 of
		// TourInfoAdapter.
		mWebView = new WebView(TourOverview.this);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);

		try {
			InputStream fis = getResources().getAssets().open(TOUR_OVERVIEW_MUSTACHE);
			try {
				// Fills the buffer one byte at a time until read() returns -1.
				fileBuffer = new byte[fis.available()];
				int i = 0;
				int c = 0;
				while ((c = fis.read()) != -1) {
					fileBuffer[i++] = (byte) c;
				}
			} finally {
				fis.close();
			}
		} catch (FileNotFoundException fnfe) {
			Log.e(TAG, "File not found: " + fnfe.getMessage());
		} catch (IOException ioe) {
			Log.e(TAG, "IOException: " + ioe.getMessage());
		} catch (OutOfMemoryError ome) {
			Log.e(TAG, "Out of memory error: " + ome.getMessage());
		}
		if (fileBuffer == null) {
			Log.d(TAG, "Empty template file.");
		}

		Writer writer = new StringWriter();
		MustacheFactory mf = new DefaultMustacheFactory();
		// Decodes the bytes with the platform default charset. The name given to compile only
		// labels the template; its tags resolve against mTour.
		Reader reader = new StringReader(new String(fileBuffer));
		Mustache mustache = mf.compile(reader, "location-info.mustache");
		mustache.execute(writer, mTour);
		html = writer.toString();
		if (html != null) {
			// With the asset base URL, relative references in the HTML load from the app's assets.
			// The transparent background lets the image behind show through.
			mWebView.loadDataWithBaseURL("file:///android_asset/", html, null, "UTF-8", null);
			mWebView.setBackgroundColor(0x00000000);
		}

		btnDownload.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				data.downloadBundle(mDownloadHandler, mTourId);
				MainApplication.CURRENTLY_DOWNLOADING_TOUR = mTourId;
			}
		});

		// An update requested by the launching intent starts immediately, the same way the
		// download button does.
		if (mUpdate) {
			data.downloadBundle(mDownloadHandler, mTourId);
			MainApplication.CURRENTLY_DOWNLOADING_TOUR = mTourId;
		}

		// The version check runs on a worker thread. The dialog or toast, and re-enabling the
		// button, are posted back to the UI thread. Disabling the button first prevents
		// overlapping checks.
		final Button btnUpdate = (Button) findViewById(R.id.btn_update_check);
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				btnUpdate.setEnabled(false);
				new Thread(new Runnable() {
					public void run() {
						if (data.checkForNewVersions(mTour.getName())) {

							AlertDialog.Builder builder = new AlertDialog.Builder(TourOverview.this);
							builder.setTitle(getResources().getString(R.string.msg_update_title));
							builder.setMessage(getResources().getString(R.string.msg_update_body));

							builder.setCancelable(true)
							.setPositiveButton(getResources().getString(R.string.btn_update_positive), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									data.downloadBundle(mDownloadHandler, mTourId);
									MainApplication.CURRENTLY_DOWNLOADING_TOUR = mTourId;

								}
							})

							.setNegativeButton(getResources().getString(R.string.btn_update_negative), new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									dialog.cancel();
								}
							});

							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									AlertDialog alert = builder.create();
									alert.show();
									btnUpdate.setEnabled(true);
								}
							});

						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Toast.makeText(TourOverview.this, getResources().getString(R.string.msg_no_updates_available), Toast.LENGTH_SHORT).show();
									btnUpdate.setEnabled(true);
								}
							});

						}
					}
				}).start();
			}
		});

		Button btnComingSoon = (Button) findViewById(R.id.btn_coming_soon);
		// Tours marked coming soon show that button in place of the download button.
		if (mTour.isComingSoon()) {
			btnComingSoon.setVisibility(View.VISIBLE);
			btnDownload.setVisibility(View.GONE);
		}
	}

	/**
	 * The dialog cannot be cancelled. TourLoader shows it before parsing and dismisses it once the
	 * result is handled.
	 */
	private void loadTour() {
        ProgressDialog dialog = new ProgressDialog(TourOverview.this);
        dialog.setMessage(getResources().getString(R.string.msg_loading_tour));
        dialog.setCancelable(false);
        new TourLoader(dialog).execute();
	}

	/**
	 * Codes: 0–100 are percent done (100 swaps in an indeterminate spinner), -1 means complete, -2
	 * means error, and SPOOF adds a bar early. Example for the current tour: 50 with 3 children
	 * adds a bar (making 4) and sets it to 50. A later 100 replaces it with a spinner, and -1
	 * removes it and shows the view button.
	 */
	public void handleProgress(int pos) {
        if (pos == SPOOF) {
            if (mProgress.getChildCount() == 2) {
                mProgressBar = new ProgressBar(TourOverview.this, null, android.R.attr.progressBarStyleHorizontal);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMargins((int) (5.0f * getResources().getDisplayMetrics().density + 0.5f), 0,
                         (int) (5.0f * getResources().getDisplayMetrics().density + 0.5f), 0);
                mProgressBar.setLayoutParams(lp);
                mProgress.addView(mProgressBar);
                btnDownload.setVisibility(View.GONE);
                btnViewTour.setVisibility(View.GONE);
            }
        }

		// Only the tour being downloaded gets progress views. For any other tour, only finish or
		// error codes matter, and they re-enable the buttons.
		if (mTourId == MainApplication.CURRENTLY_DOWNLOADING_TOUR) {

			// Checking for exactly three children keeps repeated progress messages from adding
			// more than one bar.
			if (mProgress.getChildCount() == 3) {

				mProgressBar = new ProgressBar(TourOverview.this, null, android.R.attr.progressBarStyleHorizontal);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.setMargins((int) (5.0f * getResources().getDisplayMetrics().density + 0.5f), 0,
						 (int) (5.0f * getResources().getDisplayMetrics().density + 0.5f), 0);
				mProgressBar.setLayoutParams(lp);
				mProgress.addView(mProgressBar);
				btnDownload.setVisibility(View.GONE);
				btnViewTour.setVisibility(View.GONE);

			}

			if (pos == 100) {

				mProgress.removeView(mProgressBar);
				mProgressBar = new ProgressBar(TourOverview.this);
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				mProgressBar.setLayoutParams(lp);
				mProgress.addView(mProgressBar);
			}

			// SPOOF (-44) falls through every branch here, so it only adds the bar.
			if (pos > -1) {
				mProgressBar.setProgress(pos);
			} else if (pos == -2) {
				String text = getResources().getString(R.string.msg_download_error);
				Toast.makeText(TourOverview.this, text, Toast.LENGTH_SHORT).show();
				mProgress.removeView(mProgressBar);
				// Clearing the shared marker to -1 lets downloadStatusCheck and other screens
				// treat no download as running.
				MainApplication.CURRENTLY_DOWNLOADING_TOUR = -1;
				btnDownload.setVisibility(View.VISIBLE);
				btnDownload.setEnabled(true);
				btnDownload.setText(getResources().getString(R.string.btn_download_tour));
			}

			if (pos == -1) {
				mProgress.removeView(mProgressBar);
				MainApplication.CURRENTLY_DOWNLOADING_TOUR = -1;
				String text = getResources().getString(R.string.msg_download_complete);
				Toast.makeText(TourOverview.this, text, Toast.LENGTH_SHORT).show();
				btnDownload.setVisibility(View.GONE);
				btnViewTour.setVisibility(View.VISIBLE);
				btnViewTour.setEnabled(true);
				btnViewTour.setText(getResources().getString(R.string.btn_view_tour));
			}

		} else {
			// Another tour's download finished or failed, so the buttons that downloadStatusCheck
			// disabled become usable again.
			if (pos == -1 || pos == -2) {
				MainApplication.CURRENTLY_DOWNLOADING_TOUR = -1;
				btnViewTour.setEnabled(true);
				btnViewTour.setText(getResources().getString(R.string.btn_view_tour));
				btnDownload.setEnabled(true);
				btnDownload.setText(getResources().getString(R.string.btn_download_tour));
			}
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Data's download callbacks go to this activity's handler again after the screen returns,
		// and then the button state is recomputed.
		data.setDownloadHandler(mDownloadHandler);
		data.unzippingUpdate();
		downloadStatusCheck();
	}

	/**
	 * For tours not marked coming soon: if the tour is downloaded and nothing is downloading, it
	 * shows view and update-check. Otherwise the view button is disabled as downloading. It also
	 * hides download and update-check when this tour is downloading, or disables download when
	 * another tour is.
	 */
	private void downloadStatusCheck() {
		if (!mTour.isComingSoon()) {
			if (data.bundle_selection.get(mTourId).isDownloaded() && MainApplication.CURRENTLY_DOWNLOADING_TOUR == -1) {
				btnDownload.setVisibility(View.GONE);
				btnViewTour.setVisibility(View.VISIBLE);
				findViewById(R.id.btn_update_check).setVisibility(View.VISIBLE);
			} else {
				btnViewTour.setEnabled(false);
				btnViewTour.setText(getResources().getString(R.string.btn_tour_downloading));
			}

			if (mTourId == MainApplication.CURRENTLY_DOWNLOADING_TOUR) {
				btnDownload.setVisibility(View.GONE);
				findViewById(R.id.btn_update_check).setVisibility(View.GONE);
			} else if (MainApplication.CURRENTLY_DOWNLOADING_TOUR != -1) {
				btnDownload.setEnabled(false);
				btnDownload.setText(getResources().getString(R.string.btn_tour_downloading));
			}
		}
	}

	/**
	 * Always three pages. Each page's view is also its key object, so isViewFromObject compares
	 * the view with itself.
	 */
	private class TourInfoAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return 3;
		}

		@Override
		public boolean isViewFromObject(View view, Object o) {
			return view.equals(o);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {

			View view = null;

			if (position == 0) {

				view = new RelativeLayout(TourOverview.this);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

				RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

				lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				lp2.addRule(RelativeLayout.CENTER_HORIZONTAL);

				ImageView iv = new ImageView(TourOverview.this);
				// Looks up the drawable named "logo_" plus the tour name; getIdentifier returns 0
				// when no such drawable exists.
				iv.setImageResource(getResources().getIdentifier("logo_" + mTour.getName(), "drawable", "com.pridador.bbt"));
				iv.setLayoutParams(lp2);

				((RelativeLayout) view).addView(iv);

				// BUY TICKETS BUTTON
				final ImageButton buyTicketButton = new ImageButton(TourOverview.this);
				RelativeLayout.LayoutParams buyLayout = new RelativeLayout.LayoutParams(
						ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				int px20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

				buyLayout.addRule(RelativeLayout.ALIGN_PARENT_TOP);
				buyLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

				buyLayout.setMargins(0, px20, 0, 0);
				buyTicketButton.setBackgroundResource(R.drawable.btn_buytickets);
				buyTicketButton.setLayoutParams(buyLayout);

				buyTicketButton.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(TourOverview.this, BuyTicket.class);
						intent.putExtra("tourName", mTour.getName());

						// The ticket event records the overview screen as its source, along with
						// the tour name.
						Map<String, String> params = new HashMap<String, String>();
						params.put("ref", "overview");
						params.put("city", mTour.getName());
						FlurryAgent.logEvent("Ticket", params);

						startActivity(intent);
					}
				});

				((RelativeLayout) view).addView(buyTicketButton);

			} else if (position == 1) {

				view = new RelativeLayout(TourOverview.this);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				((RelativeLayout) view).addView(mWebView);

                try{
                    // setLayerType needs API 11; on older platforms the error is caught and the
                    // default rendering stays.
                    mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }
                catch(NoSuchMethodError nse){

                }
            } else if (position == 2) {

				view = new LinearLayout(TourOverview.this);
				view.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				((LinearLayout) view).setOrientation(LinearLayout.VERTICAL);

				TextView header = new TextView(TourOverview.this);
				header.setText(getResources().getString(R.string.header_city_highlights));
				header.setTextSize(21);
				header.setTextColor(Color.WHITE);
				header.setTypeface(null, Typeface.BOLD);
				header.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				((LinearLayout.LayoutParams) header.getLayoutParams()).leftMargin = (int) (30.0f * getResources().getDisplayMetrics().density + 0.5f);
				header.setLayoutParams(header.getLayoutParams());
				((LinearLayout) view).addView(header);
				((LinearLayout) view).addView(mList);
                mList.setCacheColorHint(0);
            }

			container.addView(view);
			return view;

		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removing the view frees mWebView or mList from this parent.
			container.removeView((View) object);
		}

	}

	/**
	 * Inflates a new row on every call and sets its label to the highlight name at that position.
	 */
	private class TopTenAdapter extends ArrayAdapter<String> {
		private final String[] values;

		public TopTenAdapter(String[] values) {
			super(TourOverview.this, R.layout.home_attraction_top_ten_row, values);
			this.values = values;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.home_attraction_top_ten_row, parent, false);
			TextView textView = (TextView) rowView.findViewById(R.id.label);
			textView.setText(values[position]);

			return rowView;
		}
	}

	private class TourLoader extends AsyncTask<Void, Void, Boolean> {
		ProgressDialog dialog;

		TourLoader(ProgressDialog dialog) {
			this.dialog = dialog;
		}

		@Override
		protected Boolean doInBackground(Void... voids) {
			// Parsing runs off the UI thread. Success means Data ended up with a non-null tour.
			data.parseBundleItems(mTourId);

			// The analytics session is opened and closed around the single "Opened tour" event.
			FlurryAgent.onStartSession(getApplicationContext(), "YOUR_FLURRY_API_KEY");
			Map<String, String> flurryParams = new HashMap<String, String>();
			flurryEvent = "Opened tour";
			flurryParams.put("bundle", mTour.getName());
			FlurryAgent.onEvent(flurryEvent, flurryParams);
			FlurryAgent.onEndSession(getApplicationContext());

			return data.tour != null;
		}

		@Override
		public void onPostExecute(Boolean loaded) {
			// On failure the tour is marked not downloaded, and this screen restarts with the same
			// intent, so its buttons are recomputed from that flag.
			if (loaded) {
				Intent intent = new Intent(TourOverview.this, com.pridador.bbt.route.Tour.class);
				intent.putExtra("tour_id", mTourId);
				startActivity(intent);
			} else {
				Crashlytics.log("Tour is null. Tour id is: " + mTourId);
				Toast.makeText(getApplicationContext(), getResources().getString(R.string.msg_download_error), Toast.LENGTH_SHORT).show();
				data.bundle_selection.get(mTourId).setDownloaded(false);
				startActivity(getIntent());
				finish();

			}
			// Runs after either branch, so the dialog never stays on screen.
			dialog.dismiss();
		}

		@Override
		public void onPreExecute() {
			// Shows the progress dialog on the UI thread before parsing begins.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					dialog.show();
				}
			});
		}
	}

}
