package com.evsatro.util

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.evsatro.application.RunFastApplication
import com.google.gson.Gson
import java.io.File

/** A proof photo of an order: a local path (state 0 or 2) or, once uploaded (state 1), its URL. */
class ImgCacheData(var path: String = "", var time: Long = 0, var state: Int = 0)

/** The proof photos taken per order, kept in a JSON file of the app's files so a reopened dialog shows them. */
object ImgCacheUtil {
    val gson = Gson()
    private const val CERT_FILE = "order.json"

    private fun read(fileName: String): JSONObject {
        val file = File(RunFastApplication.appInstance.filesDir, fileName)
        return if (file.exists()) JSON.parseObject(file.readText()) else JSONObject()
    }

    private fun write(fileName: String, all: JSONObject) {
        File(RunFastApplication.appInstance.filesDir, fileName).writeText(all.toJSONString())
    }

    fun getCertImgCacheById(id: String, fileName: String): ArrayList<ImgCacheData> =
        ArrayList(JSON.parseArray(read(fileName).getString(id) ?: "[]", ImgCacheData::class.java))

    fun setCertImgCache(list: ArrayList<ImgCacheData>, id: String) {
        write(CERT_FILE, read(CERT_FILE).apply { put(id, list) })
    }

    fun removeCacheById(id: String, fileName: String) {
        write(fileName, read(fileName).apply { remove(id) })
    }
}
