/*
 * Turns the interactor's ticket stream into overview and detail view objects, and drives which
 * ticket screen is shown. A BehaviorSubject holds the current Screen. Loaded tickets switch it
 * between EMPTY_TICKET_WALLET and TICKET_WALLET, while addTickets and buyTickets briefly push
 * ADD_TICKET or BUY_TICKET and then restore the previous value. Each show method filters that
 * de-duplicated state stream for one screen. A second subject carries ticket selections, which
 * showTicketDetails zips with their loaded details and then resets. The ticketUpdateRequired flag
 * controls when interactor.updateTickets runs, and finish disposes the init subscription and every
 * update subscription.
 */
package com.pridador.bbt.tickets

import android.view.View
import com.pridador.bbt.R
import com.pridador.bbt.analytics.TrackingHelper
import com.pridador.bbt.changecity.Cities
import com.pridador.bbt.common.ListEvent
import com.pridador.bbt.common.Result
import com.pridador.bbt.model.db.ICity
import com.pridador.bbt.model.db.ITicket
import com.pridador.bbt.model.db.OnboardData
import com.pridador.bbt.repository.objectbox.OnboardDao
import com.pridador.bbt.tickets.grouping.TicketGroupingBehaviour
import com.pridador.bbt.tickets.viewobjects.TicketDetails
import com.pridador.bbt.tickets.viewobjects.TicketOverview
import com.pridador.bbt.tickets.viewobjects.TicketOverviewWithBookingReference
import com.pridador.bbt.user.inbox.SpecialOffer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Date
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * debounceScheduler has a default but comes before trackingHelper, so a caller relying on that
 * default must pass trackingHelper as a named argument.
 */
