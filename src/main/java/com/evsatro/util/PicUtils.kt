/*
 * Opens a list of pictures in a full-screen, portrait-locked browser that loads them through
 * GlideImageEngine.
 */
package com.evsatro.util

import android.content.Context
import android.view.View
import com.evsatro.image.GlideImageEngine
import com.maning.imagebrowserlibrary.MNImageBrowser
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig

object PicUtils {
    /** Opens [pictures] full screen at [position]; a tap closes the browser. */
    @JvmStatic
    fun openImageBrowser(context: Context, pictures: List<String>, view: View, position: Int) {
        // The pictures are copied into a new ArrayList before being handed over, so later changes
        // to the caller's list don't reach the browser; position picks the first picture shown.
        MNImageBrowser.with(context)
            .setCurrentPosition(position)
            .setImageEngine(GlideImageEngine())
            .setImageList(ArrayList(pictures))
            .setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait)
            .setOnClickListener { _, _, _, _ -> MNImageBrowser.finishImageBrowser() }
            .show(view)
    }
}
