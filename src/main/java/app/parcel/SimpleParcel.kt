/*
 * Has only the base fields; CREATOR lets Android rebuild it, and newArray returns an array of
 * nulls of the requested size.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

class SimpleParcel : BaseParcel<SimpleParcel, Nothing> {

    constructor(parcel: Parcel) : super(parcel)

    companion object CREATOR : Parcelable.Creator<SimpleParcel> {
        override fun createFromParcel(parcel: Parcel): SimpleParcel {
            return SimpleParcel(parcel)
        }

        override fun newArray(size: Int): Array<SimpleParcel?> {
            return arrayOfNulls(size)
        }
    }
}
