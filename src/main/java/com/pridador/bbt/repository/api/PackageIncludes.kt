/*
 * Groups the list of items that one package include contains.
 */
package com.pridador.bbt.repository.api

data class PackageIncludes(val includes: List<PackageIncludeItem>)
