package com.evsatro.util

import android.content.Context
import stubdevice.Camera
import java.io.File

/** Takes a photo with the camera and hands on its file's path (a copy in the app's cache); no photo gives "". */
object PictureSelectUtils {
    fun openCameraCompress(context: Context, compress: Boolean, onResult: (String) -> Unit) {
        val picture = Camera.takePicture()
        if (picture == null) {
            onResult("")
            return
        }
        val photo = File(context.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
        picture.copyTo(photo, true)
        onResult(photo.path)
    }
}
