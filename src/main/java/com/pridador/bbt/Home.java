/*
 * Shows a horizontally paged picker of city tours, keeping a swipeable page area, a row of city
 * names, a flag and a city image in step with one selected index. Paging the ViewPager, tapping
 * its invisible left and right buttons, or arriving with a "tour" extra all change
 * currentTourIndex. onPageSelected then refreshes the flag and image and scrolls the name row so
 * the chosen city sits centred and enlarged. On create, a per-install identifier is read or
 * generated and sent to Mixpanel along with open dates, and the details, about and ticket actions
 * all read the same current index.
 */
package com.pridador.bbt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;

public class Home extends BaseActivity {

	private final String TAG = Home.class.getSimpleName();

	private static final String PREF_UNIQUE_ID = "PREF_UNIQUE_ID";
	/**
	 * Static, so it outlives this activity; once filled, id() skips the preferences lookup and
	 * firstTime stays false for any later Home in the same process.
	 */
	private static String uniqueID = null;
	private boolean firstTime = false;

	private List<Tour> tours;
	/**
	 * Index into tours of the page on screen; the flag, image, highlighted name and the tour
	 * handed to the details and ticket screens all come from it.
	 */
	private int currentTourIndex;

	private ImageView cityImage;
	private ImageView cityFlag;
	private ViewPager pager;
	private HorizontalScrollView scrollArea;
	private LinearLayout names;
	MixpanelAPI mixpanel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		mixpanel = MixpanelAPI.getInstance(this,
				"YOUR_MIXPANEL_TOKEN");
		// id() must run before the firstTime check, because it is the call that sets firstTime
		// when no identifier was stored yet.
		mixpanel.getPeople().identify(id(this));
		if (firstTime) {
			mixpanel.getPeople().set("First Open Date",
					(new java.util.Date()).toString());
		}
		mixpanel.getPeople().set("Last Open Date",
				(new java.util.Date()).toString());

		tours = data.bundle_selection;
		currentTourIndex = 0;

