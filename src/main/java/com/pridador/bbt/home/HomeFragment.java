/*
 * Builds the home screen and wires its views to streams from a HomeViewModel that is shared with
 * the hosting activity. The screen covers a hero slideshow, the near-you and recommended
 * attraction carousels, the nearest bus stop, the upcoming ticket, the disruption banner and the
 * navigation buttons. Views are bound in onViewCreated. Streams that only need the screen visible
 * are collected in onStart into the inherited subscriptions container. Location-driven streams are
 * collected in onResume into resumeSubscriptions, which onPause clears and onDestroy disposes for
 * good. The hero pager auto-advances every six seconds and pauses while the user is touching it.
 */
package com.pridador.bbt.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.attractions.AttractionActivity;
import com.pridador.bbt.attractions.AttractionDetailActivity;
import com.pridador.bbt.changecity.Cities;
import com.pridador.bbt.common.base.BaseFragment;
import com.pridador.bbt.common.base.ViewModelFactory;
import com.pridador.bbt.databinding.FragmentHomeBinding;
import com.pridador.bbt.heroslideshow.HeroImageAdapter;
import com.pridador.bbt.home.di.HomeFragmentModule;
import com.pridador.bbt.inbox.InboxActivity;
import com.pridador.bbt.map.MapActivity;
import com.pridador.bbt.model.db.ICity;
import com.pridador.bbt.model.db.IDisruption;
import com.pridador.bbt.model.db.IHub;
import com.pridador.bbt.routes.RoutesActivity;
import com.pridador.bbt.tickets.TicketOverviewViewHolder;
import com.pridador.bbt.tickets.viewobjects.TicketOverview;
import com.pridador.bbt.user.inbox.SpecialOffer;
import com.pridador.bbt.util.RCSnapHelper;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

import timber.log.Timber;

/**
 * Fragment whose fields are filled by Dagger, whose views come from FragmentHomeBinding, and whose
 * clicks either start activities directly or are handed to the view model.
 */
public class HomeFragment extends BaseFragment {

    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    TrackingHelper trackingHelper;

    /**
     * Obtained from the activity's ViewModelProvider, so every fragment in the same activity gets
     * the same instance.
     */
    private HomeViewModel viewModel;

    private HeroImageAdapter heroImageAdapter;
    private HomeAttractionsAdapter recommendedAttractionsAdapter;
    private HomeAttractionsAdapter nearYouAttractionsAdapter;
    /**
     * Kept as a field because setNearYouVisible toggles its visibility together with the near-you
     * indicator.
     */
    private RecyclerView nearYouAttractionsList;

    private TicketOverviewViewHolder ticketOverviewViewHolder;

    /**
     * Holds the location-driven subscriptions, which live from onResume to onPause; it is created
     * once in onCreate and reused across resumes.
     */
    private CompositeDisposable resumeSubscriptions;
    /**
     * Hub of the most recently shown nearest stop; navToBusStop does nothing while it is still
     * null.
     */
    private IHub nearestBusStopHub;
    /**
     * Handle for the hero auto-scroll chain, checked in startHeroAutoScroll so that only one chain
     * runs at a time.
     */
    private Disposable heroAutoScrollDisposable;

    /**
     * Valid only between onCreateView and onDestroyView, where it is set back to null.
     */
    private FragmentHomeBinding binding;
    /**
     * Handed to the ticket view holder; whatever is pushed into it is forwarded to
     * viewModel.ticketSelected through onTicketSelected.
     */
    private final PublishSubject<Pair<View, List<String>>> ticketSelectionSubject =
            PublishSubject.create();

    @Override
    public void setInjector() {
        Timber.d("Injecting HomeFragmentComponenet");
        // Builds a subcomponent with HomeFragmentModule and fills the @Inject fields;
        // viewModelFactory must be set before onCreateView reads it.
        BBTApplication.getInstance()
                .getComponent()
                .plus(new HomeFragmentModule())
                .inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here rather than in onResume because onPause only clears it, so the same
        // container is refilled on every resume.
        resumeSubscriptions = new CompositeDisposable();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Scoping the view model to requireActivity() rather than the fragment keeps its state
        // across view recreation.
        viewModel = ViewModelProviders.of(requireActivity(), viewModelFactory)
                .get(HomeViewModel.class);

        binding = FragmentHomeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the child fragment manager because the pager's pages belong to this fragment.
        heroImageAdapter = new HeroImageAdapter(getChildFragmentManager());

        binding.heroViewpager.setAdapter(heroImageAdapter);

        setupAttractionLists(view);

        ticketOverviewViewHolder = new TicketOverviewViewHolder(
                binding.hohoTicket.getRoot(),
                TicketOverviewViewHolder.Companion.getDateFormatter(),
                ticketSelectionSubject
        );

        // The listener is added to the scroll view's tree observer, so it fires on every scroll of
        // the page.
        observeRootScroll();
    }

