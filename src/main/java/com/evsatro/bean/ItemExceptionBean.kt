package com.evsatro.bean

/**
 * One exception option a courier can mark an order with; text is shown on its radio button.
 */
class ItemExceptionBean {
    var text: String = ""
}