		cityImage = (ImageView) findViewById(R.id.city_image);
		cityFlag = (ImageView) findViewById(R.id.city_flag);
		scrollArea = (HorizontalScrollView) findViewById(R.id.scroll_area);
		pager = (ViewPager) findViewById(R.id.city_scroll_view);
		pager.setOverScrollMode(View.OVER_SCROLL_NEVER);
		pager.setAdapter(new CityInfoAdapter());
		// Keeps two pages on each side of the current one built, so the adapter's button pages are
		// not recreated on every swipe.
		pager.setOffscreenPageLimit(2);
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			private float lastPositionOffset = 0;

			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
				// Snaps each drag to a page as soon as its direction is clear. Dragging from page
				// 0 toward page 1, an offset rising from 0.05 to 0.12 passes 0.10 and selects page
				// 1; falling back below 0.9 returns to page 0.
				if (positionOffset < lastPositionOffset && positionOffset < 0.9)
					pager.setCurrentItem(position);
				else if (positionOffset > lastPositionOffset
						&& positionOffset > 0.10)
					pager.setCurrentItem(position + 1);
				lastPositionOffset = positionOffset;
			}

			@Override
			public void onPageSelected(int position) {
				// Fires for swipes, button taps and the initial setCurrentItem alike, so it is the
				// single place where the index and the dependent views are refreshed.
				currentTourIndex = position;
				updateFlag();
				updateImage();
				scrollToCurrentCity();
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});

		updateFlag();
		updateImage();

		int pixelScreenWidth = getResources().getDisplayMetrics().widthPixels;
		// Integer division gives one third of the screen per name slot; a 1080 px wide screen
		// gives 360 px slots, so three names are visible at once.
		int spaceWidth = Math.round(pixelScreenWidth / 3);

		names = (LinearLayout) findViewById(R.id.city_name_holder);

		// An empty one-third slot before the first name lets scroll offset k times the slot width
		// place city k in the middle third.
		TextView placeholder = new TextView(this);
		LinearLayout.LayoutParams lampsize = new LinearLayout.LayoutParams(
				spaceWidth, LayoutParams.WRAP_CONTENT);
		lampsize.gravity = Gravity.CENTER;
		placeholder.setLayoutParams(lampsize);
		names.addView(placeholder);

		Intent i = getIntent();
		String startIndex = null;
		if (i.getExtras() != null) {
			startIndex = i.getExtras().getString("tour");
		}

		int tId = 0;
		int initializedTour = -1;
		for (Tour t : tours) {
			TextView tv = new TextView(this);
			// Null-safe comparison; without a "tour" extra startIndex is null and can only match a
			// tour whose name is null.
			if (StringUtils.equals(t.getName(), startIndex)) {
				initializedTour = tId;
			}
			tv.setText(t.getCity());
			tv.setTextColor(getResources().getColor(R.color.burgundy));
			tv.setTextSize(12);
			// Each name view's id is its tour index, which scrollToCurrentCity uses to find the
			// current name and its neighbours.
			tv.setId(tId++);
			tv.setGravity(Gravity.CENTER);
			Typeface tf = Typeface.createFromAsset(getAssets(),
					"DINRoundPro-Medium.otf");
			tv.setTypeface(tf, Typeface.BOLD);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					spaceWidth, LayoutParams.WRAP_CONTENT);
			lp.gravity = Gravity.CENTER;
			tv.setLayoutParams(lp);
			names.addView(tv);
		}

		// The trailing empty slot lets the last city also scroll into the middle third.
		placeholder = new TextView(this);
		lampsize = new LinearLayout.LayoutParams(spaceWidth,
				LayoutParams.WRAP_CONTENT);
		lampsize.gravity = Gravity.CENTER;
		placeholder.setLayoutParams(lampsize);
		names.addView(placeholder);

		// Only a non-zero index changes the page and so triggers onPageSelected; with no match the
		// pager stays on tour 0, already drawn by the calls above.
		if (initializedTour > -1) {
			pager.setCurrentItem(initializedTour);
		}

		findViewById(R.id.btn_info).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Intent infoPage = new Intent(Home.this, About.class);
				startActivity(infoPage);
			}
		});

		findViewById(R.id.btn_open_city).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent toDetails = new Intent(Home.this,
								TourOverview.class);
						toDetails.putExtra("tour_id", currentTourIndex);
						startActivity(toDetails);
					}
				});

		// Deferred through post so the scroll runs after the name row has been laid out; before
		// that the scroll view has no width to scroll within.
		scrollArea.post(new Runnable() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						scrollToCurrentCity();
					}
				});
			}
		});
	}

	private void moveToPage(int i) {
		pager.setCurrentItem(i);
	}

	/**
	 * Offset of city k equals k slot widths; with 360 px slots city 2 gives 720, which puts its
	 * name, after the leading placeholder, in the centre slot.
	 */
	private int getScrollPosition(int city) {
		int widthPerTour = Math.round(getResources().getDisplayMetrics().widthPixels / 3);
		return Math.round(widthPerTour * city);
	}

	private void scrollToCurrentCity() {
		scrollArea.smoothScrollTo(getScrollPosition(currentTourIndex), 0);
		// The neighbours are shrunk back to 12 because the previously selected city is always one
		// of them; they may not exist at either end, hence the null checks.
		TextView tv = (TextView) names.findViewById(currentTourIndex - 1);
		if (tv != null) {
			tv.setTextSize(12);
		}
		tv = (TextView) names.findViewById(currentTourIndex);
		// The current index always matches a name view's id, so this lookup is expected to find a
		// view.
		tv.setTextSize(18);
		tv = (TextView) names.findViewById(currentTourIndex + 1);
		if (tv != null) {
			tv.setTextSize(12);
		}
	}

	protected void updateFlag() {
		Tour tour = tours.get(currentTourIndex);
		// Using the old drawable as placeholder keeps the previous flag visible while the new
		// asset loads, instead of flashing empty.
		Picasso.with(this)//
				.load("file:///android_asset/flags" + File.separator + tour.getFlag()) //
				.placeholder(cityFlag.getDrawable())
				.skipMemoryCache()
				.into(cityFlag);
	}

	protected void updateImage() {
		Tour tour = tours.get(currentTourIndex);
		Picasso.with(this)
				.load("file:///android_asset/tours" + File.separator+tour.getImage())//
				.placeholder(cityImage.getDrawable())
				.skipMemoryCache()
				.into(cityImage);
	}

	/**
	 * Logs a Flurry "Ticket" event tagged with this screen and the current tour name, then opens
	 * the ticket screen for that tour.
	 */
	public void buyTickets(View v) {
		Intent intent = new Intent(this, BuyTicket.class);
		intent.putExtra("tourName", tours.get(currentTourIndex).getName());
		Map<String, String> params = new HashMap<>();
		params.put("ref", "home");
		params.put("city", tours.get(currentTourIndex).getName());
		FlurryAgent.logEvent("Ticket", params);
		startActivity(intent);
	}

	/**
	 * Each page is just two transparent buttons along the bottom edge; the visible content lives
	 * outside the pager in the image, flag and name row.
	 */
	private class CityInfoAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return tours.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view.equals(object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			RelativeLayout v = new RelativeLayout(Home.this);
			v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));

			// Adds 0.5 to the density before scaling dp values; with density 2 the buttons are 75
			// px tall with a 25 px bottom margin.
			final float scale = getResources().getDisplayMetrics().density + 0.5f;
			int pixelScreenWidth = getResources().getDisplayMetrics().widthPixels;
			int widthPerTourLeftOff = Math.round(pixelScreenWidth / 3);
			// Each button is one name slot wide less 20 px, covering the left and right neighbour
			// names shown beneath.
			widthPerTourLeftOff -= 20;
			Button btnLeft = new Button(Home.this);
			btnLeft.setBackgroundColor(getResources().getColor(
					R.color.transparent));
			LayoutParams listParamsLeft = new LayoutParams(
					widthPerTourLeftOff, (int) (30 * scale));
			listParamsLeft.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			listParamsLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			listParamsLeft.bottomMargin = (int) (10 * scale);
			btnLeft.setLayoutParams(listParamsLeft);
			btnLeft.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Stops at the first tour, so index 0 never moves to -1.
					if (currentTourIndex > 0)
						moveToPage(currentTourIndex - 1);
				}
			});

			Button btnRight = new Button(Home.this);
			btnRight.setBackgroundColor(getResources().getColor(
					R.color.transparent));
			LayoutParams listParamsRight = new LayoutParams(
					widthPerTourLeftOff, (int) (30 * scale));
			listParamsRight.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			listParamsRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			listParamsRight.bottomMargin = (int) (10 * scale);
			btnRight.setLayoutParams(listParamsRight);
			btnRight.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Stops at the last tour, so the index never passes tours.size() - 1.
					if (currentTourIndex < tours.size() - 1)
						moveToPage(currentTourIndex + 1);
				}
			});

			v.addView(btnLeft);
			v.addView(btnRight);
			container.addView(v);
			return v;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mixpanel.flush();
	}

	/**
	 * Returns the cached id, else the one stored in private preferences, else creates a random
	 * UUID, saves it with a synchronous commit and marks firstTime.
	 */
	public synchronized String id(Context context) {
		if (uniqueID == null) {
			final SharedPreferences sharedPrefs = context.getSharedPreferences(PREF_UNIQUE_ID, Context.MODE_PRIVATE);
			uniqueID = sharedPrefs.getString(PREF_UNIQUE_ID, null);
			if (uniqueID == null) {
				firstTime = true;
				uniqueID = UUID.randomUUID().toString();
				final SharedPreferences.Editor editor = sharedPrefs.edit();
				editor.putString(PREF_UNIQUE_ID, uniqueID);
				editor.commit();
			}
		}
		return uniqueID;
	}

}