    @Override
    public void onDestroy() {
        // dispose() makes the container unusable, which is acceptable only because the fragment is
        // finished.
        resumeSubscriptions.dispose();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // clear() disposes the location subscriptions but leaves the container usable for the next
        // onResume.
        resumeSubscriptions.clear();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // startLocationUpdates returns a Disposable, so location updates are stopped in onPause
        // together with the two streams that depend on them.
        resumeSubscriptions.addAll(
                subscribeNearYouVisibility(),
                subscribeNearestBusStop(),
                viewModel.startLocationUpdates()
        );
    }

    @Override
    public void onStart() {
        super.onStart();
        // Listeners are bound on every start, replacing any earlier ones on the same views.
        bindClickListeners();
        // The attraction adapters and heroImageAdapter are created in onViewCreated, which runs
        // before onStart, so they are never null here.
        subscriptions.addAll(
                subscribeRecommendedAttractions(),
                subscribeDisruptions(),
                nearYouAttractionsAdapter.itemClicks().subscribe(this::openAttractionDetail),
                recommendedAttractionsAdapter.itemClicks().subscribe(this::openAttractionDetail),
                subscribeActiveBusTicket(),
                ticketSelectionSubject.subscribe(this::onTicketSelected),
                viewModel.currentCityStream().subscribe(this::setCityHeaderImage),
                viewModel.heroMessages().subscribe(this::updateHeroMessages),
                heroImageAdapter.buyButtonClick().subscribe(this::onBuyButtonClick)
        );

        startHeroAutoScroll();
    }

    private void bindClickListeners() {
        binding.containerNearestBusLocator.getRoot().setOnClickListener(this::handleNearestBusClick);
        binding.btnAttractions.setOnClickListener(this::handleAttractionsClick);
        binding.btnDining.setOnClickListener(this::handleDiningClick);
        binding.btnLandmarks.setOnClickListener(this::handleLandmarkClick);
        binding.btnShopping.setOnClickListener(this::handleShoppingClick);
        binding.buttons.btnRoutes.setOnClickListener(this::handleRoutesClick);
        binding.buttons.btnExplore.setOnClickListener(this::handleExploreClick);
        binding.buttons.btnTickets.setOnClickListener(this::handleBuyTicketsClick);
        binding.buttons.btnOffers.setOnClickListener(this::handleViewOffersClick);
        binding.containerServiceDisruption.containerServiceDisruption.setOnClickListener(this::handleServiceDisruptionClick);
    }

    private void setCityHeaderImage(ICity cityResponse) {
        // Looks up the hero image through Cities.getCity using the city's name, and passes the
        // city's buy URL override to the adapter as well.
        heroImageAdapter.setCity(cityResponse.getName(), Cities.getCity(cityResponse.getName()).getHeroImageResId(), cityResponse.getBuyUrlOverride());
    }

    private void setupAttractionLists(View view) {
        nearYouAttractionsList = view.findViewById(R.id.fragment_home_near_you_attractions_list);
        // Horizontal, non-reversed layout; the snap helper attached next makes scrolling settle on
        // one item at a time.
        nearYouAttractionsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        new RCSnapHelper().attachToRecyclerView(nearYouAttractionsList);
        nearYouAttractionsAdapter = new HomeAttractionsAdapter();
        nearYouAttractionsList.setAdapter(nearYouAttractionsAdapter);
        RecyclerView recommendedAttractionsList = view.findViewById(R.id.fragment_home_recommended_attractions_list);
        recommendedAttractionsList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        new RCSnapHelper().attachToRecyclerView(recommendedAttractionsList);
        recommendedAttractionsAdapter = new HomeAttractionsAdapter();
        recommendedAttractionsList.setAdapter(recommendedAttractionsAdapter);
    }

