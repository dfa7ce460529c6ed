package com.pridador.bbt.route;

import android.app.FragmentTransaction;
import android.os.Bundle;

import com.pridador.bbt.BaseActivity;
import com.pridador.bbt.R;

/** The Activity that hosts the tour tabs
 */
public class Tour extends BaseActivity {
    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.tour);

        // A new TourTabs is added to tour_view only on first creation; after
        // recreation the restored fragment is kept.
        if (b == null) {
            TourTabs tabs = new TourTabs();
            FragmentTransaction ft = this.getFragmentManager().beginTransaction();
            ft.add(R.id.tour_view, tabs);
            ft.commit();
        }
    }
}
