package com.pridador.bbt.model.db

import com.pridador.bbt.model.db.converter.StringGsonConverter
import io.objectbox.BoxStore
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.relation.ToOne

@Entity
open class OnboardData(
    @Id var id: Long = 0
) {
    lateinit var selectedCity: ToOne<City>

    @JvmField @Transient var __boxStore: BoxStore? = null

    init {
        selectedCity = ToOne(this, OnboardData_.selectedCity)
    }
    var startDateInMs: Long = 0
    var runMapTutorial: Boolean = false
    var isPushNotificationDecided: Boolean = false
    var isOnboardComplete: Boolean = false

    // The onboarding answers of the earlier release's onboarding flow (OnboardViewModel).
    var hasTicket: Boolean = false
    var travelWith: String = ""
    @Convert(converter = StringGsonConverter::class, dbType = String::class)
    var userInterestPrefs: List<String> = listOf()

    fun setCity(city: ICity) {
        // Throws ClassCastException unless the city is a City entity.
        selectedCity.setTarget(city as City)
    }

    // Read only after a city is set; a null target fails the non-null type.
    open val city: ICity
        get() = selectedCity.target
}
