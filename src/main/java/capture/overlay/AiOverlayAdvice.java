/*
 * Immutable value pairing a label with a text string, both required non-null by the constructor
 * and by copy. Equality, hashing and the printed form all use both fields in the same order, so
 * two advices match only when label and text are equal strings.
 */
package capture.overlay;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AiOverlayAdvice {

    @NotNull
    public final String getLabel() {
        return label;
    }

    @NotNull
    public final String getText() {
        return text;
    }
    public AiOverlayAdvice(@NotNull String label, @NotNull String text) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(text, "text");
        this.label = label;
        this.text = text;
    }
    @NotNull
    public final String label;
    @NotNull
    public final String text;

    /**
     * Each set mask bit keeps this advice's value for that field instead of the argument: bit 1
     * for label, bit 2 for text. For example, mask 2 with label "x" yields a copy labelled "x"
     * that keeps the old text.
     */
    public static AiOverlayAdvice copy$default(AiOverlayAdvice advice, String label, String text, int mask,
            Object marker) {
        return advice.copy((mask & 1) != 0 ? advice.label : label, (mask & 2) != 0 ? advice.text : text);
    }

    @NotNull
    public final String component1() {
        return label;
    }

    @NotNull
    public final String component2() {
        return text;
    }

    @NotNull
    public final AiOverlayAdvice copy(@NotNull String label, @NotNull String text) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(text, "text");
        return new AiOverlayAdvice(label, text);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiOverlayAdvice)) {
            return false;
        }
        AiOverlayAdvice advice = (AiOverlayAdvice) other;
        if (!Intrinsics.areEqual(label, advice.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(text, advice.text)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return label.hashCode() * 31 + text.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "AiOverlayAdvice(label=" + label + ", text=" + text + ")";
    }
}
