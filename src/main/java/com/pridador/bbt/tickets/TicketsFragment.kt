/*
 * Hosts the ticket list screen. It takes its view model from the host activity, which must
 * implement TicketComponentProvider, and builds the RecyclerView and TicketsAdapter in
 * onViewCreated. While started, it subscribes to the view model's ticket list and to the adapter's
 * clicks. Ticket events replace the adapter's contents, and each click goes back to the view model
 * with the clicked view and its strings. The two buttons call the view model's buy and add
 * actions.
 */
package com.pridador.bbt.tickets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridador.bbt.R
import com.pridador.bbt.common.ListEvent
import com.pridador.bbt.tickets.viewobjects.TicketOverview
import com.google.android.material.button.MaterialButton

import io.reactivex.disposables.CompositeDisposable

import kotlin.Pair

class TicketsFragment : Fragment() {
    private val disposables = CompositeDisposable()
    private lateinit var viewModel: TicketOverviewViewModel
    private lateinit var adapter: TicketsAdapter

    private fun updateTickets(event: ListEvent<TicketOverview>) = adapter.setTickets(event.items)
    private fun forwardTicketSelection(data: Pair<View, List<String>>) = viewModel.ticketSelected(data.first, data.second)
    private fun onBuyTicketsClicked(view: View) = viewModel.buyTickets()
    private fun onAddTicketClicked(view: View) = viewModel.addTickets()

    override fun onAttach(context: Context) {
        // Fails fast when the host cannot supply the view model, since every later callback uses
        // it.
        if (context !is TicketComponentProvider) {
            throw ClassCastException("$context must implement ${TicketComponentProvider::class.java.kotlin}")
        }
        viewModel = context.ticketsViewModel
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_tickets, container, false)

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // These subscriptions rely on adapter having been set in onViewCreated, which runs before
        // onStart.
        disposables.addAll(
            viewModel.tickets().subscribe { updateTickets(it) },
            adapter.itemClicks().subscribe { forwardTicketSelection(it) }
        )
    }

    override fun onStop() {
        // clear() drops the subscriptions but keeps the container usable for the next onStart,
        // whereas dispose() in onDestroy ends it for good.
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.mb_buy_tickets).setOnClickListener { onBuyTicketsClicked(it) }
        requireView().findViewById<MaterialButton>(R.id.mb_add_ticket).setOnClickListener { onAddTicketClicked(it) }
        requireView().findViewById<RecyclerView>(R.id.rv_tickets).let {
            it.layoutManager = LinearLayoutManager(view.context)
            adapter = TicketsAdapter(view.context)
            requireView().findViewById<RecyclerView>(R.id.rv_tickets).adapter = adapter
        }
    }

    interface TicketComponentProvider {
        val ticketsViewModel: TicketOverviewViewModel
    }
}
