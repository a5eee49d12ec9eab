/*
 * A Parcelable that wraps one nullable string, built from a Builder and rebuilt from a parcel by
 * CREATOR.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

/** One extra value of a BaseParcel. */
class ParcelExtra(builder: Builder) : Parcelable {

    val value: String? = builder.value

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value)
    }

    override fun describeContents(): Int = 0

    class Builder {
        var value: String? = null
    }

    companion object CREATOR : Parcelable.Creator<ParcelExtra> {
        /**
         * Reads back exactly the one string that writeToParcel writes, so the two must change
         * together; a null value comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): ParcelExtra {
            val builder = Builder()
            builder.value = parcel.readString()
            return ParcelExtra(builder)
        }

        override fun newArray(size: Int): Array<ParcelExtra?> = arrayOfNulls(size)
    }
}
