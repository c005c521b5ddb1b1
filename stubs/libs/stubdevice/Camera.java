// Stand-in for the device's camera and photo album, which a test host doesn't have: a photo taken
// or picked is the image file that the system property runfast.camera.picture names.
package stubdevice;

import java.io.File;

public final class Camera {
    private Camera() {
    }

    /** The photo, or null when no picture file is set (the camera is then unavailable). */
    public static File takePicture() {
        File file = new File(System.getProperty("runfast.camera.picture", ""));
        return file.isFile() ? file : null;
    }
}
