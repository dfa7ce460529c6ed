/*
 * Walks a user who already holds a ticket through three pager pages: trip start date, travel
 * companions and interests. observeViewModel runs in onCreateView and takes a snapshot of the
 * activity-scoped onboarding data. Each resume re-registers the screen-completed observer, which
 * advances the pager, and rebuilds the adapter. A page-change listener keeps currentPosition and
 * the allowed swipe direction in step with what the user has entered. onPageSelected switches the
 * single bottom button between hidden, Done on the interests page, and a buy action that sends the
 * city to BrowserActivity. Back presses move the pager one page back.
 */
package com.pridador.bbt.onboarding;

import android.app.Activity;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.model.City;
import com.pridador.bbt.repository.repos.OnboardRepo;
import com.pridador.bbt.webview.BrowserActivity;
import com.rd.PageIndicatorView;

import java.util.Objects;

import javax.inject.Inject;

import static com.pridador.bbt.onboarding.OnboardingHaveTicketScreens.INTERESTS_WITH_TICKET;
import static com.pridador.bbt.onboarding.OnboardingHaveTicketScreens.TRAVEL_WITH_HAVE_TICKET;
import static com.pridador.bbt.onboarding.OnboardingHaveTicketScreens.TRIP_START_DATE;

public class OnboardingHaveTicketFragmentFlow extends OnBoardingCompleteFragment {

  /**
   * Read by the page-change listener. While it is null, swipe limits are never changed there.
   */
  @Inject OnboardRepo onboardRepo;

  @BindView(R.id.fragment_onboarding_have_ticket_viewpager) OnboardingViewPager haveTicketViewpager;
  @BindView(R.id.fragment_onboarding_have_ticket_button) Button buyOrConfirmButton;
  @BindView(R.id.fragment_onboarding_have_ticket_pager_indicator)
  PageIndicatorView pageIndicatorView;
  @BindView(R.id.toggle_functionality) ViewGroup toggleFunctionalityView;
  @BindView(R.id.progress_view) ViewGroup progressView;

  @Inject ViewModelFactory viewModelFactory;

