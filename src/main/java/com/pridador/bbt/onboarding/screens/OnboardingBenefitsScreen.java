/*
 * A static onboarding page that shows the benefits layout; its empty observeViewModel means it
 * reads no view model state.
 */
package com.pridador.bbt.onboarding.screens;

import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseFragment;

public class OnboardingBenefitsScreen extends BaseFragment {
    @Override
    protected void observeViewModel() {

    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_features_benefits;
    }
}
