/*
 * Runs the onboarding pager for users without a ticket: five pages from
 * OnboardingNoTicketPageAdapter in an OnboardingViewPager, with one action button whose look and
 * action follow the current page. An activity-scoped OnboardViewModel is shared with the page
 * fragments, and pages such as OnboardingTravelWithScreen post a screen title through
 * selectScreen, which the observer here turns into a page jump. A page-change listener records
 * currentPage, limits swiping on the travel page and restyles the button. The view model is
 * fetched in onCreateView before onViewCreated registers the observer, and views bound there are
 * unbound in onDestroyView.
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
import com.pridador.bbt.webview.BrowserActivity;
import com.rd.PageIndicatorView;

import java.util.Objects;

import javax.inject.Inject;

public class OnboardingNoTicketFragmentFlow extends OnBoardingCompleteFragment {

  @BindView(R.id.fragment_onboarding_no_ticket_viewpager)
  OnboardingViewPager noTicketViewpager;

  @BindView(R.id.fragment_onboarding_no_ticket_button)
  Button buyOrConfirmButton;

  @BindView(R.id.fragment_onboarding_no_ticket_pager_indicator)
  PageIndicatorView pageIndicatorView;

  @BindView(R.id.toggle_functionality)
  ViewGroup toggleFunctionalityView;

  @BindView(R.id.progress_view)
  ViewGroup progressView;

  /**
   * Set by the members injector, and must be present before observeViewModel runs, because the
   * factory builds the view model.
   */
  @Inject ViewModelFactory viewModelFactory;

  /**
   * Obtained from the activity's ViewModelProvider, so it is the same instance the child pages get
   * from that activity.
   */
  private OnboardViewModel onboardViewModel;
  /**
   * Page index last reported by onPageScrolled; it drives both the button action and back
   * navigation.
   */
  private int currentPage;
  private Unbinder unbinder;
  private FragmentActivity fragmentActivity;

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    // Fetched before the view exists so that onViewCreated can attach its observer to a non-null
    // view model.
    observeViewModel();
    View view = inflater.inflate(getLayout(), container, false);
    // The returned Unbinder is kept so that onDestroyView can clear the bound views.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    observeScreenTitle();
    addPageChangeListener();
    showInitialScreen();
  }

  @Override
  public void onAttach(Activity activity) {
    fragmentActivity = (FragmentActivity) activity;
    super.onAttach(activity);
  }

  @Override
  protected void observeViewModel() {
    // ViewModelProviders keyed on the activity returns one instance per activity for this class,
    // which is how this flow and its pages share selection state; requireNonNull fails at once if
    // the fragment has no activity.
    onboardViewModel =
        ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
            .get(OnboardViewModel.class);
  }

  private void observeScreenTitle() {
    // Clearing observers this fragment registered earlier stops a recreated view from adding a
    // second callback for each title.
    onboardViewModel.getSelectedScreen().removeObservers(this);
    onboardViewModel
        .getSelectedScreen()
        .observe(
            this,
            selectOnboardingScreen -> {
              // Titles are page indices as text from getScreenTitle, e.g. "1" selects BENEFITS; a
              // null or unmatched title does nothing.
              if (selectOnboardingScreen != null) {
                if (selectOnboardingScreen.equals(
                    OnboardingNoTicketScreens.HIGHLIGHTS.getScreenTitle())) {
                  showScreen(OnboardingNoTicketScreens.HIGHLIGHTS.getScreen());
                } else if (selectOnboardingScreen.equals(
                    OnboardingNoTicketScreens.BENEFITS.getScreenTitle())) {
                  showScreen(OnboardingNoTicketScreens.BENEFITS.getScreen());
                } else if (selectOnboardingScreen.equals(
                    OnboardingNoTicketScreens.UPGRADE.getScreenTitle())) {
                  showScreen(OnboardingNoTicketScreens.UPGRADE.getScreen());
                } else if (selectOnboardingScreen.equals(
                    OnboardingNoTicketScreens.TRAVEL_WITH_NO_TICKET.getScreenTitle())) {
                  // The travel page posts its own title once a companion is picked, so "3" moves
                  // one page on, to the interests page at index 4, instead of staying on page 3.
                  showScreen(OnboardingNoTicketScreens.INTERESTS_NO_TICKET.getScreen());
                }
              }
            });
  }

  private void showInitialScreen() {
    showScreen(OnboardingNoTicketScreens.HIGHLIGHTS.getScreen());
  }

  /**
   * Each call sets the indicator radius from resources, installs a fresh adapter on the pager and
   * then smoothly scrolls to the requested index.
   */
  private void showScreen(int screen) {
    pageIndicatorView.setRadius(
        (int) getResources().getInteger(R.integer.page_indicator_radius));

    OnboardingNoTicketPageAdapter pageAdapter =
        new OnboardingNoTicketPageAdapter(getChildFragmentManager());

    noTicketViewpager.setAdapter(pageAdapter);
    noTicketViewpager.setCurrentItem(screen, true);
  }

  void addPageChangeListener() {
    noTicketViewpager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {

          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // During a drag, position is the page at the left edge, so currentPage can change
            // before the swipe settles.
            currentPage = position;
            // The travel screen can only be swiped past once a travel companion is chosen
            if (position == OnboardingNoTicketScreens.TRAVEL_WITH_NO_TICKET.getScreen()) {
              // A null and an empty choice both count as no companion chosen.
              if (onboardViewModel.getTravelWith() != null
                  && !onboardViewModel.getTravelWith().isEmpty()) {
                noTicketViewpager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.all);
              } else {
                noTicketViewpager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.left);
              }
            } else {
              noTicketViewpager.setAllowedSwipeDirection(OnboardingViewPager.SwipeDirection.all);
            }
          }

          @Override
          public void onPageSelected(int position) {
            // Page 0 and any unknown index get the plain buy style, pages 1 and 2 the buy-tickets
            // label, page 3 hides the button and page 4 shows Done.
            if (position == OnboardingNoTicketScreens.HIGHLIGHTS.getScreen()) {
              showBuyButton();
            } else if (position == OnboardingNoTicketScreens.BENEFITS.getScreen()) {
              showBuyTicketsButton();
            } else if (position == OnboardingNoTicketScreens.TRAVEL_WITH_NO_TICKET.getScreen()) {
              hideBuyButton();
            } else if (position == OnboardingNoTicketScreens.UPGRADE.getScreen()) {
              showBuyTicketsButton();
            } else if (position == OnboardingNoTicketScreens.INTERESTS_NO_TICKET.getScreen()) {
              showDoneButton();
            } else {
              showBuyButton();
            }
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });
  }

  /**
   * Changes only visibility and colours, so the label keeps whatever text was last set on the
   * button.
   */
  private void showBuyButton() {
    buyOrConfirmButton.setVisibility(View.VISIBLE);
    buyOrConfirmButton.setBackgroundColor(
        ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.onboarding_buy_button));
    buyOrConfirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
  }

  private void showBuyTicketsButton() {
    buyOrConfirmButton.setVisibility(View.VISIBLE);
    buyOrConfirmButton.setBackgroundColor(
        ContextCompat.getColor(Objects.requireNonNull(getContext()), R.color.onboarding_buy_button));
    buyOrConfirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    buyOrConfirmButton.setText(getResources().getString(R.string.nav_item_buy_tickets));
  }

  private void hideBuyButton() {
    buyOrConfirmButton.setVisibility(View.GONE);
  }

  private void showDoneButton() {
    buyOrConfirmButton.setVisibility(View.VISIBLE);
    buyOrConfirmButton.setText(getResources().getString(R.string.done));
    buyOrConfirmButton.setBackgroundColor(
        ContextCompat.getColor(
            Objects.requireNonNull(getContext()), R.color.onboarding_buy_button_done));
    buyOrConfirmButton.setTextColor(ContextCompat.getColor(getContext(), R.color.onboarding_title));
  }

  @OnClick(R.id.fragment_onboarding_no_ticket_button)
  public void onBuyOrConfirmButtonClicked() {
    // On the interests page (index 4) the button finishes onboarding through the parent's
    // onOnboardingCTAClicked. On any other page it opens the purchase page for the city in the
    // onboarding data, which must already hold a value for getValue().getCity() to succeed.
    if (currentPage == OnboardingNoTicketScreens.INTERESTS_NO_TICKET.getScreen()) {
      onOnboardingCTAClicked();
    } else {
      City city = onboardViewModel.getOnboardingData().getValue().getCity();
      startActivity(BrowserActivity.getBuyIntent(getActivity(), city));
    }
  }

  @Override
  public void toggleProgressView(boolean show) {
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

  @Override
  public OnboardViewModel getOnboardViewModel() {
    return this.onboardViewModel;
  }

  @Override
  public void setInjector() {
    // Fills the @Inject fields, including viewModelFactory, from the application component.
    BBTApplication.getInstance().getComponent().inject(this);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Null when onCreateView never bound a view.
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_onboarding_no_ticket_slide;
  }

  @Override
  public boolean onBackPressed() {
    // Back steps one page left by index: a currentPage n from 1 to 5 shows page n-1, e.g. on
    // BENEFITS (1) it shows HIGHLIGHTS (0). On page 0 it returns false so the caller handles back
    // itself.
    boolean onBackPressProcessed = true;
    if (currentPage == 1) {
      showScreen(OnboardingNoTicketScreens.HIGHLIGHTS.getScreen());
    } else if (currentPage == 2) {
      showScreen(OnboardingNoTicketScreens.BENEFITS.getScreen());
    } else if (currentPage == 3) {
      showScreen(OnboardingNoTicketScreens.UPGRADE.getScreen());
    } else if (currentPage == 4) {
      showScreen(OnboardingNoTicketScreens.TRAVEL_WITH_NO_TICKET.getScreen());
    } else if (currentPage == 5) {
      showScreen(OnboardingNoTicketScreens.INTERESTS_NO_TICKET.getScreen());
    } else {
      onBackPressProcessed = false;
    }
    return onBackPressProcessed;
  }
}
