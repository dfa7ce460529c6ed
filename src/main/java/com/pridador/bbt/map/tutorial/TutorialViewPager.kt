package com.pridador.bbt.map.tutorial

import android.content.Context
import androidx.viewpager.widget.ViewPager
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

class TutorialViewPager : ViewPager{
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec

        // Only a wrap_content height is computed here; any other height passes the incoming spec
        // through unchanged.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // find the tallest child view
            var height = 0
            for (i in 0 until childCount) {
                val child = getChildAt(i)

                // measure the child
                child.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

                // get the measured height of the child
                val h = child.measuredHeight
                if (h > height) height = h

            }

            // use the tallest child's height as the exact height of the ViewPager
            if (height != 0) {
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
