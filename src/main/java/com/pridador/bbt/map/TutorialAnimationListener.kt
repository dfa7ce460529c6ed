/*
 * When a tutorial animation ends, hides the tutorial view with GONE, which also removes it from
 * layout, and shows the information icon through the fragment's binding; start and repeat do
 * nothing.
 */
package com.pridador.bbt.map

import android.view.View
import android.view.animation.Animation

class TutorialAnimationListener(private val fragment: ExploreFragment) : Animation.AnimationListener {
    override fun onAnimationEnd(animation: Animation?) {
        fragment.binding.tutorialView.visibility = View.GONE
        fragment.binding.ivInformationIcon.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {}

}
