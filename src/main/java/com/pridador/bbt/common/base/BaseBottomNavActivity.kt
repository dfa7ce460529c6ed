/*
 * Hosts the app's bottom-navigation screens and manages the toolbar, live-chat button,
 * connectivity banner, inbox badge and the dialog that offers to switch city. onCreate inflates
 * the views, gets the MainViewModel and builds the NavController, which handleDeepLink, the menu
 * and the bottom-nav listeners all need afterwards. onStart subscribes to the view model streams,
 * onResume subscribes to disabled-city updates, and onPause clears that subscription again. Each
 * navigation reaches onDestinationChanged, which restyles the toolbar, moves the content under or
 * behind it, and shows or hides the chat button.
 */
package com.pridador.bbt.common.base

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowInsets
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import apptentive.com.android.feedback.Apptentive
import apptentive.com.android.feedback.ApptentiveActivityInfo
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.changecity.ChangeCityActivity
import com.pridador.bbt.city.CityConfigurationInteractor
import com.pridador.bbt.databinding.ActivityBaseBottomNavBinding
import com.pridador.bbt.deeplink.DeepLinkParser
import com.pridador.bbt.helpers.PermissionsChecker
import com.pridador.bbt.main.MainViewModel
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.repository.objectbox.AttractionDao
import com.pridador.bbt.repository.objectbox.CityDao
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.user.UserEngagementModel
import com.pridador.bbt.util.InAppUpdateUtil
import com.pridador.bbt.webview.satisfi.SatisfiWebView
import com.freshchat.consumer.sdk.Freshchat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * Registers itself as the NavController destination listener so every navigation restyles the
 * screen; it also acts as Apptentive's activity provider once registered in onResume.
 */
