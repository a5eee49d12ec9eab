/*
 * Exercises KeySet and Values as live views over one BackingMap. Reading a view shows the map's
 * entries, and removing, adding or clearing through a view or its iterator changes the map itself.
 */
package app.collect.hashmap

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class MapViewsTest {
    @Test
    fun keyAndValueViewsReflectTheirMapAndRemoveFromIt() {
        val map = BackingMap<String, Int>()
        map.put("a", 1); map.put("b", 2); map.put("c", 2)
        val keys = KeySet(map)
        val values = Values(map)
        assertEquals(setOf("a", "b", "c"), keys)
        assertEquals(listOf(1, 2, 2), values.toList())

        assertTrue(keys.remove("a"))
        assertNull(map["a"])
        // Only one of the two entries holding 2 is removed; the next assertion shows "c" went and
        // "b" stayed.
        assertTrue(values.remove(2))
        assertEquals(listOf("b"), keys.toList())
        // Adding a key through the view puts it in the map, and a second add of the same key
        // answers false.
        assertTrue(keys.add("d"))
        assertFalse(keys.add("d"))
        assertTrue(map.containsKey("d"))

        val iterator = keys.iterator()
        iterator.next(); iterator.remove()
        assertEquals(setOf("d"), map.keys)
        values.clear()
        assertTrue(map.isEmpty())
    }
}
