/*
 * Describes a box by id, name, type and per-size counts.
 */
package com.evsatro.model

data class Box(
    val box_id: String,
    val box_name: String,
    val type: Int,
    val small_box_num: Int,
    val middle_box_num: Int,
    val big_box_num: Int,
    val diff_box_size: Int
)
