/*
 * Data class grouping the package includes offered by one option.
 */
package com.pridador.bbt.repository.api

data class OptionDto(val packageIncludes: List<PackageIncludes>)
