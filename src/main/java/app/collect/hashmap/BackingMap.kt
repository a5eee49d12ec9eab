package app.collect.hashmap

/**
 * The map that KeySet and Values view (the shape of the stdlib's MapBuilder, which is internal there). Entries keep
 * their insertion order in parallel arrays; a removed entry leaves its slot with state -1 until [clear].
 */
@Suppress("UNCHECKED_CAST")
class BackingMap<K, V> {
    private var keyArray = arrayOfNulls<Any?>(8)
    var valueArray: Array<V>? = null
    var entryStates = IntArray(8)
    var entryCount = 0
    private val positions = HashMap<K, Int>()
    val size get() = positions.size
    var built = false
        private set

    fun ensureMutable() {
        if (built) throw UnsupportedOperationException()
    }

    /** Marks the map read-only; its views refuse changes from then on. */
    fun build(): BackingMap<K, V> = apply { ensureMutable(); built = true }

    fun isEmpty() = positions.isEmpty()
    fun indexOf(key: K) = positions[key] ?: -1
    fun containsKey(key: K) = positions.containsKey(key)
    fun containsValue(value: V) = (0 until entryCount).any { entryStates[it] >= 0 && valueArray?.get(it) == value }
    operator fun get(key: K): V? = indexOf(key).let { if (it < 0) null else valueArray?.get(it) }
    val keys get() = KeySet(this)
    val values get() = Values(this)

    /** Index of a newly added key, or -(index + 1) when the key is already there. */
    fun insertKey(key: K): Int {
        ensureMutable()
        positions[key]?.let { return -it - 1 }
        if (entryCount == keyArray.size) {
            keyArray = keyArray.copyOf(entryCount * 2)
            entryStates = entryStates.copyOf(entryCount * 2)
            valueArray = valueArray?.copyOf(entryCount * 2) as Array<V>?
        }
        keyArray[entryCount] = key
        entryStates[entryCount] = 1
        positions[key] = entryCount
        return entryCount++
    }

    fun put(key: K, value: V): V? {
        val index = insertKey(key).let { if (it < 0) -it - 1 else it }
        val values = valueArray ?: (arrayOfNulls<Any?>(keyArray.size) as Array<V>).also { valueArray = it }
        return values[index].also { values[index] = value }
    }

    fun removeAt(index: Int) {
        ensureMutable()
        positions.remove(keyArray[index] as K)
        keyArray[index] = null
        (valueArray as Array<Any?>?)?.set(index, null)
        entryStates[index] = -1
    }

    fun clear() {
        ensureMutable()
        positions.clear()
        keyArray.fill(null)
        (valueArray as Array<Any?>?)?.fill(null)
        entryStates.fill(0)
        entryCount = 0
    }

    /** Walks the live entries in insertion order; remove() drops the last one returned from the map. */
    abstract class EntryIterator<K, V, T>(val map: BackingMap<K, V>) : MutableIterator<T> {
        private var index = 0
        private var last = -1

        override fun hasNext(): Boolean {
            while (index < map.entryCount && map.entryStates[index] < 0) index++
            return index < map.entryCount
        }

        protected fun nextIndex(): Int {
            if (!hasNext()) throw NoSuchElementException()
            last = index++
            return last
        }

        override fun remove() {
            check(last >= 0)
            map.removeAt(last)
            last = -1
        }
    }

    class KeyIterator<K>(map: BackingMap<K, *>) : EntryIterator<K, Any?, K>(map as BackingMap<K, Any?>) {
        override fun next() = map.keyArray[nextIndex()] as K
    }

    class ValueIterator<V>(map: BackingMap<*, V>) : EntryIterator<Any?, V, V>(map as BackingMap<Any?, V>) {
        override fun next() = nextIndex().let { map.valueArray?.get(it) as V }
    }
}
