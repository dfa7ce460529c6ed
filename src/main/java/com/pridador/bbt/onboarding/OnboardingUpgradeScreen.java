/*
 * Shows an onboarding page with the upgrade layout and holds the activity-scoped OnboardViewModel
 * shared with the other onboarding pages.
 */
package com.pridador.bbt.onboarding;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;

import java.util.Objects;

import javax.inject.Inject;

public class OnboardingUpgradeScreen extends BaseFragment {

  @Inject ViewModelFactory viewModelFactory;
  private OnboardViewModel viewModel;

  /**
   * Factory for the pager; it takes no arguments and sets no bundle.
   */
  static OnboardingUpgradeScreen newInstance() {
    return new OnboardingUpgradeScreen();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  protected void observeViewModel() {
    // Requires an attached activity; because of the activity scope, this page shares its view
    // model instance instead of creating one of its own.
    viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()),viewModelFactory)
        .get(OnboardViewModel.class);
  }

  @Override
  protected int getLayout() {
    return R.layout.fragment_features_upgrade;
  }
}
