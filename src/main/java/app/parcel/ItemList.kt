/*
 * Adds an items list after the base parcel fields. Items are written as an array of ParcelEntry
 * and read back keeping only ParcelItem instances.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable
import util.toUnmodifiable

class ItemList : BaseParcel<ItemList, ItemList.ItemListBuilder> {

    val items: List<ParcelItem>

    constructor(builder: ItemListBuilder) : super(builder) {
        items = builder.items.toUnmodifiable()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelableArray(Array<ParcelEntry>(items.size) { items[it] }, flags)
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Entries that are not ParcelItem are dropped here, so a written array of 3 with one other
        // entry type reads back as 2 items.
        items = parcel.readParcelableArray(ParcelEntry::class.java.classLoader).map { it as ParcelEntry }.filterIsInstance<ParcelItem>().toUnmodifiable()
    }

    override fun describeContents(): Int = 0

    class ItemListBuilder : ParcelBuilder<ItemList, ItemListBuilder>() {
        val items = ArrayList<ParcelItem>()

        /**
         * A null list and null elements are skipped; each remaining item is rebuilt as a new
         * ParcelItem through ParcelItem.Builder().from.
         */
        fun addItems(items: List<ParcelItem?>?) {
            items?.filterNotNull()?.forEach {
                this.items.add(ParcelItem(ParcelItem.Builder().from(it)))
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ItemList> {
        override fun createFromParcel(parcel: Parcel): ItemList {
            return ItemList(parcel)
        }

        override fun newArray(size: Int): Array<ItemList?> {
            return arrayOfNulls(size)
        }
    }
}
