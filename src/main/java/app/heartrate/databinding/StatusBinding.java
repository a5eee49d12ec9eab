/*
 * Holds ten text views of one layout as public final fields, named in order from firstText to
 * tenthText, for calling code to fill. The constructor takes a root LinearLayoutCompat followed by
 * the ten text views. It assigns each text view to the field with the matching ordinal.
 */
package app.heartrate.databinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class StatusBinding {
    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final AppCompatTextView thirdText;

    @NonNull
    public final AppCompatTextView fourthText;

    @NonNull
    public final AppCompatTextView fifthText;

    @NonNull
    public final AppCompatTextView sixthText;

    @NonNull
    public final AppCompatTextView seventhText;

    @NonNull
    public final AppCompatTextView eighthText;

    @NonNull
    public final AppCompatTextView ninthText;

    @NonNull
    public final AppCompatTextView tenthText;

    /**
     * All ten text parameters share one type, so argument order alone decides which view becomes
     * firstText, secondText and so on. A swapped pair compiles without error and puts two labels
     * the wrong way round.
     */
    public StatusBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView firstText,
            @NonNull AppCompatTextView secondText, @NonNull AppCompatTextView thirdText,
            @NonNull AppCompatTextView fourthText, @NonNull AppCompatTextView fifthText,
            @NonNull AppCompatTextView sixthText, @NonNull AppCompatTextView seventhText,
            @NonNull AppCompatTextView eighthText, @NonNull AppCompatTextView ninthText,
            @NonNull AppCompatTextView tenthText) {
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.eighthText = eighthText;
        this.ninthText = ninthText;
        this.tenthText = tenthText;
    }
}
