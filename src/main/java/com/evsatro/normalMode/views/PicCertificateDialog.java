/*
 * Collects up to three camera photos as proof for one order, uploads each as a base64 data URI,
 * then submits the returned URLs as the order's picture proof. The photos live in localImgs, which
 * is loaded from a per-order cache and written back after every change, so photos and their states
 * survive reopening the dialog. Each photo's state drives both the grid badge and the flow: 1
 * means uploaded, with the path now holding the server URL; 2 means failed; any other value means
 * not yet uploaded. The action button uploads every photo not yet in state 1. The reply that
 * leaves all of them in state 1 calls uploadPictureProof, whose success notifies the listener and
 * closes the dialog.
 */
package com.evsatro.normalMode.views;

import android.Manifest;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.image.Base64BitmapUtil;
import com.evsatro.image.ImageLoader;
import com.evsatro.pop.PermissionNotifyPop;
import com.evsatro.pop.PermissionNotifyType;
import com.evsatro.util.AliLogSaveUtil;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.ImgCacheData;
import com.evsatro.util.ImgCacheUtil;
import com.evsatro.util.PermissionDetailGuide;
import com.evsatro.util.PictureSelectUtils;
import com.evsatro.util.ViewKt;
import com.evsatro.views.MyGridView;
import com.meieda.distributor.R;
import com.yanzhenjie.permission.AndPermission;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.Call;

public class PicCertificateDialog extends BaseDialogFragment {

    private PicAdapter adapter;
    private MyGridView gvPic;
    /**
     * Photos in display order; this initial list is replaced in initVariables by the cached list
     * for the order.
     */
    private ArrayList<ImgCacheData> localImgs = new ArrayList<>();
    private String order_id;
    private IPicCertificate listener;
    private Button btnOverOrder;
    private String tag;
    /**
     * Read from the "rule" argument; 1 means at least one photo is required before the button can
     * finish.
     */
    private int rule;
    private boolean isClick = false;
    // Photos whose upload has not answered yet; a repeated tap does not send them again.
    private final List<ImgCacheData> uploading = new ArrayList<>();

