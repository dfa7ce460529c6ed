/*
 * Shows the empty-tickets screen, with buttons that forward buy and add actions to a view model
 * that the host activity supplies at attach time. A promotion stream is subscribed from onStart
 * until onStop. An emitted offer reveals a promotion container, which fades in and holds a
 * HeroImageFragment added as a child fragment under the tag "promotion".
 */
package com.pridador.bbt.tickets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.pridador.bbt.R
import com.pridador.bbt.common.di.ViewModelProvider
import com.pridador.bbt.heroslideshow.HeroImageFragment
import com.pridador.bbt.user.inbox.SpecialOffer
import com.google.android.material.button.MaterialButton
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class EmptyTicketsFragment : Fragment() {
    private val disposables = CompositeDisposable()
    private lateinit var viewModel: EmptyTicketViewModel

    interface TicketComponentProvider : ViewModelProvider<EmptyTicketViewModel>

    /**
     * The host must implement TicketComponentProvider or a ClassCastException is thrown. The view
     * model is taken before super.onAttach, so it is set before any later lifecycle callback reads
     * it.
     */
    override fun onAttach(context: Context) {
        if (context !is TicketComponentProvider) {
            throw ClassCastException("$context must implement ${TicketComponentProvider::class}")
        }
        viewModel = context.getViewModel()
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_empty_tickets, container, false)
        return view
    }

    /**
     * The disposable is returned so that onStart can register it in disposables, which onStop then
     * clears.
     */
    private fun subscribePromotion(): Disposable {
        return viewModel.promotion()
                .subscribe { showPromotion(it) }
    }

    /**
     * The early return on VISIBLE means that repeated emissions, such as after a stop and restart
     * with the same view, neither re-add the fragment nor replay the fade. The tag lookup keeps a
     * second HeroImageFragment from being added when the child fragment manager already holds one.
     */
    private fun showPromotion(offer: SpecialOffer) {
        val promotionContainer = requireView().findViewById<FrameLayout>(R.id.promotion_container)
        if (promotionContainer.visibility == View.VISIBLE) {
            return
        }
        promotionContainer.visibility = View.VISIBLE
        if (childFragmentManager.findFragmentByTag("promotion") == null) {
            val fragment = HeroImageFragment.getInstance(offer)
            childFragmentManager
                    .beginTransaction()
                    .add(R.id.promotion_container, fragment, "promotion")
                    .commit()
        }

        // Fades from fully transparent to opaque over 500 ms, and only on the call that switches
        // the container to visible.
        val showAnimation = AlphaAnimation(0f, 1f)
        showAnimation.duration = 500
        promotionContainer.startAnimation(showAnimation)
    }

    private fun onBuyTicketsClicked(view: View) {
        viewModel.buyTickets()
    }
    private fun onAddTicketClicked(view: View) {
        viewModel.addTickets()
    }


    /**
     * dispose, unlike the clear in onStop, leaves the container unusable, so it is done only once
     * the fragment is finished.
     */
    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Each start adds a fresh subscription, and the matching clear in onStop disposes it while
        // keeping the container reusable.
        disposables.addAll(subscribePromotion())
    }

    override fun onStop() {
        disposables.clear()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set here because the inflated view first exists at this point.
        view.findViewById<MaterialButton>(R.id.mb_buy_tickets).setOnClickListener { onBuyTicketsClicked(it) }
        view.findViewById<MaterialButton>(R.id.mb_add_ticket).setOnClickListener { onAddTicketClicked(it) }
    }
}
