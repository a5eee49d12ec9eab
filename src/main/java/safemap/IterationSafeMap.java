/*
 * Keeps key–value pairs in a doubly linked list in insertion order and lets them be removed while
 * iterators are walking it. Each iterator handed out is recorded in a weak-keyed map. Remove
 * notifies every recorded iterator before it unlinks the node, so each iterator can move its next
 * and end pointers off that node while its links are still intact. Lookup is a linear scan by
 * equals, and nodes are never replaced, so a key keeps its first value.
 */
package safemap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Safe iterable map
 */
public class IterationSafeMap<K, V> implements Iterable<Map.Entry<K, V>> {

    public Node<K, V> head;

    public Node<K, V> tail;

    /**
     * Holds the live iterators as weak keys, so an iterator that is no longer referenced drops out
     * without being unregistered; the Boolean values are never read.
     */
    public final WeakHashMap<SupportRemove<K, V>, Boolean> values =
            new WeakHashMap<>();

    public int size = 0;

    /**
     * Walks from head, comparing with the stored key's equals; returns null when no node matches,
     * including on an empty map.
     */
    @Nullable
    public Node<K, V> get(K k) {
        Node<K, V> currentNode = head;
        while (currentNode != null) {
            if (currentNode.key.equals(k)) {
                break;
            }
            currentNode = currentNode.next;
        }
        return currentNode;
    }

