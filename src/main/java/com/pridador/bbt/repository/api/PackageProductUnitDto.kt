/*
 * Carries the list of extras that belong to one package product unit.
 */
package com.pridador.bbt.repository.api

data class PackageProductUnitDto(
  val extras: List<PackageProductUnitExtra>
)
