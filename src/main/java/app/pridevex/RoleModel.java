/*
 * Names the two hand-size split rules by the lower-case key the catalog uses. The Companion turns
 * a catalog string back into a constant, and that lookup never fails because anything it can't
 * match becomes NONE.
 */
package app.pridevex;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * How hand sizes split among the seats (catalog rules.roleModel): none gives every seat the
 * same hand, one_vs_rest has one seat pick up the buried cards (base, role and pickup counts).
 */
public enum RoleModel {
    NONE("none"),
    ONE_VS_REST("one_vs_rest");

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String key;

    /**
     * fromString compares the key with the trimmed, lower-cased input, so a key is only reachable
     * if it is lower case and has no surrounding blanks.
     */
    RoleModel(String key) {
        this.key = key;
    }

    /**
     * The key as the catalog writes it.
     */
    @NotNull
    public final String getKey() {
        return this.key;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads a catalog key, ignoring surrounding blanks and letter case. A missing, blank or
         * unknown word gives NONE.
         */
        @NotNull
        public final RoleModel fromString(@Nullable String value) {
            // For example, " One_VS_Rest " becomes "one_vs_rest" and matches ONE_VS_REST. A null
            // value becomes the empty text, which matches no key and so falls through to NONE.
            String normalized = value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
            for (RoleModel model : RoleModel.values()) {
                if (Intrinsics.areEqual(model.key, normalized)) {
                    return model;
                }
            }
            return RoleModel.NONE;
        }
    }
}
