package text.util;

import com.google.android.gms.internal.common.zzo;

/**
 * The splitter settings that SplitterIterator and SplitResult read (Guava's Splitter). play-services-basement's
 * own zzx keeps them in private fields under other names, so the copies' splitter is kept here.
 */
public final class zzx {
    public final zzo rR;
    public final boolean WWR;
    public final CharMatcherStrategy vvVH;
    public final int limit;

    public zzx(CharMatcherStrategy strategy, boolean omitEmptyStrings, zzo trimmer, int limit) {
        this.vvVH = strategy;
        this.WWR = omitEmptyStrings;
        this.rR = trimmer;
        this.limit = limit;
    }
}
