/*
 * Dialog fragment for the online check prompt. initViews inflates OnlineCheckPopBinding and sets
 * its root as the fragment view. It then gives the dialog window a transparent background, 15dp
 * side padding and wrap-content size.
 */
package com.evsatro.pop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.example.runfastpeisong.databinding.OnlineCheckPopBinding
import com.evsatro.base.BaseDialogFragment
import com.evsatro.util.CommonUtils
import com.meieda.distributor.R

/**
 * @description 上线检测弹窗
 */

class OnlineCheckPop :
    BaseDialogFragment() {

    private var _binding: OnlineCheckPopBinding? = null
    /**
     * Throws if read before initViews has set _binding.
     */
    private val binding get() = _binding!!

    override fun initVariables() {

    }

    override fun initViews(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) {
        _binding = OnlineCheckPopBinding.inflate(inflater, container, false)
        view = binding.root
        // Both the dialog and its window are force-unwrapped, so this must run only once the
        // dialog exists.
        with(dialog!!.window!!) {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(CommonUtils.dp2px(15f), 0, CommonUtils.dp2px(15f), 0)
            attributes = attributes.also {
                it.width = WindowManager.LayoutParams.WRAP_CONTENT
                it.height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }

    }

    override fun fetchData() {

    }


}
