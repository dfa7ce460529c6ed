/*
 * Routes a deep link, given as a string or Uri, to a screen. openDeepLink parses the link and
 * classifies it with DeepLink.get, then blocks until the onboarding record is read. If onboarding
 * is complete and a NavController is present, it navigates inside the nav graph or starts an
 * activity for the link kind. Otherwise it forwards the Uri to BaseBottomNavActivity, or sends the
 * user to city selection. The companion's isDeepLinkValid runs similar checks without reading any
 * stored data, so a link can be tested before it is opened.
 */
package com.pridador.bbt.deeplink

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.pridador.bbt.R
import com.pridador.bbt.attractions.NewAttractionDetailsActivity
import com.pridador.bbt.changecity.ChangeCityActivity
import com.pridador.bbt.common.base.BaseBottomNavActivity
import com.pridador.bbt.model.IAttraction
import com.pridador.bbt.posttour.PostTourActivity
import com.pridador.bbt.repository.objectbox.AttractionDao
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.webview.BrowserActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class DeepLinkParser @JvmOverloads constructor(
    private val activity: Activity,
    private val onboardDao: OnboardDao,
    private val attractionDao: AttractionDao,
    private val navController: NavController? = null,
) {

    fun openDeepLink(uri: String) {
        // A string that fails to parse is dropped silently and nothing is opened.
        val deepLinkUri = try {
            Uri.parse(uri)
        } catch (e: Exception) {
            return
        }
        openDeepLink(deepLinkUri)
    }

    fun openDeepLink(uri: Uri) {
        // Links that DeepLink.get does not recognise (a null result) are ignored.
        val deepLinkValue = DeepLink.get(uri) ?: return
        val lastPathSegment = uri.lastPathSegment
        // Blocks the calling thread until onboarding data emits. An error or an empty stream
        // counts as not onboarded, so the user goes to city selection.
        val onboardComplete = onboardDao.data
            .map { it.isOnboardComplete }
            .onErrorReturnItem(false)
            .blockingFirst(false)
        // Users who have not finished onboarding are sent to pick a city first
        if (onboardComplete) {
            if (navController != null) {
                when (deepLinkValue) {
                    DeepLink.ATTRACTION -> navigateToAttraction(lastPathSegment)
                    DeepLink.POST_TOUR -> openPostTour()
                    DeepLink.ROUTES -> openRoutes()
                    DeepLink.MAP -> openMap()
                    DeepLink.TICKETS -> openTicketPurchase()
                    DeepLink.ATTRACTIONS -> openAttractionsList()
                    DeepLink.INBOX -> openInbox()
                    // An UNKNOWN link opens in the in-app browser only when the whole string
                    // matches Patterns.WEB_URL; otherwise nothing happens.
                    DeepLink.UNKNOWN -> openWebUrl(uri)
                    else -> {}
                }
            } else {
                // Without a NavController, the link goes on to the main shell, which opens it.
                activity.startActivity(Intent(activity, BaseBottomNavActivity::class.java).setData(uri))
            }
        } else {
            val intent = ChangeCityActivity.getIntent(activity)
            activity.startActivity(intent)
        }
    }

    private fun openAttractionsList() {
        // popUpTo on the graph root pops every entry above it, so repeated links do not pile up
        // copies of this screen on the back stack.
        navController?.navigate(R.id.navigation_attractions, null, navOptions {
            popUpTo(R.id.mobile_navigation)
        })
    }

    private fun openInbox() {
        navController?.navigate(R.id.navigation_inbox)
    }

    private fun openMap() {
        navController?.navigate(R.id.navigation_cityExplorer, null, navOptions {
            popUpTo(R.id.mobile_navigation)
        })
    }

    private fun openTicketPurchase() {
        // Unlike the onboarding check in openDeepLink, this read has no fallback, so blockingFirst
        // throws if the stream errors or completes without emitting.
        val onboardData = onboardDao.data.blockingFirst()
        val buyIntent = BrowserActivity.getBuyIntent(activity, onboardData.city)
        activity.startActivity(buyIntent)
    }

    private fun navigateToAttraction(stringId: String?) {
        val attractionId = try {
            // A null segment becomes an empty string and fails to parse. A non-numeric segment
            // such as "abc" also throws here: it is recorded in Crashlytics and the main shell
            // opens instead.
            Integer.parseInt(stringId.orEmpty())
        } catch (e: NumberFormatException) {
            FirebaseCrashlytics.getInstance().recordException(e)
            activity.startActivity(Intent(activity, BaseBottomNavActivity::class.java))
            return
        }
        // Blocking DAO lookup by the link's numeric id; a null result means no stored attraction
        // matches it.
        val iAttraction: IAttraction? = attractionDao.attractionByAttractionId(attractionId).blockingGet()
        if (iAttraction == null) {
            Timber.d("Unable to locate attraction %d", attractionId)
            activity.startActivity(Intent(activity, BaseBottomNavActivity::class.java))
            return
        }
        if (navController != null) {
            // The in-graph details route is keyed by the attraction's dbId, not by the id taken
            // from the link.
            val navigationDeepLink = Uri.parse("android-app://com.pridador.bbt/attractiondetails/" + iAttraction.dbId)
            navController.navigate(navigationDeepLink, navOptions {
                popUpTo(R.id.mobile_navigation)
            })
        } else {
            activity.startActivity(NewAttractionDetailsActivity.getInstance(activity, iAttraction.dbId))
        }
    }

    private fun openWebUrl(url: Uri) {
        if (Patterns.WEB_URL.matcher(url.toString()).matches()) {
            val intent: Intent = BrowserActivity.getUrlIntent(activity, url.toString())
            activity.startActivity(intent)
        }
    }

    private fun openPostTour() {
        val intent: Intent = PostTourActivity.getIntent(activity)
        activity.startActivity(intent)
    }

    private fun openRoutes() {
        // No popUpTo here, unlike the map and attractions destinations, so the routes screen is
        // pushed on top of the current back stack.
        navController?.navigate(Uri.parse("android-app://com.pridador.bbt/routes"))
    }

    companion object {
        fun isDeepLinkValid(uri: String): Boolean {
            val deepLinkUri = try {
                Uri.parse(uri)
            } catch (e: Exception) {
                return false
            }
            return isLinkValid(deepLinkUri)
        }

        /**
         * Attraction links pass if the last segment is non-blank, even when it is not numeric. For
         * example "abc" passes here but falls back to the main shell in navigateToAttraction.
         */
        private fun isLinkValid(uri: Uri): Boolean {
            val deepLinkValue = DeepLink.get(uri) ?: return false
            return when (deepLinkValue) {
                DeepLink.ATTRACTION -> {
                    val lastPathSegment: String? = uri.lastPathSegment
                    lastPathSegment != null && lastPathSegment.isNotBlank()
                }
                DeepLink.POST_TOUR, DeepLink.ROUTES, DeepLink.MAP, DeepLink.TICKETS, DeepLink.ATTRACTIONS, DeepLink.INBOX -> true
                DeepLink.UNKNOWN -> Patterns.WEB_URL.matcher(uri.toString()).matches()
            }
        }
    }
}
