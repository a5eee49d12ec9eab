/*
 * Adds two more strings, an optional cover item and a thumbnail after the base fields; with
 * Nothing as its builder type it is only rebuilt from a Parcel.
 */
package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class RecordBundle : BaseParcel<RecordBundle, Nothing> {

    val title2: String?
    val summary2: String?
    val cover: ParcelItem?
    val thumbnail: ParcelThumbnail

    constructor(parcel: Parcel) : super(parcel) {
        title2 = parcel.readString()
        summary2 = parcel.readString()
        // The cover read here may be null and is passed to Builder.from as is; the check below
        // decides whether it counts as present.
        val coverBuilder = ParcelItem.Builder().from(parcel.readParcelable(ParcelItem::class.java.classLoader))
        // No cover when neither field was restored
        cover = if (coverBuilder.title == null && coverBuilder.tags == null) null else ParcelItem(coverBuilder)
        // thumbnail is never null after reading: without a written one a fresh Builder's
        // ParcelThumbnail is used, otherwise its extras are copied into a new Bundle and mark
        // carried over.
        val builder = ParcelThumbnail.Builder()
        val from = parcel.readParcelable<ParcelThumbnail>(ParcelThumbnail::class.java.classLoader)
        from?.also {
            builder.extras.putAll(Bundle(it.extras))
            builder.mark = it.mark
        }
        thumbnail = ParcelThumbnail(builder)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(title2)
        out.writeString(summary2)
        out.writeParcelable(cover, 0)
        out.writeParcelable(thumbnail, 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RecordBundle> {
        override fun createFromParcel(parcel: Parcel): RecordBundle {
            return RecordBundle(parcel)
        }

        override fun newArray(size: Int): Array<RecordBundle?> {
            return arrayOfNulls(size)
        }
    }
}
