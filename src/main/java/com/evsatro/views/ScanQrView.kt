// Stand-in for the camera QR scanner (there is no camera here): the camera frame is the image file
// that the system property runfast.scan_frame names. While scanning, the frame is read and decoded
// with ZXing for real, off the main thread; a code found is handed to the scan listener on the main
// thread and ends that scan (startScan scans again). The torch is only remembered.
package com.evsatro.views

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import java.io.File
import kotlin.concurrent.thread

class ScanQrView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val main = Handler(Looper.getMainLooper())
    private var onScanResult: ((String) -> Unit)? = null
    @Volatile
    private var scan = 0 // the running scan's number; 0 while stopped
    private var scans = 0
    var isTorchOn = false
        private set

    /** Scanning follows the fragment: it stops when the fragment is destroyed. */
    fun init(fragment: Fragment) {
        fragment.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) stopScan()
        })
    }

    fun setOnScanResult(listener: (String) -> Unit) {
        onScanResult = listener
    }

    fun startScan() {
        if (scan != 0) return
        val mine = ++scans
        scan = mine
        thread(isDaemon = true) {
            while (scan == mine) {
                val text = decodeFrame()
                if (text != null) {
                    main.post {
                        if (scan == mine) {
                            scan = 0
                            onScanResult?.invoke(text)
                        }
                    }
                    return@thread
                }
                Thread.sleep(200)
            }
        }
    }

    fun stopScan() {
        scan = 0
    }

    fun enableTorch(on: Boolean) {
        isTorchOn = on
    }

    private fun decodeFrame(): String? {
        val frame = File(System.getProperty("runfast.scan_frame") ?: return null)
        if (!frame.isFile) return null
        val bytes = frame.readBytes()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            MultiFormatReader().decode(image, mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE))).text
        } catch (e: Exception) {
            null
        }
    }
}
