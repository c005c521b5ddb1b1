package com.evsatro.image;

import android.util.Base64;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** A picture file as base64 text (for the upload's data URI); an unreadable file gives "". */
public class Base64BitmapUtil {
    public static String imageToBase64(String path) {
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return "";
        }
    }
}