class BaseBottomNavActivity :
    BaseActivity(),
    NavController.OnDestinationChangedListener,
    ApptentiveActivityInfo {
    private lateinit var binding: ActivityBaseBottomNavBinding

    /**
     * Holds only the disabled-city subscription; onPause clears it, which leaves the container
     * usable so the next onResume can add a fresh one.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()

    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var userEngagementModel: UserEngagementModel

    @Inject
    lateinit var onboardDao: OnboardDao

    @Inject
    lateinit var attractionDao: AttractionDao

    @Inject
    lateinit var cityDao: CityDao

    @Inject
    lateinit var cityConfigurationInteractor: CityConfigurationInteractor

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Replaced each time the options menu is built; the old one is disposed first so only one
     * badge observer updates the menu at a time.
     */
    private var badgeSubscription: Disposable? = null

    private lateinit var viewModel: MainViewModel

    /**
     * Last non-null city emitted by cityDao; until the first emission it stays null, so the
     * live-chat button falls back to Freshchat.
     */
    private var currentCity: ICity? = null

    /**
     * Null means no switch-city dialog exists, either because none was built yet or because the
     * last one was dismissed.
     */
    private var rationaleDialog: AlertDialog? = null

    private lateinit var navController: NavController

    private var permissionsChecker: PermissionsChecker? = null

    private var contactUsMenuItem: MenuItem? = null

    private var inAppUpdateUtil: InAppUpdateUtil? = null

    /**
     * Top-level tab destinations; onDestinationChanged shows no Up arrow on these.
     */
    private val homeDestinationIds = listOf(
        R.id.manage_screen,
        R.id.attractions_list_screen,
        R.id.city_home_screen,
        R.id.city_explorer_screen
    )

    /**
     * The dialog is not cancelable, so it only closes through its buttons. The buttons just report
     * the choice to the view model, and the dismiss happens when observeViewModel receives the
     * matching accepted or declined event.
     */
    private fun showSwitchCityRationale(nearestCity: ICity) {
        val rationaleView = layoutInflater.inflate(R.layout.rationale_switch_city, null)

        val switchButton = rationaleView.findViewById<Button>(R.id.switch_button)
        val stayButton = rationaleView.findViewById<Button>(R.id.stay_button)
        val header = rationaleView.findViewById<TextView>(R.id.permission_header)
        // The city name fills both format arguments of the string.
        header.text = getString(R.string.rationale_switch_city, nearestCity.name, nearestCity.name)

        rationaleDialog = AlertDialog.Builder(this)
            .setView(rationaleView)
            .setCancelable(false)
            .create()

        switchButton.setOnClickListener { onAcceptCityChangeClick(nearestCity, it) }
        stayButton.setOnClickListener { onDeclineCityChangeClick(it) }

        rationaleDialog?.show()
    }

    private fun onAcceptCityChangeClick(nearestCity: ICity, view: View) {
        viewModel.onAcceptCityChangeRationaleSelect(nearestCity, this)
    }

    private fun onDeclineCityChangeClick(view: View) {
        viewModel.onDeclineCityChangeRationaleSelect()
    }

    /**
     * Looks the platform dimension up by name; when it is missing the id is 0 and the result stays
     * 0, so the toolbar gets no top padding.
     */
    private fun getStatusBarHeight(): Int {
        var result = 0
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId)
        }
        return result
    }

    /**
     * Needs navController, so onCreate calls it only after setupNavigation. onNewIntent calls it
     * again once setIntent has replaced the intent it reads.
     */
    private fun handleDeepLink() {
        val deepLinkParser = DeepLinkParser(
            this,
            onboardDao,
            attractionDao,
            navController
        )
        val uri = intent.data

        if (intent != null && uri != null) {
            deepLinkParser.openDeepLink(uri)
        }
    }

    private fun observeInboxBadgeCount(): Observable<Int> {
        // Emissions are moved to the main thread because the subscriber changes menu views.
        return userEngagementModel.inbox.badgeCount().observeOn(AndroidSchedulers.mainThread())
    }

    private fun openSatisfiWebView(url: String) {
        val intent = Intent(this, SatisfiWebView::class.java)
        intent.putExtra("arg.web.url", url)
        startActivity(intent)
    }

    private fun navigateToInbox() {
        navController.navigate(R.id.action_global_navigation_inbox)
    }

    /**
     * Bundles six subscriptions into one disposable for onStart. A failing city stream completes
     * quietly through onErrorResumeNext(empty) and does not error.
     */
    private fun observeViewModel(): Disposable {
        return CompositeDisposable(
            cityDao.getCurrentCity()
                .onErrorResumeNext(Observable.empty())
                .subscribe { city: ICity? ->
                    if (city != null) {
                        // Null cities are skipped, so the last known city is kept.
                        currentCity = city
                    }
                },
            viewModel.cityChangeRationale().subscribe { (showRationale, city): Pair<Boolean, ICity> ->
                if (rationaleDialog != null) {
                    if (!rationaleDialog!!.isShowing && showRationale) {
                        showSwitchCityRationale(city)
                    } else if (rationaleDialog!!.isShowing && !showRationale) {
                        rationaleDialog!!.dismiss()
                        rationaleDialog = null
                    }
                } else if (showRationale) {
                    showSwitchCityRationale(city)
                }
            },
            viewModel.switchCityRationaleAccepted().subscribe {
                rationaleDialog?.dismiss()
                rationaleDialog = null
                // Accepting ends this activity and starts a new instance in a fresh task, so every
                // screen is rebuilt for the new city.
                finish()
                startActivity(
                    Intent(this, BaseBottomNavActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            viewModel.switchCityRationaleDeclined().subscribe {
                rationaleDialog?.dismiss()
                rationaleDialog = null
            },
            viewModel.showInbox().subscribe { navigateToInbox() },
            viewModel.liveChatFab().subscribe {
                // The Satisfi web view opens only when the current city has the flag set and a URL
                // exists for its id; otherwise Freshchat conversations open. If the city has a
                // null cityId, the click does nothing.
                if (currentCity != null && currentCity!!.isSatisfiChatEnabled) {
                    currentCity?.cityId?.let { cityId ->
                        val satisfiUrl = SatisfiWebView.getSatisfiUrl(cityId)
                        if (satisfiUrl != null) {
                            openSatisfiWebView(satisfiUrl)
                        } else {
                            Freshchat.showConversations(applicationContext)
                        }
                    }
                } else {
                    Freshchat.showConversations(applicationContext)
                }
            }
        )
    }

    private fun onLiveChatFabClick() {
        viewModel.onLiveChatFabClick()
    }

    private fun onInboxMenuClick() {
        viewModel.onInboxSelect()
    }

    /**
     * Gives the action bar a solid background and the destination label as title. It also puts the
     * nav host container below appBarLayout by setting topToBottom and unsetting topToTop.
     * makeToolbarTransparent sets the opposite pair, so each must unset what the other sets.
     * Assigning the params back is what makes the layout apply them.
     */
    private fun setToolbarTitle(title: CharSequence?) {
        supportActionBar?.apply {
            setBackgroundDrawable(
                ColorDrawable(
                    Color(0xFF750E27).hashCode()
                ).also { it.alpha = 255 }
            )
        }

        supportActionBar?.title = title

        val tabsLayoutParam = binding.navHostFragmentContainer.layoutParams as ConstraintLayout.LayoutParams
        tabsLayoutParam.topToBottom = binding.appBarLayout.id
        tabsLayoutParam.topToTop = ConstraintLayout.LayoutParams.UNSET
        binding.navHostFragmentContainer.layoutParams = tabsLayoutParam
    }

    /**
     * Clears the background and title, then pins the content top to the container so it draws
     * behind the toolbar.
     */
    private fun makeToolbarTransparent() {
        supportActionBar?.apply {
            setBackgroundDrawable(ColorDrawable(Color.Transparent.hashCode()))
        }
        binding.appBarLayout.setBackgroundDrawable(ColorDrawable(Color.Transparent.hashCode()))

        supportActionBar?.title = ""

        val tabsLayoutParam = binding.navHostFragmentContainer.layoutParams as ConstraintLayout.LayoutParams
        tabsLayoutParam.topToTop = binding.container.id
        tabsLayoutParam.topToBottom = ConstraintLayout.LayoutParams.UNSET
        binding.navHostFragmentContainer.layoutParams = tabsLayoutParam
    }

    /**
     * Shows the badge only for a positive count (3 shows it, 0 hides it). Nothing changes while
     * the menu, or the item's action view, does not exist yet.
     */
    internal fun setContactUsUnreadMessages(unreadCount: Int) {
        val messageBadge = contactUsMenuItem?.actionView?.findViewById<ImageView>(R.id.message_badge)
        messageBadge?.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE
    }

    /**
     * setupWithNavController installs its own item-selected listener. The
     * setOnItemSelectedListener call after it replaces that listener, so onBottomNavSelected runs
     * instead, and that order must be kept.
     */
    private fun setupNavigation() {
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_base_bottom_nav) as NavHostFragment
        navController = navHostFragment.navController
        navController.addOnDestinationChangedListener(this)

        NavigationUI.setupWithNavController(binding.navView, navController)
        binding.navView.setOnItemReselectedListener { onBottomNavReselected(it) }
        binding.navView.setupWithNavController(navController)
        binding.navView.setOnItemSelectedListener { onBottomNavSelected(it) }
    }

    /**
     * Pops back to the start destination of the current graph and keeps it, so reselecting a tab
     * from a nested screen returns to the tab's first screen. At the start screen, or with no
     * parent graph, nothing happens.
     */
    private fun onBottomNavReselected(menuItem: MenuItem) {
        val currentNavId = navController.currentDestination?.parent?.startDestinationId
        val reselectedNavId = navController.currentDestination?.id
        if (reselectedNavId != currentNavId && currentNavId != null) {
            navController.popBackStack(currentNavId, false)
        }
    }
    private fun onBottomNavSelected(menuItem: MenuItem): Boolean {
        // When leaving the inbox graph, pop back to and including its start destination
        if (navController.currentDestination?.parent?.id == R.id.navigation_inbox
        ) {
            navController.currentDestination?.parent?.startDestinationId?.let {
                // Inclusive pop, so the inbox screens leave the back stack.
                navController.popBackStack(it, true)
            }
        }

        // Get the destination corresponding to the clicked menu item
        val destination = navController.graph.findNode(menuItem.itemId)

        // Log selected bottom navigation
        destination?.let {
            viewModel.logBottomNavigationEvent(it.id)
        }

        // Returning this result lets the bottom bar mark the item selected only when navigation
        // succeeded.
        return NavigationUI.onNavDestinationSelected(menuItem, navController)
    }

    /**
     * Runs on every onResume and is cleared on onPause, so only one subscription is active. If the
     * current city's id appears in the list, the task is replaced with ChangeCityActivity. Errors
     * end the stream silently.
     */
    private fun subscribeToDisabledCityUpdates() {
        val disposable = cityConfigurationInteractor
            .disabledCitiesUpdates()
            .onErrorResumeNext(Observable.empty())
            .subscribe { disabledCities: List<String> ->
                if (disabledCities.contains(currentCity?.cityId)) {
                    finish()
                    startActivity(
                        Intent(this, ChangeCityActivity::class.java)
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
        disposables.add(disposable)
    }

    override fun networkAvailable() {
        // The banner is hidden before the base class reacts.
        binding.connectivityIssueBanner.visibility = View.GONE
        super.networkAvailable()
    }

    override fun networkUnavailable() {
        super.networkUnavailable()
        // The banner is shown after the base class handles the loss.
        binding.connectivityIssueBanner.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on so the in-app update flow can react to its own request.
        inAppUpdateUtil?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Order matters: the binding must exist before any view access, and navController before the
     * deep link is handled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBaseBottomNavBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)

        setSupportActionBar(binding.newToolbar)
        supportActionBar?.setLogo(R.drawable.ic_big_bus_logo)

        inAppUpdateUtil = InAppUpdateUtil(this)

        setupNavigation()

        binding.chatFab.setOnClickListener { onLiveChatFabClick() }
        binding.connectivityIssueBanner.onClick = { binding.connectivityIssueBanner.visibility = View.GONE }
        // Lets the container draw under the status bar. The no-op listener replaces the view's
        // default insets handling, so the container gets no inset padding.
        binding.navHostFragmentContainer.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        binding.navHostFragmentContainer.setOnApplyWindowInsetsListener(NoopWindowInsetsListener)

        // Handle deep link
        handleDeepLink()

        // The toolbar is pushed down by the status bar height because the layout is now
        // fullscreen.
        binding.newToolbar.setPadding(0, getStatusBarHeight(), 0, 0)
        binding.newToolbar.requestLayout()

        onViewsReady()
    }

    private fun onViewsReady() {}

    /**
     * On the attractions list it returns true without inflating, so that screen's menu has no
     * inbox item. Elsewhere the inbox item's action view gets its own click listener, and the
     * badge subscription is restarted.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        if (navController.currentDestination != null &&
            navController.currentDestination!!.id == R.id.attractions_list_screen
        ) {
            return true
        }
        menuInflater.inflate(R.menu.action_bar_menu, menu)
        contactUsMenuItem = menu?.findItem(R.id.action_inbox)
        contactUsMenuItem?.let {
            it.actionView?.setOnClickListener { onInboxMenuClick() }
        }

        badgeSubscription?.dispose()
        badgeSubscription = observeInboxBadgeCount().subscribe { count: Int ->
            setContactUsUnreadMessages(
                count
            )
        }

        return true
    }

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // The Up arrow shows everywhere except the four home tabs; the logo shows only on city
        // home. For example, attractions_list_screen gets no arrow and no logo, and its label
        // becomes the title.
        supportActionBar?.setDisplayHomeAsUpEnabled(!homeDestinationIds.contains(destination.id))
        supportActionBar?.setDisplayUseLogoEnabled(destination.id == R.id.city_home_screen)
        supportActionBar?.setDisplayShowHomeEnabled(false)

        when (destination.id) {
            R.id.city_home_screen,
            R.id.navigation_explore_attraction_details,
            R.id.navigation_home_attraction_details,
            R.id.navigation_inbox_details_screen,
            R.id.navigation_newAttractionDetailsFragment
            -> makeToolbarTransparent()

            else -> setToolbarTitle(destination.label)
        }

        // Hide the live chat button on these destinations
        val isFreshchatSupported = listOf(
            R.id.navigation_FaqFragment,
            R.id.buy_tickets_screen,
            R.id.navigation_newManageBookingFragment,
            R.id.city_explorer_screen,
            R.id.navigation_manageBookingsFragment,
            R.id.manage_screen,
            R.id.navigation_bookingBrowserFragment
        )
            .contains(destination.id)
        // Destinations in the list get no chat button; all others show it.
        if (isFreshchatSupported) {
            binding.chatFab.visibility = View.GONE
        } else {
            binding.chatFab.visibility = View.VISIBLE
        }
    }

    /**
     * Releases the update listener, every subscription and any open dialog, so no callback reaches
     * the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        inAppUpdateUtil?.unregisterAppUpdateListener()
        disposables.dispose()
        rationaleDialog?.dismiss()
        rationaleDialog = null
        badgeSubscription?.dispose()
        badgeSubscription = null
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // handleDeepLink reads intent, so the new intent must be stored first.
        setIntent(intent)
        handleDeepLink()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_inbox -> {
                viewModel.onInboxSelect()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        // Only the disabled-city subscription is dropped; the others live until onDestroy.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        inAppUpdateUtil?.onResume()
        // Lets Apptentive obtain this activity through getApptentiveActivityInfo.
        Apptentive.registerApptentiveActivityInfoCallback(this)
        subscribeToDisabledCityUpdates()
    }

    override fun onStart() {
        super.onStart()

        // Request location permission if it is missing
        permissionsChecker = PermissionsChecker(application)
        // A new checker is made on each start, and location permission is requested whenever it is
        // still missing.
        if (!permissionsChecker!!.hasPermissions()) {
            requestLocationPermission()
        }
        // Each start adds a new bundle of view model subscriptions to the base class's
        // subscriptions.
        subscriptions.add(observeViewModel())
    }

    private fun requestLocationPermission() {
        permissionsChecker!!.startLocationPermissionRequest(this)
    }

    override fun getApptentiveActivityInfo(): Activity? {
        return this
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up follows the nav graph's back stack, not the activity stack.
        return navController.navigateUp()
    }

    override fun setInjector() {
        // Fills the @Inject fields from the application's component.
        BBTApplication.getInstance().component.inject(this)
    }

    // Simple OnApplyWindowInsetsListener which does not do anything.
    object NoopWindowInsetsListener : View.OnApplyWindowInsetsListener {
        /**
         * Returns the insets unchanged and does not run the view's own insets handling.
         */
        override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
            return insets
        }
    }
}
