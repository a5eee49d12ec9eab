package text.util;

import com.google.android.gms.internal.common.zzo;
import com.google.android.gms.internal.common.zzs;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SplitterIterator implements Iterator {
    public final boolean omitEmptyStrings;
    public int searchPosition;
    public final CharSequence sequence;
    // 1 = substring ready, 2 = not yet computed, 3 = done, 4 = computing
    public int state;
    public int limit = Integer.MAX_VALUE;
    public String currentSubstring;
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
        if (hasNext()) {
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
        if (state == 4) {
            throw new IllegalStateException();
        }
        int i = state - 1;
        String str = null;
        if (state == 0) {
            throw null;
        }
        if (i != 0) {
            if (i != 2) {
                this.state = 4;
                int i2 = this.searchPosition;
                while (true) {
                    int i3 = this.searchPosition;
                    if (i3 == -1) {
                        this.state = 3;
                        break;
                    }
                    CharMatcherSplitterIterator charMatcherSplitterIterator = (CharMatcherSplitterIterator) this;
                    CharSequence charSequence = charMatcherSplitterIterator.sequence;
                    int length = charSequence.length();
                    zzs.zzb(i3, length, "index");
                    while (true) {
                        if (i3 >= length) {
                            i3 = -1;
                            break;
                        }
                        if (((zzo) charMatcherSplitterIterator.matcher.separator).zza(charSequence.charAt(i3))) {
                            break;
                        }
                        i3++;
                    }
                    int i6;
                    if (i3 == -1) {
                        i3 = this.sequence.length();
                        this.searchPosition = -1;
                        i6 = -1;
                    } else {
                        i6 = i3 + 1;
                        this.searchPosition = i6;
                    }
                    if (i6 == i2) {
                        i6++;
                        this.searchPosition = i6;
                        if (i6 > this.sequence.length()) {
                            this.searchPosition = -1;
                        }
                        continue;
                    }
                    while (i2 < i3 && this.trimmer.zza(this.sequence.charAt(i2))) {
                        i2++;
                    }
                    while (i3 > i2 && this.trimmer.zza(this.sequence.charAt(i3 - 1))) {
                        i3--;
                    }
                    if (this.omitEmptyStrings && i2 == i3) {
                        i2 = this.searchPosition;
                        continue;
                    }
                    int i8 = this.limit;
                    if (i8 == 1) {
                        i3 = this.sequence.length();
                        this.searchPosition = -1;
                        while (i3 > i2 && this.trimmer.zza(this.sequence.charAt(i3 - 1))) {
                            i3--;
                        }
                    } else {
                        this.limit = i8 - 1;
                    }
                    str = this.sequence.subSequence(i2, i3).toString();
                    break;
                }
                this.currentSubstring = str;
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
