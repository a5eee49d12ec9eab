package text.util;

import com.google.android.gms.internal.ads.VvrV_2;

public final class CharMatcherSplitterIterator extends SplitterIterator {
    public final VvrV_2 matcher;

    public CharMatcherSplitterIterator(VvrV_2 matcher, SplitterSettings splitter, CharSequence sequence) {
        super(splitter, sequence);
        this.matcher = matcher;
    }
}
