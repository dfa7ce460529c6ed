/*
 * Stand-in for appolica's Interactive Info Window MapInfoWindowFragment
 * (com.appolica.interactiveinfowindow.fragment; no registry serves it): a support-library Fragment
 * holding the served play-services-maps MapView (its SupportMapFragment is an AndroidX fragment, so
 * it cannot sit here) with the InfoWindowManager's container over it. The fragment passes its
 * lifecycle on to the MapView; getMapAsync hands on to MapView.getMapAsync once the view exists, so
 * a callback gets the GoogleMap only when Google Play services makes one.
 */
package com.appolica.interactiveinfowindow.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.appolica.interactiveinfowindow.InfoWindowManager;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.util.ArrayList;
import java.util.List;

public class MapInfoWindowFragment extends Fragment {

    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private InfoWindowManager infoWindowManager;
    private MapView mapView;

    public InfoWindowManager infoWindowManager() {
        if (infoWindowManager == null) {
            infoWindowManager = new InfoWindowManager(getChildFragmentManager());
        }
        return infoWindowManager;
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (mapView == null) {
            pending.add(callback);
        } else {
            mapView.getMapAsync(callback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        mapView = new MapView(inflater.getContext());
        mapView.onCreate(savedInstanceState == null ? null : savedInstanceState.getBundle("map"));
        root.addView(mapView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        InfoWindowManager manager = infoWindowManager();
        manager.onParentViewCreated(root);
        mapView.getMapAsync(manager::onMapReady);
        for (OnMapReadyCallback callback : pending) {
            mapView.getMapAsync(callback);
        }
        pending.clear();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) {
            Bundle map = new Bundle();
            mapView.onSaveInstanceState(map);
            outState.putBundle("map", map);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) {
            mapView.onLowMemory();
        }
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        mapView = null;
        super.onDestroyView();
    }
}
