/*
 * Screen that shows the activity_make_money layout and closes when its back button is tapped.
 */
package com.evsatro.activity;

import android.view.View;
import android.widget.ImageButton;

import com.evsatro.base.BaseActivity;
import com.meieda.distributor.R;

public class MakeMoneyActivity extends BaseActivity implements View.OnClickListener{
    private ImageButton btnBack;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_make_money);
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(this);


    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void fetchData() {
    }


    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener; tapping it finishes the activity.
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
