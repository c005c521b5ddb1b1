/*
 * Shows a platform AlertDialog with three choices. The first two choices show a
 * PermissionNotifyPop explanation and then request runtime permissions through AndPermission. On
 * grant they invoke onCamera or onAlbum, and on denial they only hide the explanation. The third
 * choice closes the dialog.
 */
package com.evsatro.pop

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import com.yanzhenjie.permission.AndPermission

class UploadPicPop(
    val context: Context,
    private val onCamera: (() -> Unit)? = null,
    private val onAlbum: (() -> Unit)? = null
) {
    /**
     * The array positions match the which values handled in show(): 0 is camera, 1 is album, 2 is
     * cancel.
     */
    val btns: Array<String?> = arrayOfNulls(3)

    /**
     * A single builder is created at construction. Each show() call sets the items again and
     * builds a new dialog from it.
     */
    val alertDialogBuilder = AlertDialog.Builder(context)

    init {
        btns[0] = "拍照"
        btns[1] = "从相册选择"
        btns[2] = "取消"
    }

    fun show() {
        alertDialogBuilder.setItems(btns) { dialog, which ->
            when (which) {
                0 -> {
                    // The notice is shown before the request starts, so it is visible while the
                    // system prompt is up. Both outcomes dismiss it, so it never stays on screen.
                    PermissionNotifyPop.show(context, PermissionNotifyType.CAMERA_STORAGE)
                    AndPermission
                        .with(context)
                        .runtime()
                        .permission(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                        .onGranted {
                            PermissionNotifyPop.dismiss()
                            onCamera?.invoke()
                        }
                        .onDenied {
                            PermissionNotifyPop.dismiss()
                        }
                        .start()
                }

                1 -> {
                    // The album path asks only for the storage permissions, without the camera.
                    PermissionNotifyPop.show(context, PermissionNotifyType.STORAGE)
                    AndPermission
                        .with(context)
                        .runtime()
                        .permission(
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                        .onGranted {
                            PermissionNotifyPop.dismiss()
                            onAlbum?.invoke()
                        }
                        .onDenied {
                            PermissionNotifyPop.dismiss()
                        }
                        .start()
                }

                2 -> {
                    dialog.dismiss()
                }
            }
        }
            .show()
    }


}
