/*
 * Runs the launch screen. It sets up the Freshchat client, starts a city data refresh, then waits
 * up to five seconds for a disabled-cities update before reading the onboard data. When onboarding
 * is complete it checks location settings. It then checks location permission, and once that is
 * granted it goes to city selection or, for onboarded users, records the app start, starts the
 * data update service and opens the bottom-navigation screen. A denied permission shows a
 * rationale dialog that leads to the app's system settings. A local broadcast reporting a
 * successful attractions update also opens the main screen.
 */
package com.pridador.bbt.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.changecity.ChangeCityActivity;
import com.pridador.bbt.city.CityConfigurationInteractor;
import com.pridador.bbt.common.base.BaseActivity;
import com.pridador.bbt.common.base.BaseBottomNavActivity;
import com.pridador.bbt.helpers.PermissionsChecker;
import com.pridador.bbt.model.db.OnboardData;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.repository.util.DataFetcherService;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.util.CityDataInteractor;
import com.pridador.bbt.util.NotificationsUtil;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import timber.log.Timber;

public class SplashActivity extends BaseActivity {

  private PermissionsChecker permissionsChecker;
  private AlertDialog locationDialog;
  /**
   * Stays false when no onboard record is read, which sends the user to city selection.
   */
  private boolean onboardComplete;
  /**
   * Null when the onboard stream errors or is empty; startMainFlow only runs when onboardComplete
   * is true, which requires this to be set.
   */
  private OnboardData onboardData;
  /**
   * Registered as a field initialiser because AndroidX launchers must be registered before the
   * activity starts. The result itself is ignored; the flow resumes in
   * continueAfterLocationSettings.
   */
  private ActivityResultLauncher<Intent> activityResultLauncher = registerForActivityResult(
      new ActivityResultContracts.StartActivityForResult(), this::onSettingsResult);

  @Inject
  OnboardDao onboardDao;

  @Inject
  UserEngagementModel userEngagementModel;

  @Inject
  CityDataInteractor cityDataInteractor;

