/*
 * Holds the units offered by one option of a package product.
 */
package com.pridador.bbt.repository.api

data class PackageProductOptionDto(val units: List<PackageProductUnitDto>)
