package com.pridador.bbt.attractions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProviders;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.attractions.util.AttractionHelper;
import com.pridador.bbt.common.base.BaseActivity;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.databinding.ActivityAttractionDetailBinding;
import com.pridador.bbt.home.HomeActivity;
import com.pridador.bbt.home.NearestBusStop;
import com.pridador.bbt.map.MapActivity;
import com.pridador.bbt.map.dto.Attraction;
import com.pridador.bbt.model.IAttraction;
import com.pridador.bbt.repository.objectbox.HubDao;
import com.pridador.bbt.user.inbox.SpecialOffer;
import com.pridador.bbt.util.OverviewExpandableListHelper;
import com.pridador.bbt.util.RecommendedAttractionsSorter;
import com.pridador.bbt.util.TextUtils;
import com.pridador.bbt.webview.BrowserActivity;
import com.google.android.gms.maps.model.LatLng;
import com.squareup.picasso.Picasso;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import timber.log.Timber;

import uk.co.zalnovia.uicomponents.RouteDrawable;

/**
 * Shows one attraction, loaded by the "attractionId" extra. Most show* helpers read
 * this.attraction, so they run only after a non-null attraction has been loaded.
 */
public class AttractionDetailActivity extends BaseActivity implements AttractionListener {

  @Inject
  ViewModelFactory viewModelFactory;
  @Inject
  RecommendedAttractionsSorter attractionsSorter;
  @Inject
  Resources resources;
  @Inject
  HubDao hubDao;
  @Inject
  @Named("activity-attraction-helper")
  AttractionHelper attractionHelper;
  private IAttraction attraction;
  private long attractionId;
  private String overviewText;
  private AttractionViewModel viewModel;
  private ActivityAttractionDetailBinding binding;

  private void onCategoryIconClicked(View view) {
    onAttractionLocationActionClicked();
  }

  private void onOverviewContainerClicked(View view) {
    onOverviewPreviewClicked();
  }

  private void onExpandedOverviewClicked(View view) {
    onOverviewPreviewClicked();
  }

  private void onOverviewContentClicked(View view) {
    onOverviewPreviewClicked();
  }

  private void adjustFactsListHeight() {
    OverviewExpandableListHelper.setListViewHeightBasedOnChildren(
        binding.expandableOverviewView.factsList
    );
  }

  private void onSpecialOfferClicked(
      SpecialOffer specialOffer,
      View view
  ) {
    // An empty link makes a click on the offer image do nothing.
    if (!specialOffer.getLink().isEmpty()) {
      startActivity(BrowserActivity.getSpecialOfferIntent(this, specialOffer.getLink()));
    }
  }

  private void observeViewModel() {
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(AttractionViewModel.class);
    viewModel.getAttractionLiveData().observe(this, this::onAttractionLoaded);

  }

  private void showTitleAndAddress() {
    attraction.getName();
    binding.tvAttractionTitle.setText(attraction.getName());
    attraction.getContactDetails().getAddress();
    if (!attraction.getContactDetails().getAddress().isEmpty()) {
      binding.tvAttractionAddress.setText(attraction.getContactDetails().getAddress());
    } else {
      binding.tvAttractionAddress.setVisibility(View.GONE);
    }
  }

  /**
   * Set data from IAttraction into our controls on this screen.
   *
   * @param attraction IAttraction to display
   */
  private void displayAttraction(IAttraction attraction) {

    // keep the attraction, the other views and the overview read it from this field
    this.attraction = attraction;

    showCategoryIcon();
    showHeaderImage();

    showTitleAndAddress();

    updateFavouriteState();
    showVisitorInfo();

    showNearestStop();
  }

  private void showHeaderImage() {

    // FIT_XY stretches the image to the view bounds and ignores its aspect ratio.
    binding.ivAttractionHeaderImage.setScaleType(ImageView.ScaleType.FIT_XY);

    // render the header image
    attraction.getImageUrl();
    if (!attraction.getImageUrl().isEmpty()) {
      Picasso.with(this)
          .load(attraction.getImageUrl())
          .into(binding.ivAttractionHeaderImage);
    } else {
      Timber.d("No attraction imageUrl available");
    }
  }

