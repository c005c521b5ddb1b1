/*
 * Picture grid actions: add pictures, or delete or preview one by position.
 */
package com.evsatro.pic

interface OnPicSelectListener {
    fun selectPics()
    fun deletePic(position: Int)
    fun openImageBrowser(position: Int)
}
