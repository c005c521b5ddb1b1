package com.evsatro.util

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/** Shows [text] with [target] (where it occurs) in [colorRes], underlined or not, running [onClick] when tapped. */
fun TextView.createSpannerString(text: String, target: String, underline: Boolean, colorRes: Int, onClick: () -> Unit) {
    val span = SpannableString(text)
    val start = text.indexOf(target)
    if (start >= 0) {
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = colorResources(colorRes)
                ds.isUnderlineText = underline
            }
        }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        movementMethod = LinkMovementMethod.getInstance()
    }
    setText(span)
}
