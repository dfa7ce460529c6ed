/*
 * Shows a paged inbox that combines normal messages and service messages, with pull-to-refresh, an
 * options menu and connectivity snackbars. onCreate builds the views, adapter and scroll listener
 * once. onStart then subscribes to the view model streams and the UI event streams, adding each to
 * the base class's subscriptions. Because adapter and scrollListener are lateinit, onStart relies
 * on onCreate having run first. Data flows from the view model into the adapter. Item clicks go
 * through the view model to the detail screen, and scroll events ask the view model for more
 * pages.
 */
package com.pridador.bbt.inbox

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.common.base.BaseActivity
import com.pridador.bbt.databinding.ActivityInboxBinding
import io.reactivex.Completable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class InboxActivity : BaseActivity() {

    @Inject
    lateinit var viewModel: InboxViewModel
    @Inject
    lateinit var trackingHelper: TrackingHelper

    private lateinit var adapter: InboxAdapter
    private lateinit var scrollListener: LoadDataOnScrollListener
    private val deleteRequests = PublishSubject.create<Unit>()
    private lateinit var binding: ActivityInboxBinding
    private var deleteMenuVisible = false

    /**
     * These connectivity callbacks come from BaseActivity; each one calls super first and then
     * toggles the snackbar.
     */
    override fun networkAvailable() {
        super.networkAvailable()
        ourSnackBar.hideSimpleConnectivitySnackBar()
    }

    override fun networkUnavailable() {
        super.networkUnavailable()
        ourSnackBar.showConnectivityDismissSnackbar(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityInboxBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()
        setupRecyclerView()
        setupSwipeRefresh()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_inbox, menu)
        // The delete item's visibility is read from deleteMenuVisible every time the menu is
        // created.
        menu?.findItem(R.id.menu_delete)?.isVisible = deleteMenuVisible
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_delete) {
            deleteRequests.onNext(Unit)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // Resetting the spinner here keeps a refresh indicator from before the Activity stopped
        // from staying visible.
        binding.srlRefresh.isRefreshing = false
        subscribeToInboxChanges()
        subscribeToServiceMessages()
        subscribeToMessageClicks()
        subscribeToLoadMore()
    }

    /**
     * Builds a list of inbox messages and updates the adapter.
     */
    private fun subscribeToInboxChanges() {
        // Both this subscription and the service message one recompute the empty state from the
        // adapter's combined count. Whichever stream emits last therefore decides whether
        // tvNoMessages shows.
        subscriptions.add(
            viewModel.inboxOverview
                .subscribe { event ->
                    adapter.setItems(event)
                    // Display message to user when there are no messages and no service messages
                    binding.tvNoMessages.visibility = if (adapter.getItemCount() == 0) View.VISIBLE else View.GONE
                }
        )
    }

    /**
     * Requests service messages and updates the adapter.
     */
    private fun subscribeToServiceMessages() {
        subscriptions.add(
            viewModel.serviceMessages
                .subscribe { serviceMessages ->
                    adapter.setServiceMessages(serviceMessages)
                    // Display message to user when there are no messages and no service messages
                    binding.tvNoMessages.visibility = if (adapter.getItemCount() == 0) View.VISIBLE else View.GONE
                }
        )
    }

    /**
     * Loads more messages when the scroll listener asks for them.
     */
    private fun subscribeToLoadMore() {
        subscriptions.add(
            scrollListener.loadMore
                .flatMapCompletable { loadMore ->
                    if (loadMore) {
                        viewModel.loadMore
                            .doOnComplete { scrollListener.setNotLoading() }
                    } else {
                        Completable.complete()
                    }
                }
                .subscribe()
        )
    }

    /**
     * Launches the InboxDetailActivity.
     */
    private fun subscribeToMessageClicks() {
        subscriptions.add(
            adapter.itemClicks
                .flatMapMaybe { id -> viewModel.messageSelected(id) }
                .subscribe { message ->
                    InboxDetailActivity.startInboxDetailActivity(this, message)
                }
        )
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.toolbar)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupRecyclerView() {
        adapter = InboxAdapter(this)
        binding.rvInbox.layoutManager = LinearLayoutManager(this)
        binding.rvInbox.adapter = adapter

        // The listener must exist before onStart subscribes to its loadMore stream.
        scrollListener = LoadDataOnScrollListener(5)
        binding.rvInbox.addOnScrollListener(scrollListener)
    }

    private fun setupSwipeRefresh() {
        binding.srlRefresh.setOnRefreshListener { refreshInbox() }
    }

    private fun refreshInbox() {
        // Every swipe adds a new subscription. The indicator is hidden only when refreshInbox
        // signals through subscribe.
        subscriptions.add(viewModel.refreshInbox
                .subscribe { hideRefreshIndicator() }
        )
    }

    private fun hideRefreshIndicator() {
        binding.srlRefresh.setRefreshing(false)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun setInjector() {
        BBTApplication.getInstance().component.inject(this)
    }
}
