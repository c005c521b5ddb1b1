package com.evsatro.model

/**
 * A meal cupboard near the courier. collected is "1" when the courier marked it as a favourite.
 */
class MealBox {
    var box_id: String = ""
    var box_name: String? = null
    var collected: String? = null
}
