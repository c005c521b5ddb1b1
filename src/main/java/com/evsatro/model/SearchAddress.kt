package com.evsatro.model

/**
 * One result of an address search: the place name and its district.
 */
class SearchAddress {
    var name: String? = null
    var district: String? = null
}
