/*
 * The two methods doHttp picks between; anything but GET posts.
 */
package com.evsatro.http

enum class HttpMethod {
    GET, POST
}
