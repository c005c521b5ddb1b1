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
import java.io.IOException;

/**
 * The profile picture: taken with the camera, uploaded to url as type, then posted as
 * "PersonalInfoActivity.setAvatar" with the uploaded URL and the picture.
 */
public class ChoosePic {
    private final Activity activity;
    private final String url;
    private final String type;
    private final int requestCode;

    public ChoosePic(Activity activity, String url, String type, int requestCode) {
        this.activity = activity;
        this.url = url;
        this.type = type;
        this.requestCode = requestCode;
    }

    public void getPic() {
        File file;
        try {
            file = CameraStandIn.takePicture(activity);
        } catch (IOException e) {
            CommonUtils.toast("拍照失败");
            return;
        }
        ImageUploader.upload(url, file, type, new IImageUploader() {
            @Override
            public void onSuccess(String uploaded) {
                MessageEvent event = new MessageEvent("PersonalInfoActivity.setAvatar", uploaded);
                event.bitmap = BitmapFactory.decodeFile(file.getPath());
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

    /** The camera stand-in hands its picture to getPic at once, so no result of requestCode comes here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
