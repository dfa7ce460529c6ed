/*
 * Shows the manage screen and turns each tapped setting into a tracked action, where every handled
 * setting logs an analytics event before it navigates, starts a web chat activity or opens a chat
 * screen. The Compose component passes taps to onSettingClicked, which is wired up in
 * onViewCreated. Meanwhile onStart keeps currentCity updated from the city DAO, so the FAQ link
 * and the live chat choice follow the selected city. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.pridador.bbt.manage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.databinding.FragmentManageBinding
import com.pridador.bbt.manage.redesigncomponents.ManageSetting
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.repository.objectbox.CityDao
import com.pridador.bbt.webview.satisfi.SatisfiWebView
import com.freshchat.consumer.sdk.Freshchat
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Inject

class ManageFragment : BaseFragment() {

    @Inject
    lateinit var cityDao: CityDao

    @Inject
    lateinit var trackingHelper: TrackingHelper

    private var binding: FragmentManageBinding? = null
    /**
     * Latest city emitted by cityDao; it stays null until the first emission, and until then FAQ
     * taps log their event but do not navigate.
     */
    private var currentCity: ICity? = null

    /**
     * Throws if read outside the view lifecycle, that is before onCreateView or after
     * onDestroyView.
     */
    private val requireBinding get() = binding!!

    /**
     * Builds the city help page URL from the city name, lowercased with the default locale and
     * with spaces turned into hyphens, so "New York" gives the path segment "new-york".
     */
    private fun buildHelpUrl(city: ICity): String {
        val cityPathSegment = city.name.lowercase(Locale.getDefault()).replace(" ", "-")
        return String.format("%s/en/%s/help/", "https://www.sightseeing.example", cityPathSegment)
    }

    private fun openFaqs() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.MANAGE_FAQS)
        currentCity?.let {
            val url = buildHelpUrl(city = it)
            findNavController().navigate(
                ManageFragmentDirections.actionGlobalFaqFragment(url)
            )
        }
    }

    private fun openMyBookings() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.MANAGE_MANAGE_BOOKINGS)
        findNavController().navigate(
            ManageFragmentDirections.actionGlobalManageBookingsFragment()
        )
    }

    private fun openSwitchCity() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.MANAGE_SWITCH_CITY)
        findNavController().navigate(
            ManageFragmentDirections.actionGlobalSwitchCityFragment()
        )
    }

    /**
     * Passes the chat URL to the SatisfiWebView activity under the "arg.web.url" extra key.
     */
    private fun openWebChat(url: String) {
        val intent = Intent(requireContext(), SatisfiWebView::class.java).apply {
            putExtra("arg.web.url", url)
        }
        startActivity(intent)
    }

    private fun openLiveChat() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.MANAGE_LIVE_CHAT)
        // When the flag is off, or no city has been loaded yet, the Freshchat conversation list
        // opens directly.
        if (currentCity?.isSatisfiChatEnabled == true) {
            // Satisfi chat when a URL is available for the city, otherwise Freshchat
            currentCity?.cityId?.let { cityId ->
                SatisfiWebView.getSatisfiUrl(cityId)?.let { satisfiUrl ->
                    openWebChat(satisfiUrl)
                } ?: Freshchat.showConversations(requireContext())
            }
        } else {
            Freshchat.showConversations(requireContext())
        }
    }

    private fun openMessages() {
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.MANAGE_MESSAGES)
        findNavController().navigate(
            ManageFragmentDirections.actionGlobalInboxFragment()
        )
    }

    /**
     * Single dispatch point for taps coming from ManageScreenComponent; settings not matched below
     * are ignored.
     */
    internal fun onSettingClicked(manageSetting: ManageSetting) {
        when (manageSetting) {
            ManageSetting.MY_BOOKINGS -> openMyBookings()
            ManageSetting.FAQS -> openFaqs()
            ManageSetting.ABOUT_US -> {
                trackingHelper.logEvent(TrackingHelper.TrackingEvent.MANAGE_ABOUT)
                findNavController().navigate(ManageFragmentDirections.actionGlobalAboutUsFragment())
            }

            ManageSetting.SWITCH_CITY -> openSwitchCity()
            ManageSetting.LIVE_CHAT -> openLiveChat()
            ManageSetting.MESSAGES -> openMessages()
            else -> {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentManageBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not kept alive while the
        // fragment instance lives on.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // A stream error ends the subscription quietly instead of crashing, and null emissions
        // keep the previously stored city.
        subscriptions.addAll(
            cityDao.getCurrentCity().onErrorResumeNext(Observable.empty()).subscribe { city ->
                city?.let { currentCity = it }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Routes Compose taps to this fragment; this needs the binding, so it runs after
        // onCreateView.
        requireBinding.manageScreenComponent.clickAction = ::onSettingClicked
    }

    override fun setInjector() {
        // Fills the @Inject fields from the application-wide component.
        BBTApplication.getInstance().component.inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance() = ManageFragment().apply {
            // An empty arguments bundle, since this fragment reads no arguments.
            arguments = bundleOf()
        }
    }

}
