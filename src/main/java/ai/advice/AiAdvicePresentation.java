/*
 * Carries the display state of one advice request: whether a request is still running, the label
 * for that running state, the label for the advice itself, and the advice text, which may be null.
 * All fields are final, so a changed state comes from the constructor or from copy. isThinking,
 * getThinkingLabel and getLabel read the same fields as getRequestInFlight, getRequestLabel and
 * getAdviceLabel.
 */
package ai.advice;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class AiAdvicePresentation {
    public final boolean requestInFlight;

    @NotNull
    public final String requestLabel;

    @NotNull
    public final String adviceLabel;

    @Nullable
    public final String adviceText;

    /**
     * Both labels are checked for null before any field is assigned, so a null label throws and no
     * half-built object escapes; only adviceText may be null.
     */
    public AiAdvicePresentation(boolean requestInFlight, @NotNull String requestLabel, @NotNull String adviceLabel, @Nullable String adviceText) {
        Intrinsics.checkNotNullParameter(requestLabel, "requestLabel");
        Intrinsics.checkNotNullParameter(adviceLabel, "adviceLabel");
        this.requestInFlight = requestInFlight;
        this.requestLabel = requestLabel;
        this.adviceLabel = adviceLabel;
        this.adviceText = adviceText;
    }

    // Each set bit in mask keeps the value of the given presentation instead of the passed argument.
    public static AiAdvicePresentation copy(AiAdvicePresentation presentation, boolean requestInFlight, String requestLabel, String adviceLabel, String adviceText, int mask, Object marker) {
        // Bits map to parameters in order: 1 requestInFlight, 2 requestLabel, 4 adviceLabel, 8
        // adviceText. With mask 13 (1+4+8), only requestLabel comes from the argument, so the
        // result differs from presentation in that label alone.
        return presentation.copy((mask & 1) != 0 ? presentation.requestInFlight : requestInFlight, (mask & 2) != 0 ? presentation.requestLabel : requestLabel, (mask & 4) != 0 ? presentation.adviceLabel : adviceLabel, (mask & 8) != 0 ? presentation.adviceText : adviceText);
    }

    public final boolean component1() {
        return this.requestInFlight;
    }

    @NotNull
    public final String component2() {
        return this.requestLabel;
    }

    @NotNull
    public final String component3() {
        return this.adviceLabel;
    }

    @Nullable
    public final String component4() {
        return this.adviceText;
    }

    @NotNull
    public final AiAdvicePresentation copy(boolean requestInFlight, @NotNull String requestLabel, @NotNull String adviceLabel, @Nullable String adviceText) {
        Intrinsics.checkNotNullParameter(requestLabel, "requestLabel");
        Intrinsics.checkNotNullParameter(adviceLabel, "adviceLabel");
        return new AiAdvicePresentation(requestInFlight, requestLabel, adviceLabel, adviceText);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Field-by-field value equality: two presentations are equal when the flag and all three
        // strings match, and a null adviceText equals only another null adviceText.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiAdvicePresentation)) {
            return false;
        }
        AiAdvicePresentation presentation = (AiAdvicePresentation) other;
        if (this.requestInFlight != presentation.requestInFlight) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestLabel, presentation.requestLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adviceLabel, presentation.adviceLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.adviceText, presentation.adviceText)) {
            return false;
        }
        return true;
    }

    @NotNull
    public final String getAdviceLabel() {
        return this.adviceLabel;
    }

    @Nullable
    public final String getAdviceText() {
        return this.adviceText;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31; a null adviceText adds 0,
        // which keeps hashCode consistent with equals.
        int result = ((((Boolean.hashCode(this.requestInFlight) * 31) + this.requestLabel.hashCode()) * 31) + this.adviceLabel.hashCode()) * 31;
        String str = this.adviceText;
        return result + (str == null ? 0 : str.hashCode());
    }

    public final boolean getRequestInFlight() {
        return this.requestInFlight;
    }

    @NotNull
    public final String getRequestLabel() {
        return this.requestLabel;
    }

    @Override
    @NotNull
    public String toString() {
        return "AiAdvicePresentation(requestInFlight=" + this.requestInFlight + ", requestLabel=" + this.requestLabel + ", adviceLabel=" + this.adviceLabel + ", adviceText=" + this.adviceText + ")";
    }

    // Accessors under the names their callers use.
    public final boolean isThinking() {
        return getRequestInFlight();
    }

    @NotNull
    public final String getThinkingLabel() {
        return getRequestLabel();
    }

    @NotNull
    public final String getLabel() {
        return getAdviceLabel();
    }
}