    /**
     * An existing key keeps its value and that value is returned; a new key is appended at the
     * tail and null is returned. Ascending iterators created earlier keep their captured end, so
     * they stop before the new node.
     */
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        Node<K, V> currentNode = get(key);
        if (currentNode != null) {
            return currentNode.value;
        } else {
            Node<K, V> newNode = new Node<>(key, v);
            size++;
            if (tail == null) {
                head = tail = newNode;
            } else {
                tail.next = newNode;
                newNode.previous = tail;
                tail = newNode;
            }
            return null;
        }
    }

    public V remove(@NonNull K key) {
        Node<K, V> toRemove = get(key);
        if (toRemove == null) {
            return null;
        }
        size--;
        // Notification comes before unlinking because iterators step past the node by reading its
        // previous and next links, which are cleared below.
        if (!values.isEmpty()) {
            for (Iterator<SupportRemove<K, V>> iter =  values.keySet().iterator(); iter.hasNext();) {
                iter.next().onNodeRemoved(toRemove);
            }
        }

        // Example: removing B from A-B-C links A to C; removing A or C instead moves head or tail.
        if (toRemove.previous != null) {
            toRemove.previous.next = toRemove.next;
        } else {
            head = toRemove.next;
        }

        if (toRemove.next != null) {
            toRemove.next.previous = toRemove.previous;
        } else {
            tail = toRemove.previous;
        }
        toRemove.next = null;
        toRemove.previous = null;
        return toRemove.value;
    }

    @NonNull
    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // Captures the current head and tail, so the walk covers only the nodes present now, and
        // registers the iterator so that later removals adjust it.
        AscendingIterator<K,V> asIterator = new AscendingIterator<>(head, tail);
        values.put(asIterator, false);
        return asIterator;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof IterationSafeMap)) {
            return false;
        }
        IterationSafeMap<?, ?> other = (IterationSafeMap<?, ?>) obj;
        if (size != other.size) {
            return false;
        }
        // Entries are compared pairwise in insertion order, so equal content in a different order
        // is unequal, while hashCode sums entry hashes and ignores order.
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator<?> iterator2 = other.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null)
                    || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public final int hashCode() {
        int h = 0;
        for (Iterator<Map.Entry<K, V>> iter = iterator(); iter.hasNext();) {
            h += iter.next().hashCode();
        }
        return h;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (Iterator <Map.Entry<K, V>> iter = iterator(); iter.hasNext();) {
            builder.append(iter.next().toString());
            if (iter.hasNext()) {
                builder.append(", ");
            }
        }
        builder.append("]");
        return builder.toString();
    }

    /**
     * Callback for anything that must react before a node is unlinked; remove calls it once per
     * registered iterator.
     */
    public abstract static class SupportRemove<K, V> {

        public abstract void onNodeRemoved(@NonNull Node<K, V> entry);
    }

    public abstract static class SupportIterator<K, V> extends SupportRemove<K, V>
            implements Iterator <Map.Entry<K,V>> {
        public Node<K, V> end;

        public Node<K, V> next;

        public SupportIterator(Node<K, V> start, Node<K, V > end) {
            this.end = end;
            this.next = start;
        }

        @Override
        public final boolean hasNext() {
            return next != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            Node<K, V> result = next;
            // Stops after returning end: with nodes A, B, C and end C, the calls return A, B, C
            // and then hasNext is false.
            next = (result != end && end != null) ? forward(result) : null;
            return result;
        }

        /**
         * If the removed node is both next and end, the walk is over; otherwise a removed end
         * steps back one node and a removed next steps forward one node. Example: walking A to C
         * with next at B, removing B sets next to C.
         */
        @Override
        public final void onNodeRemoved(@NonNull Node<K, V> entry) {
            if (end == entry && entry == next) {
                next = null;
                end = null;
            }

            if (end == entry) {
                end = backward(end);
            }

            if (next == entry) {
                next = (next != end && end != null) ? forward(next) : null;
            }
        }

        public abstract Node<K, V> backward(Node<K, V> entry);

        public abstract Node<K, V> forward(Node<K, V> entry);
    }

    /**
     * forward follows previous links, so start must lie after end in list order, for example the
     * tail as start and the head as end.
     */
    public static final class DescendingIterator<K, V> extends SupportIterator<K, V> {

        public DescendingIterator(Node<K, V> start, Node<K, V > end) {
            super(start, end);
        }

        @Override
        public final Node<K, V> forward(Node<K, V> entry) {
            return entry.previous;
        }

        @Override
        public final Node<K, V> backward(Node<K, V> entry) {
            return entry.next;
        }
    }

    public static final class AscendingIterator<K, V> extends SupportIterator<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V > end) {
            super(start, end);
        }

        @Override
        public final Node<K, V> forward(Node<K, V> entry) {
            return entry.next;
        }

        @Override
        public final Node<K, V> backward(Node<K, V> entry) {
            return entry.previous;
        }
    }

    /**
     * 선택적 추가를위한 반복자 지원
     */
    public final class IteratorWithAdditions extends SupportRemove<K, V> implements Iterator<Map.Entry<K,V>> {

        /**
         * The last node returned; null before the first call, and also when the returned node was
         * the head and was then removed.
         */
        public Node<K, V> cursor;

        public boolean beforeStart = true;

        /**
         * A removed cursor steps back to its predecessor, or to the before-start state if it was
         * the head, so the following next returns the node after it.
         */
        @Override
        public final void onNodeRemoved(@NonNull Node<K, V> entry) {
            if (entry == cursor) {
                cursor = cursor.previous;
                if (cursor == null) {
                    beforeStart = true;
                }
            }
        }

        @Override
        public final boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            // Checks cursor.next at call time, so nodes appended after iteration started are still
            // reached.
            return cursor != null && cursor.next != null;
        }

        @Override
        public final Map.Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                cursor = head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }
    }

    public static final class Node<K, V> implements Map.Entry<K, V> {

        public Node<K, V> previous;

        @NonNull
        public final K key;

        @NonNull
        public final V value;

        public Node<K, V> next;

        public Node(@NonNull K key, @NonNull V value) {
            this.key = key;
            this.value = value;
        }

        @NonNull
        @Override
        public final K getKey() {
            return key;
        }

        @NonNull
        @Override
        public final V getValue() {
            return value;
        }

        /**
         * Entries are fixed once created; changing a value needs a remove followed by putIfAbsent.
         */
        @Override
        public final V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }

            if (obj instanceof IterationSafeMap.Node) {
                Node<?, ?> entry = (Node<?, ?>) obj;
                return key.equals(entry.key) && value.equals(entry.value);
            }

            return false;
        }

        @Override
        public final int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public final String toString() {
            return key + "=" + value;
        }
    }
}
