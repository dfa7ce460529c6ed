/*
 * Home screen: a navigation drawer, with HomeFragment in the content container, driven by
 * HomeViewModel streams. onCreate inflates the binding, obtains the view model through the
 * injected factory, redirects users who have not finished onboarding, and cleans the inbox.
 * onStart subscribes to the view model's streams and binds click listeners, and onStop clears
 * them, so those subscriptions live only between start and stop. Network callbacks feed the
 * networkState subject, which lets the data refresh wait until the device is online. While the
 * activity is resumed, a local broadcast receiver keeps the chat unread badge current.
 */
package com.pridador.bbt.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.changecity.ChangeCityActivity;
import com.pridador.bbt.changecity.Cities;
import com.pridador.bbt.common.RemoteConfiguration;
import com.pridador.bbt.common.base.BaseActivity;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.databinding.ActivityHomeBinding;
import com.pridador.bbt.inbox.InboxActivity;
import com.pridador.bbt.inbox.InboxDetailActivity;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.IDisruption;
import com.pridador.bbt.posttour.PostTourActivity;
import com.pridador.bbt.repository.util.DataFetcherService;
import com.pridador.bbt.tickets.TicketDetailsActivity;
import com.pridador.bbt.util.RxExtensionsKt;
import com.pridador.bbt.webview.BrowserActivity;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatCallbackStatus;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import timber.log.Timber;

public class HomeActivity extends BaseActivity {

  private HomeViewModel viewModel;

  @Inject
  ViewModelFactory viewModelFactory;

  @Inject
  TrackingHelper trackingHelper;

  @Inject
  RemoteConfiguration remoteConfiguration;

  private ActivityHomeBinding binding;
  /**
   * A BehaviorSubject replays the latest state to new subscribers, so waitForOnlineCity sees an
   * online state that was reported before it subscribed.
   */
  private BehaviorSubject<Boolean> networkState = BehaviorSubject.create();