  private OnboardViewModel onboardViewModel;
  private OnboardEntity onboardEntity;
  private OnboardingHaveTicketPageAdapter pageAdapter;
  private Unbinder unbinder;
  private FragmentActivity activity;
  /**
   * Updated from onPageScrolled. Both the button click and onBackPressed branch on it.
   */
  private int currentPosition;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Runs before inflation, so onboardViewModel and onboardEntity are set before onViewCreated
    // and onResume use them.
    observeViewModel();
    return inflater.inflate(getLayout(), container, false);
  }

  @Override public void onAttach(Activity activity) {
    // Cast assumes the host is a FragmentActivity; any other host throws ClassCastException.
    this.activity = (FragmentActivity) activity;
    super.onAttach(activity);
  }

  @Override public void onViewCreated(@NonNull View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    unbinder = ButterKnife.bind(this, v);
    addPageChangeListener();

    // Only the argument "my trip" with exactly that text jumps to the trip start date page. A
    // missing bundle, key or other value leaves the pager untouched.
    if (getArguments() != null) {
      String fromMyTrip = getArguments().getString("my trip");
      if (fromMyTrip != null && fromMyTrip.equals("my trip")) {
        this.goToScreen(TRIP_START_DATE.getScreen());
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    // The existing observer is removed first, so repeated resumes keep only one.
    observeScreenTitles();
    setupViewPager();
  }

  @Override protected int getLayout() {
    return R.layout.fragment_onboarding_have_ticket_slide;
  }

  @Override
  protected void observeViewModel() {
    this.onboardViewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()),
        viewModelFactory).get(OnboardViewModel.class);

    // Reads the LiveData value once, so later updates are not seen here. The result is null if
    // nothing has been posted, which setupViewPager checks.
    this.onboardEntity = this.onboardViewModel.getOnboardingData().getValue();
  }

  private void observeScreenTitles() {
    onboardViewModel.getScreenCompleted().removeObservers(this);
    // Titles are page indexes as text. For example "0" (trip date done) moves to page 1 and "1"
    // moves to page 2, while "2", other values and null are ignored.
    onboardViewModel.getScreenCompleted().observe(this, screenTitle -> {
      if (screenTitle != null) {
        if (screenTitle.equals(TRIP_START_DATE.getScreenTitle())) {
          goToScreen(TRAVEL_WITH_HAVE_TICKET.getScreen());
        } else if (screenTitle.equals(TRAVEL_WITH_HAVE_TICKET.getScreenTitle())) {
          goToScreen(INTERESTS_WITH_TICKET.getScreen());
        }
      }
    });
  }

  private void setupViewPager() {
    this.pageAdapter = new OnboardingHaveTicketPageAdapter(getChildFragmentManager());

    this.haveTicketViewpager.setAdapter(pageAdapter);

    // With no onboarding data only the adapter is set. The swipe direction and button stay as they
    // were.
    if (onboardEntity != null) {
      // A ticket holder still onboarding starts on the date page with left swipes only, and
      // completed onboarding opens all directions. Otherwise the pager keeps its current
      // direction.
      if (this.onboardEntity.hasTicket() && !onboardViewModel.isOnboardingComplete()) {
        this.goToScreen(TRIP_START_DATE.getScreen());
        this.haveTicketViewpager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.left);
      } else if (onboardViewModel.isOnboardingComplete()) {
        this.haveTicketViewpager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.all);
      }

      // Both starting pages hide the button; onPageSelected shows it again on the interests page.
      this.hideBuyButton();
    }
  }

  private void goToScreen(int gotoScreen) {
    // Resets the indicator radius from the integer resource before each jump, and the jump is
    // animated.
    pageIndicatorView.setRadius(getResources().getInteger(R.integer.page_indicator_radius));
    haveTicketViewpager.setCurrentItem(gotoScreen, true);
  }

  /**
   * Each call adds a further listener, so it is called once, from onViewCreated.
   */
  void addPageChangeListener() {
    haveTicketViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {
        // onPageScrolled fires many times during a drag. position is the leftmost page on screen,
        // so currentPosition can change before a page is selected.
        currentPosition = position;

        // Once onboarding is recorded as complete, every page allows both directions, whatever has
        // been entered.
        if (onboardRepo != null) {
          if (onboardRepo.hasOnboardingCompleted()) {
            // Allow user to swipe left and right when onboarding complete
            haveTicketViewpager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.all);
          } else if (position == TRIP_START_DATE.getScreen()) {
            // A start date of 0 counts as not chosen and keeps the user to left swipes. Any other
            // value allows right swipes only.
            if (onboardViewModel.getTripStartDate() != 0) {
              haveTicketViewpager.setAllowedSwipeDirection(
                  OnboardingViewPager.SwipeDirection.right);
            } else {
              haveTicketViewpager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.left);
            }
          } else if (position == TRAVEL_WITH_HAVE_TICKET.getScreen()) {
            // Null or empty travel-with data allows left swipes only. The interests page has no
            // rule, so it keeps the last direction set.
            if (onboardViewModel.getTravelWith() != null
                && !onboardViewModel.getTravelWith().isEmpty()) {
              haveTicketViewpager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.all);
            } else {
              haveTicketViewpager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.left);
            }
          }
        }
      }

      // Pages 0 and 1 hide the button, page 2 shows Done, and any other index shows the buy
      // styling.
      @Override public void onPageSelected(int position) {
        if (position == TRIP_START_DATE.getScreen()) {
          hideBuyButton();
        } else if (position == TRAVEL_WITH_HAVE_TICKET.getScreen()) {
          hideBuyButton();
        } else if (position == INTERESTS_WITH_TICKET.getScreen()) {
          showDoneButton();
        } else {
          showBuyButton();
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  private void showBuyButton() {
    buyOrConfirmButton.setVisibility(View.VISIBLE);
    buyOrConfirmButton.setBackgroundColor(
        ContextCompat.getColor(Objects.requireNonNull(this.getContext()),
            R.color.onboarding_buy_button));
    buyOrConfirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
  }

  private void hideBuyButton() {
    buyOrConfirmButton.setVisibility(View.GONE);
  }

  /**
   * Sets the Done text, colours and visibility each time page 2 is selected.
   */
  private void showDoneButton() {
    buyOrConfirmButton.setVisibility(View.VISIBLE);
    buyOrConfirmButton.setText(getResources().getString(R.string.done));
    buyOrConfirmButton.setBackgroundColor(
        ContextCompat.getColor(Objects.requireNonNull(this.getContext()),
            R.color.onboarding_buy_button_done));
    buyOrConfirmButton.setTextColor(
        ContextCompat.getColor(getContext(), R.color.onboarding_title));
  }

  @OnClick(R.id.fragment_onboarding_have_ticket_button) public void onBuyOrConfirmButtonClicked() {
    // On the interests page the button finishes onboarding through onOnboardingCTAClicked. On any
    // other position it opens the buy intent for the onboarding city.
    if (currentPosition == INTERESTS_WITH_TICKET.getScreen()) {
      onOnboardingCTAClicked();
    } else {
      // Throws if the onboarding LiveData has no value at click time.
      City city = Objects.requireNonNull(onboardViewModel.getOnboardingData().getValue()).getCity();
      startActivity(BrowserActivity.getBuyIntent(this.getActivity(), city));
    }
  }

  @Override public void toggleProgressView(boolean show) {
    // While busy, the overlay is shown and the button hidden. Passing false makes the button
    // visible on any page, including the two that normally hide it.
    if (show) {
      toggleFunctionalityView.setVisibility(View.VISIBLE);
      progressView.setVisibility(View.VISIBLE);
      buyOrConfirmButton.setVisibility(View.GONE);
    } else {
      toggleFunctionalityView.setVisibility(View.GONE);
      progressView.setVisibility(View.GONE);
      buyOrConfirmButton.setVisibility(View.VISIBLE);
    }
  }

  @Override public OnboardViewModel getOnboardViewModel() {
    // Null until observeViewModel has run in onCreateView.
    return onboardViewModel;
  }

  @Override public void setInjector() {
    BBTApplication.getInstance().getComponent().inject(this);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // The null check covers a view destroyed before onViewCreated bound it. Unbinding nulls the
    // bound view fields.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  public boolean onBackPressed() {
    // Returns true after stepping one page back, for example from page 2 to page 1. On page 0 it
    // returns false, leaving the back press unhandled here.
    if (this.currentPosition == 1) {
      goToScreen(TRIP_START_DATE.getScreen());
      return true;
    } else if (this.currentPosition == 2) {
      goToScreen(TRAVEL_WITH_HAVE_TICKET.getScreen());
      return true;
    } else if (this.currentPosition == 3) {
      goToScreen(INTERESTS_WITH_TICKET.getScreen());
      return true;
    }

    return false;
  }
}
