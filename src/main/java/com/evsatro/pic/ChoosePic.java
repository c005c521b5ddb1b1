package com.evsatro.pic;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;

import com.evsatro.image.imageUploader.IImageUploader;
import com.evsatro.image.imageUploader.ImageUploader;
import com.evsatro.model.MessageEvent;
import com.evsatro.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import stubdevice.Camera;

/**
 * The profile picture: taken with the camera and uploaded by ImageUploader (to UPLOAD_IMG, the url
 * the callers pass), then posted as "PersonalInfoActivity.setAvatar" with its URL and the picture.
 */
public class ChoosePic {
    private final Activity activity;

    public ChoosePic(Activity activity, String url, String type, int requestCode) {
        this.activity = activity;
    }

    public void getPic() {
        new ImageUploader().uploadImageFromCamera(activity, new IImageUploader() {
            @Override
            public void onSuccess(String url) {
                MessageEvent event = new MessageEvent("PersonalInfoActivity.setAvatar", url);
                File picture = Camera.takePicture();
                if (picture != null) event.bitmap = BitmapFactory.decodeFile(picture.getPath());
                EventBus.getDefault().post(event);
            }

            @Override
            public void onFail(String error) {
                CommonUtils.toast(error);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /** The camera hands its picture to getPic at once, so no result comes back here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
