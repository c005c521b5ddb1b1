/*
 * Shows RangeDateDialog in a bare FragmentActivity and checks its picking rules. Days after today
 * are disabled. A tap earlier than the current start becomes the new start. Confirming passes the
 * start, the end and a label without the year to the callback given to pickRangeDate, and then
 * dismisses the dialog.
 */
package com.evsatro.center.dialog

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.evsatro.views.rangedatepicker.CalendarPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class RangeDateDialogTest {
    @Test
    fun twoTapsPickTheRangeAndConfirmHandsItOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = RangeDateDialog.newInstance(null)
        var picked: List<String>? = null
        dialog.pickRangeDate { start, end, noYear -> picked = listOf(start, end, noYear) }
        dialog.show(activity.supportFragmentManager, null)
        // Runs the pending show transaction so that requireView() has a view.
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()
        fun day(offset: Int) = SimpleDateFormat("yyyy-MM-dd").format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)
        val picker = root.findViewById<CalendarPickerView>(com.meieda.distributor.R.id.picker)
        // a day after today can't be picked (when it is still in the current month)
        picker.findViewWithTag<View>(day(1))?.let { assertFalse(it.isEnabled) }
        // a second tap before the first starts over
        for (d in listOf(-3, -40, -2)) picker.findViewWithTag<View>(day(d)).performClick()
        // Taps at -3, -40 and -2: -40 comes before -3 and becomes the new start, and -2 ends the
        // range, so confirming reports -40 to -2.
        root.findViewById<View>(com.meieda.distributor.R.id.tv_confirm).performClick()
        // The label is each day's MM.dd, taken from yyyy-MM-dd, with the two days joined by a
        // dash.
        val noYear = listOf(-40, -2).joinToString("-") { day(it).substring(5).replace('-', '.') }
        assertEquals(listOf(day(-40), day(-2), noYear), picked)
        // The dismissal goes through the main looper, so it is run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isAdded)
    }
}
