/*
 * Adds a HashMap from key to node beside the inherited linked list, so get is a hash lookup
 * instead of a scan; insertions and removals update both structures.
 */
package safemap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class HashSafeIterableMap<K, V> extends IterationSafeMap<K, V> {

    public final HashMap<K, IterationSafeMap.Node<K, V>> map = new HashMap<>();

    @Override
    public final V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node<K, V> current = get(key);
        if (current != null) {
            return current.value;
        }
        Node<K, V> newNode = new Node<>(key, v);
        size++;
        if (tail == null) {
            head = tail = newNode;
        } else {
            tail.next = newNode;
            newNode.previous = tail;
            tail = newNode;
        }
        map.put(key, newNode);
        return null;
    }

    @Nullable
    @Override
    public final Node<K, V> get(K k) {
        return map.get(k);
    }

    @Override
    public final V remove(@NonNull K key) {
        // super.remove must run first because it finds the node through get, which reads this map;
        // removing the key earlier would make it find nothing.
        V removed = super.remove(key);
        map.remove(key);
        return removed;
    }
}
