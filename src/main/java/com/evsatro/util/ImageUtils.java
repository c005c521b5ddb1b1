/*
 * Writes a bitmap as a PNG into the shared Pictures folder, then asks the media scanner to index
 * the file so the gallery lists it; a toast reports either outcome.
 */
package com.evsatro.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    /** Saves the picture as a PNG in the shared Pictures folder and tells the gallery about it. */
    public static void saveToGallery(Context context, Bitmap bitmap) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The millisecond timestamp gives saves made at different moments different file names.
        File file = new File(dir, "runfast_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            CommonUtils.toast("保存失败");
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, null, null);
        CommonUtils.toast("已保存到相册");
    }
}
