package app.parcel

import android.os.Parcel
import android.os.Parcelable

/** An item with a title and tags, used by ItemList and as the cover of a RecordBundle. */
class ParcelItem(builder: Builder) : ParcelEntry {

    val title: String? = builder.title
    val tags: List<String>? = builder.tags

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeStringList(tags)
    }

    override fun describeContents(): Int = 0

    class Builder {
        var title: String? = null
        var tags: List<String>? = null

        /** Takes the fields of item; a null item leaves the builder empty. */
        fun from(item: ParcelItem?): Builder {
            if (item != null) {
                title = item.title
                tags = item.tags
            }
            return this
        }
    }

    companion object CREATOR : Parcelable.Creator<ParcelItem> {
        override fun createFromParcel(parcel: Parcel): ParcelItem {
            val builder = Builder()
            builder.title = parcel.readString()
            builder.tags = parcel.createStringArrayList()
            return ParcelItem(builder)
        }

        override fun newArray(size: Int): Array<ParcelItem?> = arrayOfNulls(size)
    }
}
