package text.util;

import com.google.android.gms.internal.common.zzo;

/**
 * The splitter settings that SplitterIterator and SplitResult read (Guava's Splitter). play-services-basement's
 * own zzx keeps them in private fields under other names, so the copies' splitter is kept here.
 */
public final class SplitterSettings {
    public final zzo trimmer;
    public final boolean omitEmptyStrings;
    public final CharMatcherStrategy strategy;
    public final int limit;

    public SplitterSettings(CharMatcherStrategy strategy, boolean omitEmptyStrings, zzo trimmer, int limit) {
        this.strategy = strategy;
        this.omitEmptyStrings = omitEmptyStrings;
        this.trimmer = trimmer;
        this.limit = limit;
    }
}
