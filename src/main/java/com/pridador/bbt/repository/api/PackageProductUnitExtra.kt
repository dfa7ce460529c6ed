/*
 * Identifies one extra of a package product unit by its string id.
 */
package com.pridador.bbt.repository.api

data class PackageProductUnitExtra(
  val id: String
)
