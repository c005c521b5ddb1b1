package stubserver

import com.alibaba.fastjson.JSONObject

/** The server stand-in's state, for tests that check what an action changed. */
object StubState {
    fun get(): JSONObject = StubServer.state

    fun courier(id: String): JSONObject = StubServer.couriers().first { (it as JSONObject).getString("id") == id } as JSONObject
}
