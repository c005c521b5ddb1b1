package com.evsatro.center.model

/**
 * A delivery site a relay order can be handed over at.
 */
class Site {
    var siteId: String = ""
    var siteName: String = ""
}
