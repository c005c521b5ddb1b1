/*
 * Shows the customer's phone number for an order, with a call action and a message template
 * fetched from the server that the user can ask to send. fetchData asks for the notify list and
 * keeps the first template of the first entry, showing its content. If the request fails, the
 * server refuses, or either list is empty, the send button and its placeholder are hidden, leaving
 * only the call action. Tapping send does not send anything itself; it passes the order id, phone
 * and template id to the listener.
 */
package com.evsatro.normalMode.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.evsatro.base.BaseDialogFragment;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.Order;
import com.evsatro.model.TemplateData;
import com.evsatro.util.CommonUtils;
import com.meieda.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class SendMessageNorDialog extends BaseDialogFragment implements View.OnClickListener {
    private ProgressBar progress;
    private TextView tvTel;
    private TextView tvMessage;
    private TextView tvSendMessage;
    private TextView tvTitle;
    private OnClick listener;
    private Order order;
    private TemplateData template;
    private View viewPalceHolder;
    private TextView tvCallTel;

    private void showProgress() {
        progress.setVisibility(View.VISIBLE);
    }

    private void dismissProgress() {
        progress.setVisibility(View.GONE);
    }

    public static SendMessageNorDialog newInstance(Bundle arg) {
        SendMessageNorDialog dialog = new SendMessageNorDialog();
        dialog.setArguments(arg);
        return dialog;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.dialog_send_message, container);
        Window dialogWindow = getDialog().getWindow();
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);

        // The 15 dp side padding with the MATCH_PARENT width insets the full-width card from the
        // screen edges.
        dialogWindow.getDecorView().setPadding(CommonUtils.dp2px(15), 0, CommonUtils.dp2px(15), 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);

        tvTitle = view.findViewById(R.id.tv_title);
        progress = view.findViewById(R.id.progress);
        tvTel = view.findViewById(R.id.tv_tel);
        tvMessage = view.findViewById(R.id.tv_message);
        tvSendMessage = view.findViewById(R.id.tv_send_message);
        tvSendMessage.setOnClickListener(this);
        viewPalceHolder = view.findViewById(R.id.view_placeholder);
        tvCallTel = view.findViewById(R.id.tv_call_tel);
        tvCallTel.setOnClickListener(this);
    }

    @Override
    protected void initVariables() {
        // The "order" argument must be present, because its phone number is read at once.
        order = (Order) getArguments().getSerializable("order");
        tvTel.setText("客户电话：" + order.getCustomer_tel());
    }

    @Override
    protected void fetchData() {
        showProgress();
        OkHttpUtils.get().url(UrlConstants.GET_CUSTOMER_NOTIFY_LIST).headers(CommonUtils.getHeader())
                .tag(mActivity.getClass()).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgress();
                CommonUtils.toast("网络异常");
                // Hiding the send button and its placeholder leaves calling as the only action
                // when no template can be loaded.
                tvSendMessage.setVisibility(View.GONE);
                viewPalceHolder.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgress();
                if (response == null) {
                    CommonUtils.toast("网络异常");
                    tvSendMessage.setVisibility(View.GONE);
                    viewPalceHolder.setVisibility(View.GONE);
                    return;
                }
                if (response.getIntValue("code") == 200) {
                    JSONArray jsonArray = response.getJSONArray("data");
                    if (jsonArray.size()>0) {
                        // Only the first template of the first entry is used; entries past index 0
                        // and further templates are ignored.
                        JSONArray data = jsonArray.getJSONObject(0).getJSONArray("template_data");
                        if (data.size() > 0) {
                            // template stays null on every other path, which keeps the send tap
                            // inert.
                            template = JSON.parseObject(data.getString(0),TemplateData.class);
                            tvMessage.setText(template.getContent());
                        }else{
                            tvSendMessage.setVisibility(View.GONE);
                            viewPalceHolder.setVisibility(View.GONE);
                        }
                    }else{
                        tvSendMessage.setVisibility(View.GONE);
                        viewPalceHolder.setVisibility(View.GONE);
                    }
                } else {
                    CommonUtils.toast(response.getString("message"));
                    tvSendMessage.setVisibility(View.GONE);
                    viewPalceHolder.setVisibility(View.GONE);
                }
            }

        });
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_call_tel) {
            // Dials the order's customer phone number through CommonUtils.call.
            CommonUtils.call(mActivity,order.getCustomer_tel());
        } else if (id == R.id.tv_send_message) {
            // A tap does nothing until a template has loaded and a listener has been set.
            if (order != null && template != null && listener != null) {
                listener.sendMessage(order.getOrder_id(), order.getCustomer_tel(),template.getId());
            }
        }
    }

    public void setOnClick(OnClick listener) {
        this.listener = listener;
    }

    /**
     * The receiver performs the actual send with the order id, phone number and template id.
     */
    public interface OnClick {
        void sendMessage(String order_id, String tel,String template_id);
    }
}
