/*
 * A two-answer question popup that reuses the pop_common_tips layout. It binds the title and
 * content directly and styles both buttons through one helper. The left answer takes the layout's
 * cancel button and the right answer takes its confirm button. Neither click closes the popup, so
 * each callback has to dismiss it when needed.
 */
package com.evsatro.pop

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import androidx.annotation.ColorRes
import com.evsatro.util.colorResources
import com.evsatro.util.throttleClicks
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.meieda.distributor.R

/** A question with two answers, each in its own colour and weight; an answer's callback gets the popup. */
class DeliveryModelPop(
    context: Context,
    private val title: String,
    private val content: String,
    private val leftText: String,
    @ColorRes private val leftColor: Int,
    private val leftTypeface: Typeface,
    private val rightText: String,
    @ColorRes private val rightColor: Int,
    private val rightTypeface: Typeface,
    private val onLeft: (BasePopupView?) -> Unit,
    private val onRight: (BasePopupView?) -> Unit
) : CenterPopupView(context) {
    override fun getImplLayoutId(): Int = R.layout.pop_common_tips

    override fun onCreate() {
        // Title visibility is left untouched here, so an empty title still takes its place, unlike
        // in CommonTipsPop.
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        button(R.id.tv_cancel, leftText, leftColor, leftTypeface, onLeft)
        button(R.id.tv_confirm, rightText, rightColor, rightTypeface, onRight)
    }

    /**
     * Sets the text, the colour resolved from the resource id by colorResources, the typeface, and
     * a throttled click that hands this popup to onClick.
     */
    private fun button(id: Int, text: String, @ColorRes color: Int, typeface: Typeface, onClick: (BasePopupView?) -> Unit) {
        findViewById<TextView>(id).apply {
            this.text = text
            setTextColor(colorResources(color))
            this.typeface = typeface
            throttleClicks { onClick(this@DeliveryModelPop) }
        }
    }
}
