/*
 * Writes an ItemList built through its builder into a Parcel and reads it back through CREATOR,
 * checking that the title, tags, extra value and item fields survive the round trip.
 */
package app.parcel

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemListTest {
    @Test
    fun roundTripsThroughAParcel() {
        val builder = ItemList.ItemListBuilder()
        builder.title = "Week"
        builder.tags = listOf("hr", "bp")
        builder.extra = ParcelExtra(ParcelExtra.Builder().apply { value = "#health" })
        // The list passed in holds a null entry, and after the round trip only the Mon item is
        // present.
        builder.addItems(listOf(ParcelItem(ParcelItem.Builder().apply { title = "Mon"; tags = listOf("rest") }), null))
        val parcel = Parcel.obtain()
        ItemList(builder).writeToParcel(parcel, 0)
        // The parcel is rewound so that reading starts where writing began.
        parcel.setDataPosition(0)

        val back = ItemList.CREATOR.createFromParcel(parcel)

        assertEquals("Week", back.title)
        assertEquals(listOf("hr", "bp"), back.tags)
        assertEquals("#health", back.extra?.value)
        assertEquals(listOf("Mon"), back.items.map { it.title })
        assertEquals(listOf("rest"), back.items[0].tags)
        parcel.recycle()
    }
}
