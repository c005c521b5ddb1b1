/*
 * Tests PagingDataSource against a JDK HttpServer on a free loopback port. The handler serves rows
 * with ids 1 to 25 and takes page and size from the query. When the query has fail=1, the body
 * carries code 202. One test checks that each next key continues after the rows already loaded,
 * even when the load size changes, and that a short page has no next key. The other checks that a
 * non-200 code becomes an Error result.
 */
package com.evsatro.http

import androidx.paging.PagingSource
import com.evsatro.model.RewardListItem
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class PagingDataSourceTest {
    private lateinit var server: HttpServer
    private lateinit var url: String

    /** Rows 1..25; page and size from the query, a code other than 200 when asked for. */
    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the default.
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/list") { ex ->
            val q = ex.requestURI.query.split("&").associate { it.substringBefore("=") to it.substringAfter("=") }
            val body = if (q["fail"] == "1") """{"code":202,"message":"参数错误"}""" else {
                val size = q.getValue("size").toInt()
                // Pages count from 1: page 4 with size 5 starts at row 16.
                val from = (q.getValue("page").toInt() - 1) * size + 1
                // Rows past 25 are dropped, so the last page can be short; starting at 21 with
                // size 10 gives only 21 to 25.
                val rows = (from until from + size).filter { it <= 25 }.joinToString(",") {
                    """{"id":"$it","reward_money":"1","activity_name":"a","start_time":"","end_time":"","reward_time":""}"""
                }
                """{"code":200,"data":[$rows]}"""
            }
            val bytes = body.toByteArray()
            // The HTTP status is 200 even for the failure answer; only the code field in the JSON
            // marks it.
            ex.sendResponseHeaders(200, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        url = "http://localhost:${server.address.port}/list"
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun pagesFollowTheRowsAlreadyLoadedAndEndOnAShortPage() = runBlocking {
        val source = PagingDataSource(RewardListItem::class.java, url, mapOf("start_time" to ""))
        // A Refresh with a null key and a load size of 15 takes rows 1 to 15.
        val first = source.load(PagingSource.LoadParams.Refresh(null, 15, false)) as PagingSource.LoadResult.Page
        assertEquals((1..15).map { "$it" }, first.data.map { it.id })
        // Under this server's paging, rows 16 to 20 at size 5 come only from page 4 (15 / 5 + 1),
        // so the key has to follow the 15 rows already loaded.
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 5, false)) as PagingSource.LoadResult.Page
        assertEquals((16..20).map { "$it" }, second.data.map { it.id })
        // After 20 rows at size 10 the page is 3 (20 / 10 + 1), which starts at 21; only five rows
        // are left, so the page is short.
        val last = source.load(PagingSource.LoadParams.Append(second.nextKey!!, 10, false)) as PagingSource.LoadResult.Page
        assertEquals((21..25).map { "$it" }, last.data.map { it.id })
        // A page shorter than the size asked for ends the paging.
        assertNull(last.nextKey)
    }

    @Test
    fun aServerErrorIsAnErrorResult() = runBlocking {
        // The fail=1 entry of the params map has to reach the server's query to get the 202
        // answer.
        val source = PagingDataSource(RewardListItem::class.java, url, mapOf("fail" to "1"))
        val result = source.load(PagingSource.LoadParams.Refresh(null, 10, false))
        assertTrue(result is PagingSource.LoadResult.Error)
    }
}
