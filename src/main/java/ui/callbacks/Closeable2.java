package ui.callbacks;

public interface Closeable2 {
    /**
     * Single abstract method, so a lambda can implement this.
     */
    void close();
}