  /**
   * Populate the Overview with the appropriate text (or overview facts if it available).
   */
  private void showOverview() {
    if (attraction != null) {
      overviewText = attraction.getOverview();
      // Text takes priority: facts are shown here only when the overview text is empty and the
      // fact list is not.
      if (!overviewText.isEmpty()) {
        // we have a piece of text that we want to display, let's show that before then showing the facts
        binding.expandableOverviewView.containerOverviewPreview.setVisibility(View.VISIBLE);

        binding.expandableOverviewView.tvOverviewContent.setText(
            TextUtils.getSpannable(this, resources, overviewText), TextView.BufferType.SPANNABLE
        );
      } else {
        if (!attraction.getFacts().isEmpty()) {
          // we have no overview text however there is a set of fact lines that we
          // can display instead
          binding.expandableOverviewView.tvFactsTitle.setVisibility(View.VISIBLE);
          binding.expandableOverviewView.containerOverviewPreview.setVisibility(View.GONE);

          // show the presently closed factsList
          binding.expandableOverviewView.expandedOverview.expand();
          showFacts();
        }
      }
    }
  }

  /**
   * Show the icon of the attraction's first category
   */
  private void showCategoryIcon() {
    if (!attraction.getCategories().isEmpty()) {
      // Only the first category counts, compared case-insensitively with each enum's toString().
      // If several match, the last one wins; with no match the icon is left as it was. A
      // non-String first element throws ClassCastException.
      for (AttractionCategoryType value : AttractionCategoryType.values()) {
        if (value
            .toString()
            .equalsIgnoreCase((String) attraction.getCategories().get(0))
        ) {
          binding.ivAttractionCategory.setImageBitmap(
              BitmapFactory.decodeResource(getResources(), value.getCategoryIconResId())
          );
        }
      }
    }
  }

  /**
   * Runs on every onStart, so each listener is replaced, not stacked. The map icon, location
   * action and category icon all open the attraction map; the three overview views all toggle the
   * overview.
   */
  private void bindClickListeners() {

    binding.ivAttractionHeaderImage.setOnClickListener(view1 -> this.onHeroImageClicked(view1));
    binding.btnFavourite.setOnClickListener(view1 -> this.onFavouriteClicked(view1));
    binding.attractionLocationAction.setOnClickListener(view1 -> this.onLocationActionClicked(view1));
    binding.ivMapIcon.setOnClickListener(view1 -> this.onMapIconClicked(view1));
    binding.ivAttractionCategory.setOnClickListener(view1 -> this.onCategoryIconClicked(view1));
    binding.expandableOverviewView.containerOverviewPreview.setOnClickListener(view1 -> this.onOverviewContainerClicked(view1));
    binding.expandableOverviewView.expandedOverview.setOnClickListener(view1 -> this.onExpandedOverviewClicked(view1));
    binding.expandableOverviewView.attractionDetailOverviewContent.setOnClickListener(view1 -> this.onOverviewContentClicked(view1));
    binding.attractionsDetailNearestStop.attractionDetailMapIcon.setOnClickListener(view1 -> this.onHubMapIconClicked(view1));
    binding.tvAttractionWebsiteLink.setOnClickListener(view1 -> this.onWebsiteLinkClicked(view1));
    binding.tvAttractionPhone.setOnClickListener(view1 -> this.onPhoneLinkClicked(view1));
  }

  private void showTelephone() {
    attraction.getContactDetails().getTelephone();
    if (!attraction.getContactDetails().getTelephone().isEmpty()) {
      // only linkify the phone numbers
      binding.tvAttractionPhone.setAutoLinkMask(Linkify.PHONE_NUMBERS);
      binding.tvAttractionPhone.setText(attraction.getContactDetails().getTelephone());
    } else {
      // An empty phone number also hides the website link and the contact divider, which
      // hideEmptyVisitorInfoLabels then reads.
      binding.tvAttractionPhone.setVisibility(View.GONE);
      binding.tvAttractionWebsiteLink.setVisibility(View.GONE);
      binding.contactDetailsDivider.getRoot().setVisibility(View.GONE);
    }
  }

  /**
   * Expand the container displaying the overview text or facts
   */
  private void expandOverview() {
    // open the overview as we are now going to show the overview content
    // starting with facts first
    binding.expandableOverviewView.expandedOverview.expand();
    // hide the overview as we are now going to show the facts in the view
    binding.expandableOverviewView.tvOverviewContent.setVisibility(View.GONE);

    showFacts();
    binding.expandableOverviewView.tvOverviewContent.setText(this.overviewText);
  }

