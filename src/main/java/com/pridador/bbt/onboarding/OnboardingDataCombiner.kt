package com.pridador.bbt.onboarding

import io.reactivex.functions.BiFunction

/**
 * Turns the trip start time (-1 when none is chosen) and the travel-with answer ("" when none) into
 * the pair (start date set, travel-with chosen).
 */
object OnboardingDataCombiner : BiFunction<Long, String, Pair<Boolean, Boolean>> {

    override fun apply(startDateMs: Long, travelWith: String): Pair<Boolean, Boolean> {
        return Pair(startDateMs > 0, travelWith.isNotEmpty())
    }
}
