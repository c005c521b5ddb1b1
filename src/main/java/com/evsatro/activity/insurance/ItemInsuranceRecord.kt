package com.evsatro.activity.insurance

/**
 * One past insurance policy. type says which number is the policy number: "2" insure_no, "4" and
 * "8" order_no. Times are display texts.
 */
class ItemInsuranceRecord {
    var type: String? = null
    var type_desc: String? = null
    var company_name: String? = null
    var real_name: String? = null
    var insure_no: String? = null
    var order_no: String? = null
    var create_time: String? = null
    var expire_time: String? = null
}
