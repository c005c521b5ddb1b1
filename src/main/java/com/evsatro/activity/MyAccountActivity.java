/*
 * Account hub screen: a set of rows, each opening another activity through one shared click
 * handler. All eight clickable views register this activity as their listener in initView, and
 * onClick picks the target by view id. initVariables and fetchData are empty, so the screen loads
 * no data of its own.
 */
package com.evsatro.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsatro.base.BaseActivity;
import com.meieda.distributor.R;

public class MyAccountActivity extends BaseActivity implements View.OnClickListener {
    private ImageButton btnBack;
    private LinearLayout llAccountBalance;
    private LinearLayout llMargin;
    private LinearLayout llPayrollRecord;
    private LinearLayout llReceiptPayment;
    private LinearLayout llRewardPunish;
    private LinearLayout llMyAppeal;
    private TextView tvTitle;
    private LinearLayout llSendStatistics;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_account);
        btnBack = findViewById(R.id.btn_back);
        // To add a row, it needs both setOnClickListener(this) here and a matching case in
        // onClick.
        btnBack.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);

        llSendStatistics = findViewById(R.id.ll_send_statistics);
        llSendStatistics.setOnClickListener(this);
        llAccountBalance = findViewById(R.id.ll_account_balance);
        llAccountBalance.setOnClickListener(this);
        llPayrollRecord = findViewById(R.id.ll_payroll_record);
        llPayrollRecord.setOnClickListener(this);
        llReceiptPayment = findViewById(R.id.ll_receipt_payment);
        llReceiptPayment.setOnClickListener(this);
        llMargin = findViewById(R.id.ll_margin);
        llMargin.setOnClickListener(this);
        llRewardPunish = findViewById(R.id.ll_reward_punish);
        llRewardPunish.setOnClickListener(this);
        llMyAppeal = findViewById(R.id.ll_my_appeal);
        llMyAppeal.setOnClickListener(this);

        tvTitle.setText("我的账户");
    }

    @Override
    protected void fetchData() {

    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; an id with no case here does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.ll_send_statistics:
                // Each target starts from a plain Intent with no extras, and this screen stays on
                // the back stack; only the back button finishes it.
                startActivity(new Intent(MyAccountActivity.this,SendStatisticsActivity.class));
                break;
            case R.id.ll_account_balance:
                startActivity(new Intent(MyAccountActivity.this,AccountBalanceActivity.class));
                break;
            case R.id.ll_payroll_record:
                startActivity(new Intent(MyAccountActivity.this,XinZhiJieSuanActivity.class));
                break;
            case R.id.ll_receipt_payment:
                startActivity(new Intent(MyAccountActivity.this,ReceiptPaymentNewActivity.class));
                break;
            case R.id.ll_margin:
                startActivity(new Intent(MyAccountActivity.this,DepositActivity.class));
                break;
            case R.id.ll_reward_punish:
                startActivity(new Intent(MyAccountActivity.this,RewardPunishCenterActivity.class));
                break;
            case R.id.ll_my_appeal:
                startActivity(new Intent(MyAccountActivity.this,MyAppealActivity.class));
                break;
        }
    }


}
