/*
 * Maps a free-form size name to one of three enum values, each carrying a float multiplier. The
 * name is compared with each value's key after trimming and lower-casing, through the lookup on
 * the Companion singleton.
 */
package capture.overlay;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Overlay size as the setOverlayStyle command names it. The scale multiplies every dp size of the
 * overlay panel (OverlayStyle.getScale).
 */
public enum OverlaySize {
    SMALL("small", 0.85f),
    MEDIUM("medium", 1.0f),
    LARGE("large", 1.2f);

    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    private final String key;
    /**
     * A multiplier on dp sizes: with LARGE a 10 dp size becomes 12 dp, and with SMALL it becomes
     * 8.5 dp.
     */
    private final float scale;

    OverlaySize(String key, float scale) {
        this.key = key;
        this.scale = scale;
    }

    public final float getScale() {
        return this.scale;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads a size name, ignoring surrounding blanks and letter case. A missing, blank or
         * unknown name gives MEDIUM, the size of OverlayStyle.DEFAULT.
         */
        @NotNull
        public final OverlaySize fromName(@Nullable String name) {
            // Locale.ROOT keeps the lower-casing independent of the device language: "LARGE "
            // becomes "large" and gives LARGE (scale 1.2f). "huge", null or blank match no key and
            // give MEDIUM (scale 1.0f).
            String normalized = name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
            for (OverlaySize size : OverlaySize.values()) {
                if (Intrinsics.areEqual(size.key, normalized)) {
                    return size;
                }
            }
            return OverlaySize.MEDIUM;
        }
    }
}
