/*
 * Keeps one progress dialog per helper. It is built lazily from getContext() on the first show and
 * reused by every later show and dismiss.
 */
package com.evsatro.pop.common

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.example.runfastpeisong.databinding.DialogProgressBinding
import com.meieda.distributor.R

/** A popup helper with the loading dialog the base screens show while a request runs. */
abstract class BasePop(private val baseContext: Context) {
    private var progressDialog: Dialog? = null

    /**
     * Open so that subclasses can supply another context; the dialog captures whichever context
     * this returns when it is first created.
     */
    open fun getContext(): Context = baseContext

    fun showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = Dialog(getContext()).apply {
                setContentView(DialogProgressBinding.inflate(LayoutInflater.from(context)).root)
                // The back key cannot close it, so only dismissProgressDialog hides it.
                setCancelable(false)
                window?.setBackgroundDrawableResource(R.color.transparent)
            }
        }
        progressDialog!!.show()
    }

    fun dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog?.isShowing == true) progressDialog!!.dismiss()
    }
}
