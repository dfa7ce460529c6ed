/*
 * Dagger subcomponent using TicketsModule together with bindings inherited from its parent. Each
 * inject overload fills the @Inject fields of an instance that already exists.
 */
package com.pridador.bbt.tickets.di;

import com.pridador.bbt.tickets.AddTicketActivity;
import com.pridador.bbt.tickets.TicketDetailsActivity;
import com.pridador.bbt.tickets.TicketDownloadIntentService;
import com.pridador.bbt.tickets.TicketsActivity;

import dagger.Subcomponent;

/**
 * Unscoped: every injection gets its own ticket view model and interactor.
 */
@Subcomponent(modules = TicketsModule.class)
public interface TicketComponent {
    void inject(TicketsActivity activity);

    void inject(AddTicketActivity activity);

    void inject(TicketDetailsActivity activity);

    /**
     * The service only gets its interactor, as its members injector shows.
     */
    void inject(TicketDownloadIntentService service);
}
