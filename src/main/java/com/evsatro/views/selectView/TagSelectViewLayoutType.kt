/*
 * Selects which RecyclerView layout manager renderView creates for the tags.
 */
package com.evsatro.views.selectView

enum class TagSelectViewLayoutType {
    LINEARLAYOUT_HORIZONTAL,LINEARLAYOUT_VERTICAL,GRIDLAYOUT ,FLOWLAYOUT
}
