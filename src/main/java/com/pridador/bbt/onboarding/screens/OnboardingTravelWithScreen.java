/*
 * Lets the user pick who they travel with from four image buttons and mirrors that choice from the
 * shared OnboardViewModel. A click only sends the matching string resource to
 * amendTravellingPartners. The view model's travelWith stream then emits a string, and
 * updateSelection compares it with the same four resources to mark one button selected and clear
 * the rest. Button state therefore follows the stream, not the tap itself. viewModel is set in
 * observeViewModel and must exist before onStart subscribes.
 */
package com.pridador.bbt.onboarding.screens;

import android.arch.lifecycle.ViewModelProviders;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.onboarding.OnboardViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class OnboardingTravelWithScreen extends BaseFragment {

  private OnboardViewModel viewModel;

  @Inject ViewModelFactory viewModelFactory;

  @BindView(R.id.fragment_onboard_travel_solo_button) ImageButton soloButton;
  @BindView(R.id.fragment_onboard_travel_couple_button) ImageButton coupleButton;
  @BindView(R.id.fragment_onboard_travel_family_button) ImageButton familyButton;
  @BindView(R.id.fragment_onboard_travel_group_button) ImageButton groupButton;

  /**
   * Matching is done on localized text, so the click handlers and this method must use the same
   * string resources. A null or unmatched value leaves all four buttons as they were. For example,
   * emitting the family string selects familyButton and deselects the other three.
   */
  private void updateSelection(final String selectedText) {
    if (selectedText != null) {
      if (selectedText.equals(getString(R.string.onboarding_travel_with_self))) {
        selectButton(soloButton);
        deselectButtons(coupleButton, familyButton, groupButton);
      } else if (selectedText.equals(getString(R.string.onboarding_travel_with_partner))) {
        selectButton(coupleButton);
        deselectButtons(soloButton, familyButton, groupButton);
      } else if (selectedText.equals(getString(R.string.onboarding_travel_with_family))) {
        selectButton(familyButton);
        deselectButtons(coupleButton, soloButton, groupButton);
      } else if (selectedText.equals(getString(R.string.onboarding_travel_with_group))) {
        selectButton(groupButton);
        deselectButtons(coupleButton, familyButton, soloButton);
      }
    }
  }

  @Override
  protected void observeViewModel() {
    viewModel =
        ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
            .get(OnboardViewModel.class);
  }

  @Override
  public void onStart() {
    super.onStart();

    // There is no observeOn here, so updateSelection runs on whatever thread travelWith emits on.
    // The disposable joins subscriptions for later disposal.
    subscriptions.add(viewModel.travelWith().subscribe(this::updateSelection));
  }

  @OnClick(R.id.fragment_onboard_travel_solo_button)
  public void onTravellingSoloSelected() {
    // Each handler only sends a value to the view model; the visible selection changes when
    // travelWith echoes it back.
    viewModel.amendTravellingPartners(getString(R.string.onboarding_travel_with_self));
  }

  @OnClick(R.id.fragment_onboard_travel_couple_button)
  public void onTravellingWithPartnerSelected() {
    viewModel.amendTravellingPartners(getString(R.string.onboarding_travel_with_partner));
  }

  @OnClick(R.id.fragment_onboard_travel_family_button)
  public void onTravellingWithFamilySelected() {
    viewModel.amendTravellingPartners(getString(R.string.onboarding_travel_with_family));
  }

  @OnClick(R.id.fragment_onboard_travel_group_button)
  public void onTravellingWithGroupSelected() {
    viewModel.amendTravellingPartners(getString(R.string.onboarding_travel_with_group));
  }

  /**
   * The null check lets selection run even when a binding is missing or has been cleared.
   */
  private void selectButton(ImageButton button) {
    if (button != null) {
      button.setSelected(true);
    }
  }

  /**
   * Sets each non-null button to unselected; a null or empty array does nothing.
   */
  private void deselectButtons(ImageButton... buttons) {
    if (buttons != null && buttons.length > 0) {
      for (ImageButton button : buttons) {
        if (button != null) {
          button.setSelected(false);
        }
      }
    }
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_features_travelling_with;
  }
}
