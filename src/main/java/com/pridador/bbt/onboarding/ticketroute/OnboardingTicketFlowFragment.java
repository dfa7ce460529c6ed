/*
 * Lets the user choose between already having a ticket and needing one during onboarding, and
 * records the choice in an onboarding view model that is shared with the host activity. The view
 * model is fetched in onCreateView, before the layout is inflated. Click listeners are attached in
 * onViewCreated, after view binding has filled the card fields. Each listener calls a select
 * method that highlights the tapped card and passes a boolean to the view model.
 */
package com.pridador.bbt.onboarding.ticketroute;

import android.arch.lifecycle.ViewModelProviders;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.common.base.support.BaseFragment;
import com.pridador.bbt.common.base.support.ViewModelFactory;
import com.pridador.bbt.onboarding.OnboardViewModel;

import java.util.Objects;

import javax.inject.Inject;

public class OnboardingTicketFlowFragment extends BaseFragment implements View.OnTouchListener {

    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    Resources resources;
    @BindView(R.id.fragment_ticket_flow_has_ticket_view)
    ViewGroup hasTicketView;
    @BindView(R.id.fragment_ticket_needs_ticket_view)
    ViewGroup needsTicketView;
    @BindView(R.id.fragment_ticket_flow_has_ticket_image)
    ImageView hasTicketImageView;
    @BindView(R.id.fragment_ticket_flow_needs_ticket_image)
    ImageView needsTicketImageView;



    /**
     * Stays null until observeViewModel runs, so the select methods can only be used after
     * onCreateView.
     */
    private OnboardViewModel viewModel;

    @Override
    protected int getLayout() {
        return R.layout.fragment_ticket_flow;
    }

    private void setupClickListeners() {
        needsTicketView.setOnClickListener(view -> {
            selectNeedsTicket();

        });

        hasTicketView.setOnClickListener(view -> {
            selectHasTicket();
        });
    }

    @Override
    protected void observeViewModel() {
        // Scoped to the activity rather than the fragment, so other screens in the same activity
        // get the same instance and can read the choice. requireNonNull throws if the fragment is
        // not attached.
        viewModel = ViewModelProviders.of(Objects.requireNonNull(getActivity()), viewModelFactory)
                .get(OnboardViewModel.class);


    }

    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // Called before the view exists, so the view model is already set when the click listeners
        // installed in onViewCreated call amendHasTicket.
        observeViewModel();
        return layoutInflater.inflate(getLayout(), viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Only a finger lift selects a card. The method returns true for every action, including
        // down and move, so it consumes them all.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (view.getId() == R.id.fragment_ticket_flow_has_ticket_view) {
                selectHasTicket();
                view.performClick();

            } else if (view.getId() == R.id.fragment_ticket_needs_ticket_view) {
                selectNeedsTicket();
                view.performClick();
            }
        }
        return true;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after super.onViewCreated, because the card fields must already be bound when
        // listeners are attached to them.
        setupClickListeners();
    }

    @Override
    public void setInjector() {
        BBTApplication.getInstance().getComponent().inject(this);
    }


    /**
     * Colours the has-ticket card with the primary colour and stores true. The other card's
     * background is left as it is.
     */
    private void selectHasTicket() {
        hasTicketView.setBackgroundColor(resources.getColor(R.color.colorPrimary));
        viewModel.amendHasTicket(true);
    }

    /**
     * Mirror of selectHasTicket: colours the needs-ticket card and stores false.
     */
    private void selectNeedsTicket() {
        needsTicketView.setBackgroundColor(resources.getColor(R.color.colorPrimary));
        viewModel.amendHasTicket(false);
    }
}
