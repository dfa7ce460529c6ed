/*
 * Shows a horizontally paged, snapping list of ticket details. showTicketDetails starts it with
 * the ticket ids and a background drawable in the intent. onCreate injects the view model, builds
 * the pager, and postpones the shared-element transition until the background image loads or
 * fails, then passes the ids to the view model. Details arrive through selectedTicket between
 * onStart and onStop and go to the adapter. A back press is first offered to the fully visible
 * page.
 */
package com.pridador.bbt.tickets

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.view.View
import android.view.WindowInsets
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.tickets.di.TicketsModule
import com.pridador.bbt.tickets.viewobjects.TicketDetails
import com.pridador.bbt.ui.AbstractTransitionListener
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class TicketDetailsActivity : AppCompatActivity() {
    @Inject
    lateinit var ticketViewModel: TicketViewModel

    private lateinit var adapter: TicketDetailsAdapter
    private lateinit var layoutManager: LinearLayoutManager
    private val disposables = CompositeDisposable()


    private fun loadTicketsFromIntent() {
        // Without the id list the activity finishes at once; otherwise the view model receives
        // null plus the ids.
        val ticketIds = intent?.extras?.getStringArrayList(EXTRA_TICKET_IDS)

        if (ticketIds != null) {
            ticketViewModel.ticketSelected(null, ticketIds)
        } else {
            finish()
        }
    }

    private fun consumeBackPress(): Boolean {
        // During a swipe no page may be completely visible, so NO_POSITION returns false and the
        // activity handles back normally.
        val findFirstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (findFirstVisibleItemPosition == RecyclerView.NO_POSITION) {
            return false
        }
        return adapter.handleBackPress(findFirstVisibleItemPosition)
    }

    private fun updateTicketDetails(ticketDetails: List<TicketDetails>) {
        adapter.setTicketDetails(ticketDetails)
    }

    private fun prepareSharedTransition() {
        // The enter transition waits until Picasso reports back. Both onSuccess and onError
        // restart it, so a failed image load still lets the screen animate in, and the adapter
        // slides tickets in only after the shared element finishes.
        postponeEnterTransition()
        window.sharedElementEnterTransition.addListener(object : AbstractTransitionListener() {
            override fun onTransitionEnd(transition: Transition?) {
                adapter.slideInTicketsNow()
            }
        })
        Picasso.with(this)
                .load(intent.extras?.getInt(EXTRA_BACKGROUND_IMAGE,
                        R.drawable.london_hoho) ?: R.drawable.london_hoho)
                .fit().centerCrop().into(findViewById<ImageView>(R.id.iv_ticket_background), object : Callback {
                    override fun onSuccess() {
                        startPostponedEnterTransition()
                    }

                    override fun onError() {
                        startPostponedEnterTransition()
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The ticket component is built and injection done before super.onCreate.
        BBTApplication.getInstance().component.plusTicketComponent(TicketsModule()).inject(this)
        super.onCreate(savedInstanceState)

        // setupViews must come first, because the transition listener uses the adapter and Picasso
        // targets the background view from the content layout.
        setupViews()
        prepareSharedTransition()

        loadTicketsFromIntent()
    }

    private fun setupViews() {
        setContentView(R.layout.activity_ticket_details)
        // Adds the stable top inset as top padding while keeping the other paddings, and passes
        // the insets on unchanged.
        findViewById<ImageView>(R.id.iv_ticket_background).setOnApplyWindowInsetsListener { view, insets ->
            applyTopInsets(view, insets)
        }
        layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rv_ticket_details).layoutManager = layoutManager
        // The snap helper settles the horizontal list on one ticket page at a time.
        PagerSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(R.id.rv_ticket_details))
        adapter = TicketDetailsAdapter(this)
        findViewById<RecyclerView>(R.id.rv_ticket_details).adapter = adapter
    }

    private fun applyTopInsets(view: View, insets: WindowInsets): WindowInsets {
        view.setPaddingRelative(view.paddingStart, insets.stableInsetTop, view.paddingEnd,
                view.paddingBottom)
        return insets
    }

    override fun onBackPressed() {
        if (!consumeBackPress()) {
            // Only when no page consumes the press is the list hidden and the default back
            // handling run.
            findViewById<RecyclerView>(R.id.rv_ticket_details).visibility = View.INVISIBLE
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        disposables.dispose()
        // The subscriptions are disposed before the view model's finish is called.
        ticketViewModel.finish()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Re-subscribed on every start and cleared on stop, so the adapter is only updated while
        // the activity is started.
        disposables.add(ticketViewModel.selectedTicket().subscribe { updateTicketDetails(it) })
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    companion object {
        const val EXTRA_TICKET_IDS = "extra_ticket_ids"
        const val EXTRA_BACKGROUND_IMAGE = "extra_image"

        /**
         * Returns without launching for an empty list. The background comes from the first ticket
         * alone: for types [ATTRACTION, DELUXE] it is london_attraction, and any other first type
         * gives london_hoho. With a shared view, a scene transition named
         * "sharedTicketImageTransition" is used, which pairs only with a view of that transition
         * name in the started layout.
         */
        fun showTicketDetails(
                activity: AppCompatActivity,
                sharedTransitionView: View?, tickets: List<TicketDetails>
        ) {
            if (tickets.isEmpty()) {
                return
            }
            val intent = Intent(activity, TicketDetailsActivity::class.java)
                    .putStringArrayListExtra(EXTRA_TICKET_IDS,
                            ArrayList<String>().apply {
                                addAll(tickets.map { it.ticketId })
                            })
                    .putExtra(EXTRA_BACKGROUND_IMAGE,
                            when (tickets.first().ticketType) {
                                TicketType.ATTRACTION -> R.drawable.london_attraction
                                else -> R.drawable.london_hoho
                            }
                    )
            if (sharedTransitionView == null) {
                activity.startActivity(
                        intent
                )
            } else {
                activity.startActivity(
                        intent,
                        ActivityOptions.makeSceneTransitionAnimation(activity,
                                sharedTransitionView,
                                "sharedTicketImageTransition").toBundle()
                )
            }
        }
    }
}
