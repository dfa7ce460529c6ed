/*
 * Shows the travel-companion choice as four image buttons and marks the chosen one with the
 * pressed state. A tap presses that button, releases the other three and stores the choice in the
 * activity-scoped OnboardViewModel. It then posts the travel screen's title for the ticket or
 * no-ticket flow, and that flow's observer turns the title into navigation. When the page becomes
 * visible or resumes, refreshSelection marks the saved choice again, reading live onboarding data
 * before onboarding is complete and stored data after.
 */
package com.pridador.bbt.onboarding;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;

import java.util.Objects;

import javax.inject.Inject;

public class OnboardingTravelWithScreen extends BaseFragment {

  @Inject ViewModelFactory viewModelFactory;

  @BindView(R.id.fragment_onboard_travel_solo_button)
  ImageButton soloButton;

  @BindView(R.id.fragment_onboard_travel_couple_button)
  ImageButton coupleButton;

  @BindView(R.id.fragment_onboard_travel_family_button)
  ImageButton familyButton;

  @BindView(R.id.fragment_onboard_travel_group_button)
  ImageButton groupButton;

  private OnboardViewModel onboardViewModel;
  private boolean travellingPartnerSelected;

  static OnboardingTravelWithScreen newInstance() {
    return new OnboardingTravelWithScreen();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    // Retained across configuration changes, so the instance and its fields survive while the host
    // activity is recreated.
    setRetainInstance(true);
    super.onCreateView(inflater, container, savedInstanceState);
    View view = super.onCreateView(inflater, container, savedInstanceState);
    return view;
  }

  @Override
  protected void observeViewModel() {
    // Keyed on the activity, so this is the same instance the flow fragment observes.
    onboardViewModel =
        ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
            .get(OnboardViewModel.class);
  }

  @Override
  public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // The pager can report visibility before the view model has been fetched, which is why
    // refreshSelection checks it for null.
    if (isVisibleToUser) {
      refreshSelection();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    refreshSelection();
  }

  @OnClick(R.id.fragment_onboard_travel_solo_button)
  public void onTravellingSoloSelected() {
    pressButton(soloButton);
    releaseButtons(coupleButton, familyButton, groupButton);
    // The stored value is the localized string, so selectTravelWith later matches it against the
    // same string resources; the same text also goes to amendTravellingPartners.
    onboardViewModel.setTravelWith(getString(R.string.onboarding_travel_with_self));
    onboardViewModel.amendTravellingPartners(getString(R.string.onboarding_travel_with_self));
    travellingPartnerSelected = true;
    // The onboarding data must hold a value. hasTicket picks which flow's title to post; without a
    // ticket "3" is posted, and the no-ticket flow moves on to the interests page.
    if (Objects.requireNonNull(onboardViewModel.getOnboardingData().getValue()).hasTicket()) {
      onboardViewModel.selectScreen(OnboardingHaveTicketScreens.TRAVEL_WITH_HAVE_TICKET.getScreenTitle());
    } else {
      onboardViewModel.selectScreen(OnboardingNoTicketScreens.TRAVEL_WITH_NO_TICKET.getScreenTitle());
    }
  }

  @OnClick(R.id.fragment_onboard_travel_couple_button)
  public void onTravellingWithPartnerSelected() {
    pressButton(coupleButton);
    releaseButtons(soloButton, familyButton, groupButton);
    onboardViewModel.setTravelWith(getString(R.string.onboarding_travel_with_partner));
    onboardViewModel.amendTravellingPartners(getString(R.string.onboarding_travel_with_partner));
    travellingPartnerSelected = true;
    if (Objects.requireNonNull(onboardViewModel.getOnboardingData().getValue()).hasTicket()) {
      onboardViewModel.selectScreen(OnboardingHaveTicketScreens.TRAVEL_WITH_HAVE_TICKET.getScreenTitle());
    } else {
      onboardViewModel.selectScreen(OnboardingNoTicketScreens.TRAVEL_WITH_NO_TICKET.getScreenTitle());
    }
  }

