package provider;

import android.content.Context;

import java.util.Set;

import errors.SessionException;
import session.Session;

/** Where sessions come from (the shape of CameraX's CameraDeviceSurfaceManager.Provider). */
public interface SessionProvider {
    interface Factory {
        Session create(Context context, Object source, Set ids) throws SessionException;
    }
}
