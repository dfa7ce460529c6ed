/*
 * Supplies the fixed list of twelve attraction choices, each pairing a localized name with a tag
 * and with selected and unselected drawable icons.
 */
@file:JvmName("AttractionKt")

package com.pridador.bbt.onboarding.attractions

import android.content.Context

import com.pridador.bbt.R

/**
 * Builds a new list on every call and reads each name through the given Context, so names come
 * from that Context's resources. The order is fixed as written. Tags do not always echo the name
 * resource: the nature name uses the tag "walking" and the local-living name uses "local", so code
 * that matches attractions by tag must use these exact strings. iconResSelected and
 * iconResUnselected are drawable resource IDs, not loaded drawables, so callers must resolve them
 * against resources before display.
 */
fun getAttractions(context: Context): List<Attraction> = listOf(
        Attraction(
                context.getString(R.string.attraction_art),
                "art",
                R.drawable.architecture_selected,
                R.drawable.architecture_unselected
        ),
        Attraction(
                context.getString(R.string.attraction_attractions),
                "attractions",
                R.drawable.attractions_selected,
                R.drawable.attractions_unselected
        ),
        Attraction(
                context.getString(R.string.attraction_cafe),
                "cafe",
                R.drawable.cafe_culture_selected,
                R.drawable.cafe_culture_unselected
        ),
        Attraction(
                context.getString(R.string.attraction_dining),
                "dining",
                R.drawable.dining_selected,
                R.drawable.dining_unselected
        ),
        Attraction(
                context.getString(R.string.attraction_family),
                "family",
                R.drawable.family_fun_selected,
                R.drawable.family_fun_unselected
        ),
        Attraction(
                context.getString(R.string.attraction_history),
                "history",
                R.drawable.history_selected,
                R.drawable.history_unselected
        ),
        Attraction(
                context.getString(R.string.attraction_local_living),
                "local",
                R.drawable.local_living_selected,
                R.drawable.local_living_unselected
        ),
        Attraction(
                context.getString(R.string.attraction_romance),
                "romance",
                R.drawable.romance_selected,
                R.drawable.romance_unselected
        ),
        Attraction(
                context.getString(R.string.attraction_shopping),
                "shopping",
                R.drawable.shopping_selected,
                R.drawable.shopping_unselected
        ),
        Attraction(
                context.getString(R.string.attraction_sightseeing),
                "sightseeing",
                R.drawable.sight_seeing_selected,
                R.drawable.sight_seeing_unselected
        ),
        Attraction(
                context.getString(R.string.attraction_thrills),
                "thrills",
                R.drawable.thrills_spills_selected,
                R.drawable.thrills_spills_unselected
        ),
        Attraction(
                context.getString(R.string.attraction_nature),
                "walking",
                R.drawable.walking_nature_selected,
                R.drawable.walking_nature_unselected
        )

)
