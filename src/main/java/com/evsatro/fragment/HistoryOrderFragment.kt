package com.evsatro.fragment

import com.evsatro.activity.historyOrder.NewHistoryOrderActivity

/** The history list's earlier name, still its requests' tag. */
typealias HistoryOrderFragment = NewHistoryOrderActivity
