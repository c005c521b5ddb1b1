/*
 * Builds its child views in code: a horizontal row of left, right and action TextViews above a
 * hidden horizontal row for pictures. Every public render method funnels into render, which sets
 * visibility, texts and the action; renderLeftImageView then fills and shows the picture row after
 * render has hidden it.
 */
package com.evsatro.views.orderDetail;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * One row of the order detail: a left label, a right text, an optional action text and an
 * optional row of pictures. Java, because its Kotlin callers use both rightTextView and
 * getRightTextView().
 */
public class OrderDetailCommonView extends LinearLayout {
    private final TextView leftTextView;
    private final TextView rightTextView;
    private final TextView actionTextView;
    private final LinearLayout imageRow;
    /**
     * Picture side length and spacing in pixels, fixed from the screen density at construction.
     */
    private final int imageSize;
    private final int imageGap;

    public OrderDetailCommonView(Context context) {
        this(context, null);
    }

    public OrderDetailCommonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        // The casts truncate: at density 1.5 pictures are 90 px and the gap 12 px, at 2.75 they
        // are 165 px and 22 px.
        imageSize = (int) (60 * density);
        imageGap = (int) (8 * density);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        leftTextView = new TextView(context);
        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.END);
        actionTextView = new TextView(context);
        // Left padding of one image gap separates the action from the right text.
        actionTextView.setPadding(imageGap, 0, 0, 0);
        row.addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 gives the right text all the space the left label and action
        // leave, and END gravity pushes its text to the right edge.
        row.addView(rightTextView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        row.addView(actionTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        imageRow = new LinearLayout(context);
        imageRow.setOrientation(HORIZONTAL);
        // Pictures stay hidden until renderLeftImageView fills them.
        imageRow.setVisibility(GONE);
        addView(imageRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getRightTextView() {
        return rightTextView;
    }

    public void renderLeftRightView(String left, @Nullable String right) {
        renderLeftRightView(left, right, false);
    }

    /** Label on the left, text on the right; the whole row is gone when hide is true. */
    public void renderLeftRightView(String left, @Nullable String right, boolean hide) {
        render(left, right, null, null, hide);
    }

    public void renderLeftRightCustomView(String left, @Nullable String right, String actionText,
                                          OnClickListener onClick) {
        renderLeftRightCustomView(left, right, actionText, onClick, false);
    }

    /** As renderLeftRightView, plus an action text after the right text that runs onClick. */
    public void renderLeftRightCustomView(String left, @Nullable String right, String actionText,
                                          OnClickListener onClick, boolean hide) {
        render(left, right, actionText, onClick, hide);
    }

    /** Label on the left and the pictures (URLs) in a row below it. */
    public void renderLeftImageView(String left, List<String> photos, boolean hide) {
        render(left, null, null, null, hide);
        // Clearing first keeps repeated calls from stacking old pictures; photos must not be null,
        // as the loop iterates it directly.
        imageRow.removeAllViews();
        for (String url : photos) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams params = new LayoutParams(imageSize, imageSize);
            params.setMarginEnd(imageGap);
            imageRow.addView(image, params);
            // Glide loads each URL asynchronously into its square, centre-cropped ImageView.
            Glide.with(this).load(url).into(image);
        }
        // An empty list leaves the row hidden, as render left it.
        imageRow.setVisibility(photos.isEmpty() ? GONE : VISIBLE);
    }

    private void render(String left, @Nullable String right, @Nullable String actionText,
                        @Nullable OnClickListener onClick, boolean hide) {
        // hide only toggles visibility; texts and the action are still updated, so unhiding later
        // shows the latest values.
        setVisibility(hide ? GONE : VISIBLE);
        leftTextView.setText(left);
        rightTextView.setText(right);
        // Resetting here means a row reused for plain text loses pictures shown by an earlier
        // renderLeftImageView call.
        imageRow.setVisibility(GONE);
        // A null or empty actionText hides the action and drops its listener, so no earlier
        // onClick survives a re-render.
        if (TextUtils.isEmpty(actionText)) {
            actionTextView.setVisibility(GONE);
            actionTextView.setOnClickListener(null);
        } else {
            actionTextView.setVisibility(VISIBLE);
            actionTextView.setText(actionText);
            actionTextView.setOnClickListener(onClick);
        }
    }
}
