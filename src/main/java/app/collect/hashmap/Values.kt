/*
 * Collection view over a BackingMap's values. Reads, clear and removal go to the map, while both
 * add paths throw UnsupportedOperationException.
 */
package app.collect.hashmap

@Suppress("UNCHECKED_CAST")
class Values<V>(
    val map: BackingMap<*, V>) : AbstractMutableCollection<V>() {
    override fun add(element: V): Boolean {
        throw UnsupportedOperationException()
    }
    override fun addAll(elements: Collection<V>): Boolean {
        throw UnsupportedOperationException()
    }
    override fun clear() {
        map.clear()
    }
    operator override fun contains(element: V): Boolean {
        return map.containsValue(element)
    }
    override fun isEmpty(): Boolean {
        return map.isEmpty()
    }
    override fun iterator(): MutableIterator<V> {
        // The cast lets the iterator take the star-projected map.
        return BackingMap.ValueIterator(map as BackingMap<Any, V>)
    }
    override val size: Int
        get() = map.size
    override fun remove(element: V): Boolean {
        map.ensureMutable()
        var index = -1
        // Scans slots from the last one down, skipping those with a negative entryStates value;
        // with values a, b, a in slots 0 to 2, remove(a) drops slot 2.
        for (i in map.entryCount - 1 downTo 0 step 1) {
            if (map.entryStates[i] < 0) continue
            if (map.valueArray!![i] == element) {
                index = i
                break
            }
        }
        // Only one slot is removed, even when the value appears several times.
        return if (index < 0) false else { map.removeAt(index); true }
    }
    override fun removeAll(elements: Collection<V>): Boolean {
        map.ensureMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<V>): Boolean {
        map.ensureMutable()
        return super.retainAll(elements)
    }
}
