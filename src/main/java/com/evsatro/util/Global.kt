package com.evsatro.util

import android.Manifest

/** Values shared by the screens. */
object Global {
    /** The permissions a location fix needs. */
    @JvmField
    val localPermissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
}
