/*
 * Hosts the bookings screen in a fragment and connects it to a view model shared at activity
 * scope. onCreateView inflates the binding, gets the view model and routes each click callback of
 * the screen component to a view model method, except buy tickets, which navigates directly. On
 * every resume it subscribes to two view model streams: each state is pushed into the component,
 * and each URI that is a valid web URL opens an in-app browser fragment. The Up button reads the
 * current state to decide between closing the add-booking form and leaving the screen.
 */
package com.pridador.bbt.bookings

import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.common.base.ViewModelFactory
import com.pridador.bbt.databinding.FragmentManageBookingsBinding
import javax.inject.Inject

class ManageBookingsFragment : BaseFragment() {

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Obtained through the activity's ViewModelProvider, so fragments in the same activity get the
     * same instance, and its state outlives this fragment's view.
     */
    lateinit var viewModel: ManageBookingsViewModel

    private var _binding: FragmentManageBookingsBinding? = null
    /**
     * Throws while _binding is null, so read it only after onCreateView has assigned it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManageBookingsBinding.inflate(
            inflater,
            container,
            false
        )
        initViewModel()
        setHasOptionsMenu(true)
        binding.manageBookingsScreenComponent.onHyperlinkClick = {
            viewModel.onHyperlinkClick(it)
        }
        binding.manageBookingsScreenComponent.onBookingClick = {
            viewModel.onBookingSelected(it)
        }

        binding.manageBookingsScreenComponent.onAddBookingClick = { ref, last ->
            viewModel.onAddBooking(ref, last)
        }
        binding.manageBookingsScreenComponent.onAddBookingHeaderClick = {
            viewModel.onAddBookingHeaderClick()
        }
        binding.manageBookingsScreenComponent.onBuyTicketsClick = {
            findNavController().navigate(R.id.action_manageBookings_to_buyTickets)
        }
        return binding.root
    }

    override fun setInjector() {
        // Fills the @Inject fields; viewModelFactory must already be set when onCreateView calls
        // initViewModel.
        BBTApplication.getInstance().component.inject(this)
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(ManageBookingsViewModel::class.java)
    }

    private fun observeViewModel() {
        subscriptions.addAll(
            viewModel.uiState()
                .subscribe { state ->
                    binding.manageBookingsScreenComponent.state = state
                },
            viewModel.openBrowser().subscribe { uri -> openInBrowser(uri) },
        )
    }

    private fun openInBrowser(uri: Uri) {
        // URIs that are not web URLs are dropped without any navigation or message.
        if (Patterns.WEB_URL.matcher(uri.toString()).matches()) {
            findNavController().navigate(
                ManageBookingsFragmentDirections
                    .actionManageBookingsToBookingBrowserFragment(uri.toString())
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        item.let {
            when (item.itemId) {
                android.R.id.home -> { // Respond to the action bar's Up/Home button
                    // Waits for the first state the stream emits and bases the decision below on
                    // it.
                    val state = viewModel.uiState().blockingFirst()

                    // Example: with the add form shown and one past booking, the view model takes
                    // the user back to the bookings list. With the add form shown and no bookings
                    // at all, the app leaves the screen instead.
                    if (state.shouldShowAddBooking &&
                        (state.upcomingBookings.isNotEmpty() || state.pastBookings.isNotEmpty())
                    ) {
                        viewModel.onAddBookingBackPress()
                    } else {
                        findNavController().navigateUp()
                    }
                    return true
                }
            }
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        observeViewModel()
    }
}
