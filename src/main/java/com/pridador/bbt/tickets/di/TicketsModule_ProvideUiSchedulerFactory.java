/*
 * A Dagger factory for a Scheduler. get() and provideInstance both go through
 * proxyProvideUiScheduler, which calls the held module's provideUiScheduler on every call, so
 * nothing is cached here.
 */
package com.pridador.bbt.tickets.di;

import io.reactivex.Scheduler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Every get() asks TicketsModule for the main-thread scheduler.
 */
public final class TicketsModule_ProvideUiSchedulerFactory implements Factory<Scheduler> {
  private final TicketsModule module;

  public TicketsModule_ProvideUiSchedulerFactory(TicketsModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return provideInstance(module);
  }

  public static Scheduler provideInstance(TicketsModule module) {
    return proxyProvideUiScheduler(module);
  }

  public static TicketsModule_ProvideUiSchedulerFactory create(TicketsModule module) {
    return new TicketsModule_ProvideUiSchedulerFactory(module);
  }

  public static Scheduler proxyProvideUiScheduler(TicketsModule instance) {
    // A null from the module fails here with a NullPointerException carrying this message, so it
    // never reaches the class being injected.
    return Preconditions.checkNotNull(instance.provideUiScheduler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
