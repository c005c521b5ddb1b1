package com.evsatro.model

/**
 * A box size a cupboard offers: box_size is sent back when putting a meal, box_size_name is shown.
 */
class CupboardBox {
    var box_size: String = ""
    var box_size_name: String = ""
}
