package image

import java.nio.ByteBuffer

object BufferSlicer {
    /** A view of [length] bytes of [buffer] from [start]; the source's position is left alone. */
    fun slice(buffer: ByteBuffer, start: Int, length: Int): ByteBuffer {
        val view = buffer.duplicate()
        view.clear()
        view.position(start)
        view.limit(start + length)
        return view.slice()
    }
}
