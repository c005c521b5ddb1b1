// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary), not served by any registry: shows the image at the current position in a full-screen Dialog.
package com.maning.imagebrowserlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.maning.imagebrowserlibrary.listeners.OnClickListener;
import com.maning.imagebrowserlibrary.model.ImageBrowserConfig;

import java.util.ArrayList;

public class MNImageBrowser {
    private static Dialog current;
    private final Context context;
    private int position;
    private ImageEngine imageEngine;
    private ImageBrowserConfig.ScreenOrientationType orientation;
    private ArrayList<String> imageList = new ArrayList<>();
    private OnClickListener onClickListener;

    private MNImageBrowser(Context context) {
        this.context = context;
    }

    public static MNImageBrowser with(Context context) {
        return new MNImageBrowser(context);
    }

    public MNImageBrowser setCurrentPosition(int position) {
        this.position = position;
        return this;
    }

    public MNImageBrowser setImageEngine(ImageEngine imageEngine) {
        this.imageEngine = imageEngine;
        return this;
    }

    public MNImageBrowser setScreenOrientationType(ImageBrowserConfig.ScreenOrientationType type) {
        this.orientation = type;
        return this;
    }

    public MNImageBrowser setImageList(ArrayList<String> imageList) {
        this.imageList = imageList;
        return this;
    }

    public MNImageBrowser setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
        return this;
    }

    public static void finishImageBrowser() {
        if (current != null) current.dismiss();
    }

    /** view: the thumbnail the browser opens from. */
    public void show(View view) {
        // This stub shows only the image at the current position, in a Dialog with no swiping
        // through the list, and it does not use the view argument; MNImageBrowser opens its own
        // browser activity from that view.
        if (imageList == null || position < 0 || position >= imageList.size()) return;
        String url = imageList.get(position);
        Activity activity = activity(context);
        FragmentActivity fragmentActivity = activity instanceof FragmentActivity ? (FragmentActivity) activity : null;

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(context);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        imageView.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(fragmentActivity, imageView, position, url);
            else dialog.dismiss();
        });
        int oldOrientation = activity != null ? activity.getRequestedOrientation() : 0;
        if (activity != null && orientation == ImageBrowserConfig.ScreenOrientationType.ScreenOrientation_Portrait) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        dialog.setOnDismissListener(d -> {
            if (current == dialog) current = null;
            if (activity != null && orientation != null) activity.setRequestedOrientation(oldOrientation);
        });
        current = dialog;
        dialog.show();

        if (imageEngine != null) {
            imageEngine.loadImage(context, url, imageView, progress, null);
        } else {
            progress.setVisibility(View.GONE);
            Glide.with(context).load(url).into(imageView);
        }
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