class TicketViewModel(private val interactor: TicketInteractor,
                      private val groupingBehaviour: TicketGroupingBehaviour,
                      private val res: TicketResources,
                      private val uiScheduler: Scheduler,
                      private val onboardDao: OnboardDao,
                      private val debounceScheduler: Scheduler = Schedulers.computation(),
                      private val trackingHelper: TrackingHelper)
    : TicketOverviewViewModel, TicketHomeScreenViewModel, EmptyTicketViewModel {

    companion object {
        /**
         * Used both as the subject's initial value and as the fallback in addTickets and
         * buyTickets if the subject holds no value.
         */
        private val startScreen: Screen = Screen.EMPTY
        /**
         * Used by promotion as a plain delay in milliseconds, so an offer reaches the UI 3 seconds
         * after the interactor emits it.
         */
        const val DEBOUNCE_TIMEOUT: Long = 3000
    }

    /**
     * Only titleBus and titleAttractions are read here, by resolveTitle.
     */
    open class TicketResources(
            open val titleBus: String,
            open val titleAttractions: String,
            val adult: String,
            val child: String,
            val group: String)

    /**
     * The states pushed through stateSubject; each show method reacts to exactly one of them.
     */
    enum class Screen {
        EMPTY,
        EMPTY_TICKET_WALLET,
        BUY_TICKET,
        ADD_TICKET,
        TICKET_WALLET
    }

    /**
     * Holds the init subscription and every updateTickets subscription until finish is called.
     */
    private val disposables = CompositeDisposable()
    /**
     * A BehaviorSubject, so a show method subscribed late still receives the current screen
     * straight away.
     */
    private val stateSubject: BehaviorSubject<Screen> = BehaviorSubject.createDefault(startScreen)
    /**
     * Each value pairs the shared-transition view with the selected ticket ids; an empty id list
     * means "no selection" and is filtered out downstream.
     */
    private val ticketSelectedSubject: BehaviorSubject<Pair<View?, List<String>>> = BehaviorSubject.create()
    /**
     * Starts true and is set back to true before each update attempt;
     * performTicketUpdateIfRequired clears it once the update has been started.
     */
    private var ticketUpdateRequired: Boolean = true

    /**
     * Lives until finish, so the screen state follows the ticket list for the whole lifetime of
     * the view model.
     */
    init {
        disposables.add(interactor.tickets()
                .subscribe(::onTicketsLoaded))
    }

    /**
     * Each incoming event, whatever its type, is rebuilt as an INIT event at offset 0 that carries
     * the full overview list, so the UI always replaces its list. Building that list blocks on the
     * thread that delivers the event.
     */
    override fun tickets(): Observable<ListEvent<TicketOverview>> =
            interactor.tickets()
                    .map { ticketEvent -> toOverviewEvent(ticketEvent) }
                    .observeOn(uiScheduler)

    private fun toOverviewEvent(ticketEvent: ListEvent<ITicket>) = ListEvent(
            ListEvent.Type.INIT,
            0,
            createTicketOverviewList(ticketEvent.items))

    /**
     * Because currentScreen drops repeats, a second load with the same emptiness does not fire the
     * show methods again.
     */
    private fun onTicketsLoaded(event: ListEvent<out ITicket>) {
        if (event.items.isEmpty()) {
            stateSubject.onNext(Screen.EMPTY_TICKET_WALLET)
        } else {
            stateSubject.onNext(Screen.TICKET_WALLET)
        }
    }

    /**
     * Every subscription starts a ticket update through doOnSubscribe. Each ticket event is then
     * reduced to at most one overview for the current bus booking.
     */
    override fun activeBusTicket(): Observable<List<TicketOverview>> = interactor.tickets()
            .flatMap(::loadActiveBusOverviews)
            .doOnSubscribe(::onActiveBusSubscribed)
            .observeOn(uiScheduler)

    private fun loadActiveBusOverviews(event: ListEvent<ITicket>): ObservableSource<List<TicketOverview>> {
        return nextActiveBusTicket(event.items)
                .flatMapObservable(::toOverviewObservable)
    }

    /**
     * An empty selection must short-circuit here, because createTicketOverviewForTickets calls
     * first() and would throw on an empty list. Otherwise all tickets are merged into one
     * overview, so the list holds exactly one element.
     */
    private fun toOverviewObservable(tickets: List<ITicket>): Observable<List<TicketOverview>> =
            if (tickets.isEmpty()) {
                Observable.just(listOf())
            } else {
                Observable.just(tickets.let { createTicketOverviewForTickets(it).let { arrayListOf(it).toList() } })
            }

    private fun observeCity(): Observable<ICity> = onboardDao.data.map(::toCity)

    private fun toCity(it: OnboardData): ICity = it.city

    /**
     * Forces an update on every subscription, whatever the flag held before.
     */
    private fun onActiveBusSubscribed(disposable: Disposable) {
        ticketUpdateRequired = true
        performTicketUpdateIfRequired()
    }

    override fun promotion(): Observable<SpecialOffer> {
        return interactor.ticketPromotion()
                .delay(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS, debounceScheduler)
                .observeOn(uiScheduler)
                .toObservable()
    }

    /**
     * Empty selections, such as the reset pushed after details are shown, are skipped. Each
     * remaining selection loads its tickets by id and maps them to details.
     */
    fun selectedTicket(): Observable<List<TicketDetails>> {
        return ticketSelectedSubject
                .filter(::isSelectionNonEmpty)
                .flatMap(::loadSelectedTickets)
                .map(::mapTicketsToDetails)
                .observeOn(uiScheduler)
    }

    /**
     * Both inputs filter the same subject the same way, and zipWith pairs them in order: the n-th
     * view goes with the n-th details list. After emitting, the selection is reset so the
     * BehaviorSubject will not replay it to later subscribers.
     */
    override fun showTicketDetails(): Observable<Pair<View?, List<TicketDetails>>> {
        return ticketSelectedSubject
                .filter(::hasSelectedTickets)
                .hide()
                .map(::selectionView)
                .zipWith(selectedTicket(), BiFunction(::pairViewAndTickets))
                .doOnNext(::trackTicketDetailView)
                .doOnNext(::clearTicketSelection)
                .observeOn(uiScheduler)
    }

    /**
     * The subject starts at EMPTY, so a subscriber that arrives before tickets load gets one
     * emission.
     */
    fun showEmptyScreen(): Observable<Unit> {
        return currentScreen()
                .filter(::isEmptyScreen)
                .map(::emptyScreenToUnit)
                .observeOn(uiScheduler)
    }

    /**
     * Tracking runs each time the state changes into EMPTY_TICKET_WALLET.
     */
    fun showEmptyTicketWallet(): Observable<Unit> {
        return currentScreen()
                .filter(::isEmptyTicketWalletScreen)
                .map(::emptyWalletScreenToUnit)
                .doOnNext(::trackEmptyTicketView)
                .observeOn(uiScheduler)
    }

    /**
     * Each time the state enters TICKET_WALLET, a ticket update is started and the list view is
     * tracked.
     */
    fun showTicketWallet(): Observable<Unit> {
        return currentScreen()
                .filter(::isTicketWalletScreen)
                .map(::screenToUnit)
                .doOnNext(::onTicketWalletShown)
                .doOnNext(::trackTicketListView)
                .observeOn(uiScheduler)
    }

    /**
     * withLatestFrom drops a BUY_TICKET state that arrives before onboard data has emitted a city.
     * The city is emitted, and the update flag is raised after the switch to the UI scheduler.
     */
    fun showBuyTicket(): Observable<ICity> {
        return currentScreen()
                .filter(::isBuyTicketScreen)
                .withLatestFrom(observeCity(), BiFunction(::selectCity))
                .observeOn(uiScheduler)
                .doOnNext(::onCityChanged)
    }

    fun showAddTicket(): Observable<Unit> {
        return currentScreen()
                .filter(::isAddTicketScreen)
                .map(::addScreenToUnit)
                .observeOn(uiScheduler)
    }

    /**
     * Pushing an empty list here acts as a reset; it is how clearTicketSelection consumes a
     * selection.
     */
    override fun ticketSelected(sharedTransitionView: View?, ticketIds: List<String>) {
        ticketSelectedSubject.onNext(sharedTransitionView to ticketIds)
    }

    /**
     * Pushes ADD_TICKET and then the previous screen, so showAddTicket fires once per call.
     * Restoring the previous value also counts as a change: TICKET_WALLET → ADD_TICKET →
     * TICKET_WALLET fires showTicketWallet again, which starts another update and tracking event.
     */
    override fun addTickets() {
        (stateSubject.value ?: startScreen).let {
            stateSubject.onNext(Screen.ADD_TICKET)
            stateSubject.onNext(it)
        }
    }

    /**
     * Same one-shot pulse as addTickets, using BUY_TICKET. Returning to the previous screen fires
     * its show method again.
     */
    override fun buyTickets() {
        (stateSubject.value ?: startScreen).let {
            stateSubject.onNext(Screen.BUY_TICKET)
            stateSubject.onNext(it)
        }
    }


    fun deleteAllTickets(): Completable = interactor.deleteAllTickets()

    fun addTicket(bookingReference: String, surname: String): Single<Result<Unit>> = interactor.addTicket(bookingReference, surname)

    /**
     * Disposes only the subscriptions this class holds; observables returned by the show methods
     * are disposed by their subscribers.
     */
    fun finish() {
        disposables.dispose()
    }

// Internals

    private fun createTicketOverviewList(tickets: List<ITicket>): List<TicketOverview> {
        // Runs synchronously through blockingGet. The tickets are grouped by the grouping
        // behaviour, each group becomes one overview, and the overviews are sorted by the same
        // behaviour.
        return Observable.just(tickets)
                .map { groupTickets(it) }
                .concatMapIterable { it }
                .map(::mapGroupToOverview)
                .toList()
                .flatMap(::sortOverviews)
                .blockingGet()
    }

    private fun mapGroupToOverview(groupedTickets: List<ITicket>): TicketOverviewWithBookingReference = createTicketOverviewForTickets(groupedTickets)

    private fun groupTickets(tickets: List<ITicket>): List<List<ITicket>> {
        return groupingBehaviour.groupTickets(tickets)
    }

    private fun sortOverviews(it: List<TicketOverviewWithBookingReference>) = groupingBehaviour.sortTicketOverviews(it)

    /**
     * Throws NoSuchElementException for an empty list. Every ticket id is collected for the QR
     * list and passenger counts are summed; for example, tickets counting 3 and 2 passengers give
     * 5.
     */
    private fun createTicketOverviewForTickets(tickets: List<ITicket>): TicketOverviewWithBookingReference {
        val qrCodes = ArrayList<String>()
        //take passenger summary from each ticket and sum
        val passengers = tickets.fold(0) { acc, ticket ->
            qrCodes.add(ticket.ticketId)
            acc + countPassengers(ticket)
        }
        //take the first ticket for title, dates, city and state
        val lastTicket = tickets.first()
        val (date, dateType) = resolveDateAndType(lastTicket)
        return TicketOverviewWithBookingReference(
                resolveTitle(lastTicket),
                date,
                dateType,
                lastTicket.city.name,
                passengers,
                lastTicket.state,
                resolveThumbResId(lastTicket),
                resolveIconResId(lastTicket),
                qrCodes,
                lastTicket.bookingReference)
    }

    /**
     * distinctUntilChanged applies per subscriber, so each show method fires only when the screen
     * actually changes.
     */
    private fun currentScreen(): Observable<Screen> = stateSubject.hide().distinctUntilChanged()

    /**
     * Only the first embedded data entry is read, and mismatched passenger and quantity lengths
     * give 0. A FAMILY counts as four people: passengers [ADULT, FAMILY] with quantity [2, 1]
     * gives 2 + 4 = 6.
     */
    private fun countPassengers(ticket: ITicket): Int {
        val embeddedTicketData = ticket.embeddedData.firstOrNull()
        if (embeddedTicketData == null || embeddedTicketData.passengers.size != embeddedTicketData.quantity.size)
            return 0
        val passengers: List<PassengerType> = embeddedTicketData.passengers
        return if (passengers.size > 0) {
            passengers.foldIndexed(0) { index, count, type ->
                count + when (type) {
                    PassengerType.FAMILY -> (embeddedTicketData.quantity[index] * 4).toInt()
                    else -> (embeddedTicketData.quantity[index]).toInt()
                }
            }
        } else {
            0
        }
    }

    /**
     * ACTIVE prefers usageTill over validTill and is labelled VALID_TILL. NOT_USED uses validTill
     * as USE_BY. EXPIRED and any other state are labelled EXPIRED_ON, with EXPIRED also preferring
     * usageTill. The date can be null.
     */
    private fun resolveDateAndType(ticket: ITicket): Pair<Date?, TicketOverview.DateType> {
        return when (ticket.state) {
            TicketState.ACTIVE -> (ticket.usageTill ?: ticket.validTill) to TicketOverview.DateType.VALID_TILL
            TicketState.NOT_USED -> ticket.validTill to TicketOverview.DateType.USE_BY
            TicketState.EXPIRED -> if (ticket.usageTill != null) {
                (ticket.usageTill to TicketOverview.DateType.EXPIRED_ON)
            } else {
                (ticket.validTill to TicketOverview.DateType.EXPIRED_ON)
            }
            else -> ticket.validTill to TicketOverview.DateType.EXPIRED_ON
        }
    }

    private fun resolveThumbResId(ticket: ITicket): Int = if (ticket.ticketType == TicketType.ATTRACTION) {
        R.drawable.london_attraction_thumb
    } else {
        R.drawable.london_hoho_thumb
    }

    /**
     * Non-attraction tickets take their icon from the city lookup; a NullPointerException during
     * that lookup yields 0.
     */
    private fun resolveIconResId(ticket: ITicket): Int = if (ticket.ticketType == TicketType.ATTRACTION) {
        R.drawable.icon_attraction_valid
    } else {
        try {
            Cities.getCity(ticket.city.name).iconUnselectedResId
        } catch (e: NullPointerException) {
            0
        }
    }

    /**
     * Only an attraction ticket with exactly one embedded entry shows that entry's attraction
     * name; other attraction tickets get the generic attractions title.
     */
    private fun resolveTitle(ticket: ITicket): String =
            if (ticket.ticketType != TicketType.ATTRACTION) {
                res.titleBus
            } else if (ticket.embeddedData.size == 1) {
                ticket.embeddedData[0].attractionName
            } else {
                res.titleAttractions
            }

    private fun isSelectionNonEmpty(click: Pair<View?, List<String>>): Boolean {
        return click.second.isNotEmpty()
    }

    private fun loadSelectedTickets(click: Pair<View?, List<String>>): ObservableSource<List<ITicket>> = interactor.tickets(click.second)

    private fun mapTicketsToDetails(tickets: List<ITicket>): List<TicketDetails> {
        return tickets.map { mapTicketToTicketDetails(it) }
    }

    /**
     * Every attraction name is followed by a line separator, including the last one. Only USE_BY
     * is carried over; VALID_TILL and EXPIRED_ON both become VALID_TILL in the details.
     */
    private fun mapTicketToTicketDetails(ticket: ITicket): TicketDetails {
        val (date, dateType) = resolveDateAndType(ticket)
        var str = StringBuilder()
        for (data in ticket.embeddedData) {
            str.append(data.attractionName).append(System.lineSeparator())
        }
        val ticketDetailDateType = if (dateType == TicketOverview.DateType.USE_BY) {
            TicketDetails.DateType.USE_BY
        } else {
            TicketDetails.DateType.VALID_TILL
        }
        return TicketDetails(
                ticket.ticketId,
                ticket.leadPassenger,
                ticket.ticketType,
                mapTicketPassengers(ticket),
                ticket.city.name,
                date,
                ticketDetailDateType,
                "",
                ticket.qrCode,
                str.toString()
        )
    }

    /**
     * Reads only the first embedded entry; mismatched lengths give an empty summary. For example,
     * passengers [ADULT, FAMILY] with quantity [1, 1] produce ADULT 3 and CHILD 2, which reads as
     * "3x Adult" and "2x Child" on separate lines.
     */
    private fun mapTicketPassengers(ticket: ITicket): String {
        val passengerMap = TreeMap<PassengerType, Int>()
        val embeddedTicketData = ticket.embeddedData.firstOrNull()
        if (embeddedTicketData != null && embeddedTicketData.passengers.size == embeddedTicketData.quantity.size) {
            embeddedTicketData.passengers.forEachIndexed { index, type ->
                if (type == PassengerType.FAMILY) {
                    // Each FAMILY unit adds two adults and two children to the summary.
                    passengerMap[PassengerType.ADULT] = (passengerMap[PassengerType.ADULT] ?: 0) + 2 * embeddedTicketData.quantity[index].toInt()
                    passengerMap[PassengerType.CHILD] = (passengerMap[PassengerType.CHILD] ?: 0) + 2 * embeddedTicketData.quantity[index].toInt()
                } else {
                    passengerMap[type] = (passengerMap[type] ?: 0) + (embeddedTicketData.quantity[index].toInt())
                }
            }
        }
        var passengerSummary = ""
        // Any GROUP key makes the result exactly "Group": earlier lines are overwritten and the
        // break skips later ones. Keys other than ADULT, CHILD and GROUP add nothing.
        for (entry in passengerMap.entries.sortedBy { it.key }) {
            // a group ticket replaces the whole summary
            if (entry.key == PassengerType.GROUP) {
                passengerSummary = "Group"
                break
            }
            passengerSummary = when (entry.key) {
                PassengerType.ADULT -> passengerSummary + "${entry.value}x Adult${System.lineSeparator()}"
                PassengerType.CHILD -> passengerSummary + "${entry.value}x Child${System.lineSeparator()}"
                else -> passengerSummary
            }
        }
        // Drops the separator left after the last line.
        return passengerSummary.removeSuffix(System.lineSeparator())
    }

    private fun isBuyTicketScreen(it: Screen): Boolean = (it == Screen.BUY_TICKET)

    /**
     * The screen value is only the trigger; only the city is passed on.
     */
    private fun selectCity(screen: Screen, city: ICity): ICity = city

    /**
     * Only raises the flag. The update itself runs when performTicketUpdateIfRequired is next
     * called.
     */
    private fun onCityChanged(city: ICity) {
        ticketUpdateRequired = true
    }

    private fun isActiveBusTicket(ticket: ITicket): Boolean {
        return (ticket.state == TicketState.ACTIVE && (ticket.ticketType != TicketType.ATTRACTION))
    }

    private fun isNotUsedBusTicket(ticket: ITicket): Boolean {
        return (ticket.state == TicketState.NOT_USED && (ticket.ticketType != TicketType.ATTRACTION))
    }

    private fun pairViewAndTickets(transitionView: View?, tickets: List<TicketDetails>): Pair<View?, List<TicketDetails>> = transitionView to tickets

    private fun selectionView(it: Pair<View?, List<String>>): View? = it.first

    private fun hasSelectedTickets(it: Pair<View?, List<String>>): Boolean = it.second.isNotEmpty()

    /**
     * These four mappers turn a matching Screen into Unit, so the show methods emit a bare signal.
     */
    private fun screenToUnit(it: Screen) {}

    private fun emptyScreenToUnit(it: Screen) {}

    private fun addScreenToUnit(it: Screen) {}

    private fun emptyWalletScreenToUnit(it: Screen) {}

    private fun isEmptyScreen(it: Screen): Boolean = it == Screen.EMPTY

    private fun isAddTicketScreen(it: Screen): Boolean = it == Screen.ADD_TICKET

    private fun isTicketWalletScreen(it: Screen): Boolean = it == Screen.TICKET_WALLET

    private fun isEmptyTicketWalletScreen(it: Screen): Boolean = it == Screen.EMPTY_TICKET_WALLET

    /**
     * Active bus tickets are used if there are any; otherwise not-used bus tickets are used. The
     * result is then narrowed to a single booking.
     */
    private fun nextActiveBusTicket(tickets: List<ITicket>): Single<List<ITicket>> {
        return Observable.fromIterable(tickets)
                .filter(::testActiveBusTicket)
                .switchIfEmpty(Observable.fromIterable(tickets).filter(::testNotUsedBusTicket))
                .toList()
                .flatMap(::filterByFirstBookingReference)
                .observeOn(uiScheduler)
    }

    /**
     * The flag is cleared before subscribing. Each update's subscription is added to disposables,
     * so it stays alive until finish is called.
     */
    private fun performTicketUpdateIfRequired() {
        if (ticketUpdateRequired) {
            ticketUpdateRequired = false
            disposables.add(interactor.updateTickets()
                    .subscribe())
        }
    }



    /**
     * The booking reference comes from the ticket with the earliest validTill; sortedBy places a
     * null validTill first. For example, A valid until day 5 and B valid until day 3 keep only B's
     * tickets.
     */
    private fun filterByFirstBookingReference(ticketList: List<ITicket>): Single<List<ITicket>> {
        if (ticketList.isEmpty()) {
            return Single.just(ticketList)
        }
        val bookingReference = ticketList.sortedBy { it.validTill }.first().bookingReference
        return Single.just(ticketList.filter { it.bookingReference == bookingReference })
    }

    private fun testNotUsedBusTicket(ticket: ITicket): Boolean {
        return isNotUsedBusTicket(ticket)
    }

    private fun testActiveBusTicket(ticket: ITicket): Boolean {
        return isActiveBusTicket(ticket)
    }

    private fun trackEmptyTicketView(unit: Unit) {
        trackingHelper.sendEmptyTicketViewEvent()
    }

    private fun trackTicketListView(unit: Unit) {
        trackingHelper.sendTicketListViewEvent()
    }

    private fun onTicketWalletShown(unit: Unit) {
        ticketUpdateRequired = true
        performTicketUpdateIfRequired()
    }

    private fun trackTicketDetailView(pair: Pair<View?, List<TicketDetails>>) {
        trackingHelper.sendTicketDetailViewEvent()
    }

    //consume the selection (reset selected ticket)
    private fun clearTicketSelection(pair: Pair<View?, List<TicketDetails>>) {
        // The empty list becomes the subject's latest value and is filtered out downstream, so a
        // new subscriber does not reopen the old details.
        ticketSelected(null, emptyList())
    }
}
