/*
 * Stand-in for a marker of Google Play services' maps module (the delegate behind the served
 * client's Marker): keeps what the app set on it. The comments name the Marker call each method
 * answers.
 */
package standin.maps;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Holds a marker's state copied from its MarkerOptions and answers the client's Marker calls from
 * those fields. Remove takes it out of the owning StandInMap's list, so markers() and tap no
 * longer see it. Hash, id and equals all rest on the object's identity.
 */
final class StandInMarker implements zzx {

    private final StandInMap map;
    private LatLng position;
    private IObjectWrapper icon;
    private IObjectWrapper tag = ObjectWrapper.wrap(null);
    private String title;
    private String snippet;
    private float alpha;
    private float rotation;
    private float zIndex;
    private boolean visible;
    private boolean flat;
    private boolean draggable;
    private boolean infoWindowShown;

    StandInMarker(StandInMap map, MarkerOptions options) {
        this.map = map;
        position = options.getPosition();
        icon = options.getIcon() == null ? null : options.getIcon().zza();
        title = options.getTitle();
        snippet = options.getSnippet();
        alpha = options.getAlpha();
        rotation = options.getRotation();
        zIndex = options.getZIndex();
        visible = options.isVisible();
        flat = options.isFlat();
        draggable = options.isDraggable();
    }

    @Override public IBinder asBinder() { return null; }
    @Override public float zzd() { return alpha; }                      // getAlpha
    @Override public float zze() { return rotation; }                   // getRotation
    @Override public float zzf() { return zIndex; }                     // getZIndex
    @Override public int zzg() { return System.identityHashCode(this); } // hashCode
    @Override public IObjectWrapper zzh() { return tag; }               // getTag
    @Override public LatLng zzi() { return position; }                  // getPosition
    @Override public String zzj() { return "m" + zzg(); }               // getId
    @Override public String zzk() { return snippet; }                   // getSnippet
    @Override public String zzl() { return title; }                     // getTitle
    @Override public void zzm() { infoWindowShown = false; }            // hideInfoWindow
    @Override public void zzn() { map.markers.remove(this); }           // remove
    @Override public void zzo(float value) { alpha = value; }           // setAlpha
    /**
     * The anchor is dropped here, while the maps module keeps it to place the icon.
     */
    @Override public void zzp(float u, float v) { }                     // setAnchor
    @Override public void zzq(boolean value) { draggable = value; }     // setDraggable
    @Override public void zzr(boolean value) { flat = value; }          // setFlat
    @Override public void zzs(IObjectWrapper value) { icon = value; }   // setIcon
    @Override public void zzt(float u, float v) { }                     // setInfoWindowAnchor
    @Override public void zzu(LatLng value) { position = value; }       // setPosition
    @Override public void zzv(float value) { rotation = value; }        // setRotation
    @Override public void zzw(String value) { snippet = value; }        // setSnippet
    @Override public void zzx(IObjectWrapper value) { tag = value; }    // setTag
    @Override public void zzy(String value) { title = value; }          // setTitle
    @Override public void zzz(boolean value) { visible = value; }       // setVisible
    @Override public void zzA(float value) { zIndex = value; }          // setZIndex
    @Override public void zzB() { infoWindowShown = true; }             // showInfoWindow
    @Override public boolean zzC(zzx other) { return other == this; }   // equals
    @Override public boolean zzD() { return draggable; }                // isDraggable
    @Override public boolean zzE() { return flat; }                     // isFlat
    @Override public boolean zzF() { return infoWindowShown; }          // isInfoWindowShown
    @Override public boolean zzG() { return visible; }                  // isVisible
}
