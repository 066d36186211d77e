/*
 * Immutable value holding one character band's bounds (left, right, top, bottom), a peak row and
 * an ink total, with value equality over all six fields. The get...Edge and ...Value getters
 * return the same fields as the plain getters.
 */
package app.recognition;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CharacterBand {
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;
    /**
     * peakY and inkMass take part in equals and hashCode, so two bands with identical bounds but
     * different ink totals are distinct.
     */
    public final int peakY;
    public final int inkMass;

    public CharacterBand(int left, int right, int top, int bottom, int peakY, int inkMass) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
        this.peakY = peakY;
        this.inkMass = inkMass;
    }

    /**
     * Default-argument helper for copy: each set bit in mask keeps the existing field instead of
     * the passed value, bit 1 for left up to 0x20 for inkMass; e.g. mask 0x3E changes only left.
     * The trailing Object is ignored.
     */
    public static CharacterBand copy(CharacterBand characterBand, int left, int right, int top, int bottom, int peakY, int inkMass, int mask, Object unused) {
        return characterBand.copy((mask & 1) != 0 ? characterBand.left : left, (mask & 2) != 0 ? characterBand.right : right, (mask & 4) != 0 ? characterBand.top : top, (mask & 8) != 0 ? characterBand.bottom : bottom, (mask & 0x10) != 0 ? characterBand.peakY : peakY, (mask & 0x20) != 0 ? characterBand.inkMass : inkMass);
    }

    public final int getLeft() {
        return this.left;
    }

    public final int getRight() {
        return this.right;
    }

    public final int getTop() {
        return this.top;
    }

    public final int getBottom() {
        return this.bottom;
    }

    public final int getPeakY() {
        return this.peakY;
    }

    /**
     * Compares fields in declaration order and stops at the first difference; it must stay
     * consistent with hashCode, which mixes the same six fields.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CharacterBand)) {
            return false;
        }
        CharacterBand other = (CharacterBand) o;
        if (this.left != other.left) {
            return false;
        }
        if (this.right != other.right) {
            return false;
        }
        if (this.top != other.top) {
            return false;
        }
        if (this.bottom != other.bottom) {
            return false;
        }
        if (this.peakY != other.peakY) {
            return false;
        }
        return this.inkMass == other.inkMass;
    }

    public final int getInkMass() {
        return this.inkMass;
    }

    @NotNull
    public final CharacterBand copy(int left, int right, int top, int bottom, int peakY, int inkMass) {
        return new CharacterBand(left, right, top, bottom, peakY, inkMass);
    }

    /**
     * Standard 31-multiplier combination over the six ints in field order; overflow wraps
     * silently, which is harmless for hashing.
     */
    @Override
    public int hashCode() {
        return ((((Integer.hashCode(this.left) * 31 + Integer.hashCode(this.right)) * 31 + Integer.hashCode(this.top)) * 31 + Integer.hashCode(this.bottom)) * 31 + Integer.hashCode(this.peakY)) * 31 + Integer.hashCode(this.inkMass);
    }

    /**
     * Alias of getBottom; likewise getInkMassValue, getLeftEdge, getPeakYValue, getRightEdge and
     * getTopEdge return the same fields as their plain getters.
     */
    public final int getBottomEdge() {
        return this.bottom;
    }

    public final int getInkMassValue() {
        return this.inkMass;
    }

    public final int getLeftEdge() {
        return this.left;
    }

    public final int getPeakYValue() {
        return this.peakY;
    }

    public final int getRightEdge() {
        return this.right;
    }

    public final int getTopEdge() {
        return this.top;
    }

    @Override
    @NotNull
    public String toString() {
        return "CharacterBand(left=" + this.left + ", right=" + this.right + ", top=" + this.top + ", bottom=" + this.bottom + ", peakY=" + this.peakY + ", inkMass=" + this.inkMass + ")";
    }
}
