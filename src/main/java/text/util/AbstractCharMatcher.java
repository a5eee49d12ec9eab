/*
 * Gives a public no-argument base that SingleCharMatcher and NamedCharMatcher extend, with
 * zza(char) overridden as the match test.
 */
package text.util;

import com.google.android.gms.internal.common.zzo;

public abstract class AbstractCharMatcher extends zzo {
    public AbstractCharMatcher() {
    }
}
