/*
 * Stand-in for a map of Google Play services' maps module (the IGoogleMapDelegate behind the
 * served client's GoogleMap): records the markers, polylines, camera and padding that the app
 * sets, and moves the camera as the app asks, calling the camera listeners on the main thread as
 * the map does. A test reads what is drawn through the client's Marker and Polyline, and taps a
 * marker or the map as a user would.
 */
package standin.maps;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzal;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzd;
import com.google.android.gms.maps.internal.zzp;
import com.google.android.gms.maps.internal.zzt;
import com.google.android.gms.maps.internal.zzv;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.UnaryOperator;

public final class StandInMap {

    final IGoogleMapDelegate delegate = MapsModule.delegate(IGoogleMapDelegate.class, this);
    final List<StandInMarker> markers = new CopyOnWriteArrayList<>();
    final List<StandInPolyline> polylines = new CopyOnWriteArrayList<>();
    private final List<CameraPosition> cameras = new CopyOnWriteArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2f, 0f, 0f);
    private int[] padding = new int[4];
    private boolean myLocationEnabled;
    private zzat markerClick;
    private zzal mapClick;
    private zzv moveStarted;
    private zzt move;
    private zzp idle;

    /** The markers on the map, as the client's Marker. */
    public List<Marker> markers() {
        List<Marker> list = new ArrayList<>();
        markers.forEach(m -> list.add(new Marker(m)));
        return list;
    }

    /** The polylines on the map, as the client's Polyline. */
    public List<Polyline> polylines() {
        List<Polyline> list = new ArrayList<>();
        polylines.forEach(p -> list.add(new Polyline(p)));
        return list;
    }

    /** Left, top, right, bottom. */
    public int[] padding() {
        return padding.clone();
    }

    /** Every camera position that the app moved the map to, oldest first. */
    public List<CameraPosition> cameraPositions() {
        return new ArrayList<>(cameras);
    }

    /** A user's tap on the marker. */
    public void tap(Marker marker) throws RemoteException {
        for (StandInMarker m : markers) {
            if (new Marker(m).equals(marker) && markerClick != null) {
                markerClick.zzb(m);
            }
        }
    }

    /** A user's tap on the map outside the markers. */
    public void tap(LatLng point) throws RemoteException {
        if (mapClick != null) {
            mapClick.zzb(point);
        }
    }

    // What the client's GoogleMap calls.

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(IObjectWrapper update) {
        camera = apply(update);
        MapsModule.post(() -> moved(null));
    }

    public void animateCamera(IObjectWrapper update) {
        animateCameraWithCallback(update, null);
    }

    public void animateCameraWithCallback(IObjectWrapper update, zzd callback) {
        MapsModule.post(() -> {
            camera = apply(update);
            moved(callback);
        });
    }

    public void animateCameraWithDurationAndCallback(IObjectWrapper update, int durationMs, zzd callback) {
        animateCameraWithCallback(update, callback);
    }

    private CameraPosition apply(IObjectWrapper update) {
        UnaryOperator<CameraPosition> change = ObjectWrapper.unwrap(update);
        cameras.add(change.apply(camera));
        return cameras.get(cameras.size() - 1);
    }

    /** The listeners of a move made by the app: started, moving, finished, idle. */
    private void moved(zzd callback) {
        try {
            if (moveStarted != null) {
                moveStarted.zzb(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
            }
            if (move != null) {
                move.zzb();
            }
            if (callback != null) {
                callback.zzc();
            }
            if (idle != null) {
                idle.zzb();
            }
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding = new int[] {left, top, right, bottom};
    }

    public boolean setMapStyle(MapStyleOptions style) {
        return true;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public zzx addMarker(MarkerOptions options) {
        StandInMarker marker = new StandInMarker(this, options);
        markers.add(marker);
        return marker;
    }

    public zzad addPolyline(PolylineOptions options) {
        StandInPolyline polyline = new StandInPolyline(this, options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void setOnMarkerClickListener(zzat listener) {
        markerClick = listener;
    }

    public void setOnMapClickListener(zzal listener) {
        mapClick = listener;
    }

    public void setOnCameraMoveStartedListener(zzv listener) {
        moveStarted = listener;
    }

    public void setOnCameraMoveListener(zzt listener) {
        move = listener;
    }

    public void setOnCameraIdleListener(zzp listener) {
        idle = listener;
    }
}
