/*
 * Immutable value holding one inbox offer's display fields, attraction id and creation stamp, and
 * it can be serialized.
 */
package com.pridador.bbt.user.inbox

import java.io.Serializable

data class SpecialOffer(val image: String,
                        val title: String,
                        val text: String,
                        val link: String,
                        val attractionId: Long,
                        val createdTimeStamp: Long) : Serializable
