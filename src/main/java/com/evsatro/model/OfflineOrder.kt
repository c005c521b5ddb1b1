package com.evsatro.model

/**
 * An order whose payment is collected offline (list of the receipt screen).
 */
class OfflineOrder {
    var order_id: String = ""
    var order_price: String = ""
    var over_time: String = ""
    var get_name: String = ""
    var get_address: String = ""
    var customer_name: String = ""
    var customer_address: String = ""
}
