/*
 * Takes every touch through onInterceptTouchEvent, so the inner SwipeBtn never handles touches
 * itself: in click mode the touch goes to FrameLayout's click handling and the OnClickListener, in
 * swipe mode onTouchEvent drags SwipeBtn by translationX and calls onOver on release past the
 * threshold.
 */
package com.evsatro.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView

/**
 * The order card's main action: a button that fires its listener when tapped (click mode) or when
 * slid past 60% of the track (swipe mode). A disabled button does nothing.
 */
class SwipeButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val swipeBtn = SwipeBtn(context)
    var isDisabled = false
    private var clickModel = true
    private var onOver: () -> Unit = {}
    private var downX = 0f

    init {
        addView(swipeBtn, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setOnClickListener { if (clickModel && !isDisabled) onOver() }
    }

    fun setSwipeBtnBackground(@DrawableRes track: Int, @DrawableRes button: Int) {
        setBackgroundResource(track)
        swipeBtn.setBackgroundResource(button)
    }

    fun setOnOverResultListener(listener: () -> Unit) {
        onOver = listener
    }

    fun setIsClickModel(click: Boolean) {
        clickModel = click
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // In swipe mode super is never called, so the click listener set in init cannot fire.
        if (clickModel) return super.onTouchEvent(event)
        // A disabled swipe still returns true, eating the gesture without moving the button.
        if (isDisabled) return true
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> downX = event.x
            // Dragging left of the start point clamps to 0, and dragging right past the view's
            // width clamps to width.
            MotionEvent.ACTION_MOVE -> swipeBtn.translationX = (event.x - downX).coerceIn(0f, width.toFloat())
            MotionEvent.ACTION_UP -> {
                // For a 500 px wide view the drag must exceed 300 px; the button snaps back before
                // onOver runs, whether or not the threshold was reached.
                val over = event.x - downX > width * 0.6f
                swipeBtn.moveButtonBack()
                if (over) onOver()
            }
        }
        return true
    }

    class SwipeBtn(context: Context) : AppCompatTextView(context) {
        init {
            gravity = Gravity.CENTER
        }

        fun setTextBold(bold: Boolean) {
            typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }

        fun setButtonImgColorFilter(color: Int) {
            compoundDrawablesRelative.forEach { it?.setTint(color) }
        }

        fun moveButtonBack() {
            translationX = 0f
        }
    }
}
