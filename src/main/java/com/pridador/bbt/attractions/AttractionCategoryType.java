package com.pridador.bbt.attractions;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.pridador.bbt.BBTApplication;
import com.pridador.bbt.R;

/**
 * Attraction categories, each pairing a string resource for its display name with a drawable for
 * its selected map pin. toString resolves the name through the application's context, so it needs
 * BBTApplication.onCreate to have run. Before that, getInstance returns null and toString throws
 * NullPointerException.
 */
public enum AttractionCategoryType {

    DINING(R.string.attractions_category_dining,
                R.drawable.dining_pin_selected),

    ATTRACTION(R.string.attractions_category_attraction
            , R.drawable.attraction_pin_selected),

    SHOPPING(R.string.attractions_category_shopping
            , R.drawable.shopping_pin_selected),

    LANDMARK(R.string.attractions_category_landmark
            , R.drawable.landmark_pin_selected);

    private int nameResId;
    private int iconResId;

    AttractionCategoryType(@StringRes int nameResourceId, @DrawableRes int iconResourceId) {
        this.nameResId = nameResourceId;
        this.iconResId = iconResourceId;
    }

    public int getCategoryIconResId() {
        return iconResId;
    }

    public int getCategoryNameResId() {
        return nameResId;
    }

    @Override
    public String toString() {

        BBTApplication app = BBTApplication.getInstance();
        Context context = app.getApplicationContext();

        // Resolved on every call, so the text follows the resources of the current configuration.
        return context.getString(nameResId);
    }
}
