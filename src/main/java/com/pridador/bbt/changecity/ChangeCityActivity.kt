/*
 * Hosts the city-picking screen. On creation it inflates its layout, places ChangeCityFragment in
 * the container, sets the status bar to the app's red theme color and gets a ChangeCityViewModel
 * through the injected factory. Network callbacks show a dismissable connectivity snackbar when
 * the connection drops and hide it when it returns.
 */
package com.pridador.bbt.changecity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.common.base.BaseActivity
import com.pridador.bbt.common.base.ViewModelFactory
import javax.inject.Inject

class ChangeCityActivity : BaseActivity() {
    private lateinit var viewModel : ChangeCityViewModel

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private fun initViewModel() {
        // ViewModelProviders scopes the view model to this activity, so it survives configuration
        // changes and fragments that ask by activity get the same instance.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(ChangeCityViewModel::class.java)
    }

    override fun networkAvailable() {
        super.networkAvailable()

        ourSnackBar.hideSimpleConnectivitySnackBar()
    }

    override fun networkUnavailable() {
        super.networkUnavailable()

        ourSnackBar.showConnectivityDismissSnackbar(this@ChangeCityActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_change_city)

        showFragment(R.id.change_city_container, ChangeCityFragment::class.java, false)

        setupStatusBar()

        setupViewModel()
    }

    override fun onDestroy() {
        // Subscriptions are disposed before the base teardown runs.
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun setInjector() {
        // Fills the tracking helper and view model factory from the application component; the
        // factory must be set before initViewModel runs.
        BBTApplication.instance.component.inject(this)
    }

    private fun setupViewModel() {
        initViewModel()
    }

    private fun setupStatusBar() {
        window.statusBarColor = ContextCompat.getColor(this, R.color.appThemeRed)
    }

    companion object{
        fun getIntent(context: Context): Intent {
            return Intent(context, ChangeCityActivity::class.java).apply {
                // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not
                // an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        }
    }
}
