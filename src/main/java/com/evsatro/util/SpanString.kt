package com.evsatro.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

private fun SpannableString.link(target: String, color: Int, underline: Boolean, onClick: () -> Unit): SpannableString {
    val start = toString().lastIndexOf(target)
    if (start < 0) return this
    setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = onClick()
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = underline
        }
    }, start, start + target.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return this
}

/** Shows [text] with its last [clickText] coloured and tappable. */
fun TextView.createSpannerString(text: String, clickText: String, underline: Boolean, @ColorRes color: Int, onClick: () -> Unit) {
    movementMethod = LinkMovementMethod.getInstance()
    this.text = SpannableString(text).link(clickText, ContextCompat.getColor(context, color), underline, onClick)
}

/** This text with its last [target] coloured and tappable. */
fun String.createSpannerString(ctx: Context, target: String, @ColorRes color: Int, onClick: () -> Unit): SpannableString =
    SpannableString(this).link(target, ContextCompat.getColor(ctx, color), false, onClick)

/** Makes [target] tappable too. */
fun SpannableString.addSpanString(ctx: Context, target: String, @ColorRes color: Int, onClick: () -> Unit): CharSequence =
    link(target, ContextCompat.getColor(ctx, color), false, onClick)
