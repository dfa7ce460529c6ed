/*
 * Shows a city-specific highlights image during onboarding. observeViewModel takes the
 * activity-scoped OnboardViewModel and a snapshot of its data. After the view is created,
 * updateCityName picks a city name, preferring the injected CityRepo's stored entity over that
 * snapshot. It then sets the image from the Cities entry for that name.
 */
package com.pridador.bbt.onboarding;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.repository.repos.CityRepo;

import java.util.Objects;

import javax.inject.Inject;

public class OnboardingHighlightsScreen extends BaseFragment {

  @Inject ViewModelFactory viewModelFactory;
  @Inject CityRepo cityRepo;

  private OnboardViewModel onboardViewModel;
  /**
   * A one-time snapshot of the onboarding LiveData; it is null if nothing had been posted when
   * observeViewModel ran.
   */
  private OnboardEntity onboardEntity;
  private String cityName;
  @BindView(R.id.fragment_highlights_image) ImageView highlightsImage;

  static OnboardingHighlightsScreen newInstance() {
    return new OnboardingHighlightsScreen();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override public void onViewCreated(@NonNull View v, Bundle savedInstanceState) {
    super.onViewCreated(v, savedInstanceState);
    // Runs after the superclass's onViewCreated, since it writes to highlightsImage.
    updateCityName();
  }

  @Override protected void observeViewModel() {
    this.onboardViewModel = ViewModelProviders.of(Objects.requireNonNull(this.getActivity())
        , viewModelFactory).get(OnboardViewModel.class);

    // Later changes to the onboarding data are not reflected here.
    this.onboardEntity = this.onboardViewModel.getOnboardingData().getValue();
  }

  private void updateCityName() {

    // A name stored in cityRepo wins.
    if (cityRepo != null && cityRepo.getStoredEntity().getName() != null) {
      this.cityName = cityRepo.getStoredEntity().getName();
      // The name must be one Cities.getCity can resolve; the matching highlights drawable becomes
      // the image.
      highlightsImage.setImageResource(Cities.getCity(cityName).getHighlightsListResId());

    } else if (onboardEntity != null && onboardEntity.getCity().getName() != null) {
      this.cityName = onboardEntity.getCity().getName();
      highlightsImage.setImageResource(Cities.getCity(cityName).getHighlightsListResId());
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // After this, updateCityName skips the repo branch unless the field is injected again.
    cityRepo = null;
  }

  @Override protected int getLayout() {
    return R.layout.fragment_features_highlights;
  }
}
