/*
 * A Closeable whose close always throws and whose finalizer does nothing.
 */
package app.resource;

import java.io.Closeable;

public class StubCloseable implements Closeable {
    @Override
    public void close() {
        throw null;
    }

    @Override
    public synchronized void finalize() {
    }
}
