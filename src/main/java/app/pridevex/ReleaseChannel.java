/*
 * Names the two catalog release channels with their lower-case ids and reads an id back through
 * Companion.fromId, which trims and lower-cases before an exact match and yields null for anything
 * else. getId and getValue expose the same id, so either serves when writing it out.
 */
package app.pridevex;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * The release channel a remote catalog was published on. Its id is what the install command
 * carries and what the persisted payload and install result write under "releaseChannel".
 */
public enum ReleaseChannel {
    STABLE("stable"),
    BETA("beta");

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * fromId compares the lowered input against this id exactly, so an id with capitals could
     * never be matched.
     */
    @NotNull
    private final String id;

    ReleaseChannel(String id) {
        this.id = id;
    }

    @NotNull
    public final String getId() {
        return this.id;
    }

    /**
     * Same string as getId.
     */
    @NotNull
    public final String getValue() {
        return this.id;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads a channel id, ignoring surrounding blanks and letter case; an unknown id gives
         * null.
         */
        @Nullable
        public final ReleaseChannel fromId(@Nullable String id) {
            String normalized = id == null ? "" : id.trim().toLowerCase(Locale.ROOT);
            for (ReleaseChannel channel : ReleaseChannel.values()) {
                if (Intrinsics.areEqual(channel.id, normalized)) {
                    return channel;
                }
            }
            // A null id ends here as well, since it becomes the empty string, which equals neither
            // channel's id.
            return null;
        }
    }
}
