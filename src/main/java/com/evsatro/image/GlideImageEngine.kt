/*
 * Lets the image browser library show each picture by URL through Glide, with the load tied to the
 * given context.
 */
package com.evsatro.image

import android.content.Context
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.maning.imagebrowserlibrary.ImageEngine

/** Loads the image browser's pictures with Glide. */
class GlideImageEngine : ImageEngine {
    override fun loadImage(context: Context, url: String, imageView: ImageView, progressView: View?, customView: View?) {
        Glide.with(context).load(url).into(imageView)
    }
}
