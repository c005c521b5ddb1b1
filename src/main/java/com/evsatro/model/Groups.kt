package com.evsatro.model

import java.io.Serializable

/**
 * A group of orders (group list); handed to the group screen as a Serializable extra.
 */
class Groups : Serializable {
    var group_name: String? = null
    var order_count: String? = null
}
