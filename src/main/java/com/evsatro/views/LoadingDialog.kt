package com.evsatro.views

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.meieda.distributor.R

/** A waiting dialog: the progress layout in a dialog of the given theme. */
class LoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_progress)
    }
}
