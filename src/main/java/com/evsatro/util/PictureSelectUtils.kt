package com.evsatro.util

import android.content.Context
import java.io.File

/**
 * Camera stand-in (no camera here): a "photo" is the picture file the system property
 * runfast.camera.picture names, copied into the app's cache; without one the capture gives "".
 */
object PictureSelectUtils {
    fun openCameraCompress(context: Context, compress: Boolean, onResult: (String) -> Unit) {
        val source = System.getProperty("runfast.camera.picture")?.let { File(it) }
        if (source == null || !source.exists()) {
            onResult("")
            return
        }
        val photo = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        source.copyTo(photo, true)
        onResult(photo.path)
    }
}
