package com.pridador.bbt.testing

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.maps.model.Marker
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pridador.bbt.R
import com.pridador.bbt.common.base.BaseBottomNavActivity
import com.pridador.bbt.map.ExploreFragment
import com.pridador.bbt.map.HubMarkerTag
import standin.maps.MapsModule
import standin.maps.StandInMap

fun BaseBottomNavActivity.navHost() =
    supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_base_bottom_nav) as NavHostFragment

/** The city explorer on the screen, once it is there. */
fun BaseBottomNavActivity.explorer(): ExploreFragment =
    waitFor { navHost().childFragmentManager.primaryNavigationFragment as? ExploreFragment }

/** Opens the city explorer tab. */
fun BaseBottomNavActivity.openExplorer(): ExploreFragment {
    findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_cityExplorer
    return explorer()
}

/** The stand-in map of the explorer opened last, once the city's routes are drawn on it. */
fun explorerMap(): StandInMap = waitFor { MapsModule.lastMap()?.takeIf { it.polylines().isNotEmpty() } }

/** The marker whose tag the condition picks. */
fun StandInMap.marker(condition: (Any?) -> Boolean): Marker = waitFor { markers().firstOrNull { condition(it.tag) } }

/** Taps the hub's marker; gives the view of the sheet that opens. */
fun ExploreFragment.selectHub(map: StandInMap, name: String): View {
    map.tap(map.marker { (it as? HubMarkerTag)?.hub?.name == name })
    return sheet<com.pridador.bbt.map.hub.HubFragment>()
}

/** The view of the explorer's bottom sheet of that type. */
inline fun <reified T : Fragment> ExploreFragment.sheet(): View =
    waitFor { childFragmentManager.fragments.firstOrNull { it is T }?.view }
