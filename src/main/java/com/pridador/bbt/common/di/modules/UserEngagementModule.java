/*
 * Wires the user-engagement side of the graph. OnboardDao's current-city stream is exposed under
 * the name "cityObservable" and fed into both Inbox and HeroMessageInbox. An Inbox then backs the
 * InboxViewModelImpl, and the tag interactor, engagement DAO, both inboxes and the InboxInteractor
 * all meet in XPUserEngagementModel. Only the PushConnectorProvider binding is @Singleton; every
 * other method builds new objects each time it is called.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;
import android.text.format.DateUtils;

import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.inbox.InboxViewModel;
import com.pridador.bbt.inbox.InboxViewModelImpl;
import com.pridador.bbt.repository.objectbox.DisruptionDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.analytics.TagInteractor;
import com.pridador.bbt.user.dao.AndroidUserEngagementDao;
import com.pridador.bbt.user.dao.UserEngagementDao;
import com.pridador.bbt.user.inbox.HeroMessageInbox;
import com.pridador.bbt.user.inbox.HtmlFormatter;
import com.pridador.bbt.user.inbox.Inbox;
import com.pridador.bbt.user.inbox.InboxInteractor;
import com.pridador.bbt.user.xp.PushConnectorProvider;
import com.pridador.bbt.user.xp.XPTagInteractor;
import com.pridador.bbt.user.xp.XPUserEngagementModel;

import dagger.Provides;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module
public class UserEngagementModule {

    @Provides
    @Named("cityObservable")
    Observable<String> provideCityObservable(final OnboardDao onboardDao) {
        return onboardDao.currentCity();
    }

    @Provides
    HeroMessageInbox provideHeroMessageInbox(InboxInteractor inboxInteractor, @Named("cityObservable") Observable<String> cityObservable) {
        // Each inbox gets its own new HtmlFormatter rather than a shared one.
        return new HeroMessageInbox(inboxInteractor, new HtmlFormatter(), cityObservable);
    }

    @Provides
    Inbox provideInbox(InboxInteractor inboxInteractor, @Named("cityObservable") Observable<String> cityObservable) {
        return new Inbox(inboxInteractor, new HtmlFormatter(), cityObservable);
    }

    @Provides
    InboxViewModel provideInboxViewModel(Inbox inbox, DisruptionDao disruptionDao, TrackingHelper trackingHelper) {
        // Through this binding the view model always receives the Android main-thread scheduler;
        // callers cannot pick another.
        return new InboxViewModelImpl(inbox, disruptionDao, AndroidSchedulers.mainThread(), trackingHelper);
    }

    @Provides
    @Singleton
    PushConnectorProvider providePushConnectorProvider() {
        return PushConnectorProvider.Companion.getInstance();
    }

    @Provides
    TagInteractor provideTagInteractor(PushConnectorProvider pushConnectorProvider) {
        return new XPTagInteractor(pushConnectorProvider);
    }

    @Provides
    UserEngagementDao provideUserEngagementDao(Context context) {
        return new AndroidUserEngagementDao(context);
    }

    @Provides
    UserEngagementModel provideUserEngagementManager(
            TagInteractor tagInteractor,
            UserEngagementDao userEngagementDao,
            Inbox inbox,
            HeroMessageInbox heroMessageInbox,
            InboxInteractor inboxInteractor) {
        // DateUtils::isToday is passed as a function of a millisecond time, giving the model a
        // check for whether a time falls on the current day.
        return new XPUserEngagementModel(tagInteractor, userEngagementDao, inbox, heroMessageInbox, inboxInteractor, DateUtils::isToday);
    }


}
