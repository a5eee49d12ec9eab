package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Groups the objects passed as bgr and bpr with the detect button and setting icon.
 * All four are final and set once in the constructor.
 */
public final class ActionBarBinding {
    @NonNull
    public final RootBinding bgr;

    @NonNull
    public final ContainerBinding bpr;

    @NonNull
    public final AppCompatButton detect;

    @NonNull
    public final AppCompatImageView setting;

    public ActionBarBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull RootBinding bgr, @NonNull ContainerBinding bpr,
            @NonNull AppCompatButton detect, @NonNull AppCompatImageView setting) {
        this.bgr = bgr;
        this.bpr = bpr;
        this.detect = detect;
        this.setting = setting;
    }
}
