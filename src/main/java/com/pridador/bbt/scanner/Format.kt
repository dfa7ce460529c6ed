/*
 * Serializable scan settings of barcode formats, a text pattern and required JSON fields.
 */
package com.pridador.bbt.scanner

import com.google.zxing.BarcodeFormat
import java.io.Serializable

data class Format(
  val formats: List<BarcodeFormat> = emptyList(),
  val scanRegex: Regex = Regex(".*"),
  val requiredJsonFields: List<String> = emptyList()
) : Serializable
