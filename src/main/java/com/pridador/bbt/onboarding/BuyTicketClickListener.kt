package com.pridador.bbt.onboarding

import android.view.View

/**
 * The buy-ticket button of the onboarding flow: asks the view model for the buy page, which the
 * activity opens.
 */
class BuyTicketClickListener(private val fragment: OnBoardingCompleteFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.onboardViewModel.onBuyTicketClicked()
    }
}
