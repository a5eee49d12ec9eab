package app.collect.hashmap

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * What a built KeySet is written as (the shape of the stdlib's SerializedCollection, which is internal there):
 * the tag, the size and the elements; read back, it becomes a built KeySet again.
 */
@Suppress("UNCHECKED_CAST")
class SerializedSet<E>(private var collection: Collection<E>, private val tag: Int) : Externalizable {
    constructor() : this(emptyList(), 1)

    override fun writeExternal(output: ObjectOutput) {
        output.writeByte(tag)
        output.writeInt(collection.size)
        for (element in collection) output.writeObject(element)
    }

    override fun readExternal(input: ObjectInput) {
        val readTag = input.readByte().toInt()
        if (readTag != 1) throw InvalidObjectException("Unsupported collection type tag: $readTag.")
        val map = BackingMap<E, Any?>()
        repeat(input.readInt()) { map.insertKey(input.readObject() as E) }
        collection = map.build().keys
    }

    private fun readResolve(): Any = collection
}
