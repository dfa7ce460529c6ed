/*
 * Lets the user pick a city from a three-column grid, or from a header showing the nearest city,
 * then restarts the app at the bottom navigation screen. onStart subscribes to the shared
 * ChangeCityViewModel for the city list, the nearest city and a notification prompt. onViewCreated
 * wires the grid and header clicks and listens for the selection-completed event. A pick shows the
 * progress view and hands the city to the view model, whose completion event hides it again and
 * navigates home. The notification prompt opens a rationale dialog whose buttons lead to a runtime
 * permission request, a direct completion or a cancel.
 */
package com.pridador.bbt.changecity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProviders
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.common.base.BaseBottomNavActivity
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.common.base.ViewModelFactory
import com.pridador.bbt.databinding.FragmentOnboardingSelectCityBinding
import com.pridador.bbt.model.db.ICity
import io.reactivex.Observable
import javax.inject.Inject

class ChangeCityFragment : BaseFragment() {

    companion object {
        /**
         * Tags the notification permission request so onRequestPermissionsResult can tell its
         * answer apart from other requests.
         */
        private const val REQUEST_CODE = 101
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var changeCityAdapter: ChangeCityAdapter

    @Inject
    lateinit var trackingHelper: TrackingHelper
    private lateinit var binder: FragmentOnboardingSelectCityBinding
    /**
     * Scoped to the host activity, so any fragment of that activity asking the same factory gets
     * this instance. It is built on first use, which must come after injection and attachment
     * because it reads viewModelFactory and requireActivity.
     */
    private val viewModelLazy: Lazy<ChangeCityViewModel> = lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(ChangeCityViewModel::class.java)
    }

    private val viewModel: ChangeCityViewModel by viewModelLazy

    override fun setInjector() {
        BBTApplication.instance.component.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binder = FragmentOnboardingSelectCityBinding.inflate(inflater, container, false)
        return binder.root
    }

    private fun setupCityList(context: Context) {
        // A click on a grid cell selects that city with nearestCitySelected false, unlike a click
        // on the header.
        changeCityAdapter = ChangeCityAdapter(context, false)
        changeCityAdapter.setOnItemClickedListener { city -> onCityClicked(city) }
        binder.cityList.setHasFixedSize(true)
        binder.cityList.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 3)
        binder.cityList.adapter = changeCityAdapter
    }

    private fun onCityClicked(city: ICity) {
        selectCity(city, false)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Any other request code is treated as a dismissed prompt.
        if (requestCode == REQUEST_CODE) {
            viewModel.handlePermissionGrantResults(grantResults)
        } else {
            viewModel.notificationDialogueCancel()
        }
    }

    override fun onStart() {
        super.onStart()

        val citiesObservable = viewModel.cities
        val disabledCitiesObservable = viewModel.disabledCities
        // combineLatest emits only after both sources have emitted once, then again whenever
        // either changes. An error from either source ends the stream quietly instead of reaching
        // subscribe.
        val combinedCitiesObservable = Observable.combineLatest(
            citiesObservable,
            disabledCitiesObservable,
            { cities, disabledCityIds ->
                Pair(cities, disabledCityIds)
            })
            .onErrorResumeNext(Observable.empty())

        subscriptions.addAll(
            combinedCitiesObservable.subscribe { cityDisabledPair ->
                val cities = cityDisabledPair.first
                val disabledCityIds = cityDisabledPair.second

                // Drops cities listed as disabled and keeps the order, so cities with ids 1, 2 and
                // 3 and disabled ids {2} give a grid of 1 and 3.
                val enabledCities = mutableListOf<ICity>()
                for (city in cities) {
                    if (!disabledCityIds.contains(city.cityId)) {
                        enabledCities.add(city)
                    }
                }
                changeCityAdapter.setData(enabledCities)
            },
            viewModel.nearestLocationFiltered()
                .subscribe { nearestCity ->
                    showCityHeader(nearestCity)
                },
            viewModel.promptNotificationPermissions().subscribe {
                showRationaleDialog()
            }
        )
    }

    private fun showCityHeader(nearestCity: ICity) {
        setVisibility(View.GONE, binder.toggleFunctionality.root)

        // The tag carries the city to onCityHeaderClicked, so the header can only be selected once
        // this has run.
        binder.cityHeaderImage.tag = nearestCity
        binder.tvHeaderCityName.text = nearestCity.name

        binder.cityHeaderImage.setImageResource(Cities.getCity(nearestCity.name).stateListResId)

        binder.cityHeaderContainer.visibility = View.VISIBLE
        // selectCity shows the progress view, and it is hidden here and again when a selection
        // completes.
        setVisibility(View.GONE, binder.progressView.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = view.context
        setupCityList(context)
        binder.cityHeaderImage.setOnClickListener { onCityHeaderClicked(it) }
        observeViewModel()
    }

    private fun showRationaleDialog() {
        val dialogView =
            layoutInflater.inflate(R.layout.ratioanle_request_notification, null)
        val acknowledgeBtn = dialogView.findViewById<Button>(R.id.acknowledge_rationale_button)
        val cancelBtn = dialogView.findViewById<Button>(R.id.cancel_rationale_button)
        val builder = AlertDialog.Builder(requireContext())
        builder.setView(dialogView)
        // Not cancelable, so the user must leave through one of the two buttons, and each of them
        // dismisses the dialog.
        builder.setCancelable(false)
        val rationaleDialog = builder.create()
        rationaleDialog.window!!.attributes.windowAnimations =
            R.style.DialogAnimation

        rationaleDialog.show()
        acknowledgeBtn.setOnClickListener { onAcknowledgeRationale(rationaleDialog, it) }
        cancelBtn.setOnClickListener { onCancelRationale(rationaleDialog, it) }
    }

    private fun onAcknowledgeRationale(rationaleDialog: AlertDialog, v: View) {
        rationaleDialog.dismiss()
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), and its answer
        // comes back through onRequestPermissionsResult. Older devices skip straight to
        // completion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissions(
                arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                REQUEST_CODE
            )
        } else {
            viewModel.completeNotificationPermissionCheck()
        }

    }

    private fun onCancelRationale(rationaleDialog: AlertDialog, v: View) {
        rationaleDialog.dismiss()
        viewModel.notificationDialogueCancel()
    }

    /**
     * Releases the map component, finishes this activity and starts the bottom navigation screen
     * in a fresh task, so CLEAR_TASK leaves no city picker to go back to.
     */
    private fun navigateToHome() {
        (requireActivity().application as BBTApplication).releaseMapComponent()
        requireActivity().finish()
        val intent = Intent(requireContext(), BaseBottomNavActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
    }

    private fun observeViewModel() {
        // Runs from onViewCreated, apart from the onStart subscriptions. On completion it hides
        // the progress view shown by selectCity before leaving.
        subscriptions.add(
            viewModel.completedCitySelectionEvent()
                .subscribe {
                    setVisibility(View.GONE, binder.progressView.root)
                    navigateToHome()
                })
    }

    /**
     * The progress view stays up until the view model's completion event. nearestCitySelected
     * tells the view model whether the header or a grid cell was used.
     */
    private fun selectCity(city: ICity, nearestCitySelected: Boolean) {
        setVisibility(View.VISIBLE, binder.progressView.root)
        viewModel.selectCity(city, activity, nearestCitySelected)
    }

    private fun onCityHeaderClicked(view: View) {
        // Reads the city stored by showCityHeader, and the header always reports
        // nearestCitySelected true.
        val city = view.tag as ICity
        selectCity(city, true)
    }
}
