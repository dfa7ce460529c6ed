/*
 * Stand-in for appolica's Interactive Info Window InfoWindowManager (com.appolica.interactiveinfowindow;
 * no registry serves it): shows one InfoWindow at a time in a container laid over the map. show adds
 * the window's fragment to the container, with the ContainerSpecification's background, and places
 * it above the marker (again whenever the camera moves, once the map is ready); hide removes it. The
 * WindowShowListener hears each step. MapInfoWindowFragment makes the manager and calls
 * onParentViewCreated and onMapReady.
 */
package com.appolica.interactiveinfowindow;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;

public class InfoWindowManager {

    private final FragmentManager fragmentManager;
    private FrameLayout container;
    private GoogleMap map;
    private ContainerSpecification containerSpec;
    private WindowShowListener windowShowListener;
    private InfoWindow current;

    public InfoWindowManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Lays the windows' container over the map, inside parent. */
    public void onParentViewCreated(ViewGroup parent) {
        current = null;
        container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setVisibility(View.GONE);
        parent.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void onMapReady(GoogleMap map) {
        this.map = map;
        map.setOnCameraMoveListener(this::place);
    }

    public void setContainerSpec(ContainerSpecification containerSpec) {
        this.containerSpec = containerSpec;
    }

    public void setWindowShowListener(WindowShowListener windowShowListener) {
        this.windowShowListener = windowShowListener;
    }

    public void show(InfoWindow window) {
        if (window == current || container == null) {
            return;
        }
        if (current != null) {
            hide(current);
        }
        current = window;
        if (windowShowListener != null) {
            windowShowListener.onWindowShowStarted(window);
        }
        container.setBackground(containerSpec == null ? null : containerSpec.background);
        fragmentManager.beginTransaction()
                .replace(container.getId(), window.getWindowFragment())
                .commitNowAllowingStateLoss();
        container.setVisibility(View.VISIBLE);
        place();
        if (windowShowListener != null) {
            windowShowListener.onWindowShown(window);
        }
    }

    public void hide(InfoWindow window) {
        if (window != current) {
            return;
        }
        if (windowShowListener != null) {
            windowShowListener.onWindowHideStarted(window);
        }
        fragmentManager.beginTransaction()
                .remove(window.getWindowFragment())
                .commitNowAllowingStateLoss();
        container.setVisibility(View.GONE);
        current = null;
        if (windowShowListener != null) {
            windowShowListener.onWindowHidden(window);
        }
    }

    /** Puts the shown window's container above its marker, on the map's projection. */
    private void place() {
        if (current == null || map == null) {
            return;
        }
        View parent = (View) container.getParent();
        container.measure(atMost(parent.getWidth()), atMost(parent.getHeight()));
        Point point = map.getProjection().toScreenLocation(current.getMarker().getPosition());
        InfoWindow.MarkerSpecification spec = current.getMarkerSpec();
        container.setX(point.x - container.getMeasuredWidth() / 2f + spec.offsetX);
        container.setY(point.y - container.getMeasuredHeight() - spec.offsetY);
    }

    private static int atMost(int size) {
        return size > 0 ? View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.AT_MOST)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
    }

    public static class ContainerSpecification {
        final Drawable background;

        public ContainerSpecification(Drawable background) {
            this.background = background;
        }
    }

    public interface WindowShowListener {
        void onWindowShowStarted(InfoWindow infoWindow);

        void onWindowShown(InfoWindow infoWindow);

        void onWindowHideStarted(InfoWindow infoWindow);

        void onWindowHidden(InfoWindow infoWindow);
    }
}
