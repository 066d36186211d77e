/*
 * Describes how the capture overlay looks: a size, a color scheme and an opacity percent, plus the
 * colors derived from them. Each color getter picks one of two fixed ARGB ints depending on
 * whether the scheme is DARK. Only the background color also depends on opacity: it snaps
 * opacityPercent to the nearest OPACITY_STEPS entry, converts that to an alpha byte, and puts it
 * on a fixed RGB base through Companion.withAlpha. Companion.fromNames snaps the stored opacity to
 * a step, while the constructors keep whatever percent they are given.
 */
package capture.overlay;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nOverlayStyle.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OverlayStyle.kt\ncom/example/card_watch/capture/overlay/CaptureOverlayStyle\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,106:1\n2783#2,7:107\n*S KotlinDebug\n*F\n+ 1 OverlayStyle.kt\ncom/example/card_watch/capture/overlay/CaptureOverlayStyle\n*L\n39#1:107,7\n*E\n"})
public final class OverlayStyle {
    // The opacity the mask constructor and fromNames fall back to; it is one of the
    // OPACITY_STEPS.
    public static final int DEFAULT_OPACITY = 90;
    @NotNull
    public static final Companion Companion;
    // The four percents the background alpha snaps to.
    @NotNull
    public static final List<Integer> OPACITY_STEPS;
    @NotNull
    public static final OverlayStyle DEFAULT;
    @NotNull
    public final OverlaySize size;
    @NotNull
    public final OverlayColorScheme color;
    public final int opacityPercent;

    static {
        Companion = new Companion(null);
        OPACITY_STEPS = CollectionsKt.listOf(new Integer[]{20, 70, 90, 100});
        // Mask 7 sets all three bits, so DEFAULT is MEDIUM size, the DARK scheme and 90 percent.
        DEFAULT = new OverlayStyle(null, null, 0, 7, null);
    }

    // Stores n unchanged with no range check, so 55 or 150 is kept as is; only the background
    // alpha uses a snapped step.
    public OverlayStyle(@NotNull final OverlaySize size, @NotNull final OverlayColorScheme color, final int n) {
        this.size = size;
        this.color = color;
        this.opacityPercent = n;
    }

    // Each mask bit swaps the matching argument for its default: bit 1 gives size MEDIUM, bit 2
    // gives scheme DARK and bit 4 gives DEFAULT_OPACITY.
    public OverlayStyle(final OverlaySize overlaySize, final OverlayColorScheme overlayColorScheme, final int opacityPercent, final int mask, final DefaultConstructorMarker marker) {
        this((mask & 0x1) != 0x0 ? OverlaySize.MEDIUM : overlaySize, (mask & 0x2) != 0x0 ? OverlayColorScheme.DARK : overlayColorScheme, (mask & 0x4) != 0x0 ? DEFAULT_OPACITY : opacityPercent);
    }

    public OverlayStyle() {
        this(null, null, 0, 7, null);
    }

    public static final OverlayStyle getDefault$cp() {
        return DEFAULT;
    }

    public static final List getOPACITY_STEPS$cp() {
        return OPACITY_STEPS;
    }

    // Bit 1 of n keeps the current size, bit 2 the current color and bit 4 the current opacity;
    // cleared bits take the passed argument. With n = 3, as fromNames uses it, only the opacity
    // changes.
    public static OverlayStyle copyWithDefaults(final OverlayStyle overlayStyle, OverlaySize overlaySize, OverlayColorScheme overlayColorScheme, int opacityPercent, final int n, final Object o) {
        if ((n & 0x1) != 0x0) {
            overlaySize = overlayStyle.size;
        }
        if ((n & 0x2) != 0x0) {
            overlayColorScheme = overlayStyle.color;
        }
        if ((n & 0x4) != 0x0) {
            opacityPercent = overlayStyle.opacityPercent;
        }

        return overlayStyle.copy(overlaySize, overlayColorScheme, opacityPercent);
    }

