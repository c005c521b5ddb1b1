package com.evsatro.util

import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.model.Order

/** Whether leaving the shop with this order needs photo proof: the team's leave rule is on. */
fun Order.isMustPicLeave(): Boolean = GlobalVariables.user.leave_picture_proof != 0

/** Whether delivering this order needs photo proof: the team's delivery rule is on. */
fun Order.isMustPicSend(): Boolean = GlobalVariables.user.picture_proof != 0
