/*
 * Shows a phone-setup guide chosen by device maker: on creation it reads Build.MANUFACTURER,
 * matches it without regard to case against a fixed set of names, and inflates the matching
 * layout. Any maker not listed gets the same layout as OPPO. Every branch then sets the same
 * title, and the back button simply finishes the screen.
 */
package com.evsatro.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.meieda.distributor.R;

public class PhoneSetUpActivity extends AppCompatActivity {
    private TextView tvTitle;
    private ImageButton btnBack;
    private String phoneManu = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The match ignores case, so a device that reports "huawei" or "Huawei" still takes the
        // HUAWEI branch.
        phoneManu = Build.MANUFACTURER;
        if (phoneManu.equalsIgnoreCase("HUAWEI")) {
            setContentView(R.layout.activity_phonesetup_huawei);
            tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        } else if (phoneManu.equalsIgnoreCase("OPPO")) {
            setContentView(R.layout.activity_phontsetup_oppo);
            tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        } else if (phoneManu.equalsIgnoreCase("VIVO")) {
            setContentView(R.layout.activity_phonesetup_vivo);
            tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        } else if (phoneManu.equalsIgnoreCase("Xiaomi")) {
            setContentView(R.layout.activity_phonesetup_xiaomi);
            tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        } else if (phoneManu.equalsIgnoreCase("Meizu")) {
            setContentView(R.layout.activity_phonesetup_meizu);
            tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        } else if (phoneManu.equalsIgnoreCase("三星") || phoneManu.equalsIgnoreCase("SANSUNG")
                || phoneManu.equalsIgnoreCase("samsung")) {
            // Three spellings lead to this layout: the Chinese name, "SANSUNG" and "samsung".
            setContentView(R.layout.activity_phonesetup_sansung);
            tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        } else {
            // Fallback for every other maker. Because tv_title and btn_back are dereferenced
            // without a null check, each layout that can be chosen here must define both ids.
            setContentView(R.layout.activity_phontsetup_oppo);
            tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText("接单设置");
        }
        btnBack = findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view -> {
            finish();
        });
    }
}
