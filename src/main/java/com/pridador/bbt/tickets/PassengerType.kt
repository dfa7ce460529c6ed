/*
 * Lists the passenger categories that a ticket's embedded data can name.
 */
package com.pridador.bbt.tickets

enum class PassengerType {
    ADULT, CHILD, FAMILY, GROUP
}
