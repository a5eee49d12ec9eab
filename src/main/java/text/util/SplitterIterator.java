/*
 * Splits a character sequence lazily on separator characters. Each part is computed only when
 * hasNext runs and is cached in currentSubstring until next hands it out. Every part is trimmed at
 * both ends by the trimmer, empty parts can be dropped, and a limit caps the number of parts, with
 * the last part taking the rest of the input. The state field drives this protocol, and the
 * separator search itself runs through the CharMatcherSplitterIterator subclass's matcher.
 */
package text.util;

import com.google.android.gms.internal.common.zzo;
import com.google.android.gms.internal.common.zzs;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SplitterIterator implements Iterator {
    /**
     * When true, parts that are empty after trimming are skipped rather than returned.
     */
    public final boolean omitEmptyStrings;
    /**
     * Index where the next separator search begins, or -1 once the end of the input has been
     * consumed.
     */
    public int searchPosition;
    public final CharSequence sequence;
    // 1 = substring ready, 2 = not yet computed, 3 = done, 4 = computing
    public int state;
    /**
     * Number of parts still allowed; it is decremented per part, and at 1 the next part runs to
     * the end of the input.
     */
    public int limit = Integer.MAX_VALUE;
    public String currentSubstring;
    /**
     * Characters it matches are stripped from both ends of each part.
     */
    public final zzo trimmer;

    public SplitterIterator(SplitterSettings splitter, CharSequence sequence) {
        this.trimmer = splitter.trimmer;
        this.limit = splitter.limit;
        this.state = 2;
        this.searchPosition = 0;
        this.omitEmptyStrings = splitter.omitEmptyStrings;
        this.sequence = sequence;
    }

    public final Object nextSubstring() {
        // hasNext computes the part if needed, so next works without a prior hasNext call.
        if (hasNext()) {
            // Resetting to 2 makes the following hasNext search for a new part instead of
            // returning the cached one.
            this.state = 2;
            String str = this.currentSubstring;
            this.currentSubstring = null;
            return str;
        }
        throw new NoSuchElementException();
    }

    public final boolean hasNextSubstring() {
        return hasNext();
    }

    @Override
    public final boolean hasNext() {
        int state = this.state;
        // State 4 here means hasNext was entered again while a part was being computed, or an
        // earlier computation threw; the iterator refuses to go on.
        if (state == 4) {
            throw new IllegalStateException();
        }
        int i = state - 1;
        String str = null;
        if (state == 0) {
            throw null;
        }
        // i is 0 for state 1 (a part is ready, so return true) and 2 for state 3 (done, so return
        // false); only state 2 goes on to compute.
        if (i != 0) {
            if (i != 2) {
                this.state = 4;
                // start marks where the current part begins; it moves only when a part is skipped.
                int start = this.searchPosition;
                while (true) {
                    int end = this.searchPosition;
                    if (end == -1) {
                        this.state = 3;
                        break;
                    }
                    CharMatcherSplitterIterator charMatcherSplitterIterator = (CharMatcherSplitterIterator) this;
                    CharSequence charSequence = charMatcherSplitterIterator.sequence;
                    int length = charSequence.length();
                    zzs.zzb(end, length, "index");
                    // Linear scan from end for the first character the separator matches; running
                    // off the sequence gives -1.
                    while (true) {
                        if (end >= length) {
                            end = -1;
                            break;
                        }
                        if (((zzo) charMatcherSplitterIterator.matcher.separator).zza(charSequence.charAt(end))) {
                            break;
                        }
                        end++;
                    }
                    int nextPosition;
                    // No separator is left, so the part runs to the end of the input and the
                    // search position becomes -1. An empty input therefore yields one empty part
                    // unless omitEmptyStrings is set.
                    if (end == -1) {
                        end = this.sequence.length();
                        this.searchPosition = -1;
                        nextPosition = -1;
                    } else {
                        nextPosition = end + 1;
                        this.searchPosition = nextPosition;
                    }
                    // If the next search would begin exactly where this part started, the position
                    // moves one character further (or to -1 past the end), and the loop searches
                    // again without producing a part.
                    if (nextPosition == start) {
                        nextPosition++;
                        this.searchPosition = nextPosition;
                        if (nextPosition > this.sequence.length()) {
                            this.searchPosition = -1;
                        }
                        continue;
                    }
                    // Trims the front, then the back: splitting " a ,b" on ',' with a trimmer that
                    // matches spaces gives "a" as the first part.
                    while (start < end && this.trimmer.zza(this.sequence.charAt(start))) {
                        start++;
                    }
                    while (end > start && this.trimmer.zza(this.sequence.charAt(end - 1))) {
                        end--;
                    }
                    // An empty part is skipped by restarting from just past its separator, so
                    // "a,,b" yields only "a" and "b".
                    if (this.omitEmptyStrings && start == end) {
                        start = this.searchPosition;
                        continue;
                    }
                    int limit = this.limit;
                    // With one part left, the part is stretched to the end of the input,
                    // separators included, and its end is trimmed again. For "a,b,c" with limit 2,
                    // the parts are "a" and then "b,c".
                    if (limit == 1) {
                        end = this.sequence.length();
                        this.searchPosition = -1;
                        while (end > start && this.trimmer.zza(this.sequence.charAt(end - 1))) {
                            end--;
                        }
                    } else {
                        this.limit = limit - 1;
                    }
                    str = this.sequence.subSequence(start, end).toString();
                    break;
                }
                this.currentSubstring = str;
                // State 3 is set only when the search position was already -1 at the top of the
                // loop. A final part ending the input is therefore still returned, and the
                // following call reports the end.
                if (this.state != 3) {
                    this.state = 1;
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    public final void unsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Removal always fails with UnsupportedOperationException, thrown from unsupported.
     */
    @Override
    public final void remove() {
        unsupported();
        throw null;
    }

    @Override
    public final Object next() {
        return nextSubstring();
    }
}
