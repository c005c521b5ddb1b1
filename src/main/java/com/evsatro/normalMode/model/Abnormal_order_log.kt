package com.evsatro.normalMode.model

import java.io.Serializable

/**
 * One exception record of an order: who reported it, the description, and the address, distance
 * (km) and fee (yuan) before and after the change. is_deduct is non-zero when the fee changed;
 * picture_proof holds picture URLs separated by ",".
 */
class Abnormal_order_log : Serializable {
    var create_time: String? = null
    var contact_name: String? = null
    var contact_tel: String? = null
    var abnormal_type: String = ""
    var desc: String = ""
    var old_distance: String? = null
    var new_distance: String? = null
    var old_customer_tag: String? = null
    var new_customer_tag: String? = null
    var old_customer_address: String? = null
    var new_customer_address: String? = null
    var old_get_tag: String? = null
    var new_get_tag: String? = null
    var old_get_address: String? = null
    var new_get_address: String? = null
    var is_deduct: Int = 0
    var old_pay_fee: String? = null
    var new_pay_fee: String? = null
    var picture_proof: String? = null
}
