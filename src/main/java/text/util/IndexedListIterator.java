/*
 * Walks a list in both directions by index. It holds the list size read at construction and a
 * cursor position that sits between elements. next returns the element at position and then
 * advances; previous steps back and returns the element it lands on, so next followed by previous
 * returns the same element twice. hasRemaining, hasPreceding, nextElement and previousElement just
 * forward to hasNext, hasPrevious, next and previous.
 */
package text.util;

import com.google.android.gms.internal.common.zzag;
import com.google.android.gms.internal.common.zzak;
import com.google.android.gms.internal.common.zzs;

import java.util.NoSuchElementException;

public final class IndexedListIterator extends zzak {
    public final zzag list;
    public final int size;
    public int position;

    public IndexedListIterator(zzag list, int i) {
        int size = list.size();
        zzs.zzb(i, size, "index");
        // The size is captured once, so hasNext does not see later changes to the list's length.
        this.size = size;
        this.position = i;
        this.list = list;
    }

    public final boolean hasRemaining() {
        return hasNext();
    }

    public final boolean hasPreceding() {
        return hasPrevious();
    }

    public final Object nextElement() {
        return next();
    }

    public final Object previousElement() {
        return previous();
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.size;
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            zzag list = this.list;
            int i = this.position;
            // Post-increment: from position 0 this returns element 0 and leaves position 1, which
            // nextIndex then reports.
            this.position = i + 1;
            return list.get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int nextIndex() {
        return this.position;
    }

    @Override
    public final boolean hasPrevious() {
        return this.position > 0;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            zzag list = this.list;
            // Decrement first: from position 3 this returns element 2 and leaves position 2.
            int i = this.position - 1;
            this.position = i;
            return list.get(i);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 at the start of the list, where hasPrevious is false.
        return this.position - 1;
    }
}
