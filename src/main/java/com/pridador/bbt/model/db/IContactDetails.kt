/*
 * Exposes a place's address, telephone number and website as plain strings.
 */
package com.pridador.bbt.model.db

interface IContactDetails {
    val address: String
    val telephone: String
    val website: String
}
