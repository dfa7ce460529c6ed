/*
 * Binds one city cell in the change-city grid: its name with a state-dependent text color, an icon
 * that swaps to a selected image while pressed, and a background that swaps the same way. Views
 * are looked up once in init and reused, while populate builds fresh drawables on every bind.
 */
package com.pridador.bbt.changecity

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.pridador.bbt.R
import com.pridador.bbt.model.db.ICity

class ChangeCityViewHolder(itemView: View, private val context: Context, private val isPostTour: Boolean) :
    RecyclerView.ViewHolder(itemView) {
    private val cityRoot: CardView
    private val cityName: TextView
    private val cityImage: ImageView
    lateinit var cityContainer: ConstraintLayout

    /**
     * If either icon resource fails to load, the returned StateListDrawable has no states and
     * draws nothing.
     */
    private fun createCityDrawable(cityName: String): StateListDrawable {

        val sld = StateListDrawable()
        val unselectedImage = context.getDrawable(Cities.getCity(cityName).iconUnselectedResId)
        val selectedImage = context.getDrawable(Cities.getCity(cityName).iconSelectedResId)
        if (unselectedImage != null && selectedImage != null) {
            addStates(unselectedImage, selectedImage, sld)
        }
        return sld
    }

    /**
     * Follows the same pattern as createCityDrawable but uses the shared selected and unselected
     * backgrounds, and it too comes back empty if either fails to load.
     */
    private fun createDefaultDrawable(): Drawable {
        val sld = StateListDrawable()
        val unselectedBgDrawable = context.getDrawable(R.drawable.unselected_state)
        val selectedBgDrawable = context.getDrawable(R.drawable.selected_state)

        if (unselectedBgDrawable != null && selectedBgDrawable != null) {
            addStates(unselectedBgDrawable, selectedBgDrawable, sld)
        }

        return sld
    }

    private fun addStates(
        unselectedBgDrawable: Drawable,
        selectedBgDrawable: Drawable,
        sld: StateListDrawable
    ) {
        // StateListDrawable uses the first state set the view matches, so the empty catch-all must
        // be added last. A pressed view shows the selected image, and a focused or idle one shows
        // the unselected image.
        sld.addState(intArrayOf(android.R.attr.state_pressed), selectedBgDrawable)
        sld.addState(intArrayOf(android.R.attr.state_focused), unselectedBgDrawable)
        sld.addState(intArrayOf(), unselectedBgDrawable) // default
    }

    /**
     * Called on each bind, so every call replaces the previous city's name, icon and background.
     */
    fun populate(city: ICity) {
        cityName.text = city.name
        cityName.setTextColor(ContextCompat.getColorStateList(context, R.color.city_text_color_state))
        cityImage.setImageDrawable(createCityDrawable(city.name))
        cityContainer.background = createDefaultDrawable()
    }

    init {
        cityRoot = itemView.findViewById(R.id.city_item_root)
        cityContainer = itemView.findViewById(R.id.city_item_container)
        cityName = itemView.findViewById(R.id.city_name)
        cityImage = itemView.findViewById(R.id.city_image)
    }
}
