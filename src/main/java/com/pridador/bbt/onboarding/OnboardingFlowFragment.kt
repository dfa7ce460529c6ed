/*
 * Runs the onboarding slides in a pager. It picks the ticket-holder or no-ticket page adapter from
 * the "arg_has_ticket" argument, which counts as false when arguments are absent. Each page
 * selection stores the position, moves the page indicator, and shows or hides the buy-ticket
 * button based on the adapter's answer for that page. Back presses step one page back and report
 * whether they were handled. The view model comes from the activity scope, so it is shared with
 * other fragments of the same activity; flowAdapter and viewModel are lateinit and must be set
 * before anything reads them.
 */
package com.pridador.bbt.onboarding

import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.arch.lifecycle.ViewModelProviders

import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.common.base.support.ViewModelFactory
import com.pridador.bbt.onboarding.flow.OnboardingFlowPagerAdapter
import com.pridador.bbt.onboarding.flow.OnboardingHaveTicketFlowAdapter
import com.pridador.bbt.onboarding.flow.OnboardingNoTicketFlowAdapter

import io.reactivex.Observable

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_onboarding_have_ticket_slide.*

class OnboardingFlowFragment: OnBoardingCompleteFragment(){

    @Inject lateinit var viewModelFactory: ViewModelFactory

    private lateinit var flowAdapter: OnboardingFlowPagerAdapter
    private lateinit var viewModel: OnboardViewModel
    // Last page index reported by onPageSelected; it starts at 0 and decides what onBackPressed
    // does.
    private var pagerPosition = 0

    override fun getLayout(): Int {
        return R.layout.fragment_onboarding_have_ticket_slide
    }

    // Throws if called before initFlowAdapter assigns flowAdapter; GONE, unlike INVISIBLE, also
    // gives up the button's layout space.
    private fun updateBuyTicketButton(selectedIndex: Int) {
        if (flowAdapter.shouldShowBuyTicketButton(selectedIndex)) {
            btn_buy_ticket.visibility = View.VISIBLE
        } else {
            btn_buy_ticket.visibility = View.GONE
        }
    }

    private fun initFlowAdapter(hasTicket: Boolean) {
        flowAdapter = if (hasTicket) {
            OnboardingHaveTicketFlowAdapter(childFragmentManager)
        } else {
            OnboardingNoTicketFlowAdapter(childFragmentManager)
        }
        onboarding_view_pager.apply {
            adapter = flowAdapter
            // setupPageIndicator reads flowAdapter.totalCount, so it must run after the assignment
            // above.
            setupPageIndicator()
            updateBuyTicketButton(0)
        }
    }

    private fun setupBuyTicketButton() {
        btn_buy_ticket.setOnClickListener(BuyTicketClickListener(this))
    }

    private fun setupPageIndicator() {
        page_indicator.setCount(flowAdapter.totalCount)
        onboarding_view_pager.apply {
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

                override fun onPageSelected(position: Int) {
                    pagerPosition = position
                    page_indicator.setSelected(position)
                    updateBuyTicketButton(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}

            })
        }
    }

    private fun observeOnboardState() {
        onboardViewModel.getScreenEvents().observe(viewLifecycleOwner, OnboardStateObserver(this))
    }

    override val onboardViewModel: OnboardViewModel
        get() = viewModel

    override fun observeViewModel() {
        viewModel = ViewModelProviders.of(activity!!, viewModelFactory).get(OnboardViewModel::class.java)
        observeOnboardState()
    }

    override fun setInjector() {
        BBTApplication.getInstance().component.inject(this)
    }

    override fun onBackPressed(): Boolean {
        // Example: on page 2 this animates to page 1 and returns true to mark the press as
        // handled; on page 0 it returns false so the caller deals with the press.
        return if (pagerPosition > 0) {
            onboarding_view_pager.setCurrentItem(pagerPosition-1, true)
            true
        } else {
            false
        }
    }

    override fun onStart() {
        super.onStart()
        // combineLatest emits only after both streams have emitted once, then again on each new
        // value from either, merged by OnboardingDataCombiner; this reads viewModel, so
        // observeViewModel must have set it first.
        subscriptions.add(
                Observable.combineLatest(
                        onboardViewModel.startDateTime(),
                        onboardViewModel.travelWith(),
                        OnboardingDataCombiner
                ).subscribe(
                        OnboardingDataConsumer(this)
                )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBuyTicketButton()
        initFlowAdapter(arguments?.getBoolean("arg_has_ticket", false) ?: false)
        updateBuyTicketButton(onboarding_view_pager.currentItem)
    }
}