  @OnClick(R.id.fragment_onboard_travel_family_button)
  public void onTravellingWithFamilySelected() {
    pressButton(familyButton);
    releaseButtons(soloButton, coupleButton, groupButton);
    onboardViewModel.setTravelWith(getString(R.string.onboarding_travel_with_family));
    onboardViewModel.amendTravellingPartners(getString(R.string.onboarding_travel_with_family));
    travellingPartnerSelected = true;
    if (Objects.requireNonNull(onboardViewModel.getOnboardingData().getValue()).hasTicket()) {
      onboardViewModel.selectScreen(OnboardingHaveTicketScreens.TRAVEL_WITH_HAVE_TICKET.getScreenTitle());
    } else {
      onboardViewModel.selectScreen(OnboardingNoTicketScreens.TRAVEL_WITH_NO_TICKET.getScreenTitle());
    }
  }

  @OnClick(R.id.fragment_onboard_travel_group_button)
  public void onTravellingWithGroupSelected() {
    pressButton(groupButton);
    releaseButtons(soloButton, coupleButton, familyButton);
    onboardViewModel.setTravelWith(getString(R.string.onboarding_travel_with_group));
    onboardViewModel.amendTravellingPartners(getString(R.string.onboarding_travel_with_group));
    travellingPartnerSelected = true;
    if (Objects.requireNonNull(onboardViewModel.getOnboardingData().getValue()).hasTicket()) {
      onboardViewModel.selectScreen(OnboardingHaveTicketScreens.TRAVEL_WITH_HAVE_TICKET.getScreenTitle());
    } else {
      onboardViewModel.selectScreen(OnboardingNoTicketScreens.TRAVEL_WITH_NO_TICKET.getScreenTitle());
    }
  }

  private void refreshSelection() {
    // Before completion the choice comes from the live onboarding data, and after completion from
    // the stored data. A null or empty stored choice leaves the buttons as they are.
    if (onboardViewModel != null && !onboardViewModel.isOnboardingComplete()) {
      String partner = Objects.requireNonNull(onboardViewModel.getOnboardingData().getValue()).getTravelWith();
      if (partner != null) {
        selectTravelWith(partner);
      }
    } else if (onboardViewModel != null
        && onboardViewModel.isOnboardingComplete()
        && onboardViewModel.getStoredOnboardingData().getTravelWith() != null
        && !onboardViewModel.getStoredOnboardingData().getTravelWith().isEmpty()) {
      String partner = onboardViewModel.getStoredOnboardingData().getTravelWith();
      if (partner != null && !partner.isEmpty()) {
        selectTravelWith(partner);
      }
    }
  }

  /**
   * A value that matches none of the four strings leaves every button unchanged.
   */
  private void selectTravelWith(String travelWith) {
    if (travelWith != null) {
      if (travelWith.equals(getString(R.string.onboarding_travel_with_self))) {
        pressButton(soloButton);
        releaseButtons(coupleButton, familyButton, groupButton);
      } else if (travelWith.equals(getString(R.string.onboarding_travel_with_partner))) {
        pressButton(coupleButton);
        releaseButtons(soloButton, familyButton, groupButton);
      } else if (travelWith.equals(getString(R.string.onboarding_travel_with_family))) {
        pressButton(familyButton);
        releaseButtons(coupleButton, soloButton, groupButton);
      } else if (travelWith.equals(getString(R.string.onboarding_travel_with_group))) {
        pressButton(groupButton);
        releaseButtons(coupleButton, familyButton, soloButton);
      }
    }
  }

  /**
   * The null checks cover calls made while the views are not bound.
   */
  private void pressButton(ImageButton button) {
    if (button != null) {
      button.setPressed(true);
    }
  }

  /**
   * A null or empty array, or null entries in it, are skipped without error.
   */
  private void releaseButtons(ImageButton... buttons) {
    if (buttons != null && buttons.length > 0) {
      for (ImageButton button : buttons) {
        if (button != null) {
          button.setPressed(false);
        }
      }
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_features_travelling_with;
  }
}
