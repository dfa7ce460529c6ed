/*
 * Holds the id of one item contained in a package include.
 */
package com.pridador.bbt.repository.api

data class PackageIncludeItem(val id: String)
