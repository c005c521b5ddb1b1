package com.evsatro.normalMode.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.runfastpeisong.databinding.LayoutHeadBarBinding
import com.evsatro.normalMode.model.Abnormal_order_log
import com.evsatro.util.dp2px

/** The customer (flag "customer") or pickup (flag "get") address before and after the change it is given. */
class LookAddressChangeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val log = intent.getSerializableExtra("abnormal_order_log") as Abnormal_order_log
        val isGet = intent.getStringExtra("flag") == "get"
        val head = LayoutHeadBarBinding.inflate(layoutInflater)
        head.tvTitle.text = if (isGet) "取货地址变更" else "顾客地址变更"
        head.btnBack.setOnClickListener { finish() }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(head.root)
            addView(TextView(context).apply {
                setPadding(dp2px(16), dp2px(16), dp2px(16), dp2px(16))
                text = if (isGet) "变更前：${log.old_get_address}\n变更后：${log.new_get_address}"
                else "变更前：${log.old_customer_address}\n变更后：${log.new_customer_address}"
            })
        })
    }
}
