package com.evsatro.model

/**
 * A message template the courier can send to a customer.
 */
class TemplateData {
    var id: String? = null
    var content: String? = null
}
