package session;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import errors.AuthException;

/**
 * One entry for each id, read from the source (the shape of CameraX camera2's surface manager, which reads each
 * camera's characteristics from the CameraManager). An id the camera manager does not know refuses the session.
 */
public final class Session {
    public final Context context;
    public final Object source;
    public final Map<String, Object> entries = new LinkedHashMap<>();

    public Session(Context context, Object source, Set ids) throws AuthException {
        this.context = context;
        this.source = source;
        for (Object id : ids) {
            String name = String.valueOf(id);
            try {
                entries.put(name, source instanceof CameraManager
                        ? ((CameraManager) source).getCameraCharacteristics(name) : id);
            } catch (CameraAccessException | IllegalArgumentException e) {
                throw new AuthException(e);
            }
        }
    }
}
