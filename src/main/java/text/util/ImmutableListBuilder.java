/*
 * Collects elements into a growable array for building an immutable list, with size counting the
 * slots in use. The sharedArray flag marks that contents may be referenced elsewhere. The next add
 * then copies the array before writing, either by growing it or by cloning it at the same length,
 * and clears the flag.
 */
package text.util;


import java.util.Arrays;

public class ImmutableListBuilder extends ImmutableCollectionBuilder {
    public Object[] contents = new Object[4];
    public int size = 0;
    public boolean sharedArray;

    public ImmutableListBuilder() {
    }

    public final ImmutableListBuilder add(Object element) {
        // Calling getClass makes a null element fail with NullPointerException before any state
        // changes.
        element.getClass();
        int capacity = this.size + 1;
        Object[] array = this.contents;
        int length = array.length;
        if (length < capacity) {
            int oldLength = array.length;
            // Grows by about half plus one: from the initial length 4 the next length is 4 + 2 + 1
            // = 7, then 7 + 3 + 1 = 11.
            int grown = oldLength + (oldLength >> 1) + 1;
            if (grown < capacity) {
                int lastIndex = capacity - 1;
                // If that step is still too small, rounds up to twice the highest power of two in
                // capacity - 1: capacity 20 gives 16 * 2 = 32. A doubling that overflows below
                // lastIndex becomes Integer.MAX_VALUE.
                int highestOneBit = Integer.highestOneBit(lastIndex);
                capacity = highestOneBit + highestOneBit;
                if (capacity < lastIndex) {
                    capacity = Integer.MAX_VALUE;
                }
            } else {
                capacity = grown;
            }
            this.contents = Arrays.copyOf(array, capacity);
            this.sharedArray = false;
        } else if (this.sharedArray) {
            this.contents = (Object[]) array.clone();
            this.sharedArray = false;
        }
        Object[] contents = this.contents;
        int index = this.size;
        this.size = index + 1;
        contents[index] = element;
        return this;
    }
}