  /**
   * Displays a set of pre-formatted facts in the list view.  This is done using a subclassed ArrayAdapter which
   * formats the text specifically.
   */
  private void showFacts() {
    List<String> factsList = attraction.getFacts();
    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
        this,
        android.R.layout.simple_list_item_1,
        factsList
    ) {

      @NonNull
      @Override
      public View getView(
          int position,
          @Nullable View convertView,
          @NonNull ViewGroup parent
      ) {
        View view = super.getView(position, convertView, parent);
        TextView text = view.findViewById(android.R.id.text1);
        // Every row is restyled because simple_list_item_1 brings its own colour, size and
        // background.
        text.setTextColor(resources.getColor(R.color.colorLightGrey, getTheme()));
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        view.setBackground(null);
        return view;
      }
    };
    binding.expandableOverviewView.factsList.setAdapter(adapter);
    // The height adjustment runs 400 ms later on the list's queue, after the adapter has been
    // attached, rather than right away.
    binding.expandableOverviewView.factsList.postDelayed(this::adjustFactsListHeight, 400);
  }

  /**
   * Ensure that we update the favourites icon to match the attraction's favourite status.
   */
  private void updateFavouriteState() {
    if (attraction.isFavourite()) {
      binding.btnFavourite.setColorFilter(
              resources.getColor(R.color.is_favourite_gold, getTheme())
      );
    } else {
      binding.btnFavourite.setColorFilter(null);
    }
  }

  private void showNearestStop() {
    LatLng attractionPosition = new LatLng(
        attraction.getLatitude(),
        attraction.getLongitude()
    );

    // blockingFirst holds the calling thread, here the main thread, until the hub stream emits. It
    // throws if the stream ends without emitting.
    List hubList = (List) hubDao.all().blockingFirst();
    NearestBusStop nearestBusStop =
        attractionsSorter.getBusStopForRecommendedAttraction(
            hubList,
            attractionPosition,
            null
        );

    // renders the nearest stop in a round circle
    Typeface typeface = ResourcesCompat.getFont(this, R.font.din_round_pro_bold);
    binding.attractionsDetailNearestStop.ivHubIcon.setImageDrawable(
        new RouteDrawable(
            nearestBusStop.getNumber(),
            nearestBusStop.getColors(),
            (typeface == null) ? Typeface.create(
                "Helvetica",
                Typeface.BOLD
            ) : typeface
        )
    );
    // With no hub, the name and address views keep their layout text; the round icon is still
    // drawn from the stop's number and colours.
    if (nearestBusStop.getHubDistance().getHub() != null) {
      binding.attractionsDetailNearestStop.tvHubName.setText(
          nearestBusStop.getHubDistance().getHub().getName()
      );
      binding.attractionsDetailNearestStop.tvHubAddress.setText(
          nearestBusStop.getHubDistance().getHub().getAddress()
      );
    }
  }

  private void showOpeningTimes() {
    if (!attraction.getOpeningTimes().isEmpty()) {
      binding.tvAttractionTimes.setText(attraction.getOpeningTimes());
    } else {
      binding.ivAttractionTimesIcon.setVisibility(View.GONE);
      binding.tvAttractionTimes.setVisibility(View.GONE);
      binding.timesDivider.getRoot().setVisibility(View.GONE);
    }
  }

  private void showPrices() {
    if (attraction.getPrice().size() > 0) {
      String priceList = "";

      // The lines are joined with newlines and no trailing one, e.g. ["A", "B", "C"] gives
      // "A\nB\nC".
      for (int i = 0; i < attraction.getPrice().size(); i++) {
        priceList += (String) attraction.getPrice().get(i);
        if (i < (attraction.getPrice().size() - 1)) {
          priceList += "\n";
        }
      }
      binding.tvAttractionCost.setText(priceList);
    } else {
      binding.ticketDivider.getRoot().setVisibility(View.GONE);
      binding.tvAttractionCost.setVisibility(View.GONE);
      binding.ivTicketIcon.setVisibility(View.GONE);
    }

    // if both prices and openTimes are empty
    // then hide the label
    if (attraction.getPrice().isEmpty() && attraction
        .getOpeningTimes()
        .isEmpty()) {
      binding.visitorInformationTitle.setVisibility(View.GONE);
    }
  }

  /**
   * Show the aggregated detail for VisitorInformation, Opening Times and Prices.
   */
  private void showVisitorInfo() {
    showOpeningTimes();
    showPrices();
    showTelephone();

    // Must run last: it reads the visibilities set by the three calls above.
    hideEmptyVisitorInfoLabels();
  }

  private void showSpecialOffer(SpecialOffer offer) {
    // render the special offer image if available
    Picasso.with(this)
        .load(offer.getImage())
        .into(binding.containerSpecialOffer.ivSpecialOffer);
    // open the offer link when the image is clicked
    binding.containerSpecialOffer.ivSpecialOffer.setOnClickListener(view -> this.onSpecialOfferClicked(offer, view));
    binding.containerSpecialOffer.tvSpecialOfferTitle.setText(offer.getTitle());
    binding.containerSpecialOffer.tvSpecialOfferText.setText(offer.getText());
    // show the Special Offer group since we have something useful to see
    binding.containerSpecialOffer.getRoot().setVisibility(View.VISIBLE);
  }

  /**
   * To avoid a showing a header with nothing under it
   */
  private void hideEmptyVisitorInfoLabels() {
    if (binding.tvAttractionWebsiteLink.getVisibility() == View.GONE && binding.ivTicketIcon.getVisibility() == View.GONE
        && binding.ivAttractionTimesIcon.getVisibility() == View.GONE) {
      binding.tvVisitorInfoLabel.setVisibility(View.GONE);
      binding.ivVisitorInfoIcon.setVisibility(View.GONE);
    }
  }

  public static Intent getIntent(Context context, IAttraction attraction) {
    Intent intent = new Intent(context, AttractionDetailActivity.class);
    // The "attractionId" key must match readIntentExtras; showAttraction uses the same key.
    intent.putExtra("attractionId", attraction.getDbId());
    return intent;
  }

  private void readIntentExtras() {
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      attractionId = bundle.getLong("attractionId");
    }
    // This runs even without extras. attractionId is then 0 on first launch, or the previous id
    // after onNewIntent.
    viewModel.selectAttraction(attractionId);
    if (bundle != null) {
      // getString returns null when "messageId" is absent.
      viewModel.setAttractionMessageId(bundle.getString("messageId"));
    }
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar);
    ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
    if (actionBar != null) {
      actionBar.setDisplayShowHomeEnabled(true);
    }
    // blank title on toolbar so that the app name text is not rendered
    setTitle(null);
  }

  private void onAttractionLoaded(IAttraction attraction) {
    // Null emissions are ignored, so the screen keeps whatever it showed before.
    if (attraction != null) {
      displayAttraction(attraction);
      // Runs after displayAttraction because it reads the stored attraction field.
      showOverview();
    }
  }

  public static void showAttraction(Activity activity, Attraction selectedAttraction) {
    activity.startActivity(
        new Intent(activity, AttractionDetailActivity.class)
            .putExtra("attractionId", selectedAttraction.getDbId())
    );
  }

  private void onHubMapIconClicked(View view) {
    onAttractionHubMapIconClicked();
  }

  private void onWebsiteLinkClicked(View view) {
    onWebsiteButtonClicked();
  }

  private void onPhoneLinkClicked(View view) {
    onTelephoneButtonClicked();
  }

  private void onHeroImageClicked(View view) {
    onAttractionHeroImageClicked();
  }
  private void onFavouriteClicked(View view) {
    onFavouriteButtonClicked();
  }
  private void onLocationActionClicked(View view) {
    onAttractionLocationActionClicked();
  }
  private void onMapIconClicked(View view) {
    onAttractionLocationActionClicked();
  }

  /**
   * Called when we have a network connection i.e. internet
   */
  @Override
  public void networkAvailable() {
    super.networkAvailable();
    ourSnackBar.hideSimpleConnectivitySnackBar();
  }

  /**
   * Called when we have no network connection (i.e. WiFi and/or data).
   */
  @Override
  public void networkUnavailable() {
    super.networkUnavailable();
    ourSnackBar.showConnectivityDismissSnackbar(this);
  }

  /**
   * Opens the hero navigation link of the attraction, if there is one.
   */
  public void onAttractionHeroImageClicked() {
    String navLink = viewModel.getHeroNavLink(attraction);
    if (!navLink.isEmpty()) {
      startActivity(BrowserActivity.getHeroNavLinkIntent(this, navLink));
    }
  }

  /**
   * Opens the map at the bus stop nearest to the attraction.
   */
  public void onAttractionHubMapIconClicked() {
    LatLng attractionPosition = new LatLng(
        attraction.getLatitude(),
        attraction.getLongitude()
    );

    // Recomputes the nearest stop the same way as showNearestStop, including the blocking read.
    List hubList = (List) hubDao.all().blockingFirst();
    NearestBusStop nearestBusStop =
        attractionsSorter.getBusStopForRecommendedAttraction(
            hubList,
            attractionPosition,
            null
        );
    MapActivity.Companion.startMapActivity(
        this,
        nearestBusStop.getHubDistance().getHub()
    );
  }

  /**
   * Opens the map at the location of the attraction.
   */
  public void onAttractionLocationActionClicked() {
    // Clicks that come before the attraction loads are ignored.
    if (attraction != null) {
      MapActivity.Companion.startMapActivity(this, attraction);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityAttractionDetailBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // The view model must exist and be observed before readIntentExtras asks it to load the
    // attraction.
    observeViewModel();
    setupToolbar();
    readIntentExtras();
  }

  public void onFavouriteButtonClicked() {
    // The tint is changed here directly, not through updateFavouriteState, and the model and the
    // helper are both updated.
    if (attraction.isFavourite()) {
      binding.btnFavourite.setColorFilter(
              resources.getColor(R.color.colorLightGrey, getTheme())
      );
      attraction.setFavourite(false);
      attractionHelper.setFavourite(attraction, false);
    } else {
      binding.btnFavourite.setColorFilter(
              resources.getColor(R.color.is_favourite_gold, getTheme())
      );
      attraction.setFavourite(true);
      attractionHelper.setFavourite(attraction, true);
    }
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Without setIntent, readIntentExtras would keep reading the extras of the intent that first
    // launched this screen.
    setIntent(intent);
    readIntentExtras();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    final int id = item.getItemId();
    if (id == android.R.id.home) {
      finish();
      // Up starts the home screen after finishing, rather than returning to whichever screen
      // launched this one.
      startActivity(HomeActivity.getIntent(this));
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * Toggles the expansion depending on current state
   */
  public void onOverviewPreviewClicked() {
    // Expanding hides the text and lists the facts; collapsing shows the text again.
    if (!binding.expandableOverviewView.expandedOverview.isExpanded()) {
      expandOverview();
    } else {
      binding.expandableOverviewView.expandedOverview.collapse();
      binding.expandableOverviewView.tvOverviewContent.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Subscribes to the special offer of the attraction and binds the click listeners.
   */
  @Override
  public void onStart() {
    super.onStart();
    // A new subscription is added on every onStart; each emitted offer rebinds the offer card.
    this.subscriptions.add(viewModel.getSpecialOffer().subscribe(
        specialOffer -> this.showSpecialOffer(specialOffer)));

    bindClickListeners();
  }

  /**
   * Called when the user clicks on the Telephone icon
   */
  public void onTelephoneButtonClicked() {
    if (!attraction.getContactDetails().getTelephone().isEmpty()) {

      String phoneNumber = "";
      // All whitespace is stripped before dialling, e.g. "01 23 45" becomes "012345". ACTION_DIAL
      // only opens the dialer and does not place the call.
      if (attraction.getContactDetails().getTelephone().length() > 0) {
        // remove the whitespace from the phone number
        phoneNumber = attraction.getContactDetails().getTelephone().replaceAll("\\s+", "");
      }
      Intent intent = new Intent(Intent.ACTION_DIAL);
      intent.setData(Uri.parse("tel:" + phoneNumber));
      try {
        startActivity(intent);
      } catch (ActivityNotFoundException e) {
        Timber.e(e);
      }
    } else {
      Toast.makeText(this, R.string.attraction_detail_no_phone_number_notice, Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * Called when the user clicks on the Website icon
   */
  public void onWebsiteButtonClicked() {

    String url = viewModel.getWebsiteUrl(attraction);
    // An empty URL from the view model shows a toast instead of opening the browser.
    if (!url.isEmpty()) {
      startActivity(BrowserActivity.getUrlIntent(this, url));
    } else {
      // show a simple toast message here
      Toast.makeText(this, R.string.attraction_detail_no_website_notice, Toast.LENGTH_SHORT).show();
      Timber.d("attraction either has no url or is badly formed");
    }
  }

  @Override
  public void selected(IAttraction attraction) {
  }

  /**
   * Sets the favourite status of the attraction.
   *
   * @param attraction the attraction to change favourite status
   * @param favourite  is this the attraction to be favourite?
   */
  @Override
  public void setFavourite(IAttraction attraction, boolean favourite) {
    // Only the helper is updated here; the button tint and the local attraction stay as they are.
    attractionHelper.setFavourite(attraction, favourite);
  }

  @Override
  protected void setInjector() {
    BBTApplication.getInstance().getComponent().inject(this);
  }

}
