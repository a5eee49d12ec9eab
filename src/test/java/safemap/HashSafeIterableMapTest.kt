/*
 * Checks that putIfAbsent keeps the first value and returns it on a repeat key. It also checks
 * that removing an entry during a for loop, before the loop reaches it, skips that entry without
 * throwing.
 */
package safemap

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class HashSafeIterableMapTest {
    @Test
    fun keepsTheFirstValueAndIteratesSafelyWhileEntriesAreRemoved() {
        val map = HashSafeIterableMap<String, Int>()
        assertNull(map.putIfAbsent("a", 1))
        map.putIfAbsent("b", 2)
        map.putIfAbsent("c", 3)
        assertEquals(1, map.putIfAbsent("a", 9))

        val seen = mutableListOf<String>()
        for (entry in map) {
            seen += entry.key
            // Removing b while the loop is on a makes the iteration go on straight to c.
            if (entry.key == "a") map.remove("b")
        }

        assertEquals(listOf("a", "c"), seen)
        assertEquals(2, map.size)
        assertNull(map.get("b"))
    }
}
