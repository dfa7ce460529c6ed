/*
 * Renders the manage menu as a scrolling column of cards, one for each ManageSetting constant,
 * followed by two build labels. While building each card, ManageScreen calls the three private
 * extension functions below to map the setting to its drawable and to its title and subtitle
 * string resources. Each mapping is an exhaustive when over the enum, so a new constant needs a
 * branch in all three. Taps go back to the caller through onSettingClicked, and the screen holds
 * no state beyond its scroll position.
 */
package com.pridador.bbt.manage.redesigncomponents

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.pridador.bbt.R
import com.pridador.bbt.common.uicomponents.CardButton

/**
 * Manage screen displays options to the user such as bookings, faq's, messages, live chat etc
 * This page has a large card view with picture, title and subtitle
 * Pressing on any one calls onSettingClicked with that setting
 */
@Composable
fun ManageScreen(onSettingClicked: (ManageSetting) -> Unit) {
  // Only the top and bottom insets from Scaffold are applied. They come after verticalScroll, so
  // they pad the scrolled content rather than the viewport.
  Scaffold { paddingValues ->
    Box(
        modifier =
            Modifier.fillMaxSize()
                .background(colorResource(id = R.color.background_grey_manage))
                .verticalScroll(state = rememberScrollState())
                .padding(
                    top = paddingValues.calculateTopPadding(),
                    bottom = paddingValues.calculateBottomPadding())
    ) {
      Column(
          modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
          verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
      ) {
        // Cards follow the enum declaration order, not the order of the when branches below:
        // MY_BOOKINGS, FAQS, SWITCH_CITY, MESSAGES, LIVE_CHAT, ABOUT_US.
        for (setting in ManageSetting.values().toList()) {
          // The click lambda captures this iteration's setting, so each card reports its own
          // constant to onSettingClicked.
          CardButton(
              title = stringResource(id = setting.titleStringResource()),
              subTitle = stringResource(id = setting.subTitleStringResource()),
              icon = setting.icon(),
              modifier = Modifier.fillMaxWidth()) { onSettingClicked.invoke(setting) }

          // A 21 dp gap follows every card, including the last, so the build labels sit one gap
          // below ABOUT_US.
          Spacer(modifier = Modifier.size(21.dp))
        }

        Spacer(modifier = Modifier.weight(1f))

        // Both build labels are fixed literals in gray 12 sp text and are not read from resources.
        Text(
            text = "Build Version 41299", color = Color.Gray, fontSize = 12.sp
        )
        Text(
            text = "Build Name 4.8.19", color = Color.Gray, fontSize = 12.sp
        )
      }
    }
  }
}

@Preview
@Composable
fun ManageScreenPreview() {
  // The preview passes a no-op handler, so tapping a card in it does nothing.
  ManageScreen(onSettingClicked = {})
}

/**
 * Adding a constant to ManageSetting without a branch here fails to compile, because the when has
 * no else.
 */
@DrawableRes
private fun ManageSetting.icon(): Int =
    when (this) {
      ManageSetting.MY_BOOKINGS -> R.drawable.my_bookings
      ManageSetting.FAQS -> R.drawable.faqs
      ManageSetting.MESSAGES -> R.drawable.messages
      ManageSetting.LIVE_CHAT -> R.drawable.live_chat
      ManageSetting.SWITCH_CITY -> R.drawable.switch_city
      ManageSetting.ABOUT_US -> R.drawable.about_us
    }

/**
 * The descriptions shown as card subtitles follow the same exhaustive pattern, one resource per
 * constant.
 */
@StringRes
private fun ManageSetting.subTitleStringResource(): Int =
    when (this) {
      ManageSetting.MY_BOOKINGS -> R.string.fragment_manage_my_booking_description
      ManageSetting.FAQS -> R.string.fragment_manage_faqs_description
      ManageSetting.MESSAGES -> R.string.fragment_manage_messages_description
      ManageSetting.LIVE_CHAT -> R.string.fragment_manage_live_chat_description
      ManageSetting.SWITCH_CITY -> R.string.fragment_manage_switch_city_description
      ManageSetting.ABOUT_US -> R.string.fragment_manage_about_us_description
    }

/**
 * MY_BOOKINGS uses a title resource without the fragment_manage prefix that the other five
 * constants use.
 */
@StringRes
private fun ManageSetting.titleStringResource(): Int =
    when (this) {
      ManageSetting.MY_BOOKINGS -> R.string.my_bookings
      ManageSetting.FAQS -> R.string.fragment_manage_faqs
      ManageSetting.MESSAGES -> R.string.fragment_manage_messages
      ManageSetting.LIVE_CHAT -> R.string.fragment_manage_live_chat
      ManageSetting.SWITCH_CITY -> R.string.fragment_manage_switch_city
      ManageSetting.ABOUT_US -> R.string.fragment_manage_about_us
    }
