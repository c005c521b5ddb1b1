/*
 * Shows the activity_id_camera layout and adds no behavior beyond what the base activity does on
 * creation.
 */
package com.evsatro.activity.camera

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.meieda.distributor.R

class IdCameraActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_id_camera)
    }
}
