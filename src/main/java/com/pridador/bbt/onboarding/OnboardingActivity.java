/*
 * Hosts the onboarding screens in one fragment container and routes between them. onCreate obtains
 * the OnboardViewModel, then handleIntent reads the launch extras to choose the first screen.
 * While started, the activity listens to the view model's navigation and interests-request
 * streams. It swaps fragments, opens the purchase browser, or shows the push-notification dialog,
 * whose answer ends onboarding through onPushDecided. Back presses reach the registered
 * BackHandledFragment first.
 */
package com.pridador.bbt.onboarding;

import android.Manifest;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseActivity;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.onboarding.city.OnboardingSelectCityFragment;
import com.pridador.bbt.onboarding.ticketroute.OnboardingTicketFlowFragment;
import com.pridador.bbt.repository.util.DataFetcherService;
import com.pridador.bbt.webview.BrowserActivity;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import javax.inject.Inject;

public class OnboardingActivity extends BaseActivity implements OnboardingNavigator, BackHandledFragment.BackHandlerInterface {
    /**
     * Matched in onRequestPermissionsResult to recognise the notification permission answer.
     */
    private static final int NOTIFICATION_REQUEST_CODE = 101;
    @Inject
    ViewModelFactory viewModelFactory;
    /**
     * Filled in onStart, cleared in onStop and disposed in onDestroy.
     */
    private CompositeDisposable disposables;
    private OnboardViewModel onboardViewModel;
    /**
     * Registered by fragments through setSelectedFragment; it gets the first chance to consume a
     * back press.
     */
    private BackHandledFragment backHandledFragment;


    /**
     * The "nav" bundle keys are checked before extra_city, and anything unmatched falls back to
     * city selection. The extra_city path shows the ticket flow itself because setNewCity's
     * SELECT_TICKET_FLOW is emitted during onCreate, before the onStart subscription exists, and
     * is not replayed.
     */
    private void handleIntent() {
        Bundle mTagBundle;
        if (getIntent().getExtras() != null) {
            Intent intent = getIntent();
            mTagBundle = intent.getBundleExtra("nav");
            if (mTagBundle != null && Objects.equals(mTagBundle.get("change city"), "change city")) {
                showCitySelection();
            } else if (mTagBundle != null && Objects.equals(mTagBundle.get("my trip"), "trip has ticket")) {
                Bundle tagBundle = new Bundle();
                tagBundle.putString("my trip", "trip has ticket");
                showTicketFlow(true);
            } else if (mTagBundle != null && Objects.equals(mTagBundle.get("my trip"), "trip no ticket")) {
                Bundle tagBundle = new Bundle();
                tagBundle.putString("my trip", "trip has ticket");
                showTicketFlow(false);
            } else if (intent.hasExtra("extra_city")) {
                String cityId = intent.getStringExtra("extra_city");
                onboardViewModel.setNewCity(cityId);
                startTicketFlowScreen();
            } else {
                showCitySelection();
            }
        } else {
            showCitySelection();
        }
    }

    private void showTicketFlow(boolean hasTicket) {
        // Skipped when a fragment tagged TAG_TICKET_FLOW is already attached, so repeated ticket
        // answers do not stack duplicate flows on the back stack.
        if (getSupportFragmentManager().findFragmentByTag("TAG_TICKET_FLOW") == null) {
            OnboardingFlowFragment onboardingFlowFragment = hasTicket ? OnboardingFlowFragmentKt.createHasTicketFlow() :
                    OnboardingFlowFragmentKt.createNoTicketFlow();
            getSupportFragmentManager().beginTransaction()
                    .replace(OnboardingNavigator.onboardingContainer, onboardingFlowFragment, "TAG_TICKET_FLOW")
                    .addToBackStack("TAG_TICKET_FLOW")
                    .commit();
        }
    }

    private void initViewModel() {
        // Scoped to this activity, so the same instance survives configuration changes; requires
        // viewModelFactory to be injected already.
        onboardViewModel = ViewModelProviders.of(this, viewModelFactory).get(OnboardViewModel.class);

    }