    private void updateHeroMessages(List<SpecialOffer> messages) {
        heroImageAdapter.setHeroMessages(messages);
        // The page indicator is attached only when there is something to page through: with a
        // single hero page no dots are set up, with two or more they are.
        if (heroImageAdapter.getCount() > 1) {
            binding.pageIndicator.setupWithViewPager(binding.heroViewpager, true);
        }
    }

    private void openAttractionDetail(AttractionItem item) {
        // getContext() returns null once the fragment is detached, so in that case the click is
        // dropped.
        Context context = getContext();
        if (context != null) {
            context.startActivity(AttractionDetailActivity.getIntent(context,
                    item.getAttraction()));
        }
    }

    private void handleNearestBusClick(View view) {
        navToBusStop();
    }

    private void handleExploreClick(View view) {
        onExploreButtonClicked();
    }

    private void handleRoutesClick(View view) {
        onRoutesButtonClicked();
    }

    private void handleBuyTicketsClick(View view) {
        onBuyTicketsButtonClicked();
    }

    private void handleViewOffersClick(View view) {
        onViewOffersButtonClicked();
    }

    private void handleAttractionsClick(View view) {
        onAttractionsButtonClicked();
    }

    private void handleDiningClick(View view) {
        onDiningButtonClicked();
    }

    private void handleLandmarkClick(View view) {
        onLandmarkButtonClicked();
    }

    private void handleShoppingClick(View view) {
        onShoppingButtonClicked();
    }

    private void handleServiceDisruptionClick(View v) {
        onServiceDisruptionBannerClicked();
    }


    private Disposable subscribeNearYouVisibility() {
        // Each emission pairs a visibility flag with the attraction list; the list reaches the
        // adapter only when the flag is true.
        return viewModel.nearYouAttractions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(val -> {
                    boolean visibility = val.getFirst();
                    List<AttractionItem> attractions = val.getSecond();
                    if (visibility) {
                        this.setNearYouVisible(true);
                        // When hidden, the adapter keeps its previous data, so the old items
                        // reappear if the section is shown again before new data arrives.
                        nearYouAttractionsAdapter.setData(attractions);
                    } else {
                        this.setNearYouVisible(false);
                    }
                });
    }

    private void setNearYouVisible(boolean val) {
        if (val) {
            binding.nearYouIndicator.setVisibility(View.VISIBLE);
            nearYouAttractionsList.setVisibility(View.VISIBLE);
        } else {
            binding.nearYouIndicator.setVisibility(View.GONE);
            nearYouAttractionsList.setVisibility(View.GONE);
        }
    }

    private Disposable subscribeNearestBusStop() {
        // The pair holds whether a location is selected and the nearest stop, which may be null.
        return viewModel.nearestStopStream()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(val -> {
                    boolean isLocationSelected = val.getFirst();
                    NearestBusStop nearestBusStop = val.getSecond();
                    // Both conditions are needed: with no selected location, or no stop, the whole
                    // locator container is hidden.
                    if (isLocationSelected && nearestBusStop != null) {
                        // Stored so that a tap on the locator can open the map at this hub through
                        // navToBusStop.
                        nearestBusStopHub = nearestBusStop.getHubDistance().getHub();
                        binding.containerNearestBusLocator.getRoot().setVisibility(View.VISIBLE);
                        binding.containerNearestBusLocator.nextBusStationView
                                .setRoute(nearestBusStop.getNumber(), nearestBusStop.getColors());
                        // The walking time is formatted into the bus_stop_walking_time string
                        // resource.
                        binding.containerNearestBusLocator.tvWalkingTime.setText(binding
                                .containerNearestBusLocator.tvWalkingTime.getResources()
                                .getString(R.string.bus_stop_walking_time, nearestBusStop.getWalkingTime()));
                        binding.containerNearestBusLocator.tvRealTimeBus.setText(R.string
                                .real_time_bus_tracking);
                        binding.containerNearestBusLocator.tvAddress
                                .setText(nearestBusStop.getHubDistance().getHub().getName());

                    } else {
                        binding.containerNearestBusLocator.getRoot().setVisibility(View.GONE);
                    }
                });
    }

    private Disposable subscribeActiveBusTicket() {
        return viewModel.activeBusTicket()
                .subscribe(this::updateUpcomingTickets);
    }

