/*
 * Drives the home screen by wiring an activity-scoped HomeViewModel's Rx streams into data-bound
 * views and turning its selection streams into navigation actions. The layout is inflated in
 * onCreateView and released in onDestroyView, so every subscriber that touches binding must run
 * only while the view exists. Subscriptions are kept in two groups. Location-driven streams go
 * into locationSubscriptions in onResume and are cleared in onPause. City, hero image, disruption,
 * inbox badge and navigation streams go into the inherited subscriptions container in onStart.
 * Clicks in the attraction lists, hero image and disruption banner are passed to the view model,
 * which answers on the streams observed here.
 */
package com.pridador.bbt.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import com.pridador.bbt.BBTApplication
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.changecity.Cities
import com.pridador.bbt.common.base.BaseFragment
import com.pridador.bbt.common.base.ViewModelFactory
import com.pridador.bbt.databinding.FragmentNewHomeBinding
import com.pridador.bbt.home.di.HomeFragmentModule
import com.pridador.bbt.inbox.model.toInboxDetailsMessage
import com.pridador.bbt.util.asOptional
import com.google.android.material.badge.BadgeDrawable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Optional
import javax.inject.Inject
import kotlin.jvm.optionals.getOrNull
import timber.log.Timber

class NewHomeFragment : BaseFragment() {
    @Inject
    lateinit var trackingHelper: TrackingHelper

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private var _binding: FragmentNewHomeBinding? = null
    /**
     * Non-null access to _binding that throws if read before onCreateView or after onDestroyView,
     * so any subscriber emitting outside that window fails here.
     */
    private val binding get() = _binding!!
    private lateinit var homeViewModel: HomeViewModel
    /**
     * Created once in onCreate and reused across resume cycles: clear() in onPause empties it but
     * leaves it usable, while dispose() in onDestroy makes it reject later additions.
     */
    private lateinit var locationSubscriptions: CompositeDisposable
    /**
     * Created hidden in setupInboxBadge; afterwards only its visibility changes, driven by
     * observeInboxBadge.
     */
    private lateinit var badgeDrawable: BadgeDrawable

    override fun isTransparentStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        locationSubscriptions = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Runs before any binding setup because the click lambdas below capture homeViewModel; the
        // injected viewModelFactory must already be set at this point.
        initViewModel()
        _binding = FragmentNewHomeBinding.inflate(inflater, container, false)
        val view = binding.root

        applyCompositionStrategy()

        setupInboxBadge()

        binding.homeErrorView.errorMessage = "We can't get your location. Features of this app rely on your location"

        (activity as AppCompatActivity?)?.supportActionBar?.setDisplayShowHomeEnabled(true)

        // Both attraction lists send the same four values to the view model, and the resulting
        // navigation comes back through selectedAttraction in observeAttractionSelection.
        binding.homeNearbyAttractions.clickAction = { name, id, secondaryId, attractionType ->
            homeViewModel.onAttractionSelected(name, id, secondaryId, attractionType)
        }

        binding.homeRecommendedAttractions.clickAction = { name, id, secondaryId, attractionType ->
            homeViewModel.onAttractionSelected(name, id, secondaryId, attractionType)
        }

