/*
 * Shows the onboarding benefits layout, which it supplies through getLayout. In observeViewModel
 * it looks up the OnboardViewModel shared at activity level, using the injected factory.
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

/**
 * This class offers information about key benefits of being onboard
 */
public class OnboardingBenefitsScreen extends BaseFragment {

  /**
   * Filled in through OnboardingBenefitsScreen_MembersInjector. It must be set before
   * observeViewModel runs, or the provider gets a null factory.
   */
  @Inject
  ViewModelFactory viewModelFactory;
  private OnboardViewModel onboardViewModel;

  static OnboardingBenefitsScreen newInstance() {
    return new OnboardingBenefitsScreen();
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    return super.onCreateView(inflater, container, savedInstanceState);
  }

  /**
   * Scoping the provider to the activity gives this fragment the same OnboardViewModel instance
   * that the other onboarding screens of that activity get. requireNonNull throws while the
   * fragment is detached.
   */
  @Override protected void observeViewModel() {
    this.onboardViewModel = ViewModelProviders.of(Objects.requireNonNull(this.getActivity())
        , viewModelFactory).get(OnboardViewModel.class);
  }

  @Override protected int getLayout() {
    return R.layout.fragment_features_benefits;
  }
}
