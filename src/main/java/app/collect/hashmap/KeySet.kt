/*
 * Mutable set view over a BackingMap's keys, so changes made through it show in the map.
 * Membership, size, iteration and removal all go to the map, and the mutating bulk calls first run
 * the map's ensureMutable check. Serialization goes through a replacement object.
 */
package app.collect.hashmap

import kotlin.collections.AbstractMutableSet as BaseMutableSet
import java.io.NotSerializableException
import java.io.Serializable

class KeySet<E>(val map: BackingMap<E, *>) : BaseMutableSet<E>(), Serializable {
    constructor() : this(BackingMap<E, Any?>())
    /**
     * True only when insertKey returns a non-negative index.
     */
    override fun add(element: E) = map.insertKey(element) >= 0
    override fun addAll(elements: Collection<E>): Boolean {
        // Checked once here, before the inherited loop adds each element.
        map.ensureMutable()
        return super.addAll(elements)
    }
    override fun clear() = map.clear()
    override operator fun contains(element: E) = map.containsKey(element)
    override fun isEmpty() = map.isEmpty()
    override fun iterator() = BackingMap.KeyIterator(map)
    override val size get() = map.size
    override fun remove(element: E): Boolean {
        map.ensureMutable()
        // A negative index means the element is absent; otherwise that slot is removed by
        // position.
        val index = map.indexOf(element).let { if (it < 0) -1 else { map.removeAt(it); it } }
        return index >= 0
    }
    override fun removeAll(elements: Collection<E>): Boolean {
        map.ensureMutable()
        return super.removeAll(elements)
    }
    override fun retainAll(elements: Collection<E>): Boolean {
        map.ensureMutable()
        return super.retainAll(elements)
    }
    // Serialized through a replacement object; refused while the set is still being built.
    @Throws(NotSerializableException::class) private fun writeReplace(): Any {
        if (!map.built) throw NotSerializableException("The set cannot be serialized while it is being built.")
        // The replacement carries this set together with the tag 1.
        return SerializedSet<Any?>(this, 1)
    }
}