    private void updateUpcomingTickets(List<TicketOverview> items) throws Exception {
        // An empty list hides both the upcoming-tours indicator and the ticket card.
        if (items.isEmpty()) {
            binding.indicatorUpcomingTours.setVisibility(View.GONE);
            binding.hohoTicket.getRoot().setVisibility(View.GONE);
        } else {
            binding.indicatorUpcomingTours.setVisibility(View.VISIBLE);
            binding.hohoTicket.getRoot().setVisibility(View.VISIBLE);
            // Only the first ticket in the list is shown, even when several are present.
            ticketOverviewViewHolder.setItem(items.get(0));
        }
    }

    private Disposable subscribeRecommendedAttractions() {
        return viewModel.recommendedAttractions()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateRecommendedAttractions);
    }

    private void updateRecommendedAttractions(List<AttractionItem> attractions) throws Exception {
        recommendedAttractionsAdapter.setData(attractions);
    }

    private Disposable subscribeDisruptions() {
        // Combines the three disruption subscriptions into one Disposable, so the caller can add
        // them to subscriptions as a single entry.
        CompositeDisposable disposables = new CompositeDisposable();

        disposables.addAll(
                viewModel.updateDisruptions()
                        .subscribe(),
                viewModel.disruptionVisible()
                        .subscribe(this::setDisruptionVisible),
                viewModel.disruption()
                        .subscribe(this::showServiceDisruption)
        );

        return disposables;
    }

    private void setDisruptionVisible(boolean disruptionsAvailable) {
        if (disruptionsAvailable) {
            binding.containerServiceDisruption.containerServiceDisruption.setVisibility(View.VISIBLE);
        } else {
            binding.containerServiceDisruption.containerServiceDisruption.setVisibility(View.GONE);
        }
    }

    private void showServiceDisruption(IDisruption disruption) throws Exception {
        // The context is taken from the banner view so the colour and string resources resolve
        // against the view's theme.
        Context context = binding.containerServiceDisruption.getRoot().getContext();

        // Severity is compared without regard to case. A severity that matches neither MINOR nor
        // SEVERE, including null (equalsIgnoreCase returns false for null), falls to the last
        // branch, which uses the neutral colour and an empty suffix.
        if (IDisruption.Severity.MINOR.getValue().equalsIgnoreCase(disruption.getSeverity())) {

            binding.containerServiceDisruption.containerServiceDisruption
                    .setBackgroundColor(context
                            .getColor(R.color.colorDisruptionMinor));

            binding.containerServiceDisruption.tvServiceDisruptionMessage
                    .setText(context.getString(R.string.disruption, disruption.getMessageTitle(), context.getString(R.string.minor_parenthesis)));

        } else if (IDisruption.Severity.SEVERE.getValue().equalsIgnoreCase(disruption.getSeverity())) {

            binding.containerServiceDisruption.containerServiceDisruption
                    .setBackgroundColor(context
                            .getColor(R.color.colorDisruptionSevere));

            binding.containerServiceDisruption.tvServiceDisruptionMessage
                    .setText(context.getString(R.string.disruption, disruption.getMessageTitle(), context.getString(R.string.severe_parenthesis)));

        } else {

            binding.containerServiceDisruption.containerServiceDisruption
                    .setBackgroundColor(context
                            .getColor(R.color.colorDisruption));

            binding.containerServiceDisruption.tvServiceDisruptionMessage
                    .setText(context.getString(R.string.disruption, disruption.getMessageTitle(), ""));
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private Observable<Boolean> createHeroTouchObservable() {
        // The touch listener is installed on subscribe. It emits true for any action other than up
        // or cancel, meaning the user is holding the pager, and false when the gesture ends.
        return Observable.create(emitter -> {
            binding.heroViewpager.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        emitter.onNext(false);
                        break;
                    default:
                        emitter.onNext(true);
                        break;
                }
                // Leave the event unconsumed so the pager still handles it.
                return false;
            });

            // Disposing the chain removes the touch listener, so no stale emitter receives events.
            emitter.setCancellable(this::clearHeroTouchListener);
        });
    }

    private void clearHeroTouchListener() throws Exception {
        binding.heroViewpager.setOnTouchListener(null);
    }

    private Consumer<Boolean> createHeroScrollConsumer() {
        // currentPage is read once when the consumer is built and afterwards changed only by this
        // consumer.
        return new Consumer<Boolean>() {
            int currentPage = binding.heroViewpager.getCurrentItem();

            @Override
            public void accept(Boolean measurable) {
                // true is emitted at the start of each unpaused stretch, so auto-scroll resumes
                // from the page the user left on rather than from a stale index.
                if (measurable) {
                    // Keep dwelled page in sync.
                    currentPage = binding.heroViewpager.getCurrentItem();
                } else {
                    // Auto scroll forward.
                    currentPage++;
                    // Wraps around: with 3 pages and currentPage at 2, the increment gives 3,
                    // which is not less than 3, so the pager returns to page 0.
                    if (currentPage >= heroImageAdapter.getCount()) {
                        currentPage = 0;
                    }

                    binding.heroViewpager.setCurrentItem(currentPage, true);
                }
            }
        };
    }

    private void startHeroAutoScroll() {
        // Skips setup while an earlier chain is still live, so repeated onStart calls do not stack
        // timers.
        if (heroAutoScrollDisposable == null || heroAutoScrollDisposable.isDisposed()) {
            // startWith(false) unpauses immediately. distinctUntilChanged drops the repeated true
            // values that a drag produces. switchMap cancels the running timer whenever the paused
            // state flips.
            Disposable disposable = heroAutoScrollDisposable = createHeroTouchObservable()
                    // Start scrolling immediately.
                    .startWith(false)
                    .distinctUntilChanged()
                    .switchMap(paused -> {
                        if (paused) {
                            // Do not emit values.
                            return Observable.empty();
                        } else {
                            // Emits true at once to resync the page, then false every 6 seconds;
                            // each false advances the pager by one page.
                            return Observable.just(true)
                                    .concatWith(Observable.interval(6_000, TimeUnit.MILLISECONDS,
                                            Schedulers.computation())
                                            .map(val -> false));
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(createHeroScrollConsumer());

            subscriptions.add(disposable);
        }
    }

    private void observeRootScroll() {
        binding.rootScrollView.getViewTreeObserver()
                .addOnScrollChangedListener(this::onRootScrollChanged);
    }

    private void onRootScrollChanged() {
        // Passes true only while the page is within 10 pixels of the top: a scrollY of 0 gives
        // true, and 25 gives false.
        int scrollY = binding.rootScrollView.getScrollY();
        ((HomeActivity) requireActivity()).toggleNavMenuView(scrollY < 10);
    }

    public void navToBusStop() {
        if (nearestBusStopHub != null) {
            MapActivity.Companion.startMapActivity(requireActivity(), nearestBusStopHub);
        }
    }

    public void onDiningButtonClicked() {

        AttractionActivity.showDining(getContext());
    }

    public void onLandmarkButtonClicked() {
        AttractionActivity.showLandmarks(getContext());
    }

    public void onShoppingButtonClicked() {
        AttractionActivity.showShopping(getContext());
    }

    public void onAttractionsButtonClicked() {
        AttractionActivity.showAttractions(getContext());
    }

    public void onExploreButtonClicked() {
        // Each navigation button reports its own event name to trackingHelper before navigating.
        trackingHelper.sendNavEvent("nav_view_explore");
        MapActivity.Companion.startMapActivity(requireActivity());
    }

    public void onRoutesButtonClicked() {
        trackingHelper.sendNavEvent("nav_view_route");
        startActivity(RoutesActivity.getIntent(getActivity()));
    }

    public void onBuyTicketsButtonClicked() {
        trackingHelper.sendNavEvent("nav_view_tickets");
        // Ticket purchase is delegated to the view model; no activity is started from here.
        viewModel.onBuyTicketsClicked();
    }

    public void onViewOffersButtonClicked() {
        trackingHelper.sendNavEvent("nav_view_offers");
        // The fragment's canonical class name is passed to the view model, and the inbox opens
        // only if the fragment is still attached.
        viewModel.onViewOffersClicked(getClass().getCanonicalName());
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(getActivity(), InboxActivity.class));
        }
    }

    public void onServiceDisruptionBannerClicked() {
        viewModel.onServiceNotificationClicked();
    }

    private void onBuyButtonClick(String url) {
        viewModel.onHeroBuyButtonSelect(url);
    }

    /**
     * The view and the list from the selection pair are unpacked into the view model's
     * two-argument call.
     */
    private void onTicketSelected(Pair<View, List<String>> ticketSelection) throws Exception {
        viewModel.ticketSelected(ticketSelection.getFirst(), ticketSelection.getSecond());
    }
}
