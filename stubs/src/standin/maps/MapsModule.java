/*
 * Stand-in for Google Play services' maps module: the renderer that the served play-services-maps
 * client loads from Play services on a device (its "Creator") and whose delegates the client's
 * SupportMapFragment, GoogleMap, CameraUpdateFactory and BitmapDescriptorFactory call. Nothing is
 * rendered: each map is a StandInMap that records what the app draws (markers, polylines, camera,
 * padding). The test host hands creator() to the client where it would load the module.
 */
package standin.maps;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.UnaryOperator;

public final class MapsModule {

    private static final List<StandInMap> maps = new CopyOnWriteArrayList<>();

    private MapsModule() {
    }

    /** The module's entry point, as the client gets it from Play services. */
    public static zzf creator() {
        return delegate(zzf.class, new Creator());
    }

    /** The map handed out last. */
    public static StandInMap lastMap() {
        return maps.isEmpty() ? null : maps.get(maps.size() - 1);
    }

    static void post(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    /**
     * The client's interface answered by target's public method of the same name and parameters;
     * a method that target lacks does nothing and gives null, 0 or false.
     */
    static <T> T delegate(Class<T> type, Object target) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return target.toString();
                default: break;
            }
            Method own;
            try {
                own = target.getClass().getMethod(method.getName(), method.getParameterTypes());
            } catch (NoSuchMethodException e) {
                Class<?> r = method.getReturnType();
                if (r == boolean.class) {
                    return false;
                }
                if (r == int.class) {
                    return 0;
                }
                return r == float.class ? (Object) 0f : null;
            }
            try {
                return own.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
        }));
    }

    /** The Creator (ICreator) of the module. */
    public static final class Creator {
        public ICameraUpdateFactoryDelegate zze() {
            return delegate(ICameraUpdateFactoryDelegate.class, new CameraUpdates());
        }

        public IMapFragmentDelegate zzf(IObjectWrapper activity) {
            return delegate(IMapFragmentDelegate.class, new MapFragment());
        }

        public zzi zzj() {
            return delegate(zzi.class, new BitmapDescriptors());
        }
    }

    /** A SupportMapFragment's delegate: a plain view, and one map. */
    public static final class MapFragment {
        private StandInMap map;

        public IObjectWrapper onCreateView(IObjectWrapper inflater, IObjectWrapper container, android.os.Bundle state) {
            LayoutInflater layoutInflater = ObjectWrapper.unwrap(inflater);
            return ObjectWrapper.wrap(new FrameLayout(layoutInflater.getContext()));
        }

        public IGoogleMapDelegate getMap() {
            if (map == null) {
                map = new StandInMap();
                maps.add(map);
            }
            return map.delegate;
        }

        /** Answers on the main thread, as the map does once it is ready. */
        public void getMapAsync(zzar callback) {
            IGoogleMapDelegate delegate = getMap();
            post(() -> {
                try {
                    callback.zzb(delegate);
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    /** CameraUpdateFactory's delegate: each update is a change of the camera position. */
    public static final class CameraUpdates {
        private static IObjectWrapper update(UnaryOperator<CameraPosition> change) {
            return ObjectWrapper.wrap(change);
        }

        public IObjectWrapper newCameraPosition(CameraPosition position) {
            return update(c -> position);
        }

        public IObjectWrapper newLatLng(LatLng target) {
            return update(c -> new CameraPosition(target, c.zoom, c.tilt, c.bearing));
        }

        public IObjectWrapper newLatLngZoom(LatLng target, float zoom) {
            return update(c -> new CameraPosition(target, zoom, c.tilt, c.bearing));
        }

        /** Centres the bounds; the zoom stays (the stand-in has no view size to fit them in). */
        public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
            return newLatLng(bounds.getCenter());
        }

        public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
            return newLatLng(bounds.getCenter());
        }

        /** Pixels at the camera's zoom, on 256-pixel tiles. */
        public IObjectWrapper scrollBy(float x, float y) {
            return update(c -> {
                double degreesPerPixel = 360.0 / (256 * Math.pow(2, c.zoom));
                LatLng t = new LatLng(c.target.latitude - y * degreesPerPixel, c.target.longitude + x * degreesPerPixel);
                return new CameraPosition(t, c.zoom, c.tilt, c.bearing);
            });
        }

        public IObjectWrapper zoomTo(float zoom) {
            return update(c -> new CameraPosition(c.target, zoom, c.tilt, c.bearing));
        }

        public IObjectWrapper zoomBy(float amount) {
            return update(c -> new CameraPosition(c.target, c.zoom + amount, c.tilt, c.bearing));
        }

        public IObjectWrapper zoomIn() {
            return zoomBy(1f);
        }

        public IObjectWrapper zoomOut() {
            return zoomBy(-1f);
        }
    }

    /** BitmapDescriptorFactory's delegate: a descriptor wraps its bitmap or its source. */
    public static final class BitmapDescriptors {
        public IObjectWrapper zzd() {
            return ObjectWrapper.wrap("default marker");
        }

        public IObjectWrapper zze(float hue) {
            return ObjectWrapper.wrap("default marker " + hue);
        }

        public IObjectWrapper zzg(Bitmap bitmap) {
            return ObjectWrapper.wrap(bitmap);
        }

        public IObjectWrapper zzj(int resourceId) {
            return ObjectWrapper.wrap(resourceId);
        }
    }
}
