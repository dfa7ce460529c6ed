/*
 * Plain Gson-mapped holder for a city list plus a migration version.
 */
package com.pridador.bbt.model

import com.google.gson.annotations.SerializedName

class CitiesDto {
    @SerializedName("migrationVersion")
    var migrationVersion: Int? = null

    @SerializedName("cities")
    var cities: List<CityDto>? = null
}
