/*
 * Wraps Glide for loads from a URL or a drawable resource. Each load shows the placeholder while
 * it runs, and the URL loads show it again if the load fails.
 */
package com.evsatro.image

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide

object ImageLoader {
    @JvmStatic
    fun loadImageFromHttp(context: Context, url: String?, @DrawableRes placeholder: Int, imageView: ImageView?) {
        // A null view ends the call before any Glide request is made.
        if (imageView == null) return
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    @JvmStatic
    fun loadImageFromHttp(fragment: Fragment, url: String?, @DrawableRes placeholder: Int, imageView: ImageView) {
        // Bound to the fragment, so Glide pauses and clears the load along with the fragment's
        // lifecycle.
        Glide.with(fragment).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }

    @JvmStatic
    fun loadImageFromRes(context: Context, @DrawableRes res: Int, @DrawableRes placeholder: Int, imageView: ImageView?) {
        if (imageView == null) return
        Glide.with(context).load(res).placeholder(placeholder).into(imageView)
    }
}
