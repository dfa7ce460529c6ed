/*
 * Supplies RxJava schedulers by purpose, for code to subscribe and observe on.
 */
package com.pridador.bbt.schedulers;

import io.reactivex.Scheduler;

public interface IScheduler {

    Scheduler mainThread();

    Scheduler backgroundThread();

    Scheduler computationThread();

    Scheduler recursionThread();

    Scheduler currentThread();



}
