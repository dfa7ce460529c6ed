/*
 * Finds the RecyclerView of an AttractionListFragment under a given root view, stores it in the
 * fragment's field, and clears it again on unbind.
 */
package com.pridador.bbt.attractions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridador.bbt.R;

public class AttractionListFragment_ViewBinding implements Unbinder {
    private AttractionListFragment target;


    /**
     * Only a constructor taking an explicit root is provided, so the caller must pass the
     * fragment's inflated view.
     */
    @UiThread
    public AttractionListFragment_ViewBinding(AttractionListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.attractions_list_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AttractionListFragment target = this.target;
        // A second unbind throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

    }
}
