/*
 * Collects app-wide helpers: density conversions, hex digests, resource and string lookups, tip
 * dialogs, text checks, map error text and QR bitmap rendering. The resource and string lookups
 * read from the application instance held by RunFastApplication, so that instance must be set
 * before they run, and they resolve against application resources rather than an activity's. The
 * dialog helpers build a CommonTipsPop and show it at once. The digest helpers give hex output in
 * two ways: md5 pads a BigInteger rendering, while hash builds the string byte by byte through
 * bytesToHex.
 */
package com.evsatro.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.Gravity
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.evsatro.application.RunFastApplication
import com.evsatro.pop.CommonTipsPop
import com.lxj.xpopup.core.BasePopupView
import java.math.BigInteger
import java.security.MessageDigest

/**
 * Divides by the system display density and truncates, e.g. 300 at density 3.0 gives 100, and 10
 * at density 2.75 gives 3.
 */
val Int.dp: Int
    get() = (this / Resources.getSystem().displayMetrics.density).toInt()

/**
 * Multiplies by the system density and truncates toward zero, so 10 at density 2.75 gives 27, not
 * 28.
 */
val Int.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()


fun String.md5(): String {
    val md = MessageDigest.getInstance("MD5")
    val digest = md.digest(this.toByteArray())
    // Signum 1 reads the digest as a positive number, and toString(16) drops leading zero digits,
    // so a digest starting with byte 0x0f yields 31 characters until padStart restores 32.
    val hex = BigInteger(1, digest).toString(16)

    return hex.padStart(32, '0')
}

fun colorResources(@ColorRes resId: Int, theme: Resources.Theme? = null): Int =
    ResourcesCompat.getColor(RunFastApplication.appInstance.resources, resId, theme)
fun colorResources(@ColorRes colorResId: Int): Int =
    ResourcesCompat.getColor(RunFastApplication.appInstance.resources, colorResId, null)

@JvmName("colorResourcesOf")
fun Int.colorResources(theme: Resources.Theme? = null): Int = colorResources(this, theme)

fun drawableResources(@DrawableRes resId: Int, theme: Resources.Theme? = null): Drawable? =
    ResourcesCompat.getDrawable(RunFastApplication.appInstance.resources, resId, theme)

fun drawableResources(@DrawableRes resId: Int): Drawable? =
    ResourcesCompat.getDrawable(RunFastApplication.appInstance.resources, resId, null)

@JvmName("drawableResourcesOf")
fun Int.drawableResources(): Drawable? = drawableResources(this)

fun stringResources(@StringRes resId: Int): String {
    return RunFastApplication.appInstance.getString(resId)
}


fun show(
    context: Context,
    title: String? = null,
    message: CharSequence? = null,
    negativeButton: String? = null,
    positiveButton: String? = null,
    negativeListener: ((BasePopupView) -> Unit)? = null,
    positiveListener: ((BasePopupView) -> Unit)? = null
) {
    // CommonTipsPop takes the positive button and listener before the negative ones, the reverse
    // of this function's own parameter order.
    CommonTipsPop(
        context,
        title,
        message,
        positiveButton,
        negativeButton,
        positiveListener,
        negativeListener
    ).show()
}

fun show(
    context: Context,
    title: String? = null,
    message: CharSequence? = null,
    negativeButton: String? = null,
    positiveButton: String? = null,
    negativeListener: ((BasePopupView) -> Unit)? = null,
    positiveListener: ((BasePopupView) -> Unit)? = null,
    dismissOnBackPressed : Boolean = false,
    dismissOnBackListener: ((BasePopupView) -> Unit)? = null,
    contentGravity : Int = Gravity.CENTER,
) {
    // Also hands the back-press listener to the popup and forwards whether back press dismisses it
    // and the content gravity, which default to not dismissing and centered.
    CommonTipsPop(context, title,message,positiveButton, negativeButton,positiveListener,negativeListener ,dismissOnBackListener)
        .show(dismissOnBackPressed = dismissOnBackPressed, contentGravity = contentGravity)
}

fun CharSequence?.isNotNullOrEmpty(): Boolean {
    return !(this.isNullOrEmpty())
}

@JvmName("isNotNullOrEmptyText")
fun isNotNullOrEmpty(text: CharSequence?): Boolean = text.isNotNullOrEmpty()

fun mapErrorMessage(errorCode : Int) :String{
    // The fallback applies when the lookup gives null or empty text; otherwise message and code
    // are joined as "message:code", e.g. message M for code 1001 gives "M:1001".
    return  if(MapUtil.errorMessages[errorCode].isNullOrEmpty()){
        "未知错误码:$errorCode"
    }else{
        String.format("%s:%s",MapUtil.errorMessages[errorCode]!!,errorCode)
    }
}


fun generateQRCode(content: String?,width : Int = 150,height:Int=150): Bitmap? {
    // Null or empty content returns null before any encoding work.
    if(content.isNullOrEmpty()) return null
    try {
        val hints = HashMap<EncodeHintType, Any>()
        hints[EncodeHintType.CHARACTER_SET] = "UTF-8"
        // Level H spends the most modules on error correction, so the code can still be read with
        // part of it covered.
        hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        hints[EncodeHintType.MARGIN] = 1 // 设置边距

        val writer = QRCodeWriter()
        // The encoder scales the symbol to the requested size, so the matrix is indexed over the
        // same width and height as the bitmap below.
        val bitMatrix: BitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, width, height, hints)

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        for (x in 0 until width) {
            for (y in 0 until height) {
                // Pixels are set one at a time, so the default 150 by 150 size means 22,500
                // setPixel calls.
                bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
            }
        }

        return bitmap
    } catch (e: Exception) {
        // Any encoding or bitmap failure, such as content too long for a QR symbol, is printed and
        // the function falls through to return null.
        e.printStackTrace()
    }

    return null
}


fun hash(input: String, algorithm: String): String {
    try {
        // An algorithm name MessageDigest does not know throws here and ends in the empty-string
        // return.
        val digest = MessageDigest.getInstance(algorithm)
        val hashBytes = digest.digest(input.toByteArray())
        return bytesToHex(hashBytes)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}

private fun bytesToHex(bytes: ByteArray): String {
    val hexString = StringBuilder()
    for (aByte in bytes) {
        // Masking with 0xff undoes sign extension, so byte -1 becomes "ff" rather than "ffffffff";
        // values below 16, e.g. 10 giving "a", get a leading zero to keep two characters per byte.
        val hex = Integer.toHexString(0xff and aByte.toInt())
        if (hex.length == 1) {
            hexString.append('0')
        }
        hexString.append(hex)
    }
    return hexString.toString()
}
