/*
 * Draws map-marker images as Bitmaps and wraps them as Google Maps BitmapDescriptors. Hub markers
 * start from a pin drawable that is scaled to the requested width and made taller when selected. A
 * RouteDrawable is then painted into an inset area, and the caller can switch its text off. Bus
 * markers tint an oval resource with a colour and centre a scaled bus icon on it. Resources are
 * held through a WeakReference, while the Context is held directly.
 */
package com.pridador.bbt.explore.map.marker;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.pridador.bbt.R;
import com.pridador.bbt.bus.model.BusIcon;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import java.lang.ref.WeakReference;
import java.util.List;

import uk.co.zalnovia.uicomponents.RouteDrawable;

public class BitMapTools {
    private WeakReference<Resources> resourcesRef;
    private Context context;

    public BitMapTools(Context context) {
        this.resourcesRef = new WeakReference<Resources>(context.getResources());
        this.context = context;
    }

    /**
     * Selected markers are 20% taller than they are wide. For example, markerWidth 100 gives
     * increaseBy 20.0 and markerHeight 120, while unselected markers stay square.
     */
    private Bitmap createMarkerBitmap(int number, int markerWidth, List<Integer> routeSs, boolean drawText, boolean isSelected) {
        int markerHeight;
        int markerId = (isSelected) ? R.drawable.hub_selected : R.drawable.hub_pin_normal;
        if (isSelected) {
            float increaseBy = (float)(0.20) * markerWidth;
            markerHeight = Math.round(markerWidth + increaseBy);
        } else {
            markerHeight = markerWidth;
        }
        // The ARGB_8888 copy is mutable and separate from the drawable's own bitmap. That copy is
        // recycled once it has been scaled.
        Bitmap bitmap = drawableToBitmap(ContextCompat.getDrawable(context, markerId)).copy(Bitmap.Config.ARGB_8888, true);
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, markerWidth, markerHeight, true);
        drawMarkerNumber(resizedBitmap, number, routeSs, drawText, isSelected);
        bitmap.recycle();
        return resizedBitmap;
    }


    /**
     * Paints the RouteDrawable straight into src and returns the same bitmap.
     */
    private Bitmap drawMarkerNumber(Bitmap src, int number, List<Integer> routeSs, boolean drawText, boolean isSelected) {

        Canvas canvas = new Canvas(src);
        Typeface typeface = ResourcesCompat.getFont(context, R.font.din_round_pro_bold);
        // Falls back to bold Helvetica when the bundled font cannot be loaded.
        if (typeface == null) {
            typeface = Typeface.create("Helvetica", Typeface.BOLD);
        }

        RouteDrawable routeDrawable = new RouteDrawable(number, routeSs, typeface);
        routeDrawable.setDrawText(drawText);

        // On a new Canvas the clip bounds cover the whole bitmap, so each inset is a share of the
        // marker's size.
        Rect area = canvas.getClipBounds();
        // Selected markers get a different drawing area only on API 31 and above.
        if (isSelected) {
            // 8% from left and right
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                // A 100x120 selected marker gets 8 on the left and right and 19 at the bottom,
                // which leaves an 84x101 area anchored at the top.
                int left = (int) ((float) (.08) * area.width());
                int right = (int) ((float) (.08) * area.width());
                // bottom 16%
                int bottom = (int) ((float) (0.16) * area.height());
                area.inset(left, 0, right, bottom);
            } else {
                int paddingWidth = (int) ((float) (.08) * area.width());
                int paddingHeight = (int) ((float) (.08) * area.height());
                area.inset(paddingWidth, paddingHeight);
            }
        } else {
            // Rect.inset shrinks every side by the same amount. A 100x100 marker therefore draws
            // in 84x84, from (8,8) to (92,92).
            int paddingWidth = (int) ((float) (.08) * area.width());
            int paddingHeight = (int) ((float) (.08) * area.height());
            area.inset(paddingWidth, paddingHeight);
        }
        // Bounds must be set before draw, because the drawable lays itself out inside them.
        routeDrawable.setBounds(area);

        routeDrawable.draw(canvas);

        return src;
    }


    /**
     * A BitmapDrawable hands back its own backing bitmap. Any other drawable is rendered onto a
     * new bitmap at its intrinsic size.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        // Create a new bitmap with the same dimensions as the drawable
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

        // Create a canvas with the bitmap and draw the drawable on it
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    public Bitmap getBusBitmap(BusIcon busIcon, int idColor, int idealSize) {
        // Sizes are scaled against a 110-pixel layout. For example, idealSize 55 gives ratio 0.5
        // and a 30x36 icon.
        float ratio = idealSize / 110f;
        Bitmap bitmapOval = BitmapFactory.decodeResource(resourcesRef.get(), R.drawable.oval_2).copy(Bitmap.Config.ARGB_8888, true);

        Bitmap resizedBitmapOval = Bitmap.createScaledBitmap(bitmapOval, idealSize, idealSize, true);

        Paint paint = new Paint();
        // SRC_ATOP colours only the oval's drawn pixels with idColor, so its shape and
        // transparency stay the same.
        PorterDuffColorFilter filter = new PorterDuffColorFilter(idColor, PorterDuff.Mode.SRC_ATOP);
        paint.setColorFilter(filter);

        // Draw the image on the canvas
        Canvas canvas = new Canvas(resizedBitmapOval);
        canvas.drawBitmap(resizedBitmapOval, 0, 0, paint);

        // Draw the icon on the canvas
        Bitmap icon = BitmapFactory.decodeResource(resourcesRef.get(), busIcon.getDrawableResId());
        int iconWidth = (int) (60*ratio);
        int iconHeight = (int) (72*ratio);
        Bitmap scaledIcon = Bitmap.createScaledBitmap(icon, iconWidth, iconHeight, true);
        // This centres the icon on the oval. With a 55-pixel oval and a 30x36 icon, left is 12.5
        // and top is 9.5.
        float left = (canvas.getWidth() - scaledIcon.getWidth()) / 2f;
        float top = (canvas.getHeight() - scaledIcon.getHeight()) / 2f;
        canvas.drawBitmap(scaledIcon, left, top, null);

        // Recycle bitmaps to free up memory
        bitmapOval.recycle();
        // The unscaled oval copy and the decoded icon are recycled after drawing. The returned
        // resizedBitmapOval is separate from them.
        icon.recycle();
        return resizedBitmapOval;
    }

    public BitmapDescriptor getBusBitmapDescriptor(BusIcon busIcon, int idColor, int idealSize) {
        Bitmap bitmap = getBusBitmap(busIcon, idColor, idealSize);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    public BitmapDescriptor getNumberBitmapDescriptor(Integer number, List<Integer> routeSs, int idealSize) {
        // Draws an unselected hub marker with its number text turned on.
        return BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(number, idealSize, routeSs, true, false));
    }

    public BitmapDescriptor getSmallCircleBitmapDescriptor(List<Integer> routeSs, int idealSize) {
        // Passes number 0 with drawText false, so only the route graphic is requested.
        return BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(0, idealSize, routeSs, false, false));
    }

    public BitmapDescriptor getNumberBitmapDescriptor(Integer number, List<Integer> routeSs, int idealSize, boolean isSelected) {
        return BitmapDescriptorFactory.fromBitmap(createMarkerBitmap(number, idealSize, routeSs, true, isSelected));
    }
}
