package com.evsatro.pic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for the device camera, which can't be had here: a "taken" picture is the file the system
 * property runfast.camera_picture names, or else a small generated bitmap.
 */
public final class CameraStandIn {
    private CameraStandIn() {
    }

    /** The picture, as a JPEG file in the app's cache. */
    public static File takePicture(Context context) throws IOException {
        File out = new File(context.getCacheDir(), "camera_" + System.nanoTime() + ".jpg");
        String source = System.getProperty("runfast.camera_picture", "");
        if (!source.isEmpty() && new File(source).isFile()) {
            try (InputStream in = new FileInputStream(source); OutputStream o = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) o.write(buf, 0, n);
            }
            return out;
        }
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) bitmap.setPixel(x, y, Color.rgb(x * 4, y * 4, 160));
        }
        try (OutputStream o = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, o);
        }
        return out;
    }
}