  /**
   * The broadcast is used only as a trigger; each one asks for a fresh unread count asynchronously
   * instead of reading a value from the intent.
   */
  BroadcastReceiver unreadCountReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      final Freshchat freshchat = Freshchat.getInstance(getApplicationContext());
      freshchat.getUnreadCountAsync((status, i) -> onUnreadCountChanged(status, i));
    }

    private void onUnreadCountChanged(FreshchatCallbackStatus status, int i) {
      showContactUsBadge(i);
    }
  };

  /**
   * The return value tells onBackPressed whether the press was used to close the drawer.
   */
  private boolean closeDrawerIfOpen() {
    if (binding.navigationDrawer.isDrawerOpen(GravityCompat.START)) {
      binding.navigationDrawer.closeDrawers();
      return true;
    }
    return false;
  }

  /**
   * For each false value, this waits until the network reports online, takes the first value of
   * currentCityStream() and starts a data update with it. Errors are only logged, and they end
   * this subscription.
   */
  private Disposable subscribeDataRefresh() {
    return viewModel.hasStoredHubs()
        .filter(HomeActivity::isFalse)
        .flatMapMaybe(this::waitForOnlineCity)
        .flatMapCompletable(this::startDataUpdateCompletable)
        .subscribe(HomeActivity::doNothing, HomeActivity::logDownloadError);
  }

  private String buildContactUrl(ICity city) {
    return String.format(
        "%s/en/%s/contact-us/", "https://www.sightseeing.example",
        city.getName().toLowerCase().replace(" ", "-")
    );
  }

  private static boolean isFalse(Boolean b) throws Exception {
    return !b;
  }

  private static boolean isTrue(Boolean b) throws Exception {
    return b;
  }

  /**
   * The Boolean argument is ignored; only the first city from the stream is taken, and the result
   * is empty if the stream completes without emitting.
   */
  private MaybeSource<ICity> getCityMaybe(Boolean aBoolean) throws Exception {
    return viewModel.currentCityStream().firstElement();
  }

  /**
   * The incoming value is always the false that passed the filter in subscribeDataRefresh and is
   * ignored; this waits for the first true network state and then for the current city.
   */
  private MaybeSource<ICity> waitForOnlineCity(Boolean online) throws Exception {
    return networkState
        .filter(HomeActivity::isTrue)
        .firstElement()
        .flatMap(this::getCityMaybe);
  }

  private void startDataUpdate(ICity it) throws Exception {
    DataFetcherService.startDataUpdate(this, it.getCityId());
  }

  private CompletableSource startDataUpdateCompletable(ICity city) throws Exception {
    // fromAction defers starting the service until flatMapCompletable subscribes, so nothing
    // starts while the city lookup is still pending.
    return Completable.fromAction(() -> startDataUpdate(city));
  }

  private static void logDownloadError(Throwable ignore) throws Exception {
    Timber.e("FAILED DOWNLOADING DATA");
  }

  private void openContactUs(ICity city) throws Exception {
    // The city's flag decides whether the chat SDK's FAQ screen or the web contact page opens.
    if (city.isFreshChatEnabled()) {
      Freshchat.showFAQs(getApplicationContext());
    } else {
      startActivity(BrowserActivity.getUrlIntent(this, buildContactUrl(city)));
    }
  }

  private static void ignoreError(Throwable error) throws Exception {
    //used by RX
  }

  private static void doNothing() throws Exception {
    //used by RX
  }

  /**
   * A false status clears the back stack and sends the user to city selection.
   */
  private void redirectIfNotOnboarded(Boolean onBoardingStatus) throws Exception {
    if (!onBoardingStatus) {
      HomeActivity.this.startActivityClearBackStack(ChangeCityActivity.class);
    }
  }

  private void onUnreadCountChanged(FreshchatCallbackStatus status, int i) {
    showContactUsBadge(i);
  }

  /**
   * The raw Pair's second value is cast to List; a different type there throws ClassCastException
   * inside the subscriber.
   */
  private void openTicketDetails(Pair ticketsPair)
      throws Exception {
    TicketDetailsActivity.Companion.showTicketDetails(this, null, (List) ticketsPair.getSecond());
  }

  private void openBuyTicketsForCity(android.util.Pair cityPair) throws Exception {
    buyTicketsForCity((ICity) cityPair.second);
  }

  /**
   * Windows holding fewer than seven clicks are dropped, so only a full run of taps passes.
   */
  private static boolean hasSevenItems(List<Unit> elements) throws Exception {
    return elements.size() == 7;
  }

  private void onPostTourTriggered(List<Unit> clicks) throws Exception {
    showPostTour();
  }

  private void onMenuIconClicked(View ignored) {
    onMenuItemClicked();
  }

  private void onChangeCityClicked(View ignored) {
    onChangeCitySelected();
  }

  private void onTicketsClicked(View ignored) {
    onBuyTicketsSelected();
  }

  private void onOffersClicked(View ignored) {
    onOffersSelected();
  }

  private void onContactClicked(View ignored) {
    onContactUsSelected();
  }

  private void onAboutClicked(View ignored) {
    onAboutSelected();
  }

  /**
   * The isDisposed check stops emissions once the subscription is cleared, even though the click
   * listener is still attached.
   */
  private static void emitNavImageClick(ObservableEmitter<Unit> e, View ignored) {
    if (!e.isDisposed()) {
      e.onNext(Unit.INSTANCE);
    }
  }

  private void bindNavImageClicks(ObservableEmitter<Unit> e) throws Exception {
    binding.navigation.ivNavigationImage.setOnClickListener(v -> emitNavImageClick(e, v));
  }

  /**
   * Finishes first so this activity is not left below the city picker; CLEAR_TOP and the "nav"
   * bundle go with the intent to ChangeCityActivity.
   */
  private void restartForChangeCity() {
    finish();

    final Intent intent = new Intent(this, ChangeCityActivity.class);
    final Bundle bundle = new Bundle();
    bundle.putString("change city", "change city");
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("nav", bundle);
    startActivity(intent);
  }

  private void initViewModel() {
    // viewModelFactory must already be injected; ViewModelProviders returns the same HomeViewModel
    // for this activity across configuration changes.
    viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
  }

  /**
   * Runs on every onStart; the listeners are replaced, and the new tap subscription is added to
   * subscriptions, which onStop clears.
   */
  private void bindClickListeners() {
    binding.ivNavigationIcon.setOnClickListener(this::onMenuIconClicked);
    binding.navigation.navItemChangeCity.setOnClickListener(this::onChangeCityClicked);
    binding.navigation.navItemTickets.setOnClickListener(this::onTicketsClicked);
    binding.navigation.navItemOffersAndInformation.setOnClickListener(this::onOffersClicked);
    binding.navigation.navItemContactUs.setOnClickListener(this::onContactClicked);
    binding.navigation.navDrawerAboutUs.setOnClickListener(this::onAboutClicked);

    // Seven taps on the menu image within the timeout open the post-tour screen
    final Observable<List<Unit>> mainLogoClicks =
        Observable.create(this::bindNavImageClicks)
            .compose(RxExtensionsKt.windowedWithTimeout(7, 1000L, TimeUnit.MILLISECONDS))
            .filter(HomeActivity::hasSevenItems);

    // Observed on the main thread because showPostTour finishes the activity and starts another
    // one.
    subscriptions.add(
        mainLogoClicks
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onPostTourTriggered)
    );
  }

  public static Intent getIntent(Context context) {
    final Intent intent = new Intent(context, HomeActivity.class);
    // NEW_TASK lets a non-activity context start this activity.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    return intent;
  }

  public static LocalBroadcastManager getLocalBroadcastManager(@NonNull Context context) {
    return LocalBroadcastManager.getInstance(context.getApplicationContext());
  }

  private void showContactUsBadge(int i) {
    // Zero or a negative count hides the badge with INVISIBLE, which keeps its layout space,
    // unlike the offers badge, which uses GONE.
    if (i > 0) {
      binding.navigation.tvContactUsMessageIndicator.setVisibility(View.VISIBLE);
      binding.navigation.tvContactUsMessageIndicator.setText(String.valueOf(i));
    } else {
      binding.navigation.tvContactUsMessageIndicator.setVisibility(View.INVISIBLE);
    }
  }

  private void showCityHeader(ICity city) {
    final String cityName = city.getName();
    binding.navigationHeader.tvNavigationHeaderCityName.setText(cityName);
    binding.navigation.ivNavigationImage.setImageResource(
        Cities.getCity(cityName).getNavMenuImageResId());
  }

  private void init() {
    closeDrawerIfOpen();
    showFragment(R.id.activity_home_fragment_container, HomeFragment.class, false);
  }

  private void buyTicketsForCity(ICity city) {
    viewModel.onBuyTicketsOpened(city.getCityId());
    startActivity(BrowserActivity.getBuyIntent(this, city));
  }

  private void openDisruptionMessage(IDisruption disruptionMessage) {
    InboxDetailActivity.Companion.startInboxDetailActivity(this,
        disruptionMessage.asInboxMessage());
  }

  private void showOffersBadge(final Integer numberOfUnreadMessages) {
    // Updates that arrive before initViewModel has run are ignored.
    if (viewModel != null) {
      if (numberOfUnreadMessages > 0) {
        binding.navigation.tvOffersMessageIndicator.setVisibility(View.VISIBLE);
        binding.navigation.tvOffersMessageIndicator.setText(
            String.valueOf(numberOfUnreadMessages));
      } else {
        binding.navigation.tvOffersMessageIndicator.setVisibility(View.GONE);
      }
    }
  }

  @Override
  public void networkAvailable() {
    super.networkAvailable();
    networkState.onNext(true);
    ourSnackBar.hideSimpleConnectivitySnackBar();
  }

  @Override
  public void networkUnavailable() {
    super.networkUnavailable();
    networkState.onNext(false);
    ourSnackBar.showConnectivityDismissSnackbar(this);
  }

  public void onAboutSelected() {
    viewModel.onAboutOpened();
    startActivity(BrowserActivity.getAboutIntent(this));
  }

  @Override
  public void onBackPressed() {
    if (!closeDrawerIfOpen()) {
      super.onBackPressed();
    }
  }

  public void onBuyTicketsSelected() {
    trackingHelper.sendNavEvent("menu_tickets");
    viewModel.onBuyTicketsClicked();
  }

  public void onChangeCitySelected() {
    viewModel.onSwitchCity();
    restartForChangeCity();
  }

  public void onContactUsSelected() {
    viewModel.onContactUsOpened();
    // Only the current city is used; an error from the stream is swallowed, and nothing opens.
    subscriptions.add(
        viewModel.currentCityStream().firstElement().subscribe(this::openContactUs, HomeActivity::ignoreError)
    );
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityHomeBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    initViewModel();

    // The onboarding check is subscribed before init shows HomeFragment, but the redirect happens
    // only when the stream emits false.
    subscriptions.add(
        viewModel.isOnboardComplete().subscribe(this::redirectIfNotOnboarded)
    );

    subscriptions.add(
        viewModel.cleanInbox(this).subscribe()
    );
    init();

    remoteConfiguration.update(this);
  }

  @Override
  protected void onDestroy() {
    // dispose, unlike clear in onStop, makes the composite reject later additions; this runs after
    // onStop has already cleared it.
    subscriptions.dispose();
    super.onDestroy();
    trackingHelper = null;
  }

  public void onMenuItemClicked() {
    if (!binding.navigationDrawer.isDrawerOpen(GravityCompat.START)) {
      binding.navigationDrawer.openDrawer(GravityCompat.START);
    } else {
      binding.navigationDrawer.closeDrawer(GravityCompat.START);
    }
  }

  public void onOffersSelected() {
    trackingHelper.sendNavEvent("menu_offers");
    viewModel.onViewOffersClicked(getClass().getCanonicalName());
    startActivity(new Intent(this, InboxActivity.class));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        binding.navigationDrawer.openDrawer(GravityCompat.START);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Matches the registration in onResume; onStop also unregisters the same receiver.
    getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(unreadCountReceiver);
  }

  @Override
  protected void onResume() {
    super.onResume();
    final IntentFilter filter = new IntentFilter("com.freshchat.consumer.sdk.MessageCountChanged");
    getLocalBroadcastManager(getApplicationContext()).registerReceiver(unreadCountReceiver,
        filter);
    final Freshchat freshchat = Freshchat.getInstance(getApplicationContext());
    // Fetches the count once on resume, because the receiver only reacts to changes made while it
    // is registered.
    freshchat.getUnreadCountAsync((status, i) -> onUnreadCountChanged(status, i));

    trackingHelper.sendScreenViewEvent("view_city_home");

    closeDrawerIfOpen();
  }

  @Override
  public void onStart() {
    super.onStart();
    // Everything subscribed here is cleared in onStop, so each start subscribes again.
    // withLatestFrom drops buyTicketsRequests() emissions until currentCityStream() has emitted at
    // least once.
    subscriptions.addAll(
        subscribeDataRefresh(),
        viewModel.showTicketDetails()
            .subscribe(this::openTicketDetails),
        viewModel.buyTicketsRequests()
            .withLatestFrom(viewModel.currentCityStream(), android.util.Pair::new)
            .subscribe(this::openBuyTicketsForCity),

        viewModel.currentCityStream().subscribe(this::showCityHeader),
        viewModel.inboxBadgeCountStream().subscribe(this::showOffersBadge),
        viewModel.showMessage().subscribe(this::openDisruptionMessage),

        viewModel.updateDisruptions().subscribe(),
        viewModel.syncCityConfiguration().subscribe()
    );
    bindClickListeners();
  }

  @Override
  protected void onStop() {
    // clear disposes the current subscriptions but keeps the composite usable, so the next onStart
    // can add to it again.
    subscriptions.clear();
    super.onStop();
    getLocalBroadcastManager(getApplicationContext()).unregisterReceiver(unreadCountReceiver);
  }

  @Override
  protected void setInjector() {
    BBTApplication.getInstance().getComponent().inject(this);
  }

  public boolean showPostTour() {
    // Finishes before starting the post-tour screen, so back navigation does not return to home.
    finish();
    startActivity(PostTourActivity.getIntent(this));
    return true;
  }

  public void toggleNavMenuView(boolean enabled) {
    if (enabled) {
      binding.ivNavigationIcon.setVisibility(View.VISIBLE);
    } else {
      // INVISIBLE keeps the icon's space in the layout when the menu is disabled.
      binding.ivNavigationIcon.setVisibility(View.INVISIBLE);
    }
  }
}
