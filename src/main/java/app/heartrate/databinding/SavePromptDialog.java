package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * Groups the objects passed as headerRow and summaryView with the confirm button and close icon.
 * All four are final and set once in the constructor.
 */
public final class SavePromptDialog {
    @NonNull
    public final RootBinding headerRow;

    @NonNull
    public final ContainerBinding summaryView;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatImageView closeIcon;

    public SavePromptDialog(@NonNull LinearLayoutCompat rootView,
            @NonNull RootBinding headerRow, @NonNull ContainerBinding summaryView,
            @NonNull AppCompatButton confirmButton, @NonNull AppCompatImageView closeIcon) {
        this.headerRow = headerRow;
        this.summaryView = summaryView;
        this.confirmButton = confirmButton;
        this.closeIcon = closeIcon;
    }
}
