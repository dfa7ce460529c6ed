/*
 * Shows a list of attractions driven by a view model's state stream, and lets the user toggle
 * "near me" sorting and search from the options menu. Dependencies come in through setInjector,
 * the view model is fetched in onCreateView, and onResume subscribes to its streams each time the
 * screen comes back. Location-permission results arrive through the PermissionListener callbacks.
 * A grant sorts by the last known location, and a rationale dialog can send the user to the app
 * settings page. Returning from that page runs the same location lookup again.
 */
package com.pridador.bbt.attractions

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.attractions.di.AttractionListFragmentModule
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.common.base.ViewModelFactory
import com.pridador.bbt.databinding.FragmentNewAttractionsListBinding
import com.pridador.bbt.helpers.PermissionHelper
import com.pridador.bbt.helpers.PermissionListener
import com.pridador.bbt.location.LocationHelper
import com.google.android.gms.maps.model.LatLng
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class NewAttractionsListFragment : BaseFragment(), PermissionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var locationHelper: LocationHelper

    @Inject
    lateinit var trackingHelper: TrackingHelper

    private lateinit var permissionsHelper: PermissionHelper
    private lateinit var attractionsViewModel: AttractionsListViewModel
    private var searchMenuItem: MenuItem? = null
    private var nearMeMenuItem: MenuItem? = null
    /**
     * Holds the state subscription and the location-update subscription; it is created in
     * onCreate, emptied in onPause and disposed only in onDestroy.
     */
    private lateinit var locationSubscriptions: CompositeDisposable

    /**
     * Non-null only between onCreateView and onDestroyView; getBinding throws outside that window.
     */
    private var binding: FragmentNewAttractionsListBinding? = null

    // Returning from the app settings screen re-checks the last known location
    private val permissionSettingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> onSettingsResult(result) }

    private fun onSettingsResult(result: ActivityResult) {
        // isPermissionGranted does not read its argument, so coming back from settings always
        // attempts a last-location sort whatever the user chose there.
        isPermissionGranted(true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created per fragment instance; dispose happens once in onDestroy, because a disposed
        // CompositeDisposable would immediately dispose anything added on a later resume.
        locationSubscriptions = CompositeDisposable()
        setHasOptionsMenu(true)
        permissionsHelper = PermissionHelper(this, this)
    }

    private fun initViewModel() {
        attractionsViewModel = ViewModelProviders.of(
            this,
            viewModelFactory
        )[AttractionsListViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must run before onResume calls observeViewModel; ViewModelProviders returns the same
        // instance for this fragment when the view is recreated.
        initViewModel()
        binding = FragmentNewAttractionsListBinding.inflate(inflater, container, false)
        val attractionList: ConstraintLayout = getBinding().root
        return attractionList
    }

    private fun getBinding(): FragmentNewAttractionsListBinding {
        return binding!!
    }

    override fun onDestroy() {
        locationSubscriptions.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun observeViewModel() {
        // Navigation events go into the base class's subscriptions rather than
        // locationSubscriptions, so onPause does not clear them.
        subscriptions.addAll(
            attractionsViewModel.showAttraction().subscribe { attractionId: Long ->
                val bundle = bundleOf("attractionId" to attractionId)
                findNavController().navigate(R.id.action_global_attractionDetails, bundle)
            },
            attractionsViewModel.busToursCardSelected().subscribe {
                findNavController().navigate(R.id.action_attractions_list_to_buy)
            },
        )

        // observeViewModel runs on every onResume, and onPause clears this set first, so state and
        // location subscriptions never pile up across resumes.
        locationSubscriptions.addAll(
            attractionsViewModel.getState().subscribe { attractionsState ->

                getBinding().attractionsList.state = attractionsState

                // The list's callbacks are reassigned on each state emission, so they always point
                // at the current view model.
                getBinding().attractionsList.clickAction = { attractionName, attractionId, attractionDbId ->
                    attractionClicked(attractionName, attractionId, attractionDbId)
                }

                getBinding().attractionsList.busToursCardClicked = {
                    attractionsViewModel.onBusToursCardSelect()
                }

                getBinding().attractionsList.searchInput = {
                    attractionsViewModel.onSearchInputChange(it)
                }

                // A null flag leaves the menu item untouched; before onCreateOptionsMenu the items
                // are null and apply is skipped.
                attractionsState.isLocationEnabled?.let {
                    nearMeMenuItem?.apply {
                        isChecked = it
                        setIcon(if (it) R.drawable.near_to_me_selected else R.drawable.near_to_me)
                    }
                }

                attractionsState.isSearchEnabled?.let {
                    searchMenuItem?.apply {
                        isChecked = it
                        setIcon(if (it) R.drawable.baseline_search_24_selected else R.drawable.baseline_search_24)
                    }
                }
            },

            attractionsViewModel.startLocationUpdates()
        )
    }

    override fun setInjector() {
        BBTApplication.getInstance().component.plus(AttractionListFragmentModule()).inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_attractions_list, menu)
        nearMeMenuItem = menu.findItem(R.id.menu_near_me)
        searchMenuItem = menu.findItem(R.id.search)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_near_me -> {
                // isChecked still holds the old value, and the item's check mark is only updated
                // later from the state stream. For example, if it is unchecked, the view model
                // gets true and permission is requested; if it is checked, it gets false and a
                // null sort restores the plain order.
                attractionsViewModel.onLocationButtonToggled(!item.isChecked)

                if (!item.isChecked) {
                    permissionsHelper.checkForMultiplePermissions(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                } else {
                    attractionsViewModel.sortAttractions(null)
                }

                return true
            }

            R.id.search -> {
                // As with near me, the old checked value decides the new one, and the state stream
                // later updates the icon.
                if (item.isChecked) {
                    attractionsViewModel.onSearchButtonToggled(false)
                } else {
                    attractionsViewModel.onSearchButtonToggled(true)
                }
                return true
            }
        }
        // Items this fragment does not own fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // clear rather than dispose keeps the container usable for the subscriptions re-added in
        // onResume.
        locationSubscriptions.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        trackingHelper.logEvent(TrackingHelper.TrackingEvent.VIEW_ATTRACTION_LIST)
        observeViewModel()
        // A null position asks for the ordering without location; a later location grant re-sorts
        // by distance.
        attractionsViewModel.sortAttractions(null)
    }

    override fun isPermissionGranted(isGranted: Boolean) {
        // The callback's location may be null, for example when no fix exists yet; sortByLocation
        // then leaves the current order alone.
        locationHelper.getLastLocation {
            sortByLocation(it)
        }
    }

    private fun sortByLocation(location: Location?) {
        location?.let {
            attractionsViewModel.sortAttractions(LatLng(it.latitude, it.longitude))
        }
    }

    override fun shouldShowRationaleInfo() {
        // A null root is passed because the dialog supplies the container through setView.
        val cancelableRationaleView =
            layoutInflater.inflate(R.layout.location_request_cancelable_rationale, null)

        val acknowledgeRationaleButton: Button =
            cancelableRationaleView.findViewById(R.id.acknowledge_rationale_button)

        val cancelRationaleButton: Button =
            cancelableRationaleView.findViewById(R.id.cancel_rationale_button)

        val rationaleDialog = AlertDialog.Builder(requireContext())
            .setView(cancelableRationaleView).create()

        rationaleDialog.window!!.attributes.windowAnimations = R.style.DialogAnimation

        rationaleDialog.show()

        // Acknowledging opens this app's details settings page via a package: URI;
        // onSettingsResult handles the return.
        acknowledgeRationaleButton.setOnClickListener {
            rationaleDialog.dismiss()
            val intent = Intent()
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            val uri = Uri.fromParts("package", requireActivity().packageName, null)
            intent.data = uri

            permissionSettingsLauncher.launch(intent)
        }

        cancelRationaleButton.setOnClickListener {
            rationaleDialog.dismiss()
        }
    }

    /**
     * Only forwards to the view model; navigation to the details screen happens when
     * showAttraction emits, in observeViewModel.
     */
    private fun attractionClicked(
        attractionName: String,
        attractionId: Long,
        attractionDbId: Long
    ) = attractionsViewModel.onAttractionSelect(attractionName, attractionId, attractionDbId)
}
