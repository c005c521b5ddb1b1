package com.evsatro.http

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.alibaba.fastjson.JSON
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.util.CommonUtils
import com.zhy.http.okhttp.OkHttpUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.Request

/**
 * Pages of a list endpoint: GET [url] with [params] plus page (from 1) and size; the answer's
 * `data` array becomes the page. The key is the count of rows already loaded, so a first load
 * larger than the later ones still asks for the right page. A short page ends the list; a code
 * other than 200 is an error.
 */
class PagingDataSource<T : Any>(
    private val clazz: Class<T>,
    private val url: String,
    private val params: Map<String, String> = emptyMap()
) : PagingSource<Int, T>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val offset = params.key ?: 0
        val page = offset / params.loadSize + 1
        return try {
            val builder = HttpUrl.get(url).newBuilder()
            this.params.forEach { (k, v) -> builder.addQueryParameter(k, v) }
            builder.addQueryParameter("page", page.toString())
            builder.addQueryParameter("size", params.loadSize.toString())
            val request = Request.Builder().url(builder.build())
            CommonUtils.getHeader().forEach { (k, v) -> request.header(k, v) }
            val body = withContext(Dispatchers.IO) {
                OkHttpUtils.getInstance().okHttpClient.newCall(request.build()).execute().body()!!.string()
            }
            val res = JSON.parseObject(body)
            if (res.getIntValue("code") != 200) {
                return LoadResult.Error(Exception(res.getString("message")))
            }
            val array = res.getJSONArray("data")
            val list = array?.map { GlobalVariables.gson.fromJson(JSON.toJSONString(it), clazz) } ?: emptyList()
            LoadResult.Page(list, null, if (list.size < params.loadSize) null else offset + list.size)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null
}
