// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary): the browser's settings types.
package com.maning.imagebrowserlibrary.model;

public class ImageBrowserConfig {
    public enum ScreenOrientationType {
        ScreenOrientation_Portrait
    }
}
