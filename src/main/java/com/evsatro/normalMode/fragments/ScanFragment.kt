/*
 * Collects orders by QR code. Each decoded code stops scanning and refreshes the user info through
 * GET_INFO. If the user's scan_collect_mode is not 0, it then posts the code and the current
 * longitude,latitude to SCAN_COLLECT_ORDER, which ScanQRCodeCallback handles. Scanning resumes in
 * onResume or when a ReScanEvent arrives on the app EventBus. initVariables creates the sound
 * player and onDestroy releases it.
 */
package com.evsatro.normalMode.fragments

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.runfastpeisong.databinding.FragmentScanBinding
import com.evsatro.base.BaseFragment
import com.evsatro.event.ReScanEvent
import com.evsatro.global.GlobalVariables.INSTANCE as GlobalVariables
import com.evsatro.http.UrlConstants
import com.evsatro.normalMode.activities.NormalModeActivity
import com.evsatro.util.CommonUtils
import com.evsatro.util.EventBus
import com.meieda.distributor.R
import com.zhy.http.okhttp.OkHttpUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ScanFragment : BaseFragment() {
    private var _binding: FragmentScanBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in initVariables. onDestroy checks isInitialized before releasing it, so a fragment
     * destroyed earlier does not throw.
     */
    lateinit var mediaPlayer: MediaPlayer//音效
    private var reScanEvent: Disposable? = null

    override fun initViews(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) {

        // Subscribing before inflation works because binding is only read when an event arrives,
        // not at subscribe time.
        initEvent()
        _binding = FragmentScanBinding.inflate(inflater, container, false)
        view = binding.root
        binding.tvLighter.setOnClickListener {
            // The checkbox state drives the torch, so toggling first makes the torch follow the
            // new checked value.
            binding.tvLighter.toggle()
            binding.scanView.enableTorch(binding.tvLighter.isChecked)
        }

        binding.scanView.let {
            it.init(this)

            it.setOnScanResult { result ->
                onScanQRCodeSuccess(result)

            }
        }
    }

    /**
     * 订阅事件
     */
    private fun initEvent() {
        // The subscription takes every event type and filters for ReScanEvent. Results are
        // observed on the main thread because the handler touches the scan view.
        reScanEvent = EventBus.instance.toObservable(Any::class.java)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { event ->
                if (event is ReScanEvent) {
                    binding.scanView.startScan()
                }
            }
    }

    override fun onResume() {
        super.onResume()
        binding.scanView.startScan()
    }


    override fun onDestroy() {
        // Unsubscribed only here, and _binding is never cleared. The collect request is cancelled
        // before the sound its answer plays is released.
        EventBus.instance.unRegister(reScanEvent)
        OkHttpUtils.getInstance().cancelTag(ScanFragment::class.java)
        if (::mediaPlayer.isInitialized) mediaPlayer.release()
        super.onDestroy()
    }

    override fun fetchData() {
    }

    override fun initVariables() {
        mediaPlayer = MediaPlayer.create(mActivity, R.raw.getorder)
    }

    override fun onVisibleToUserChanged(isVisibleToUser: Boolean, invokeInResumeOrPause: Boolean) {
        super.onVisibleToUserChanged(isVisibleToUser, invokeInResumeOrPause)
        // binding throws if _binding is still null, so the uncheck is wrapped to survive a
        // visibility change before initViews.
        if (!isVisibleToUser) {
            try {
                binding.tvLighter.isChecked = false
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    /**
     * 扫描到二维码后进行接单
     */
    private fun onScanQRCodeSuccess(barCode: String) {
        // Scanning stays stopped if collection is refused or the fragment is detached, until
        // onResume or a ReScanEvent restarts it.
        binding.scanView.stopScan()
        getInfo {
            // The mode is checked only after the info request succeeds and the success callback
            // runs.
            if (GlobalVariables.user.scan_collect_mode == 0) {
                CommonUtils.toast("您的团队未对您开放收单权限")
            } else {
                // The callback can arrive after the fragment is detached, and showProgressDialog
                // needs it attached.
                if (!isAdded) return@getInfo

                showProgressDialog()
                // Tagged with ScanFragment so that onDestroy's cancelTag can drop it.
                OkHttpUtils
                    .post()
                    .url(UrlConstants.SCAN_COLLECT_ORDER)
                    .headers(CommonUtils.getHeader())
                    .tag(ScanFragment::class.java)
                    .addParams("courier_tag", "${GlobalVariables.longitude},${GlobalVariables.latitude}")
                    .addParams("qrcode", barCode)
                    .build()


                    .execute(ScanQRCodeCallback(this))
            }
        }
    }
    /**
     * Tagged with NormalModeActivity, so cancelTag(ScanFragment) in onDestroy does not cover this
     * request. success defaults to null.
     */
    private fun getInfo(success: (() -> Unit)? = null) {
        OkHttpUtils.get()
            .url(UrlConstants.GET_INFO)
            .headers(CommonUtils.getHeader())
            .tag(NormalModeActivity::class.java)
            .build()
            .execute(GetInfoCallback(success))
    }

}
