/*
 * Watches a RecyclerView's scrolling and emits true once the last visible row comes within
 * itemCountThreshold rows of the end. A change in item count afterwards, or a setNotLoading call,
 * switches it back to false. Repeated values are dropped.
 */
package com.pridador.bbt.inbox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class LoadDataOnScrollListener(
    private val itemCountThreshold: Int
) : RecyclerView.OnScrollListener() {

        private var lastItemCount = 0

        private val loadingSubject = BehaviorSubject.createDefault<Boolean>(false)

        val loadMore: Observable<Boolean> = loadingSubject.distinctUntilChanged()

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
            val lastVisibleItemPos = layoutManager.findLastVisibleItemPosition()
            val totalItemCount = layoutManager.itemCount

            // A changed item count while loading means the new page has arrived.
            if(loadingSubject.value == true && totalItemCount != lastItemCount){
                loadingSubject.onNext(false)
            }
            lastItemCount = totalItemCount

            // Example: threshold 5, 20 items, last visible position 16 gives 4 < 5, so true.
            if ((totalItemCount - lastVisibleItemPos) < itemCountThreshold) {
                loadingSubject.onNext(true)
            }
        }

        fun setNotLoading(){
            loadingSubject.onNext(false)
        }
    }
