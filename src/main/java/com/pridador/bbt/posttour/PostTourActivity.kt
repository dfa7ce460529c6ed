/*
 * Activity that puts a toolbar and a container on screen and shows the post-tour fragment in the
 * container. While started, it listens to PostTourViewModel for a newly chosen city. Its two
 * fields are filled through setInjector from the application component.
 */
package com.pridador.bbt.posttour

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.common.base.BaseActivity
import com.pridador.bbt.common.base.ViewModelFactory
import com.pridador.bbt.splash.SplashActivity
import javax.inject.Inject

/**
 * Hosts PostTourFragment: the post-tour offer and the choice of another city.
 */
class PostTourActivity : BaseActivity() {

    @Inject
    lateinit var trackingHelper: TrackingHelper

    /**
     * The view model comes from ViewModelProviders.of(this, viewModelFactory). That keys it to
     * this activity, so each onStart call, including one after a configuration change, gets the
     * same instance.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_post_tour)
        setSupportActionBar(findViewById(R.id.toolbar))

        showFragment(R.id.post_tour_container, PostTourFragment::class.java, false)
    }

    override fun onStart() {
        super.onStart()
        // A city chosen in the fragment restarts the app, which downloads its data and opens it.
        subscriptions.add(
            ViewModelProviders.of(this, viewModelFactory).get(PostTourViewModel::class.java)
                .newCitySelected().subscribe {
                    // The new-task and clear-task flags remove every activity already in the task.
                    // The splash screen is therefore the only activity left, whatever the order of
                    // finish and startActivity.
                    finish()
                    startActivity(
                        Intent(this, SplashActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
        )
    }

    override fun setInjector() {
        BBTApplication.instance.component.inject(this)
    }

    companion object {
        @JvmStatic
        fun getIntent(context: Context): Intent = Intent(context, PostTourActivity::class.java)
    }
}