    /**
     * initVariables reads "order_id", "tag", "buttonName" and "rule" from these arguments.
     */
    public static PicCertificateDialog newInstance(Bundle arg) {
        PicCertificateDialog dialog = new PicCertificateDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_pic_certificate, container, false);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);

        // The 20 dp side padding together with the MATCH_PARENT width gives a full-width card
        // inset from the screen edges.
        dialogWindow.getDecorView().setPadding(CommonUtils.dp2px(20), 0, CommonUtils.dp2px(20), 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        btnOverOrder = view.findViewById(R.id.btn_over_order);
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        // Taps within 500 ms of each other are throttled; the uploading list also keeps a later
        // tap from resending photos whose request has not returned.
        ViewKt.throttleClicks(btnOverOrder, 500, view -> {
            uploadPic();
            return null;
        });
        gvPic = view.findViewById(R.id.gv_pic);
        // Back and outside touches do not close the dialog, so it closes through the close icon or
        // after a successful finish.
        getDialog().setCancelable(false);
    }


    @Override
    protected void fetchData() {

    }

    @Override
    protected void initVariables() {
        // Uses btnOverOrder and gvPic, so the views from initViews must already exist; buttonName
        // must be present, because equals is called on it.
        order_id = getArguments().getString("order_id");
        tag = getArguments().getString("tag");
        String buttonName = getArguments().getString("buttonName");
        rule = getArguments().getInt("rule");
        btnOverOrder.setText(buttonName);
        // Only these two labels change the tint; any other label keeps the layout's default
        // background.
        if (buttonName.equals("离店配送")){
            btnOverOrder.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.color_leave_order));
        }else if (buttonName.equals("确认送达")){
            btnOverOrder.setBackgroundTintList(ContextCompat.getColorStateList(requireContext(), R.color.color_over_order));
        }
        // Earlier photos for this order come back with their states, so already uploaded ones are
        // not sent again.
        localImgs = ImgCacheUtil.INSTANCE.getCertImgCacheById(order_id, "order.json");
        adapter = new PicAdapter();
        gvPic.setAdapter(adapter);
    }

    /**
     * With no photos, rule 1 blocks with a toast; otherwise the listener is told the step is over
     * and the dialog closes.
     */
    private void uploadPic() {
        AliLogSaveUtil.saveLog("uploadImgs\t点击按钮\t"+getCurrentTime());
        if (localImgs.isEmpty()) {
            if (rule == 1) {
                CommonUtils.toast("请上传图片凭证");
            } else {
                if (listener != null) {
                    listener.onUploadOver();
                }
                dismiss();
            }
        }else{
            // All photos already in state 1, for example after an earlier proof submission failed,
            // skips straight to submitting the proof.
            if(isUploadAllSuccess()){
                uploadPictureProof();
            }else{
                //上传图片
                AliLogSaveUtil.saveLog("uploadImgs\t点击按钮 准备开始循环上传图片\t"+getCurrentTime());
                // Only photos not in state 1 and not still uploading are sent. Every successful
                // reply rechecks the whole list, so the reply that completes the set triggers the
                // submission.
                for (int i=0;i<localImgs.size();i++){
                    ImgCacheData imgData = localImgs.get(i);
                    if (imgData.getState()!=1 && !uploading.contains(imgData)){//未上传成功
                        uploadImg(imgData.getPath(), i);
                    }
                }
            }
        }
    }

    /**
     * Formats the time for log lines as "yyyy-MM-dd HH:mm:ss", a tab, then epoch milliseconds.
     */
    private String getCurrentTime(){
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String simpleDateFormatStr = simpleDateFormat.format(date);
        return simpleDateFormatStr + "\t" + date.getTime();
    }

    private void uploadImg(String path, final int index) {
        // The file at the local path is read and encoded, and the result is sent as a jpg data URI
        // in the "stream" parameter.
        String base64 = Base64BitmapUtil.imageToBase64(path);
        Map<String, String> params = new HashMap<>();
        String prefix = "data:image/jpg;base64,";
        base64 = prefix + base64;
        params.put("stream", base64);
        // The reply is written to this photo, wherever it then is in the list.
        final ImgCacheData imgData = localImgs.get(index);
        // The photo stays in uploading until either callback runs, whatever the outcome.
        uploading.add(imgData);
        showProgressDialog();
        AliLogSaveUtil.saveLog("uploadImgs\t开始调接口上传第" + (index + 1) + "张图片\t"+getCurrentTime());
        OkHttpUtils.post().url(UrlConstants.UPLOAD_IMG).headers(CommonUtils.getHeader()).params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                uploading.remove(imgData);
                dismissProgressDialog();
                AliLogSaveUtil.saveLog("uploadImgs\t调接口/api/tool/uploadImg第"+ (index + 1)+"张图片上传失败\t"+e.getMessage()+"\t"+ getCurrentTime());
                // The photo is looked up because it may be deleted while its request is still in
                // flight.
                if (localImgs.contains(imgData)) {
                    // State 2 shows the red failed badge and makes the photo eligible on the next
                    // tap.
                    imgData.setState(2);
                    adapter.notifyDataSetChanged();
                    setCache();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                uploading.remove(imgData);
                dismissProgressDialog();
                AliLogSaveUtil.saveLog("uploadImgs\t调接口/api/tool/uploadImg第"+ (index + 1)+"张图片上传结束\t"+getCurrentTime());
                JSONObject json = JSON.parseObject(response);
                if (json.getIntValue("code") == 200) {
                    if (localImgs.contains(imgData)) {
                        // The server's "data" value replaces the local path, so the grid then
                        // loads the photo over http and the proof submits this URL.
                        imgData.setPath(json.getString("data"));
                        imgData.setState(1);
                    }
                    // A deleted photo's reply completes nothing.
                    if(localImgs.contains(imgData) && isUploadAllSuccess()){
                        uploadPictureProof();
                    }
                } else {
                    if (localImgs.contains(imgData)) {
                        imgData.setState(2);
                    }
                }
                // The grid is refreshed and the cache rewritten even for a deleted photo, which
                // keeps the stored list in step with the one shown.
                adapter.notifyDataSetChanged();
                setCache();
            }
        });
    }

    /**
     * True only when every photo is in state 1; it is also true for an empty list. For example,
     * states 1, 2, 1 give false.
     */
    private boolean isUploadAllSuccess(){
        List<ImgCacheData> notUploaded = new ArrayList<>();
        for (ImgCacheData imgData: localImgs) {
            if (imgData.getState()!=1){//未上传成功
                notUploaded.add(imgData);
            }
        }
        return notUploaded.isEmpty();
    }

    private void uploadPictureProof() {
        AliLogSaveUtil.saveLog("uploadImgs\t"+"准备开始上传图片凭证\t"+ getCurrentTime());
        // An empty list sends an empty picture_urls value.
        String path = "";
        if (!localImgs.isEmpty()) {
            StringBuilder buffer = new StringBuilder();
            for (ImgCacheData cacheData:localImgs) {
                buffer.append(",").append(cacheData.getPath());
            }
            // Each path is prefixed with a comma, so the first comma is removed; paths a and b
            // give ",a,b" and then "a,b".
            buffer.deleteCharAt(0);
            path = buffer.toString();
        }
        showProgressDialog();
        AliLogSaveUtil.saveLog("uploadImgs\t"+"调接口/api/orderExtend/uploadPictureProof开始上传图片凭证Loading\t"+ getCurrentTime());
        OkHttpUtils.post().url(UrlConstants.UPLOAD_PICTURE_PROOF)
                .headers(CommonUtils.getHeader())
                .tag(PicCertificateDialog.class)
                .addParams("order_id", order_id)
                .addParams("tag", tag)
                .addParams("picture_urls", path)
                .build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                AliLogSaveUtil.saveLog("uploadImgs\t"+"调接口/api/orderExtend/uploadPictureProof上传图片凭证失败\t"+e.getMessage()+"\t"+ getCurrentTime());
                dismissProgressDialog();
                CommonUtils.toast("网络异常");
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                AliLogSaveUtil.saveLog("uploadImgs\t"+"调接口/api/orderExtend/uploadPictureProof上传图片凭证结束\t"+getCurrentTime());
                dismissProgressDialog();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    return;
                }
                if (response.getIntValue("code") == 200) {
                    // The cache is removed only inside this listener check, while the dialog
                    // closes on any 200 reply.
                    if (listener != null) {
                        listener.onUploadOver();
                        ImgCacheUtil.INSTANCE.removeCacheById(order_id, "order.json");
                        AliLogSaveUtil.saveLog("uploadImgs\t"+"弹出送达确认提示框\t"+getCurrentTime());
                    }
                    dismiss();
                } else {
                    // The photos stay in state 1, so the next tap goes directly to the proof
                    // submission again.
                    CommonUtils.toast(response.getString("message"));
                }
            }
        });
    }


    private class PicAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell holds the add tile until three photos are held. Two photos give three
            // cells, with cell 2 as the add tile; three photos give three cells and no tile.
            return localImgs.size() == 3 ? localImgs.size() : localImgs.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return localImgs.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            PicAdapter.ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pic_certificate, null);
                holder.ivPic = convertView.findViewById(R.id.iv_pic);
                holder.btnDelete = convertView.findViewById(R.id.btn_delete);
                holder.tvState = convertView.findViewById(R.id.tvState);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // The add tile is the cell just past the last photo.
            if (localImgs.size() != 3 && position == localImgs.size()) {
                holder.ivPic.setBackgroundResource(R.color.transparent);
                Glide.with(mActivity)
                        .load(R.drawable.upload_pic)
                        .placeholder(R.drawable.ic_loading)
                        .into(holder.ivPic);
                holder.btnDelete.setVisibility(View.GONE);
                holder.tvState.setVisibility(View.GONE);
                holder.ivPic.setOnClickListener(v -> {
                    // An explanation popup is shown before the runtime request and dismissed on
                    // both grant and denial.
                    PermissionNotifyPop.INSTANCE.show(requireContext(),PermissionNotifyType.CAMERA_STORAGE);
                    AndPermission.with(mActivity).runtime()
                            .permission(Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .onGranted(p -> {
                                PermissionNotifyPop.INSTANCE.dismiss();
                                takePhoto();
                            })
                            .onDenied(p -> {
                                PermissionNotifyPop.INSTANCE.dismiss();
                                // On denial, a guide for the photo-taking permission is shown
                                // instead of the camera.
                                PermissionDetailGuide.showGuide("拍照",requireActivity());
                            })
                            .start();
                });
            } else {
                holder.ivPic.setBackgroundResource(R.drawable.bg_dash_stoke_1dp_grey);
                ImgCacheData cacheData = localImgs.get(position);
                String imagePath = cacheData.getPath();
                if (cacheData.getState() == 1) {//上传成功
                    holder.tvState.setVisibility(View.VISIBLE);
                    holder.tvState.setText("上传成功");
                    holder.tvState.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.color_0bc76a));
                    // A state 1 path is a server URL, so it is loaded over http; other states hold
                    // a local path shown through its URI.
                    ImageLoader.loadImageFromHttp(mActivity, imagePath, R.drawable.ic_loading, holder.ivPic);
                } else {
                    holder.ivPic.setImageURI(Uri.parse(imagePath));
                    if (cacheData.getState() == 2) {//上传失败
                        holder.tvState.setVisibility(View.VISIBLE);
                        holder.tvState.setText("上传失败");
                        holder.tvState.setBackgroundColor(ContextCompat.getColor(requireContext(),R.color.color_fb4c43));
                    }else{//未上传
                        // Recycled cells may still carry another photo's badge, so it must be
                        // hidden explicitly.
                        holder.tvState.setVisibility(View.GONE);
                    }
                }
                holder.btnDelete.setVisibility(View.VISIBLE);
                holder.btnDelete.setOnClickListener(v -> {
                    // The position is the one bound when the cell was drawn; notifyDataSetChanged
                    // rebinds every cell, so the remaining delete buttons get their new positions.
                    // A photo removed mid-upload is skipped by the contains checks in its
                    // callbacks.
                    localImgs.remove(position);
                    setCache();
                    notifyDataSetChanged();
                });
                // The empty listener replaces the camera listener that a recycled add-tile cell
                // may still carry.
                holder.ivPic.setOnClickListener(v -> {
                });
            }
            return convertView;
        }

        class ViewHolder {
            ImageView ivPic;
            ImageButton btnDelete;
            TextView tvState;
        }
    }


    private void takePhoto() {
        if(isClick)return;
        if (listener != null) {
            // The listener is told before the camera opens.
            listener.goToOtherPage();
        }
        try {
            PictureSelectUtils.INSTANCE.openCameraCompress(requireContext(), true, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String path) {
                    // An empty path means no usable photo came back; otherwise the photo is
                    // appended with state 0, shown and persisted.
                    if(path.equals("")){
                        CommonUtils.toast("上传失败，请稍后重试…");
                    }else{
                        ImgCacheData imgData = new ImgCacheData(path,System.currentTimeMillis(),0);
                        localImgs.add(imgData);
                        adapter.notifyDataSetChanged();
                        setCache();
                    }
                    return null;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            CommonUtils.toast("上传失败");
        }
    }

    public void setIPicCertificate(IPicCertificate listener) {
        this.listener = listener;
    }

    private void setCache() {
        // Writes the whole list under this order id; it is called after every add, delete or state
        // change.
        ImgCacheUtil.INSTANCE.setCertImgCache(localImgs, order_id);
    }


    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The listener gets the same goToOtherPage notice as when the camera opens.
        if (listener != null) {
            listener.goToOtherPage();
        }
    }

    /**
     * onUploadOver fires after the proof is accepted, or when no photo is needed; goToOtherPage
     * fires before the camera opens and on cancel.
     */
    public interface IPicCertificate {
        void onUploadOver();

        void goToOtherPage();
    }
}
