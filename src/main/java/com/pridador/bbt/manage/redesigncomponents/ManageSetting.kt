/*
 * Declares the manage options, and their declaration order sets the card order on screen.
 */
package com.pridador.bbt.manage.redesigncomponents

enum class ManageSetting {
  MY_BOOKINGS,
  FAQS,
  SWITCH_CITY,
  MESSAGES,
  LIVE_CHAT,
  ABOUT_US
}
