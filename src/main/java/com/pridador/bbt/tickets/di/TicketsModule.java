/*
 * Dagger module with three @Provides methods and no scope annotation: a main-thread scheduler
 * named "UI", the ticket interactor, and the ticket view model. Context, the DAOs, TicketApi,
 * TicketPromotionInbox, UserEngagementModel and TrackingHelper must be bound elsewhere in the
 * graph. Without a scope, each request for these types runs the method again.
 */
package com.pridador.bbt.tickets.di;

import android.content.Context;

import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.tickets.TicketInteractor;
import com.pridador.bbt.tickets.TicketInteractorImpl;
import com.pridador.bbt.tickets.TicketViewModel;
import com.pridador.bbt.tickets.dao.TicketDao;
import com.pridador.bbt.tickets.grouping.StandardTicketGroupingBehaviour;
import com.pridador.bbt.tickets.network.TicketApi;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.inbox.TicketPromotionInbox;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;

/**
 * Bindings of the ticket wallet screens and the ticket download service.
 */
@Module
public class TicketsModule {

    @Provides
    @Named("UI")
    Scheduler provideUiScheduler() {
        return AndroidSchedulers.mainThread();
    }

    @Provides
    TicketInteractor provideTicketInteractor(TicketPromotionInbox inbox,
                                             TicketApi api,
                                             TicketDao dao,
                                             CityDao cityDao,
                                             OnboardDao onboardDao,
                                             UserEngagementModel userEngagementModel) {
        // Passes the six dependencies to the constructor in the same order as the parameters, with
        // no checks.
        return new TicketInteractorImpl(inbox, api, dao, cityDao, onboardDao, userEngagementModel);
    }

    /**
     * The labels are read once from the context's string resources, as for the home screen's
     * ticket view model.
     */
    @Provides
    TicketViewModel provideTicketViewModel(TicketInteractor interactor,
                                           Context context,
                                           OnboardDao onboardDao,
                                           TrackingHelper trackingHelper) {
        // One TicketResources instance holds the five labels. The strings are read when this
        // method runs, so they stay as they were then.
        TicketViewModel.TicketResources resources = new TicketViewModel.TicketResources(
                context.getString(R.string.hop_on_hop_off),
                context.getString(R.string.attractions),
                context.getString(R.string.adult),
                context.getString(R.string.child),
                context.getString(R.string.group));
        // The same resources object goes to both StandardTicketGroupingBehaviour and the view
        // model. Schedulers are created inline instead of injected: AndroidSchedulers.mainThread()
        // is the fourth argument and Schedulers.computation() the sixth.
        return new TicketViewModel(
                interactor,
                new StandardTicketGroupingBehaviour(resources),
                resources,
                AndroidSchedulers.mainThread(),
                onboardDao,
                Schedulers.computation(),
                trackingHelper);
    }
}
