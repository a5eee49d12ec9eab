/*
 * A Parcelable holding a Bundle of extras and a nullable mark. The Builder collects both, and the
 * constructor copies the builder's Bundle, so later puts into the builder don't reach the
 * thumbnail.
 */
package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

/** The thumbnail of a RecordBundle: a Bundle of extras and a mark. */
class ParcelThumbnail(builder: Builder) : Parcelable {

    val extras: Bundle = Bundle(builder.extras)
    val mark: String? = builder.mark

    /**
     * Bundle first, then mark; createFromParcel reads them in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeBundle(extras)
        out.writeString(mark)
    }

    override fun describeContents(): Int = 0

    class Builder {
        val extras = Bundle()
        var mark: String? = null
    }

    companion object CREATOR : Parcelable.Creator<ParcelThumbnail> {
        override fun createFromParcel(parcel: Parcel): ParcelThumbnail {
            val builder = Builder()
            // Reading with this class's loader lets Parcelables kept in the extras be rebuilt; a
            // null bundle leaves the extras empty.
            parcel.readBundle(ParcelThumbnail::class.java.classLoader)?.let(builder.extras::putAll)
            builder.mark = parcel.readString()
            return ParcelThumbnail(builder)
        }

        override fun newArray(size: Int): Array<ParcelThumbnail?> = arrayOfNulls(size)
    }
}
