/*
 * Builds the ticket home screen's view model from one @Provides method. It reads five label
 * strings from the Android Context and wraps them in a TicketResources. It then assembles a
 * TicketViewModel from a TicketInteractorImpl, a grouping behaviour built on those resources, the
 * main-thread and computation schedulers, the OnboardDao and the TrackingHelper. Both private
 * helpers are called only from that method.
 */
package com.pridador.bbt.common.di.modules;

import android.content.Context;

import com.pridador.bbt.R;
import com.pridador.bbt.analytics.TrackingHelper;
import com.pridador.bbt.repository.objectbox.CityDao;
import com.pridador.bbt.repository.objectbox.OnboardDao;
import com.pridador.bbt.tickets.TicketHomeScreenViewModel;
import com.pridador.bbt.tickets.TicketInteractorImpl;
import com.pridador.bbt.tickets.TicketViewModel;
import com.pridador.bbt.tickets.dao.TicketDao;
import com.pridador.bbt.tickets.grouping.StandardTicketGroupingBehaviour;
import com.pridador.bbt.tickets.grouping.TicketGroupingBehaviour;
import com.pridador.bbt.tickets.network.TicketApi;
import com.pridador.bbt.user.UserEngagementModel;
import com.pridador.bbt.user.inbox.TicketPromotionInbox;

import dagger.Provides;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@dagger.Module
public class HomeTicketsModule {
  private TicketGroupingBehaviour createGroupingBehaviour(
      TicketViewModel.TicketResources resources) {
    return new StandardTicketGroupingBehaviour(resources);
  }

  private TicketViewModel.TicketResources createTicketResources(Context context) {
    return new TicketViewModel.TicketResources(
        context.getString(R.string.hop_on_hop_off),
        context.getString(R.string.attractions),
        context.getString(R.string.adult),
        context.getString(R.string.child),
        context.getString(R.string.group));
  }

  @Provides
  TicketHomeScreenViewModel createTicketHomeScreenViewModel(
      TicketPromotionInbox inbox,
      TicketApi api,
      TicketDao dao,
      CityDao cityDao,
      OnboardDao onboardDao,
      Context androidContext,
      UserEngagementModel userEngagementModel,
      TrackingHelper trackingHelper) {
    // One TicketResources instance is passed to both the grouping behaviour and the view model, so
    // the two read the same label strings.
    TicketViewModel.TicketResources resources = createTicketResources(androidContext);
    // Arguments are positional. The main-thread and computation schedulers are both RxJava
    // Scheduler values, so their places must match the constructor. onboardDao goes to both the
    // interactor and the view model.
    return new TicketViewModel(
        new TicketInteractorImpl(inbox, api, dao, cityDao, onboardDao, userEngagementModel),
        createGroupingBehaviour(resources),
        resources,
        AndroidSchedulers.mainThread(),
        onboardDao,
        Schedulers.computation(),
        trackingHelper);
  }
}
