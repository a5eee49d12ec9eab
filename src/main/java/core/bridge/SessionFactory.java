/*
 * Factory for SessionProvider that passes the service context, source info and warnings straight
 * to the Session constructor. Only AuthException is translated here; any unchecked exception from
 * that constructor passes through unchanged.
 */
package core.bridge;

import android.content.Context;

import java.util.Set;

import errors.AuthException;
import errors.SessionException;
import provider.SessionProvider;
import session.Session;

// Creates a session and rethrows a setup failure as a SessionException.
public final class SessionFactory implements SessionProvider.Factory {
    @Override
    public final Session create(Context serviceContext, Object sourceInfo, Set warnings)
            throws SessionException {
        try {
            return new Session(serviceContext, sourceInfo, warnings);
        } catch (AuthException authException) {
            throw new SessionException(authException);
        }
    }
}
