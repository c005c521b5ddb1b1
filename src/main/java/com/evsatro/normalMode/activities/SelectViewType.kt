package com.evsatro.normalMode.activities

/** The kinds of entry a label selector shows. */
sealed class SelectViewType {
    /** A site (or person) to pick: its id, its name and a note under it. */
    class PersonBean(val siteId: String, val name: String, val desc: String, var isSelected: Boolean) : SelectViewType()
}
