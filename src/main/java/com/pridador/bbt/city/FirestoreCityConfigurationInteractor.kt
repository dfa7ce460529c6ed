/*
 * Exposes city settings stored in the Firestore cities collection as RxJava streams fed by live
 * snapshot listeners. One shared stream lists the ids of documents whose disabled field is true. A
 * transformer turns a stream of city ids into a stream of parsed configurations for the most
 * recent id. Each listener is registered inside Observable.create and removed through
 * setCancellable when its subscription is disposed, and snapshot callbacks stop emitting once the
 * emitter is disposed.
 */
package com.pridador.bbt.city

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class FirestoreCityConfigurationInteractor(internal val firestore: FirebaseFirestore) :

    CityConfigurationInteractor {

    private val cityConfigurationTransformer: ObservableTransformer<String, CityConfiguration>
    private val disabledCitiesObservable: Observable<List<String>>

    init {
        cityConfigurationTransformer = ObservableTransformer { cities -> loadConfigurations(this, cities)}
        // replay(1).autoConnect() registers the collection listener on the first subscription
        // only, shares it with later subscribers and hands each new one the latest list;
        // autoConnect does not disconnect when subscribers leave, so the listener stays registered
        // from then on.
        disabledCitiesObservable = Observable.create<List<String>> { emitter -> observeCities(this, emitter)}
            .replay(1).autoConnect()
    }

    override val disabledCities: Observable<List<String>>
        get() = disabledCitiesObservable

    override val loadCityConfiguration: ObservableTransformer<String, CityConfiguration>
        get() = cityConfigurationTransformer

    private fun observeCities(
        interactor: FirestoreCityConfigurationInteractor,
        emitter: ObservableEmitter<List<String>>) {
        val registration = interactor.firestore.collection(COLLECTION_CITIES).addSnapshotListener { snapshot, e ->
                onCitiesSnapshot(emitter, snapshot, e)
        }
        // Disposing the subscription removes the Firestore listener, so no further snapshots reach
        // this emitter.
        emitter.setCancellable { removeRegistration(registration) }
    }

    private fun onCitiesSnapshot(
        emitter: ObservableEmitter<List<String>>, snapshot: QuerySnapshot?,
        e: FirebaseFirestoreException?
    ) {

        if (emitter.isDisposed) {
            return
        }
        if (snapshot != null) {
            // A document without a boolean disabled field counts as enabled, so for documents a
            // with disabled true, b with disabled false and c with no such field, the emitted list
            // is just [a].
            val disabledCities = snapshot.documents.filter { it.getBoolean(FIELD_DISABLED) ?: false }.map { it.id }
            emitter.onNext(disabledCities)
        } else if (e != null) {
            emitter.onError(e)
        }
    }

    private fun removeRegistration(listener: ListenerRegistration) {
        listener.remove()
    }

    /**
     * The document id becomes the city id, and any flag field that is absent or not a boolean
     * reads as false.
     */
    internal fun toCityConfiguration(documentSnapshot: DocumentSnapshot): CityConfiguration {
        val cityId = documentSnapshot.id
        val isFreshChatEnabled = documentSnapshot.getBoolean(FIELD_FRESHCHAT_ENABLED) ?: false
        val isSatisfiChatEnabled = documentSnapshot.getBoolean(FIELD_SATISFI_ENABLED) ?: false
        val isLiveTourEnabled = documentSnapshot.getBoolean(FIELD_LIVETOUR_ENABLED) ?: false
        val isBusLocationEnabled = documentSnapshot.getBoolean(FIELD_BUSLOCATION_ENABLED) ?: false
        val isTicketingEnabled = documentSnapshot.getBoolean(FIELD_TICKETING_ENABLED) ?: false
        val isArrivalTimeEnabled = documentSnapshot.getBoolean(FIELD_ARRIVALTIME_ENABLED) ?: false
        val isDisabled = documentSnapshot.getBoolean(FIELD_DISABLED) ?: false

        return CityConfiguration(
            cityId,
            isFreshChatEnabled,
            isSatisfiChatEnabled, isLiveTourEnabled, isBusLocationEnabled, isTicketingEnabled,
            isArrivalTimeEnabled,
            isDisabled
        )
    }

    private fun loadConfigurations(
        interactor: FirestoreCityConfigurationInteractor,
        listObservable: Observable<String>
    ): ObservableSource<CityConfiguration> {
        // switchMap disposes the inner stream for the previous id whenever a new id arrives, so
        // with ids a then b the listener on cities/a is removed and only cities/b is followed.
        return listObservable.switchMap { cityId -> Observable.create<CityConfiguration> { emitter ->
                observeCity(interactor, cityId, emitter) }
        }
    }
    private fun observeCity(interactor: FirestoreCityConfigurationInteractor,
                            cityId: String,
                            emitter: ObservableEmitter<CityConfiguration>) {
        val registration = interactor.firestore.collection(COLLECTION_CITIES).document(cityId)
            .addSnapshotListener { snapshot, e -> onCitySnapshot(emitter, interactor, snapshot, e)
            }
        emitter.setCancellable { removeRegistration(registration) }
    }

    private fun onCitySnapshot(
        emitter: ObservableEmitter<CityConfiguration>, interactor: FirestoreCityConfigurationInteractor,
        snapshot: DocumentSnapshot?, e: FirebaseFirestoreException?
    ) {

        if (emitter.isDisposed) {
            return
        }
        // A missing document with no error emits nothing, so the stream stays silent instead of
        // producing a default configuration.
        if (snapshot != null && snapshot.exists()) {
            emitter.onNext(interactor.toCityConfiguration(snapshot))
        } else if (e != null) {
            emitter.onError(e)
        }
    }

}
