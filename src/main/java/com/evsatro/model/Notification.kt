package com.evsatro.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A message of the notification list, handed to its detail screen as a Parcelable extra.
 * order_from_desc is the text in content that links to the order trade_no.
 */
class Notification : Parcelable {
    var create_time: String? = null
    var title: String? = null
    var content: String? = null
    var order_from_desc: String? = null
    var trade_no: String? = null
    var picture: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(create_time)
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(order_from_desc)
        parcel.writeString(trade_no)
        parcel.writeString(picture)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(parcel: Parcel) = Notification().apply {
                create_time = parcel.readString()
                title = parcel.readString()
                content = parcel.readString()
                order_from_desc = parcel.readString()
                trade_no = parcel.readString()
                picture = parcel.readString()
            }

            override fun newArray(size: Int): Array<Notification?> = arrayOfNulls(size)
        }
    }
}
