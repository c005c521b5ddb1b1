/*
 * Scans a pickup-cabinet QR code, asks the shared SaveMealViewModel to resolve it to a Box, and
 * opens PutMealActivity for that box with the order id and customer phone taken from the fragment
 * arguments. Scanning stops on every decoded result and restarts only in onStart or through
 * closePop when a dialog is closed. Failures come back as codes on viewModel.state, and each code
 * picks a dialog. closePop then posts -2, which the observer ignores, so an old code does not
 * reopen its dialog. A RESULT_OK from PutMealActivity finishes the host activity.
 */
package com.evsatro.normalMode.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.example.runfastpeisong.databinding.FragmentSaveMealScanBinding
import com.evsatro.base.BaseFragment
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.model.Box
import com.evsatro.normalMode.activities.PutMealActivity
import com.evsatro.normalMode.viewModel.SaveMealViewModel
import com.evsatro.util.CommonUtils
import com.evsatro.views.SimpleDialog

class SaveMealScanFragment : BaseFragment() {
    private lateinit var binding: FragmentSaveMealScanBinding
    private var isOpenLight = false //闪光灯是否开启
    private lateinit var orderId: String
    private var customerTel = ""
    private val viewModel by activityViewModels<SaveMealViewModel>()
    /**
     * Read once when the fragment object is created, so later changes to the global user are not
     * seen here.
     */
    private val contactTel = GlobalVariables.user.team.contact_tel //放入失败时联系的电话
    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {
        binding = FragmentSaveMealScanBinding.inflate(inflater, container, false)
        view = binding.root

    }

    override fun initVariables() {
        // Missing arguments become empty strings, and these are forwarded to PutMealActivity as
        // they are.
        orderId = arguments?.getString("orderId", "") ?: ""
        customerTel = arguments?.getString("customerTel", "") ?: ""

        binding.zXingView.let {
            it.init(this)

            it.setOnScanResult { result ->
                binding.zXingView.stopScan()
                viewModel.scanBox(result) { box ->
                    box?.let { selectBox(box) }
                }
            }
        }
        binding.ivFlashLight.setOnClickListener {

            // The flag only mirrors the torch state. Each tap flips it and applies the new value.
            isOpenLight = !isOpenLight
            binding.zXingView.enableTorch(isOpenLight)
        }
        binding.tvTip.text = "请先扫描取餐柜二维码"

        // Observed with this fragment as lifecycle owner, so codes are only delivered while it is
        // at least started.
        viewModel.state.observe(this) {
            when (it) {
                1 -> {
                    showBoxErrorPop("取餐柜已满，请更换取餐柜或联系团队处理")
                }

                2 -> {
                    showBoxErrorPop(viewModel.errorMessage)
                }

                3 -> {
                    showBoxErrorPop("设备状态异常，请联系团队\n$contactTel")
                }

                4 -> {
                    showBoxErrorPop("团队未添加设备，请联系团队\n$contactTel")
                }

                -2 -> {}

                else -> {
                    // Any code not listed above, including unknown ones, shows the plain dialog,
                    // whose only action restarts scanning.
                    showDialog(viewModel.errorMessage)
                }
            }
        }
    }

    /**
     * 通用提示弹窗，关闭后重新扫码
     */
    private fun showDialog(message: String) {
        SimpleDialog.Builder().apply {
            setTitle("提示")
            setMessage(message)
            setPositiveButton("知道了") {
                it.dismiss()
                closePop()
            }
            setOnOnCancelListener {
                closePop()
            }
        }.show(this)
    }

    private fun closePop() {
        binding.zXingView.startScan()
        // postValue is applied later on the main thread. The resulting -2 hits the empty branch,
        // so the observer stays quiet until a new code arrives.
        viewModel.state.postValue(-2)
        viewModel.errorMessage = ""
    }

    /**
     * 提示异常弹窗:满柜、离线、其他等
     */
    private fun showBoxErrorPop(message: String) {
        SimpleDialog.Builder().apply {
            setTitle("当前设备不可用！")
            setMessage(message)
            setPositiveButton("重新识别") {
                it.dismiss()
                closePop()
            }
            setNegativeButton("联系团队") {
                it.dismiss()
                // The call is started before closePop, so scanning is already running again when
                // the user comes back.
                CommonUtils.call(requireContext(), contactTel)
                closePop()
            }
            setOnOnCancelListener {
                closePop()
            }
        }.show(this)
    }

    /**
     * 选取具体的取餐柜
     */
    private fun selectBox(box: Box) {
        val intent = Intent(requireContext(), PutMealActivity::class.java)
        intent.apply {
            putExtra("orderId", orderId)
            putExtra("box_id", box.box_id)
            putExtra("box_name", box.box_name)
            putExtra("customerTel", customerTel)
        }
        // startForResult is a property initializer, so it is registered when the fragment is
        // constructed, before it is started, as registerForActivityResult requires.
        startForResult.launch(intent)

    }

    // 放餐成功后关闭当前页面
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) activity?.finish()
        }

    override fun onStart() {
        // Scanning restarts every time the fragment becomes visible, and onStop halts it while
        // hidden.
        binding.zXingView.startScan()
        super.onStart()
    }

    override fun onStop() {
        binding.zXingView.stopScan()
        super.onStop()
    }


    override fun fetchData() {}
}