    private void applyStatusBarColor() {
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.appThemeRed));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_onboarding;
    }

    private void showCitySelection() {
        startSelectCityScreen();
    }

    public static Intent getIntent(Context context) {
        // NEW_TASK allows a start from a non-activity context. With no extras, handleIntent shows
        // city selection.
        Intent intent = new Intent(context, OnboardingActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void startOnboardingWithSelectedCity(Context context, ICity city) {
        // Starts clearing and downloading the city's data, then relaunches onboarding as the only
        // activity in a fresh task, carrying the city id as extra_city.
        DataFetcherService.clearDataAndDownload(context, city.getCityId());
        context.startActivity(new Intent(context, OnboardingActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .putExtra("extra_city", city.getCityId()));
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
    public void onBackPressed() {
        if (backHandledFragment == null || !backHandledFragment.onBackPressed()) {
            int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
            // With at most one entry left, the activity finishes instead of popping the last
            // fragment and leaving an empty container.
            if (backStackEntryCount <= 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        disposables = new CompositeDisposable();
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
        applyStatusBarColor();
        // The view model must exist before handleIntent, whose extra_city path calls setNewCity.
        initViewModel();
        handleIntent();
    }

    @Override
    protected void onDestroy() {
        disposables.dispose();
        super.onDestroy();

    }

    @Override
    public void onStart() {
        super.onStart();

        disposables.add(onboardViewModel.observeNextScreen()
                .subscribe(nextScreen -> {
                    // BUY_TICKET matches no case here; the next subscription handles it.
                    switch (nextScreen) {
                        case SELECT_TICKET_FLOW:
                            startTicketFlowScreen();
                            break;
                        case USER_HAS_TICKET:
                            showTicketFlow(true);
                            break;
                        case USER_HAS_NO_TICKET:
                            showTicketFlow(false);
                            break;
                    }
                }));

        disposables.add(onboardViewModel.observeNextScreen()
                .filter(nextScreen -> nextScreen == OnboardViewModel.NextScreen.BUY_TICKET)
                .withLatestFrom(onboardViewModel.getCity(), (nextScreen, city) -> city)
                .subscribe(city -> {
                    Intent intent = BrowserActivity.getBuyIntent(this, city);
                    startActivity(intent);
                }));

        disposables.add(onboardViewModel.observeInterestsRequest()
                .subscribe(request -> showPushRationaleDialog()));
    }

    /**
     * The push question of the city choice (ChangeCityFragment's rationale dialog). Either answer
     * decides it and completes onboarding; acknowledging asks for POST_NOTIFICATIONS first from
     * API 33.
     */
    private void showPushRationaleDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.ratioanle_request_notification, null);
        AlertDialog rationaleDialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        // Set before show so the animation applies when the dialog appears.
        rationaleDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        rationaleDialog.show();
        dialogView.findViewById(R.id.acknowledge_rationale_button).setOnClickListener(v -> {
            rationaleDialog.dismiss();
            // From API 33 the answer waits for the permission result; on older versions
            // acknowledging decides at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_REQUEST_CODE);
            } else {
                onboardViewModel.onPushDecided();
            }
        });
        dialogView.findViewById(R.id.cancel_rationale_button).setOnClickListener(v -> {
            rationaleDialog.dismiss();
            onboardViewModel.onPushDecided();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant or a denial both count as decided; grantResults is not read.
        if (requestCode == NOTIFICATION_REQUEST_CODE) {
            onboardViewModel.onPushDecided();
        }
    }

    @Override
    protected void onStop() {
        // clear, unlike dispose, leaves the container usable for the next onStart.
        disposables.clear();
        super.onStop();
    }

    @Override
    protected void setInjector() {
        // Fills viewModelFactory, which initViewModel needs.
        BBTApplication.getInstance().getComponent().inject(this);
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.backHandledFragment = selectedFragment;
    }

    @Override
    public void startSelectCityScreen() {
        showFragment(OnboardingNavigator.onboardingContainer, OnboardingSelectCityFragment.class, false);
    }

    @Override
    public void startTicketFlowScreen() {
        showFragment(OnboardingNavigator.onboardingContainer, OnboardingTicketFlowFragment.class, true);
    }

}
