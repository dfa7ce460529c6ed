package com.pridador.bbt.common.base

import androidx.appcompat.app.AppCompatActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * View based base activity which clears the RX subscriptions when the activity stops
 * and disposes all subscriptions when it is destroyed
 */
abstract class RxActivity : AppCompatActivity() {
    protected var subscriptions: CompositeDisposable = CompositeDisposable()
    protected var backgroundSubscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * Dispose, not clear, because the activity is gone: a disposed container also disposes
     * anything added to it later.
     */
    override fun onDestroy() {
        subscriptions.dispose()
        backgroundSubscriptions.dispose()
        super.onDestroy()
    }

    /**
     * Clear keeps the container usable after a restart; backgroundSubscriptions are left running
     * until onDestroy.
     */
    override fun onStop() {
        subscriptions.clear()
        super.onStop()
    }
}
