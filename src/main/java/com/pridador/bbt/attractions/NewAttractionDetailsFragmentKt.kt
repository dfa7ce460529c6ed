/*
 * Holds the details fragment's binding in one file-level variable; getFragmentBinding throws
 * NullPointerException whenever it is unset.
 */
@file:JvmName("NewAttractionDetailsFragmentKt")

package com.pridador.bbt.attractions

import com.pridador.bbt.databinding.FragmentNewAttractionDetailsBinding

@JvmField
internal var fragmentBinding: FragmentNewAttractionDetailsBinding? = null

const val ARG_ATTRACTIONID = "attractionId"

internal fun getFragmentBinding(): FragmentNewAttractionDetailsBinding {
    return fragmentBinding!!
}
