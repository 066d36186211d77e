/*
 * Wraps one required TemplateAnchor in an immutable value object whose equality, hash and text
 * form all come from that single anchor. The constructor and copy both reject a null anchor, so
 * every instance holds a non-null value.
 */
package app.pridevex;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdaptiveAnchors {

    @NotNull
    public final TemplateAnchor templateAnchor;

    public AdaptiveAnchors(@NotNull TemplateAnchor templateAnchor) {
        Intrinsics.checkNotNullParameter(templateAnchor, "templateAnchor");
        this.templateAnchor = templateAnchor;
    }

    /**
     * Bit 1 of the mask means keep the current anchor: with mask 1 the passed anchor is ignored
     * and the copy reuses this one, while with mask 0 the passed anchor is used and copy checks it
     * for null.
     */
    public static AdaptiveAnchors copy$default(AdaptiveAnchors adaptiveAnchors, TemplateAnchor templateAnchor, int i, Object obj) {
        if ((i & 1) != 0) {
            templateAnchor = adaptiveAnchors.templateAnchor;
        }
        return adaptiveAnchors.copy(templateAnchor);
    }

    @NotNull
    public final TemplateAnchor component1() {
        return this.templateAnchor;
    }

    @NotNull
    public final AdaptiveAnchors copy(@NotNull TemplateAnchor templateAnchor) {
        Intrinsics.checkNotNullParameter(templateAnchor, "templateAnchor");
        return new AdaptiveAnchors(templateAnchor);
    }

    @NotNull
    public final TemplateAnchor getTemplateAnchor() {
        return this.templateAnchor;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof AdaptiveAnchors) && Intrinsics.areEqual(this.templateAnchor, ((AdaptiveAnchors) obj).templateAnchor);
    }

    @Override
    public int hashCode() {
        // The hash is the anchor's own hash, so two wrappers that are equal under equals always
        // share a hash.
        return this.templateAnchor.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        return "V3AdaptiveAnchors(templateAnchor=" + this.templateAnchor + ")";
    }
}
