/*
 * Shows the highlights picture for the city held in the activity-scoped OnboardViewModel.
 * observeViewModel fetches the shared view model through the injected factory. onStart subscribes
 * to the view model's city stream and swaps the image resource each time a city is emitted.
 * viewModel must already be set when onStart runs, or the subscription throws a
 * NullPointerException.
 */
package com.pridador.bbt.onboarding.screens;

import android.arch.lifecycle.ViewModelProviders;
import android.widget.ImageView;

import butterknife.BindView;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.changecity.Cities;
import com.pridador.bbt.onboarding.OnboardViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class OnboardingHighlightsScreen extends BaseFragment {

  @Inject ViewModelFactory viewModelFactory;
  private OnboardViewModel viewModel;

  @BindView(R.id.fragment_highlights_image) ImageView highlightsImage;

  @Override
  protected void observeViewModel() {
    // Scoping to the activity rather than this fragment gives every onboarding page the same
    // OnboardViewModel instance. requireNonNull throws if the fragment is not attached.
    viewModel =
        ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
            .get(OnboardViewModel.class);
  }

  @Override
  public void onStart() {
    super.onStart();

    // The picture is looked up by city name through Cities.getCity. The disposable goes into
    // subscriptions so it is disposed along with the fragment's other subscriptions.
    subscriptions.add(
        viewModel
            .getCity()
            .subscribe(
                city -> {
                  city.getName();
                  highlightsImage.setImageResource(
                      Cities.getCity(city.getName()).getHighlightsListResId());
                }));
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_features_highlights;
  }
}
