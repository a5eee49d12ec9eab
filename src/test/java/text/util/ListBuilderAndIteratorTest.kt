/*
 * Checks that ImmutableListBuilder keeps items in order and that IndexedListIterator walks both
 * ways from a start index.
 */
package text.util

import com.google.android.gms.internal.common.zzag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ListBuilderAndIteratorTest {
    @Test
    fun builderGrowsInOrderAndTheIteratorWalksBothWays() {
        val builder = ImmutableListBuilder()
        (1..6).forEach { builder.add(it) }
        assertEquals(listOf(1, 2, 3, 4, 5, 6), builder.contents.take(builder.size))

        val iterator = IndexedListIterator(zzag.zzk(listOf("a", "b", "c")), 1)
        assertEquals("b", iterator.nextElement())
        assertEquals("c", iterator.nextElement())
        assertFalse(iterator.hasRemaining())
        // Two reads from index 1 leave the cursor at 3, so previousIndex is 2 and "c" comes back.
        assertEquals(2, iterator.previousIndex())
        assertEquals("c", iterator.previousElement())
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun iteratorRejectsAStartPastTheEnd() {
        // Start 2 lies past a one-item list.
        IndexedListIterator(zzag.zzk(listOf("a")), 2)
    }
}
