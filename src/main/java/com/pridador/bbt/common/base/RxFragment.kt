/*
 * Base fragment whose shared subscriptions container is cleared on stop and disposed on destroy.
 */
package com.pridador.bbt.common.base

import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable

abstract class RxFragment : Fragment() {
    protected val subscriptions: CompositeDisposable = CompositeDisposable()

    override fun onDestroy() {
        subscriptions.dispose()
        super.onDestroy()
    }

    override fun onStop() {
        // clear, unlike dispose, still accepts subscriptions added after the fragment restarts.
        subscriptions.clear()
        super.onStop()
    }
}
