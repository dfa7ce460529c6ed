/*
 * The synthetic view properties of layout fragment_onboarding_have_ticket_slide, in the form the
 * Kotlin Android Extensions plugin (removed in Kotlin 1.8) generated for a support-library
 * Fragment receiver: each property looks its view up by id in the fragment's view. Only the views
 * the code uses.
 */
package kotlinx.android.synthetic.main.fragment_onboarding_have_ticket_slide

import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.widget.Button
import com.pridador.bbt.R
import com.rd.PageIndicatorView

val Fragment.btn_buy_ticket: Button
    get() = view!!.findViewById(R.id.btn_buy_ticket)

val Fragment.onboarding_view_pager: ViewPager
    get() = view!!.findViewById(R.id.onboarding_view_pager)

val Fragment.page_indicator: PageIndicatorView
    get() = view!!.findViewById(R.id.page_indicator)
