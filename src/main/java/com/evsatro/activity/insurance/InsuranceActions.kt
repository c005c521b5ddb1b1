package com.evsatro.activity.insurance

import android.app.AlertDialog
import android.content.Context
import com.evsatro.util.CommonUtils

/** The request tag of the policy history. */
class InsuranceRecordActivity

/** Copies the policy number. */
fun copyOrderNoAction(no: String?, activity: Context): () -> Unit = {
    CommonUtils.addToClipboard(activity, no ?: "")
    CommonUtils.toast("复制成功")
}

/** Shows the policy's contract terms. */
fun viewContractAction(item: ItemInsuranceRecord, activity: Context): () -> Unit = {
    AlertDialog.Builder(activity).setTitle(item.type_desc)
        .setMessage("投保人：${item.company_name}\n被保人：${item.real_name}\n保险单号：${if (item.type == "2") item.insure_no else item.order_no}\n保险起期：${item.create_time}\n保险止期：${item.expire_time}")
        .setPositiveButton("确定", null).show()
}
