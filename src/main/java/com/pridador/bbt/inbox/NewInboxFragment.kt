/*
 * Shows the inbox as a scrolling message list with pull-to-refresh, loading of further pages on
 * scroll, and navigation to a details screen when an item is tapped. onViewCreated builds the
 * adapter and scroll listener. onStart then subscribes to view model streams that push inbox items
 * and service messages into that one adapter, so view setup must come before those subscriptions.
 * Scroll events ask the view model for more items, taps are resolved into messages and routed by
 * message type, and refresh requests end by clearing the swipe indicator; every subscription goes
 * into the base class's subscriptions container.
 */
package com.pridador.bbt.inbox

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.databinding.FragmentNewInboxBinding
import com.pridador.bbt.inbox.model.toInboxDetailsMessage
import com.pridador.bbt.util.SpaceItemDecoration
import io.reactivex.Completable
import javax.inject.Inject
import kotlin.math.roundToInt

class NewInboxFragment : BaseFragment() {

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var viewModel: InboxViewModel

    private lateinit var binding: FragmentNewInboxBinding
    private lateinit var adapter: InboxAdapter
    private lateinit var scrollListener: LoadDataOnScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_inbox, menu)
        // The delete item from the inflated menu stays hidden here; this screen offers no delete
        // action.
        menu.findItem(R.id.menu_delete)?.isVisible = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewInboxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // This runs before each display of the menu, so the inbox shortcut is hidden every time
        // the menu is shown.
        menu.findItem(R.id.action_inbox)?.isVisible = false
    }

    override fun onResume() {
        super.onResume()
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.VIEW_INBOX)

        // Each resume starts a refresh and drops the swipe spinner when it completes, so the list
        // is refetched whenever the screen returns to the foreground.
        subscriptions.add(
            viewModel.refreshInbox.subscribe {
                stopRefreshing()
            }
        )
    }

    override fun onStart() {
        super.onStart()
        subscribeToStreams()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupRefreshListener()
    }

    private fun setupRefreshListener() {
        binding.srlRefresh.setOnRefreshListener {
            refreshInbox()
        }
    }

    private fun stopRefreshing() {
        binding.srlRefresh.isRefreshing = false
    }

    private fun refreshInbox() {
        subscriptions.add(
            viewModel.refreshInbox.subscribe(
                ::hideRefreshIndicator
            )
        )
    }

    private fun hideRefreshIndicator() {
        binding.srlRefresh.isRefreshing = false
    }

    private fun setupRecyclerView() {
        adapter = InboxAdapter(requireContext())
        // Converts dp to pixels for the current density. For example, 18dp at density 2.0 is 36px
        // and 10dp at 1.5 is 15px, rounded to whole pixels.
        val space18 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            18F,
            resources.displayMetrics
        ).roundToInt()
        val space10 = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10F,
            resources.displayMetrics
        ).roundToInt()
        binding.rvInbox.addItemDecoration(SpaceItemDecoration(space18, space10))
        binding.rvInbox.adapter = adapter
        scrollListener = LoadDataOnScrollListener(5)
        binding.rvInbox.addOnScrollListener(scrollListener)
    }

    private fun subscribeToStreams() {
        // Clears any spinner left showing from before the fragment was stopped, then wires each
        // stream to the adapter built in setupRecyclerView.
        stopRefreshing()
        subscribeToInboxChanges()
        subscribeToServiceMessages()
        subscribeToMessageClicks()
        subscribeToLoadMoreMessages()
    }

    private fun subscribeToLoadMoreMessages() {
        subscriptions.add(
            scrollListener.loadMore
                .flatMapCompletable {
                    // Only a true emission starts a load. setNotLoading runs only when the load
                    // completes, and it lets the listener ask for another page; an error does not
                    // reach it.
                    if (it) {
                        viewModel.loadMore
                            .doOnComplete {
                                scrollListener.setNotLoading()
                            }
                    } else {
                        Completable.complete()
                    }
                }.subscribe()
        )
    }

    private fun subscribeToMessageClicks() {
        subscriptions.add(
            adapter.itemClicks
                .flatMapMaybe { messageId ->
                    viewModel.messageSelected(messageId)
                }
                .subscribe({ message ->
                    if (message.isServiceMessage) {
                        findNavController()
                            .navigate(
                                NewInboxFragmentDirections.actionInboxToDisruptionDetails(
                                    message.toInboxDetailsMessage()
                                )
                            )
                    } else {
                        findNavController()
                            .navigate(
                                NewInboxFragmentDirections.actionInboxToDetails(
                                    message.toInboxDetailsMessage()
                                )
                            )
                    }
                })
        )
    }

    private fun subscribeToInboxChanges() {
        subscriptions.add(
            viewModel.inboxOverview
                .subscribe { listEvent ->
                    adapter.setItems(listEvent)
                    // Inbox items and service messages share one adapter, so the empty-state text
                    // is rechecked after either stream updates. It shows only when both sets are
                    // empty.
                    binding.tvNoMessages.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
        )
    }

    private fun subscribeToServiceMessages() {
        subscriptions.add(
            viewModel.serviceMessages
                .subscribe { messages ->
                    adapter.setServiceMessages(messages)
                    binding.tvNoMessages.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                }
        )
    }

    override fun setInjector() {
        // Fills trackingHelper and viewModel; both are lateinit and throw if read before this
        // injection.
        BBTApplication.instance.component.inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(): NewInboxFragment {
            return NewInboxFragment().apply {
                // Sets an empty arguments bundle, so the fragment has non-null arguments even
                // though it takes no parameters.
                arguments = bundleOf()
            }
        }
    }
}
