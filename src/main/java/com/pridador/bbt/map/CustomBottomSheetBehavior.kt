/*
 * Wraps the Material bottom sheet so callers can switch between a collapsible sheet and an
 * expanded-only sheet, and learn whether each state change came from code or from the user. To
 * reconfigure, the sheet is first driven to hidden. The internal callback sees the hidden state
 * and runs the pending action, which sets the heights, then a post on the sheet view applies
 * skip-collapsed and the target state. pendingState marks transitions started through
 * setTargetState, which is how API changes are told apart from user drags.
 */
package com.pridador.bbt.map

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import kotlin.jvm.JvmOverloads
import kotlin.math.min

class CustomBottomSheetBehavior(context: Context, attr: AttributeSet?) :
    BottomSheetBehavior<FrameLayout>(context, attr) {

    /**
     * Built by setupSheet and run at once or when the sheet reports STATE_HIDDEN;
     * applyExpandedHeight clears it after running.
     */
    private var pendingExpandAction: Runnable? = null
    private var sheetRef: WeakReference<FrameLayout>? = null
    /**
     * State requested through setTargetState and not yet reached; while non-null, every callback
     * is reported as SOURCE_API.
     */
    private var pendingState: Int? = null
    /**
     * -1 means no expanded height has been set, so onLayoutChild leaves the child's height alone.
     */
    private var expandedHeight = -1
    var callback: CustomBottomSheetCallback? = null

    private val internalCallback: BottomSheetCallback = (object : BottomSheetCallback() {

        // Starts as SOURCE_API, so the first user-driven change fires onSlideStart.
        var lastSource = SOURCE_API

        override fun onStateChanged(sheet: View, newState: Int) {
            if (pendingState != null) {
                setSource(sheet, SOURCE_API)
                callback?.onStateChanged(sheet, newState)
                // Intermediate states such as dragging or settling keep pendingState set; only
                // reaching the requested state ends the API-driven phase.
                if (pendingState == newState) {
                    pendingState = null
                }
                // Reaching hidden completes the hide step started by setupSheet, so its queued
                // height change runs here.
                if (newState == STATE_HIDDEN) {
                    pendingExpandAction?.run()
                }
            } else {
                setSource(sheet, SOURCE_USER)
                callback?.onStateChanged(sheet, newState)
            }
        }

        override fun onSlide(sheet: View, offset: Float) {
            // Maps the library offset (-1 hidden, 0 collapsed, above 0 toward expanded) to a share
            // of the peek height: -0.25 gives 0.75, so a 400 px peek reports 300. Positive offsets
            // clamp to the full peek, and NaN counts as fully visible.
            val progress = if (offset.isNaN()) 1f else 1 + min(offset, 0f)
            callback?.onSlide(sheet, (peekHeight * progress).toInt())
        }

        // Fires onSlideStart only when the source changes, so a run of API transitions reports it
        // once.
        fun setSource(sheet: View, newSource: Int) {
            if (newSource != lastSource) {
                lastSource = newSource
                callback?.onSlideStart(sheet, newSource)
            }
        }
    })

    init {
        // Starting hidden lets the first setupSheet call apply its heights at once, without a hide
        // step.
        state = STATE_HIDDEN
        addBottomSheetCallback(internalCallback)
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: FrameLayout, layoutDirection: Int): Boolean {
        val result = super.onLayoutChild(parent, child, layoutDirection)
        if (sheetRef == null) {
            sheetRef = WeakReference(child)
        }

        // Once an expanded height exists, it is forced onto the child's layout params on every
        // layout pass, including after a restore.
        if (expandedHeight != -1) {
            child.layoutParams.height = expandedHeight
        }
        return result
    }

    override fun onRestoreInstanceState(parent: CoordinatorLayout, child: FrameLayout, state: Parcelable) {
        super.onRestoreInstanceState(parent, child, state)
        // The cast assumes the state was produced by onSaveInstanceState below; the restored
        // height is then reported with the parent as the view.
        expandedHeight = (state as SavedState).expandedHeight
        callback?.onSlide(parent, currentHeight)
    }

    override fun onSaveInstanceState(parent: CoordinatorLayout, child: FrameLayout): Parcelable {
        return SavedState(super.onSaveInstanceState(parent, child), this)
    }

    /**
     * Place the sheet into a hidden state so that we can adjust the peek
     * height and expand it.
     */
    fun hide() {
        // Goes through setTargetState, so the transitions count as SOURCE_API and reaching hidden
        // triggers any pending expand action.
        setTargetState(STATE_HIDDEN)
    }

    /**
     * Change the way the bottom sheet behaves.
     */
    private fun setupSheet(collapsedHeight: Int, expandedHeight: Int, skipCollapsed: Boolean) {
        // The action captures the new heights and must run while hidden; a visible sheet is hidden
        // first, and the callback runs the action on STATE_HIDDEN.
        pendingExpandAction = Runnable {
            peekHeight = collapsedHeight
            applyExpandedHeight(this, expandedHeight, skipCollapsed)
        }
        if (state == STATE_HIDDEN) {
            pendingExpandAction?.run()
        } else {
            hide()
        }
    }

    fun setBottomSheetCanCollapse(collapsedHeight: Int, expandedHeight: Int) {
        setupSheet(collapsedHeight, expandedHeight, false)
    }

    fun setBottomSheetExpandedOnly(expandedHeight: Int) {
        // Peek equals expanded height, and skipCollapsed sends the sheet straight from hidden to
        // expanded.
        setupSheet(expandedHeight, expandedHeight, true)
    }

    /**
     * Handles changes to the target bottom sheet state.
     */
    private fun setTargetState(newState: Int) {
        // Asking for the current state sets no pendingState, since no callback would arrive to
        // clear it.
        if (newState != state) {
            pendingState = newState
        }
        state = newState
    }

    /**
     * The bottom sheet has a well defined set of states such as collapsed,
     * expanded, etc. On a back press, push the bottom sheet to the most
     * appropriate state and report whether the press was consumed.
     */
    fun consumeBackButton(): Boolean {
        // These branches assign state directly, so unless a change is already pending, the
        // callbacks report SOURCE_USER.
        return when (state) {
            STATE_COLLAPSED -> {
                // If collapsed, hide the sheet
                state = STATE_HIDDEN
                true
            }

            STATE_EXPANDED -> {
                // If we're in skip-collapsed mode, we want to
                // return directly to the map by going to hidden.
                // Otherwise collapse.
                if (skipCollapsed) {
                    state = STATE_HIDDEN
                } else {
                    state = STATE_COLLAPSED
                }
                true
            }

            else -> false
        }
    }

    val currentHeight: Int
        get() = when (state) {
            STATE_EXPANDED -> expandedHeight
            STATE_COLLAPSED -> peekHeight
            else -> 0
        }

    abstract class CustomBottomSheetCallback {

        abstract fun onStateChanged(bottomSheet: View, newState: Int)

        abstract fun onSlideStart(bottomSheet: View, source: Int)

        abstract fun onSlide(bottomSheet: View, slideOffset: Int)
    }

    protected class SavedState : BottomSheetBehavior.SavedState {

        var expandedHeight = 0

        @JvmOverloads
        constructor(source: Parcel, loader: ClassLoader? = null) : super(source, loader) {
            expandedHeight = source.readInt()
        }

        /**
         * Throws if the superclass returned null state.
         */
        constructor(superState: Parcelable?, behavior: CustomBottomSheetBehavior) : super(superState!!, behavior) {
            expandedHeight = behavior.expandedHeight
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(expandedHeight)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(parcel, CREATOR::class.java.classLoader)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {

        const val SOURCE_API = 0x01
        const val SOURCE_USER = 0x02


        /**
         * Throws IllegalArgumentException unless the view is a CoordinatorLayout child whose
         * behavior is this class.
         */
        fun from(view: FrameLayout): CustomBottomSheetBehavior {
            val params = view.layoutParams
            if (params !is CoordinatorLayout.LayoutParams) {
                throw IllegalArgumentException(
                    "The view is not a child of CoordinatorLayout"
                )
            }

            val behavior = params.behavior
            if (behavior !is CustomBottomSheetBehavior) {
                throw IllegalArgumentException(
                    "The view is not associated with CustomBottomSheetBehavior"
                )
            }

            return behavior
        }

        private fun applyExpandedHeight(behavior: CustomBottomSheetBehavior, expandedHeight: Int, skipCollapsed: Boolean) {
            behavior.expandedHeight = expandedHeight
            // Calls on the view do nothing if no sheet has been laid out yet or it has been
            // collected.
            behavior.sheetRef?.get()?.layoutParams?.height = expandedHeight
            behavior.sheetRef?.get()?.requestLayout()
            // post 让折叠设置在新的高度布局之后再执行
            behavior.sheetRef?.get()?.post {
                applySkipCollapsed(behavior, skipCollapsed)
            }
            // Cleared so a later move to hidden does not reapply these heights.
            behavior.pendingExpandAction = null
        }

        private fun applySkipCollapsed(behavior: CustomBottomSheetBehavior, skipCollapsed: Boolean) {
            behavior.setSkipCollapsed(skipCollapsed)
            // Goes through setTargetState, so the move out of hidden is reported as SOURCE_API.
            behavior.setTargetState(if (skipCollapsed) STATE_EXPANDED else STATE_COLLAPSED)
        }
    }
}