        return view
    }

    override fun onDestroy() {
        // This uses dispose rather than clear because the fragment is finished and nothing should
        // be added to this container again.
        locationSubscriptions.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        // Disposes the location streams, including the update source from startLocationUpdates, so
        // location work stops when the fragment leaves the foreground; onResume creates fresh
        // ones.
        locationSubscriptions.clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        startLocationSubscriptions()
    }

    override fun onStart() {
        super.onStart()
        // Adds a new set of view-model subscriptions to the inherited container each time onStart
        // runs.
        subscribeToViewModel()
    }

    override fun setInjector() {
        Timber.d("Injecting HomeFragmentComponenet")
        BBTApplication
            .getInstance()
            .component
            .plus(HomeFragmentModule())
            .inject(this)
    }

    private fun applyCompositionStrategy() {
        // Each composable view disposes its composition when the view tree's lifecycle is
        // destroyed, rather than when it is detached from the window, matching the binding being
        // released in onDestroyView.
        val disposedStrategy =
            androidx.compose.ui.platform.ViewCompositionStrategy
                .DisposeOnViewTreeLifecycleDestroyed

        binding.heroImage.setViewCompositionStrategy(disposedStrategy)
        binding.homeNearbyAttractions.setViewCompositionStrategy(disposedStrategy)
        binding.homeRecommendedAttractions.setViewCompositionStrategy(disposedStrategy)
    }

    private fun startLocationSubscriptions() {
        // Adds the view model's location update source together with the two UI subscribers that
        // depend on it, so onPause stops all three as one unit.
        locationSubscriptions.addAll(
            homeViewModel.startLocationUpdates(),
            observeNearestStop(),
            observeAttractions(),
        )
    }

    private fun subscribeToViewModel() {
        subscriptions.addAll(
            observeCurrentCity(),
            observeHeroImage(),
            observeServiceDisruptionMessages(),
            observeInboxBadge(),
            observeHeroBuyButton(),
            observeAttractionSelection(),
            observeNearestStopSelection(),
        )
    }

    private fun setupInboxBadge() {
        badgeDrawable = BadgeDrawable.create(requireContext())
        badgeDrawable.backgroundColor = Color.RED
        badgeDrawable.horizontalOffset = 20
        badgeDrawable.verticalOffset = 20
        badgeDrawable.setVisible(false)
    }

    private fun initViewModel() {
        // Scoped to the activity, so the same HomeViewModel instance and its streams outlive this
        // fragment's view being recreated.
        homeViewModel = ViewModelProviders.of(requireActivity(), viewModelFactory).get(HomeViewModel::class.java)
    }

    private fun observeServiceDisruptionMessages(): Disposable {
        // The context is read once, when subscribing, so the binding must already exist at
        // onStart.
        val context = binding.homeServiceDisruption.rootView.context

        // The four subscriptions are grouped and returned as one Disposable, so disposing it ends
        // them together. updateDisruptions is subscribed only for its side effect, and its items
        // are ignored.
        return CompositeDisposable(
            homeViewModel.updateDisruptions().subscribe(),
            homeViewModel.serviceMessageStream().subscribe { msg
                ->
                binding.homeServiceDisruption.visibility =
                    if (msg.noticeVisibility) View.VISIBLE else View.GONE
                // Colour, click handler and text change only while the notice is visible; a hidden
                // banner keeps its previous values.
                if (msg.noticeVisibility) {
                    binding.homeServiceDisruption.backgroundColorHex =
                        context.getColor(msg.noticeBackground)

                    binding.homeServiceDisruption.setOnClickListener {
                        homeViewModel.onServiceMessageSelect(msg)
                    }
                    // For example, disruptionsCount 3 shows disruption_multiple formatted with 3.
                    // A count of 1 or 0 falls to the title branch, which shows empty text when
                    // there is no disruption or it has no title.
                    if (msg.disruptionsCount > 1) {
                        val multipleDisruptions =
                            getString(
                                R.string.disruption_multiple,
                                msg.disruptionsCount,
                            )
                        binding.homeServiceDisruption.disruptionMessage = multipleDisruptions
                    } else {
                        val disruption = msg.disruption?.messageTitle
                        binding.homeServiceDisruption.disruptionMessage = disruption ?: ""
                    }
                }
            },
            homeViewModel.showMessage().subscribe { disruption ->
                findNavController().navigate(
                    R.id.action_home_to_disruption_details,
                    bundleOf("message" to disruption.asInboxMessage().toInboxDetailsMessage()),
                )
            },
            homeViewModel.showInbox().subscribe {
                // Inbox navigation uses a global action, unlike the home-specific actions used by
                // the other navigations here.
                findNavController().navigate(
                    R.id.action_global_navigation_inbox,
                )
            },
        )
    }

    private fun observeCurrentCity(): Disposable =
        homeViewModel.currentCityStream().subscribe { city ->
            city?.let {
                // A null city is skipped, so the previous name and buy URL stay in place.
                binding.heroImage.cityName = it.name
                // The URL goes back to the view model and returns on heroBuyButton, which
                // observeHeroBuyButton turns into navigation.
                binding.heroImage.buyButtonClick = { url ->
                    homeViewModel.onHeroBuyButtonSelect(url)
                }
                binding.heroImage.buyUrl = it.buyUrl
            }
        }

    private fun observeHeroImage(): Disposable {
        val city: Observable<Int> =
            homeViewModel
                .currentCityStream()
                .map {
                    // Looks up the bundled hero image resource by city name through
                    // Cities.getCity.
                    Cities.getCity(it.name).heroImageResId
                }
        // Seeded with an empty Optional so combineLatest can emit as soon as the first city
        // arrives instead of waiting for a URL.
        val url: Observable<Optional<String>> =
            Observable.just(Optional.empty<String>()).mergeWith(
                homeViewModel.heroImageUrlStream().map {
                    it.asOptional()
                },
            )

        // A loaded image URL takes precedence over the city's bundled default hero image
        return Observable
            .combineLatest(city, url) { first, second ->
                first to second
            }.subscribe {
                // For example, a city with resource R and no URL yet shows R. Once a URL string
                // arrives it replaces R, and a later empty value brings R back.
                binding.heroImage.image =
                    it.second.getOrNull() ?: it.first
            }
    }

    private fun observeHeroBuyButton(): Disposable =
        homeViewModel.heroBuyButton().subscribe { url ->
            val bundle = bundleOf("ticketurl" to url)
            // The "ticketurl" key must match the argument name that the buy destination reads.
            findNavController().navigate(R.id.action_home_to_buy, bundle)
        }

    /**
     * The badge is visible for a count of 1 or more and hidden for 0.
     */
    private fun observeInboxBadge(): Disposable =
        homeViewModel.inboxBadgeCountStream().subscribe { count ->
            badgeDrawable.setVisible(count >= 1)
        }

    private fun observeNearestStopSelection(): Disposable =
        homeViewModel.selectedNearestStop().subscribe { hubId ->
            findNavController().navigate(R.id.action_home_to_map, bundleOf("hub_id" to hubId))
        }

    private fun observeAttractionSelection(): Disposable =
        homeViewModel.selectedAttraction().subscribe { attractionId ->
            val bundle = bundleOf("attractionId" to attractionId)
            findNavController().navigate(R.id.action_home_to_attraction, bundle)
        }

    /**
     * Results are moved to the main thread before the handler below changes views.
     */
    private fun observeNearestStop(): Disposable =
        homeViewModel
            .nearestStopStream()
            .observeOn(
                AndroidSchedulers.mainThread(),
            ).subscribe {
                val location = it.first
                // The Boolean in the pair chooses between the nearby and recommended sections, and
                // the second value is the nearest stop or null.
                if (location) {
                    val stop = it.second
                    // With location but no stop found, the stop is cleared but the nearby section
                    // is still shown.
                    if (stop != null) {
                        binding.homeNearbyAttractions.nearestBusStop = stop
                        // The click handler is set again on every emission that carries a stop and
                        // forwards the tapped stop to the view model.
                        binding.homeNearbyAttractions.stopClickAction = { stop ->
                            homeViewModel.onNearestStopSelected(stop)
                        }
                    } else {
                        binding.homeNearbyAttractions.nearestBusStop = null
                    }

                    binding.homeErrorView.visibility = View.GONE
                    binding.homeRecommendedAttractions.visibility = View.GONE
                    binding.homeNearbyAttractions.visibility = View.VISIBLE
                } else {
                    // Without location, the nearest stop is cleared and the recommended list takes
                    // the place of the nearby one.
                    binding.homeNearbyAttractions.nearestBusStop = null
                    binding.homeRecommendedAttractions.visibility = View.VISIBLE
                    binding.homeNearbyAttractions.visibility = View.GONE
                }
            }

    private fun observeAttractions(): Disposable =
        homeViewModel.closestAttractionsStream().subscribe { attractions ->
            binding.homeRecommendedAttractions.attractions = attractions
            // Both lists get the same attractions, and observeNearestStop decides which one is
            // visible.
            binding.homeNearbyAttractions.attractions = attractions
        }
}
