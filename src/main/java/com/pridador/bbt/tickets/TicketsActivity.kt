/*
 * Injects one TicketViewModel and gives it to both hosted fragments through two provider
 * interfaces. While started, it turns the view model's six navigation streams into screen changes.
 * Each stream calls a companion function, which then calls a private method or opens another
 * activity. Wallet screens are swapped in fl_container by tag, and the subscriptions are cleared
 * on stop and disposed on destroy.
 */
package com.pridador.bbt.tickets

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.tickets.di.TicketsModule
import com.pridador.bbt.tickets.viewobjects.TicketDetails
import com.pridador.bbt.webview.BrowserActivity

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import javax.inject.Inject

/**
 * Hosts the ticket wallet screens and reacts to the navigation events of the ticket view model.
 */
class TicketsActivity : AppCompatActivity(), EmptyTicketsFragment.TicketComponentProvider,
    TicketsFragment.TicketComponentProvider {

    /**
     * Holds the onStart subscription group and any debug delete call. clear() in onStop lets the
     * activity subscribe again on the next start, while dispose() in onDestroy ends it for good.
     */
    private val disposables = CompositeDisposable()

    @Inject
    lateinit var ticketViewModel: TicketViewModel

    companion object {
        private const val FRAGMENT_EMPTY_WALLET = "fragment_empty_wallet"
        private const val FRAGMENT_TICKET_WALLET = "fragment_ticket_wallet"

        /**
         * The Unit from the stream carries no data and is ignored.
         */
        private fun onShowEmptyScreen(activity: TicketsActivity, unit: Unit) {
            activity.popBackStack()
        }

        private fun onShowEmptyTicketWallet(activity: TicketsActivity, unit: Unit) {
            activity.showEmptyWallet()
        }

        private fun onShowBuyTicket(activity: TicketsActivity, city: ICity) {
            activity.openBuyTicket(city)
        }

        private fun onShowAddTicket(activity: TicketsActivity, unit: Unit) {
            AddTicketActivity.showAddTickets(activity)
        }

        private fun onShowTicketWallet(activity: TicketsActivity, unit: Unit) {
            activity.showTicketWallet()
        }

        /**
         * The casts assume a (View?, List<TicketDetails>) pair. The list element type is not
         * checked at runtime.
         */
        private fun onShowTicketDetails(activity: TicketsActivity, pair: Pair<*, *>) {
            TicketDetailsActivity.showTicketDetails(activity, pair.first as View?, pair.second as List<TicketDetails>)
        }
    }

    private fun popBackStack() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back stack entry.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    private fun subscribeToViewModel(): Disposable {
        // This local group shadows the field and is returned as one Disposable, so clearing the
        // field cancels all six subscriptions together.
        val disposables = CompositeDisposable()
        disposables.addAll(
            ticketViewModel.showEmptyScreen().subscribe { onShowEmptyScreen(this, it) },
            ticketViewModel.showEmptyTicketWallet().subscribe { onShowEmptyTicketWallet(this, it) },
            ticketViewModel.showBuyTicket().subscribe { onShowBuyTicket(this, it) },
            ticketViewModel.showAddTicket().subscribe { onShowAddTicket(this, it) },
            ticketViewModel.showTicketWallet().subscribe { onShowTicketWallet(this, it) },
            ticketViewModel.showTicketDetails().subscribe { onShowTicketDetails(this, it) }
        )
        return disposables
    }

    private fun  openBuyTicket(city: ICity) {
        startActivity(BrowserActivity.getBuyIntent(this, city))
    }

    private fun initToolbar(toolbar: Toolbar) {
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }
    }

    private fun showEmptyWallet() {
        showFragment(FRAGMENT_EMPTY_WALLET)
    }

    private fun createFragment(fragmentTag: String): Fragment {
        // Only the two tag constants are accepted; any other tag throws IllegalArgumentException.
        return when (fragmentTag) {
            FRAGMENT_EMPTY_WALLET -> {
                EmptyTicketsFragment()
            }
            FRAGMENT_TICKET_WALLET -> {
                TicketsFragment()
            }
            else -> {
                throw IllegalArgumentException("Can not create fragment '" + fragmentTag + "'")
            }
        }
    }

    private fun showFragment(fragmentTag: String) {
        // If a fragment with this tag already exists, repeated events do nothing instead of
        // recreating it; otherwise replace swaps out whichever wallet fragment is showing.
        if (supportFragmentManager.findFragmentByTag(fragmentTag) == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.fl_container, createFragment(fragmentTag), fragmentTag)
                .commit()
        }
    }

    private fun showTicketWallet() {
        showFragment(FRAGMENT_TICKET_WALLET)
    }

    /**
     * Both provider interfaces return the same view model instance, so the two fragments share its
     * state.
     */
    override fun getViewModel(): EmptyTicketViewModel {
        return ticketViewModel
    }

    override val ticketsViewModel: TicketOverviewViewModel
        get() = ticketViewModel

    override fun onBackPressed() {
        // With zero or one entry left, the activity closes instead of popping to an empty
        // container.
        if (supportFragmentManager.backStackEntryCount <= 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate because fragments restored there may ask for the
        // view model at once.
        BBTApplication.getInstance().component
            .plusTicketComponent(TicketsModule())
            .inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tickets)

        initToolbar(findViewById(R.id.toolbar))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        disposables.dispose()
        // The view model is finished only after this activity's subscriptions are disposed.
        ticketViewModel.finish()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both home and debug_delete return true as handled; the delete call is kept in
        // disposables so onStop can cancel it.
        val home = item.itemId == android.R.id.home
        if (home) {
            finish()
        } else {
            if (item.itemId == R.id.debug_delete) {
                disposables.add(ticketViewModel.deleteAllTickets().subscribe())
            } else {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onStart() {
        super.onStart()
        // Navigation events are only handled between onStart and onStop, so no fragment change is
        // committed while the activity is stopped.
        disposables.add(subscribeToViewModel())
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }
}
