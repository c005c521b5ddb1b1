/*
 * Shows the account-cancellation screen in one of two states, chosen by logouting. Before
 * cancelling, the llLogout panel lists the conditions the server checks and offers a confirm
 * button. After cancelling, the llLogouting panel offers an exit action and a support phone
 * number. When the intent sets logouting, initView clears the stored session, the push topics and
 * the global user at once; otherwise fetchData asks the server for the conditions, fills
 * logoutPremiseList for the inner adapter and restyles the button once none is unfinished.
 * Confirming posts the cancel request, and success runs the same clearing and panel switch.
 */
package com.evsatro.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evsatro.application.RunFastApplication;
import com.evsatro.base.BaseActivity;
import com.evsatro.global.GlobalVariables;
import com.evsatro.http.JSONCallBack;
import com.evsatro.http.UrlConstants;
import com.evsatro.model.LogoutPremise;
import com.evsatro.model.LogoutPremiseKt;
import com.evsatro.push.PushUtils;
import com.evsatro.util.CommonFuncKt;
import com.evsatro.util.CommonUtils;
import com.evsatro.util.SharedPreferenceUtil;
import com.evsatro.views.SimpleDialog;
import com.meieda.distributor.R;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LogoutActivity extends BaseActivity implements View.OnClickListener {

    private ImageButton btnBack;
    private TextView tvTitle;
    private TextView tvRight;
    private TextView tvTel;
    private TextView tvAgreement;
    private LinearLayout llLogout;
    private LinearLayout llLogouting;
    private Button btnLogout;
    private String team_tel;
    private TextView tvTels;
    private LinearLayout llCall;

    /**
     * Conditions from the server; starts empty, is only appended to in checkCourierCancel, and is
     * the list the adapter reads directly.
     */
    private List<LogoutPremise> logoutPremiseList = new ArrayList<>();
    private Adapter adapter;
    private RecyclerView rvLogoutPremise;

    /**
     * True once the account is cancelled, either passed in the intent or set after a successful
     * cancel; it picks the panel, skips loading conditions and masking the phone, and enables the
     * double-back exit.
     */
    private Boolean logouting = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_logout);
        // Either extra may be missing, leaving team_tel null and logouting false.
        team_tel = getIntent().getStringExtra("team_tel");
        logouting = getIntent().getBooleanExtra("logouting", false);
        llLogouting = findViewById(R.id.llLogouting);
        llLogout = findViewById(R.id.llLogout);
        rvLogoutPremise = findViewById(R.id.rvLogoutPremise);
        adapter = new Adapter();
        rvLogoutPremise.setAdapter(adapter);

        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvRight = findViewById(R.id.tv_right);
        tvTel = findViewById(R.id.tv_tel);
        btnLogout = findViewById(R.id.btn_logout);
        btnLogout.setOnClickListener(this);
        tvAgreement = findViewById(R.id.tv_agreement);
        tvTels = findViewById(R.id.tvTels);
        tvTitle.setText("注销账号");
        tvTels.setOnClickListener(this);
        llCall = findViewById(R.id.llCall);
        llCall.setOnClickListener(this);

        // Opened for an account that is already cancelled: clears prefs, push topics and the
        // global user in the same order as a successful cancelAccount, then hides back and shows
        // the exit button.
        if (logouting) {
            // The team's number to fall back on is read before the session is cleared.
            if (team_tel == null || team_tel.isEmpty())
                team_tel = GlobalVariables.INSTANCE.getUser().getTeam().getContact_tel();
            SharedPreferenceUtil.logout();
            PushUtils.INSTANCE.unsetTopics(RunFastApplication.getAppInstance(), GlobalVariables.INSTANCE.getAlias());
            GlobalVariables.INSTANCE.logout();
            btnBack.setVisibility(View.GONE);
            llLogouting.setVisibility(View.VISIBLE);
            llLogout.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
        }
        // tv_right gets its text and listener in both states but is only made visible when
        // logouting.
        tvRight.setText("退出");
        tvRight.setOnClickListener(this);

        // Greys the confirm button while any condition is unfinished; the list is still empty
        // here, because conditions are only added in the checkCourierCancel callback.
        if (LogoutPremiseKt.haveUnfinished(logoutPremiseList)) {
            btnLogout.setBackground(CommonFuncKt.drawableResources(R.drawable.bg_corner_4dp_e5e5e5));
            btnLogout.setTextColor(CommonFuncKt.colorResources(R.color.color_999999));
        }
    }

    @Override
    protected void initVariables() {
        // Expects initView to have set team_tel; with no passed number, the current user's team
        // contact is shown instead.
        if (team_tel == null || team_tel.isEmpty()) {
            tvTels.setText(GlobalVariables.INSTANCE.getUser().getTeam().getContact_tel());
        } else {
            tvTels.setText(team_tel);
        }

        SpannableString spannableString = new SpannableString("点击【注销账号】即代表你已经同意《用户注销协议》");
        // Only the range from index 16 to 24, the last eight characters 《用户注销协议》, is clickable;
        // rewording the sentence means moving both offsets.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(LogoutActivity.this, AgreementActivity.class);
                // The is_oem integer resource picks the agreement title: 1 gives the plain title,
                // any other value the longer one.
                if (getResources().getInteger(R.integer.is_oem) == 1) {
                    intent.putExtra("title", "用户注销协议");
                } else {
                    intent.putExtra("title", "快跑者用户注销协议");
                }
                intent.putExtra("type", "10");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(CommonFuncKt.colorResources(R.color.main));
                ds.setUnderlineText(false);        //将ClickableSpan中默认的下划线去掉
                ds.clearShadowLayer();
            }
        }, 16, 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