  @Inject
  TrackingHelper trackingHelper;
  @Inject
  NotificationsUtil notificationsUtil;
  @Inject
  CityConfigurationInteractor cityConfigurationInteractor;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initFreshchat();
    updateCityData();
    subscribeToDisabledCities();
  }

  /**
   * The Boolean is always true and is not read. blockingFirst(null) turns an error or an empty
   * stream into null, and then the settings check is skipped but the permission check still runs.
   */
  private void onDisabledCitiesChecked(Boolean isEnabled) throws Exception {
    onboardData = onboardDao.getData().onErrorResumeNext(Observable.empty()).blockingFirst(null);
    if (onboardData != null) {
      onboardComplete = onboardData.isOnboardComplete();
      checkLocationSettings();
    }
    checkPermissions();
  }

  private void subscribeToDisabledCities() {
    // Any first update maps to true, and a five-second timeout, an error or an empty stream also
    // give true, so the splash always moves on.
    Disposable disposable = cityConfigurationInteractor.disabledCitiesUpdates()
        .map(disabledCities -> Boolean.TRUE)
        .timeout(5, TimeUnit.SECONDS)
        .onErrorResumeNext(Observable.just(true))
        .first(true)
        .subscribe(this::onDisabledCitiesChecked);
    subscriptions.add(disposable);
  }

  private void initFreshchat() {
    FreshchatConfig freshchatConfig = new FreshchatConfig(getString(R.string.fresh_chat_app_id),
        getString(R.string.fresh_chat_app_key));
    freshchatConfig.setDomain(getString(R.string.fresh_chat_domain));
    Freshchat.getInstance(getApplicationContext()).init(freshchatConfig);
  }

  /**
   * Routes on onboardComplete alone: false goes to city selection with the back stack cleared,
   * true goes to the main flow.
   */
  private void proceedToNextScreen() {
    if (!onboardComplete) {
      // no data - going to onboarding
      startActivityClearBackStack(ChangeCityActivity.class);
    } else {
      startMainFlow(onboardData);
    }
  }

  private void onRationaleAcknowledged(View v) {
    openLocationSettings();
  }

  /**
   * Only RESOLUTION_REQUIRED is acted on, by showing the system dialog to turn location on; its
   * outcome comes back to onActivityResult with request code 1. A successful check, other status
   * codes and a failed launch of the resolution do nothing.
   */
  private void handleLocationSettingsResult(Task<LocationSettingsResponse> task) {
    try {
      task.getResult(ApiException.class);
    } catch (ApiException exception) {
      switch (exception.getStatusCode()) {
        case CommonStatusCodes.RESOLUTION_REQUIRED:
          try {
            ResolvableApiException resolvable = (ResolvableApiException) exception;
            resolvable.startResolutionForResult(SplashActivity.this, 1);
          } catch (IntentSender.SendIntentException | ClassCastException e) {
          }
          break;
        default:
      }
    }
  }

  /**
   * Dismisses the rationale first so it does not stay above the settings page; the intent opens
   * this app's details page in system settings.
   */
  private void openLocationSettings() {
    if (locationDialog != null) locationDialog.dismiss();
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    intent.setData(Uri.fromParts("package", getPackageName(), null));
    activityResultLauncher.launch(intent);
  }

  /**
   * Not cancelable, so the acknowledge button, which opens app settings, is the only way out from
   * inside the dialog.
   */
  private void showLocationRationale() {
    trackingHelper.logEvent(TrackingHelper.TrackingEvent.USER_VIEWED_RATIONALE_MODAL);
    LayoutInflater inflater = getLayoutInflater();
    View convertView = inflater.inflate(R.layout.location_request_rationale_view, null);
    Button acknowledge = convertView.findViewById(R.id.acknowledge_rationale_button);
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setView(convertView);
    builder.setCancelable(false);
    locationDialog = builder.create();
    Objects.requireNonNull(locationDialog.getWindow()).getAttributes().windowAnimations =
        R.style.DialogAnimation;
    locationDialog.show();
    acknowledge.setOnClickListener(this::onRationaleAcknowledged);
  }

  /**
   * Asks Play services whether the device settings meet a high-accuracy request at 30-second
   * intervals, fastest 3 seconds.
   */
  void checkLocationSettings() {
    LocationRequest locationRequest = new LocationRequest();
    locationRequest
        .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        .setInterval(30 * 1000).setFastestInterval(3 * 1000);
    LocationSettingsRequest.Builder locationBuilder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
    LocationServices.getSettingsClient(this)
        .checkLocationSettings(locationBuilder.build())
        .addOnCompleteListener(task -> handleLocationSettingsResult(task));
  }

  void requestLocationPermission() {
    Timber.i("Requesting location permissions.");
    permissionsChecker.startLocationPermissionRequest(this);
  }

  /**
   * A new checker is made per call and kept in the field so onRequestPermissionsResult can match
   * its request code.
   */
  void checkPermissions() {
    permissionsChecker = new PermissionsChecker(getApplication());
    if (!permissionsChecker.hasPermissions()) {
      requestLocationPermission();
    } else {
      proceedToNextScreen();
    }
  }

  @Override
  public void networkAvailable() {
    super.networkAvailable();
    ourSnackBar.hideSimpleConnectivitySnackBar();
  }

  @Override
  public void networkUnavailable() {
    super.networkUnavailable();
    ourSnackBar.showConnectivityDismissSnackbar(this);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Code 1 matches startResolutionForResult above. A cancel runs the settings check again, which
    // shows the resolution dialog again while location stays off.
    if (requestCode == 1) {
      switch (resultCode) {
        case RESULT_OK:
          // location settings enabled; checkPermissions has already run.
          break;
        case RESULT_CANCELED:
          // cancelled enabling location settings.
          checkLocationSettings();
          break;
      }
    }
  }

  /**
   * On return from the app settings page, onboarded users go straight to the main flow without a
   * new permission check, and others check again.
   */
  private void onSettingsResult(ActivityResult activityResult) {
    continueAfterLocationSettings();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // The null check covers a result that arrives before checkPermissions has created the checker.
    if (permissionsChecker != null && requestCode == permissionsChecker.getPermissionsRequestCode()) {
      // If user interaction was interrupted, the permission request is cancelled and grantResults is empty.
      if (grantResults.length <= 0) {
        Timber.i("User interaction was cancelled.");
      } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        proceedToNextScreen();
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.ACCEPTED_LOCATION_PERMISSION);
      } else {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.DECLINED_LOCATION_PERMISSION);
        // A denial shows the rationale, whose button opens the app settings.
        showLocationRationale();
      }
    }
  }

  @Override
  protected void setInjector() {
    BBTApplication.getInstance().getComponent().inject(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registered here and unregistered in onPause, so the broadcast is only heard while this
    // screen is in front.
    LocalBroadcastManager.getInstance(this)
        .registerReceiver(attractionsUpdateReceiver, new IntentFilter("attractionsUpdate"));
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (locationDialog != null) locationDialog.dismiss();
  }
  @Override
  public void onPause() {
    super.onPause();
    LocalBroadcastManager.getInstance(this).unregisterReceiver(attractionsUpdateReceiver);
  }

  /**
   * Handles the "attractionsUpdate" local broadcast: a true "result" extra opens the main screen
   * and closes the splash, and a missing extra counts as false.
   */
  class AttractionsUpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      boolean success = intent.getBooleanExtra("result", false);
      if (success) {
        startActivityClearBackStack(BaseBottomNavActivity.class);
        finish();
      }
    }
  }

  private final AttractionsUpdateReceiver attractionsUpdateReceiver = new AttractionsUpdateReceiver();

  private void continueAfterLocationSettings() {
    if (!onboardComplete) {
      checkPermissions();
    } else {
      startMainFlow(onboardData);
    }
  }

  private void startMainFlow(OnboardData data) {
    // blockingAwait holds the calling thread until the app-start record completes and rethrows any
    // error from it; only then is the data update started for the onboarded city.
    userEngagementModel.appStarted().blockingAwait();
    DataFetcherService.startDataUpdate(this, data.getCity().getCityId());

    startActivityClearBackStack(BaseBottomNavActivity.class);

  }

  private void updateCityData() {
    // Runs detached: errors are swallowed, and the subscription is not added to subscriptions.
    cityDataInteractor.updateCityData().onErrorComplete().subscribe();
  }

  @Override
  public void onStart() {
    super.onStart();


  }
}
