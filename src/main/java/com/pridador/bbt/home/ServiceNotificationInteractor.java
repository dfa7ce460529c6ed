/*
 * Streams the current service message for a city from the Airship rich-push inbox. Each
 * subscription registers an inbox listener and emits a list of zero or one Message every time the
 * inbox updates. The listener is removed when the subscription is disposed.
 */
package com.pridador.bbt.home;

import com.pridador.bbt.urban.content.UAContent;
import com.urbanairship.UAirship;
import com.urbanairship.richpush.RichPushInbox;
import com.urbanairship.richpush.RichPushMessage;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

public class ServiceNotificationInteractor {
    private final UAirship airship;
    private final UAContent content;

    @Inject
    public ServiceNotificationInteractor(UAirship airship, UAContent content) {
        this.airship = airship;
        this.content = content;
    }

    /**
     * The stream never completes by itself. An empty list means there is no service message for
     * cityName.
     */
    public Observable<ArrayList<Message>> serviceMessages(String cityName) {
        return Observable.<ArrayList<Message>>create(
                emitter -> {
                    RichPushInbox.Listener listener =
                            () -> {
                                ArrayList<Message> list = new ArrayList<Message>();
                                RichPushMessage latestServiceMessageForCity =
                                        content.getLatestServiceMessageForCity(cityName);
                                if (latestServiceMessageForCity != null) {
                                    list.add(
                                            new Message(
                                                    latestServiceMessageForCity.getMessageId(),
                                                    latestServiceMessageForCity.getTitle(),
                                                    latestServiceMessageForCity.isDeleted()));
                                }
                                emitter.onNext(list);
                            };

                    // The listener is registered before the first manual call, so an update
                    // arriving in between still triggers another emission.
                    airship.getInbox().addListener(listener);
                    // The manual call gives a new subscriber the current state at once instead of
                    // waiting for the next inbox change.
                    listener.onInboxUpdated();
                    emitter.setCancellable(() -> airship.getInbox().removeListener(listener));
                })
                .subscribeOn(Schedulers.io());
    }
}
