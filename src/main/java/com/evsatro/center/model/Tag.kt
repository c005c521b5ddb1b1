package com.evsatro.center.model

/**
 * A push tag of the courier (kept in GlobalVariables; no member is read yet).
 */
class Tag