//        设置点击后的颜色为透明，否则会一直出现高亮
        tvAgreement.setHighlightColor(CommonFuncKt.colorResources(android.R.color.transparent));
        tvAgreement.setText(spannableString);

        if (!logouting) {
            if (GlobalVariables.INSTANCE.getUser() != null) {
                // Keeps the first three characters and everything from index 7, so 13812345678
                // shows as 138****5678; the number must have at least seven characters.
                tvTel.setText(String.format("将%s所绑定的账户注销", String.format("%s****%s", GlobalVariables.INSTANCE.getUser().getTel().substring(0, 3), GlobalVariables.INSTANCE.getUser().getTel().substring(7))));
            }
        }
    }

    @Override
    protected void fetchData() {
        // An already cancelled account has no conditions to check.
        if (!logouting) {
            checkCourierCancel();
        }
    }

    /**
     * Loads the cancel conditions; an error, a null response or a non-200 code leaves the list as
     * it was and the button grey.
     */
    private void checkCourierCancel() {
        OkHttpUtils.get().url(UrlConstants.CHECK_COURIER_CANCEL).headers(CommonUtils.getHeader()).tag(LogoutActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(JSONObject response, int id) {
                if (response == null) {
                    return;
                }
                if (response.getIntValue("code") == 200) {
                    JSONArray array = response.getJSONArray("data");
                    // The fastjson array is serialised back to text so Gson can map it to
                    // LogoutPremise objects.
                    List<LogoutPremise> logoutPremises = new Gson().fromJson(array.toJSONString(), new TypeToken<List<LogoutPremise>>() {
                    }.getType());
                    logoutPremiseList.addAll(logoutPremises);
                    adapter.notifyDataSetChanged();

                    // Switches to the active button style once no condition is unfinished; onClick
                    // checks haveUnfinished again, so the style alone does not gate cancelling.
                    if (!LogoutPremiseKt.haveUnfinished(logoutPremiseList)) {
                        btnLogout.setBackground(CommonFuncKt.drawableResources(R.drawable.bg_corner_4dp_main));
                        btnLogout.setTextColor(CommonFuncKt.colorResources(R.color.white));
                    }
                }
            }
        });
    }

    /**
     * Posts the cancel request under a progress dialog that every outcome dismisses; failures show
     * an alert from the one builder, success clears the session and shows the cancelled panel.
     */
    private void cancelAccount() {
        showProgressDialog();
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        OkHttpUtils.post().url(UrlConstants.CANCEL_ACCOUNT).headers(CommonUtils.getHeader()).tag(LogoutActivity.class).build().execute(new JSONCallBack() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissProgressDialog();
                alertDialogBuilder.setMessage("网络异常").setPositiveButton("知道了", (dialog, which) -> dialog.dismiss()).show();
            }

            @Override
            public void onResponse(JSONObject response, int id) {
                dismissProgressDialog();
                if (response == null) {
                    alertDialogBuilder.setMessage("网络异常").setPositiveButton("知道了", (dialog, which) -> dialog.dismiss()).show();
                    return;
                }
                if (response.getIntValue("code") != 200) {
                    // The server's message field becomes the alert text.
                    alertDialogBuilder.setTitle("注销失败！").setMessage(response.getString("message")).setPositiveButton("知道了", (dialog, which) -> dialog.dismiss()).show();
                } else {
                    CommonUtils.toast("注销成功");
                    SharedPreferenceUtil.logout();
                    PushUtils.INSTANCE.unsetTopics(RunFastApplication.getAppInstance(), GlobalVariables.INSTANCE.getAlias());
                    GlobalVariables.INSTANCE.logout();
                    // Setting logouting here also enables the double-back exit for this screen.
                    logouting = true;
                    llLogouting.setVisibility(View.VISIBLE);
                    llLogout.setVisibility(View.GONE);
                    btnBack.setVisibility(View.GONE);
                    tvRight.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvTels:
            case R.id.llCall:
                showBottomPhoneDialog();
                break;
            case R.id.btn_logout:
                // Cancelling is refused without feedback while any condition is unfinished.
                if (LogoutPremiseKt.haveUnfinished(logoutPremiseList)) {
                    return;
                }
                // cancelAccount runs only from the positive button of this confirmation.
                new SimpleDialog.Builder()
                        .setTitle("注销账号")
                        .setMessage("注销账号后将清除你当前配送团队账号数据是否继续操作注销？")
                        .setPositiveButton("确认", fragment -> {
                            cancelAccount();
                            fragment.dismiss();
                        })
                        .setNegativeButton("取消", DialogFragment::dismiss)
                        .show(this);
                break;
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                // Opens login without finishing this activity.
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }

    /**
     * Bottom sheet that offers to call the support number or to cancel.
     */
    private void showBottomPhoneDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_phone, null);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            // A transparent window lets the sheet layout's own background show through.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvPhoneNumber = view.findViewById(R.id.tv_phone_number);
        TextView btnCancel = view.findViewById(R.id.btn_cancel);

        // The number tvTels shows: team_tel, or the team's contact number when none was passed.
        tvPhoneNumber.setText(tvTels.getText());
        // Tapping the number dials it through CommonUtils.call, then closes the sheet.
        tvPhoneNumber.setOnClickListener(v -> {
            CommonUtils.call(this, tvPhoneNumber.getText().toString());
            dialog.dismiss();
        });

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Reads logoutPremiseList directly, so the activity calls notifyDataSetChanged after changing
     * it.
     */
    private class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {
        @NonNull
        @Override
        public Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.logout_premise_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Adapter.ViewHolder holder, int position) {
            LogoutPremise logoutPremise = logoutPremiseList.get(position);
            // Boolean.TRUE.equals makes a null getTheConditionsAreMet count as not met.
            holder.ivStatus.setImageResource(Boolean.TRUE.equals(logoutPremise.getTheConditionsAreMet()) ? R.drawable.icon_the_conditions_are_met : R.drawable.icon_the_conditions_are_not_met);
            holder.tvEntry.setText(logoutPremise.getConditions());
        }

        @Override
        public int getItemCount() {
            return logoutPremiseList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivStatus;
            TextView tvEntry;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                ivStatus = itemView.findViewById(R.id.ivStatus);
                tvEntry = itemView.findViewById(R.id.tvEntry);
            }
        }
    }

    /**
     * Time of the last back press that showed the exit toast; 0 means none yet.
     */
    private Long exitTime = 0L;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (logouting) {
                // Example: a press at t=10000 ms with exitTime 0 differs by 10000 > 2000, so it
                // toasts and stores 10000; a press at 11500 differs by 1500, so it finishes the
                // task's activities and ends the process.
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    CommonUtils.toast("再按一次退出程序");
                    exitTime = System.currentTimeMillis();
                } else {
                    finishAffinity();
                    System.exit(0);// Android进程里的所有的Activity关闭掉
                }
                // Both branches consume the event, so back never just closes this screen while
                // logouting.
                return true;
            }
        }
        // Outside the cancelled state, back keeps its default handling.
        return super.onKeyDown(keyCode, event);
    }
}
