/*
 * Stand-in for a polyline of Google Play services' maps module (the delegate behind the served
 * client's Polyline): keeps what the app set on it. The comments name the Polyline call each
 * method answers.
 */
package standin.maps;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzad;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

/**
 * Holds a polyline's state copied from its PolylineOptions and answers the client's Polyline calls
 * from those fields. Remove takes it out of the owning StandInMap's polylines list. Hash, id and
 * equals all rest on the object's identity.
 */
final class StandInPolyline implements zzad {

    private final StandInMap map;
    private List<LatLng> points;
    private List<PatternItem> pattern;
    private Cap startCap;
    private Cap endCap;
    private IObjectWrapper tag = ObjectWrapper.wrap(null);
    private float width;
    private float zIndex;
    private int color;
    private int jointType;
    private boolean visible;
    private boolean clickable;
    private boolean geodesic;

    StandInPolyline(StandInMap map, PolylineOptions options) {
        this.map = map;
        points = options.getPoints();
        pattern = options.getPattern();
        startCap = options.getStartCap();
        endCap = options.getEndCap();
        width = options.getWidth();
        zIndex = options.getZIndex();
        color = options.getColor();
        jointType = options.getJointType();
        visible = options.isVisible();
        clickable = options.isClickable();
        geodesic = options.isGeodesic();
    }

    @Override public IBinder asBinder() { return null; }
    @Override public float zzd() { return width; }                          // getWidth
    @Override public float zze() { return zIndex; }                         // getZIndex
    @Override public int zzf() { return color; }                            // getColor
    @Override public int zzg() { return jointType; }                        // getJointType
    @Override public int zzh() { return System.identityHashCode(this); }    // hashCode
    @Override public IObjectWrapper zzi() { return tag; }                   // getTag
    @Override public Cap zzj() { return endCap; }                           // getEndCap
    @Override public Cap zzk() { return startCap; }                         // getStartCap
    @Override public String zzl() { return "pl" + zzh(); }                  // getId
    @Override public List<PatternItem> zzm() { return pattern; }            // getPattern
    @Override public List<LatLng> zzn() { return points; }                  // getPoints
    @Override public void zzo() { map.polylines.remove(this); }             // remove
    @Override public void zzp(boolean value) { clickable = value; }         // setClickable
    @Override public void zzq(int value) { color = value; }                 // setColor
    @Override public void zzr(Cap value) { endCap = value; }                // setEndCap
    @Override public void zzs(boolean value) { geodesic = value; }          // setGeodesic
    @Override public void zzt(int value) { jointType = value; }             // setJointType
    @Override public void zzu(List<PatternItem> value) { pattern = value; } // setPattern
    @Override public void zzv(List<LatLng> value) { points = value; }      // setPoints
    @Override public void zzw(Cap value) { startCap = value; }              // setStartCap
    @Override public void zzx(IObjectWrapper value) { tag = value; }        // setTag
    @Override public void zzy(boolean value) { visible = value; }           // setVisible
    @Override public void zzz(float value) { width = value; }               // setWidth
    @Override public void zzA(float value) { zIndex = value; }              // setZIndex
    @Override public boolean zzB(zzad other) { return other == this; }      // equals
    @Override public boolean zzC() { return clickable; }                    // isClickable
    @Override public boolean zzD() { return geodesic; }                     // isGeodesic
    @Override public boolean zzE() { return visible; }                      // isVisible
}
