/*
 * Checks SplitResult on comma-separated input: empty pieces, trimming and the piece limit.
 */
package text.util

import org.junit.Assert.assertEquals
import org.junit.Test

class SplitResultTest {
    private val comma = CharMatcherStrategy(SingleCharMatcher(','))

    @Test
    fun splitsOnTheSeparatorTrimsDropsEmptyPiecesAndHonoursTheLimit() {
        assertEquals("[a, , b]", SplitResult(SplitterSettings(comma, false, NoneCharMatcher.INSTANCE, Int.MAX_VALUE), "a,,b").toString())
        // With limit 3, the last piece keeps the rest, trimmed at its ends, and the ",," empty
        // piece is dropped.
        val trimmed = SplitResult(SplitterSettings(comma, true, SingleCharMatcher(' '), 3), " a ,, b , c , d ")
        assertEquals(listOf("a", "b", "c , d"), trimmed.toList())
    }
}
