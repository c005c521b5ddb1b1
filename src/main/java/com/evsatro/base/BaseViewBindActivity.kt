package com.evsatro.base

import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/** A screen whose content is a view binding, made before initView runs. */
abstract class BaseViewBindActivity<VB : ViewBinding> : BaseActivity() {
    lateinit var binding: VB

    abstract fun getViewBinding(inflater: LayoutInflater): VB

    override fun setContentLayout() {
        binding = getViewBinding(layoutInflater)
        setContentView(binding.root)
    }

    override fun initVariables() {}

    override fun fetchData() {}
}
