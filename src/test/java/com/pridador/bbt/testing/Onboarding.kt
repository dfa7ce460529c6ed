package com.pridador.bbt.testing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.changecity.ChangeCityActivity
import com.pridador.bbt.common.base.BaseBottomNavActivity
import com.pridador.bbt.model.db.OnboardData
import com.pridador.bbt.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

private val app get() = ApplicationProvider.getApplicationContext<BBTApplication>()

/** Starts the app, which opens the city choice on a first start, with location allowed. */
fun firstStart() {
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    assertEquals(ChangeCityActivity::class.java.name, waitFor { shadowOf(splash).nextStartedActivity }.component!!.className)
}

/** Opens the city choice and taps the named city, answering the notification rationale. */
fun pickCity(name: String): ChangeCityActivity {
    val activity = Robolectric.buildActivity(ChangeCityActivity::class.java).setup().get()
    tapCity(activity.findViewById(R.id.city_list), name)
    if (ShadowDialog.getShownDialogs().isEmpty()) {
        val rationale = waitFor(20_000) { ShadowDialog.getLatestDialog() }
        rationale.findViewById<Button>(R.id.cancel_rationale_button).performClick()
    }
    return activity
}

/** Scrolls the city list to the named city and taps it. */
fun tapCity(list: RecyclerView, name: String) {
    val holder = waitFor {
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(position)
                    ?.takeIf { it.itemView.findViewById<TextView>(R.id.city_name).text == name }
        }
    }
    holder.itemView.findViewById<android.view.View>(R.id.city_item_container).performClick()
}

/** A first start and the choice of the city, once stored; gives the intent of the shell the app then opens. */
fun chooseCity(city: String): Intent {
    firstStart()
    val choice = pickCity(city)
    val intent = waitFor { shadowOf(choice).nextStartedActivity }
    waitFor { app.boxStore.boxFor(OnboardData::class.java).all.isNotEmpty() }
    shadowOf(app).clearNextStartedActivities()
    return intent
}

/** A first start and the choice of the city; gives the main shell the app then opens. */
fun onboardedShell(city: String): BaseBottomNavActivity =
    Robolectric.buildActivity(BaseBottomNavActivity::class.java, chooseCity(city)).setup().get()


/** Sets the device's location, as its GPS would. */
fun setLocation(latitude: Double, longitude: Double) {
    val manager = app.getSystemService(android.content.Context.LOCATION_SERVICE) as android.location.LocationManager
    shadowOf(manager).setLocationEnabled(true)
    shadowOf(manager).simulateLocation(android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        time = System.currentTimeMillis()
    })
}