    @NotNull
    public final OverlaySize getSize() {
        return size;
    }

    @NotNull
    public final OverlayColorScheme getColor() {
        return color;
    }

    public final int getOpacityPercent() {
        return opacityPercent;
    }

    @Override
    public boolean equals(@Nullable final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OverlayStyle)) {
            return false;
        }

        final OverlayStyle overlayStyle = (OverlayStyle) o;
        if (size != overlayStyle.size) {
            return false;
        }
        if (color != overlayStyle.color) {
            return false;
        }
        return opacityPercent == overlayStyle.opacityPercent;
    }

    @NotNull
    public final OverlayStyle copy(@NotNull final OverlaySize size, @NotNull final OverlayColorScheme color, final int n) {
        return new OverlayStyle(size, color, n);
    }

    public final int getAccentColor() {
        // Returns one fixed ARGB int for DARK and another for every other scheme, whatever the
        // opacity; the other color getters follow the same pattern.
        final OverlayColorScheme colour = color;
        int color;
        if (colour == OverlayColorScheme.DARK) {
            color = -11414;
        } else {
            color = -6658304;
        }

        return color;
    }

    @Override
    public int hashCode() {
        return ((size.hashCode() * 31 + color.hashCode()) * 31 + Integer.hashCode(opacityPercent));
    }

    public final int getBackgroundColor() {
        // Alpha comes from the snapped step rather than from opacityPercent directly, so at 80 or
        // 90 percent the alpha byte is 230. The RGB base depends on whether the scheme is DARK.
        return OverlayStyle.Companion.access$withAlpha(OverlayStyle.Companion, this.getOpacityAlpha(), !((color == OverlayColorScheme.DARK)) ? 16250872 : 1118481);
    }

    public final int getBorderColor() {
        final OverlayColorScheme colorScheme = color;
        int color;
        // In the DARK scheme the border and the divider share the same value.
        if (colorScheme == OverlayColorScheme.DARK) {
            color = 872415231;
        } else {
            color = 857414431;
        }

        return color;
    }

    public final int getDividerColor() {
        final OverlayColorScheme colorScheme = color;
        int color;
        if (colorScheme == OverlayColorScheme.DARK) {
            color = 872415231;
        } else {
            color = 572201759;
        }

        return color;
    }

    @NotNull
    public final OverlayColorScheme getColorScheme() {
        // Returns the same field as getColor.
        return color;
    }

    public final int getAlertColor() {
        final OverlayColorScheme colorScheme = color;
        int color;
        if (colorScheme == OverlayColorScheme.DARK) {
            color = -33925;
        } else {
            color = -3790808;
        }

        return color;
    }

    public final int getSecondaryTextColor() {
        final OverlayColorScheme colorScheme = color;
        int color;
        if (colorScheme == OverlayColorScheme.DARK) {
            color = -1996488705;
        } else {
            color = -2011489505;
        }

        return color;
    }

    // Picks the closest entry of OPACITY_STEPS; on a tie the larger step wins
    public final int getNearestOpacityStep() {
        // Reduces over the steps in order, keeping the running best. For opacityPercent 80 the
        // candidates are 20 (distance 60), 70 (distance 10), 90 (distance 10, a tie won by the
        // larger) and 100 (distance 20), giving 90. Any value at or below 20 gives 20, and any
        // value at or above 100 gives 100.
        final Iterator<Integer> iterator = OPACITY_STEPS.iterator();
        if (!iterator.hasNext()) {
            throw new UnsupportedOperationException("Empty collection can't be reduced.");
        }
        Object reduce = iterator.next();
        while (iterator.hasNext()) {
            int intValue = ((Number) iterator.next()).intValue();
            final int intValue2 = ((Number) reduce).intValue();
            final int length = Math.abs(intValue2 - opacityPercent);
            final int candidateLength = Math.abs(intValue - opacityPercent);
            if (candidateLength >= length && (candidateLength != length || intValue <= intValue2)) {
                intValue = intValue2;
            }
            reduce = intValue;
        }
        return ((Number) reduce).intValue();
    }

    public final int getOpacityAlpha() {
        // Scales a 0..100 step to 0..255, rounding to the nearest whole number by adding 50 before
        // dividing by 100: 20 becomes 51, 70 becomes 179, 90 becomes 230 and 100 becomes 255.
        return (this.getNearestOpacityStep() * 255 + 50) / 100;
    }

    public final int getOpacity() {
        // Returns the raw stored percent, which can differ from the step used for the background
        // alpha.
        return opacityPercent;
    }

    public final int getTextColor() {
        final OverlayColorScheme colorScheme = color;
        int color;
        if (colorScheme == OverlayColorScheme.DARK) {
            color = -218103809;
        } else {
            color = -233104609;
        }

        return color;
    }

    public final float getScale() {
        // Delegates to the size, so the scale changes only when the size changes.
        return size.getScale();
    }

    @NotNull
    public final OverlaySize getOverlaySize() {
        // Returns the same field as getSize.
        return size;
    }

    @Override
    @NotNull
    public String toString() {
        return "CaptureOverlayStyle(size=" + size + ", color=" + color + ", opacityPercent=" + opacityPercent + ')';
    }

    public final int getMutedTextColor() {
        final OverlayColorScheme colorScheme = color;
        int color;
        if (colorScheme == OverlayColorScheme.DARK) {
            color = 2013265919;
        } else {
            color = 1142627103;
        }

        return color;
    }

    public final int getGridColor() {
        final OverlayColorScheme colorScheme = color;
        int color;
        if (colorScheme == OverlayColorScheme.DARK) {
            color = 738197503;
        } else {
            color = 404429599;
        }
        return color;
    }

    // Static helpers shared by every style: alpha packing, building a style from stored names, and
    // access to DEFAULT and OPACITY_STEPS.
    @SourceDebugExtension({"SMAP\nOverlayStyle.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OverlayStyle.kt\ncom/example/card_watch/capture/overlay/CaptureOverlayStyle$Companion\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,106:1\n1#2:107\n*E\n"})
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }

        public static final int access$withAlpha(Companion companion, int alpha, int rgb) {
            return companion.withAlpha(alpha, rgb);
        }

        // Replaces the alpha byte of rgb with alpha clamped to 0..255
        public final int withAlpha(int alpha, int rgb) {
            // Alpha 300 becomes 255 and -5 becomes 0. The top byte of rgb is always discarded, so
            // only its low 24 bits survive.
            return RangesKt.coerceIn(alpha, 0, 255) << 24 | rgb & 0xffffff;
        }

        @NotNull
        public final OverlayStyle fromNames(@Nullable final String sizeName, @Nullable final String colorName, @Nullable final Integer opacityPercent) {
            // A null opacity falls back to DEFAULT_OPACITY. The next step keeps size and color and
            // snaps the percent to a step, so an opacity of 55 ends as 70 (15 away, against 35
            // from 20).
            final OverlayStyle style = new OverlayStyle(OverlaySize.Companion.fromName(sizeName), OverlayColorScheme.Companion.fromName(colorName), (opacityPercent != null) ? opacityPercent.intValue() : DEFAULT_OPACITY);
            return copyWithDefaults(style, null, null, style.getNearestOpacityStep(), 3, null);
        }

        @NotNull
        public final OverlayStyle getDefault() {
            return OverlayStyle.getDefault$cp();
        }

        // CaptureOverlayConfig's default-argument constructor asks for the default under this name.
        @NotNull
        public final OverlayStyle defaultStyle() {
            return getDefault();
        }

        @NotNull
        public final List<Integer> getOpacitySteps() {
            return OverlayStyle.getOPACITY_STEPS$cp();
        }
    }
}
