/*
 * Shows one attraction's details in a data-bound layout and routes its actions. onCreateView reads
 * the id from the arguments and gets a view model shared with the host activity. It observes that
 * view model's attraction data and asks it to select the id, and each non-null attraction is bound
 * with its nearest stop and click callbacks that report to the view model. In onResume the buy and
 * closest-stop streams either open a link through the deep-link parser or navigate to the city
 * explorer for a hub. The binding lives in a file-level variable set in onCreateView and cleared
 * in onDestroyView.
 */
package com.pridador.bbt.attractions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.attractions.di.AttractionListFragmentModule
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.common.base.ViewModelFactory
import com.pridador.bbt.databinding.FragmentNewAttractionDetailsBinding
import com.pridador.bbt.deeplink.DeepLinkParser
import com.pridador.bbt.home.NearestBusStop
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.repository.objectbox.AttractionDao
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class NewAttractionDetailsFragment : BaseFragment() {

    @Inject
    lateinit var attractionDao: AttractionDao

    private lateinit var attractionViewModel: AttractionViewModel

    private var attraction: IAttraction? = null

    private var attractionId: Long? = null

    @Inject
    lateinit var onboardDao: OnboardDao

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var trackingHelper: TrackingHelper

    /**
     * Not injected; it is built in onViewCreated, which runs before onResume, where the buy stream
     * first uses it.
     */
    lateinit var deepLinkParser: DeepLinkParser

    private fun initViewModel() {
        // Scoped to the host activity rather than this fragment, so the view model and its state
        // outlive this fragment's view.
        attractionViewModel =
            ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(AttractionViewModel::class.java)
    }

    private fun observeViewModel() {
        attractionViewModel.getAttractionLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                // The stop lookup uses the attraction's own coordinates.
                val userLatLong = LatLng(it.latitude, it.longitude)
                val nearestBusStop = attractionViewModel.nearestStop(userLatLong)
                showAttraction(it, nearestBusStop)
            }
        }
    }

    private fun showAttraction(currentAttraction: IAttraction, nearestBusStop: NearestBusStop) {
        // Kept in a field as well as bound; the callbacks below forward their arguments untouched
        // to the view model.
        this.attraction = currentAttraction
        getFragmentBinding().screenLayout.attraction = currentAttraction
        getFragmentBinding().screenLayout.nearestBusStop = nearestBusStop
        getFragmentBinding().screenLayout.viewOnMapClick = { attractionId, attractionName, hubId ->
            attractionViewModel.onClosestStopSelect(attractionId, attractionName, hubId)
        }
        getFragmentBinding().screenLayout.onBuyTicketClicked = { attractionName, cardType, link ->
            attractionViewModel.onBuyButtonSelect(attractionName, cardType, link)
        }
        getFragmentBinding().screenLayout.onMoreTextClicked = { attraction, type ->
            attractionViewModel.onAttractionTextExpanded(attraction, type)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(attractionId: Long):
                NewAttractionDetailsFragment {
            val fragment = NewAttractionDetailsFragment()
            val args = Bundle()
            args.putLong(ARG_ATTRACTIONID, attractionId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (arguments != null) {
            attractionId = arguments!!.getLong(ARG_ATTRACTIONID)
            // If the id was stored as a String, getLong finds no Long and returns 0, so the String
            // is parsed instead: "42" becomes 42L, while a non-numeric String throws
            // NumberFormatException.
            if (attractionId == 0L) {
                attractionId = arguments!!.getString(ARG_ATTRACTIONID)?.toLong()
            }
        }
        // The view model must exist before observing and selecting; selectAttraction then feeds
        // the LiveData observed just above.
        initViewModel()
        observeViewModel()
        loadAttraction()
        fragmentBinding = FragmentNewAttractionDetailsBinding.inflate(inflater, container, false)
        return getFragmentBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentBinding = null
        //get rid of instance ref
    }

    private fun loadAttraction() {
        // Requires attractionId to be non-null; a null id throws here.
        attractionViewModel.selectAttraction(attractionId!!)
    }

    override fun isTransparentStatusBar() = true

    override fun onResume() {
        super.onResume()
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.VIEW_ATTRACTION_DETAILS)
        // Both subscriptions are added on each resume; the buy stream emits a URL for the
        // deep-link parser, and the closest-stop stream emits a hub id.
        subscriptions.addAll(
            attractionViewModel.attractionBuyCta()
                .subscribe { attractionUrl ->
                    deepLinkParser.openDeepLink(attractionUrl)
                },
            attractionViewModel.closestStop()
                .subscribe { hubId ->
                    // on closest stop action = navigate to hub
                    navigateToHub(hubId)
                }
        )
    }

    private fun navigateToHub(hubId: Long) {
        val currentDestination = findNavController().currentDestination
        val parentDestination = currentDestination?.parent?.id
        // Each known tab graph maps to itself, and any other parent, or none, falls back to the
        // root graph. For example, a parent of navigation_attractions pops that whole graph,
        // inclusive, before the city explorer opens.
        val parentDestinationId = when (parentDestination) {
            R.id.navigation_home -> R.id.navigation_home
            R.id.navigation_attractions -> R.id.navigation_attractions
            R.id.navigation_cityExplorer -> R.id.navigation_cityExplorer
            R.id.navigation_manage -> R.id.navigation_manage
            R.id.navigation_buyTickets -> R.id.navigation_buyTickets
            R.id.navigation_inbox -> R.id.navigation_inbox
            else -> R.id.mobile_navigation
        }

        val options = NavOptions.Builder().setPopUpTo(parentDestinationId, true).build()
        val b = Bundle()
        // Passed as an Int, so a hub id beyond the Int range is truncated.
        b.putInt("hub_id", hubId.toInt())
        findNavController().navigate(
            R.id.navigation_cityExplorer,
            b,
            options
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        deepLinkParser = DeepLinkParser(
            requireActivity(),
            onboardDao,
            attractionDao,
            findNavController()
        )
    }

    override fun setInjector() {
        // Injects through a subcomponent built with the attraction list module.
        BBTApplication.getInstance().component.plus(AttractionListFragmentModule())
            .inject(this)
    }
}
