/*
 * Carries three card counts, named for the landlord, the farmer up and the farmer down, as an
 * immutable value that is compared field by field.
 */
package ai.advice;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AiRemainingCards {
    public final int landlord;
    public final int farmerUp;
    public final int farmerDown;

    /**
     * There is no range check, so negative or oversized counts are stored as given.
     */
    public AiRemainingCards(int landlord, int farmerUp, int farmerDown) {
        this.landlord = landlord;
        this.farmerUp = farmerUp;
        this.farmerDown = farmerDown;
    }

    public final int getLandlord() {
        return this.landlord;
    }

    public final int getFarmerUp() {
        return this.farmerUp;
    }

    public final int getFarmerDown() {
        return this.farmerDown;
    }

    /**
     * These aliases return the same three fields as the getters above.
     */
    public final int getLandlordCount() {
        return this.landlord;
    }

    public final int getFarmerUpCount() {
        return this.farmerUp;
    }

    public final int getFarmerDownCount() {
        return this.farmerDown;
    }

    @NotNull
    public final AiRemainingCards copy(int landlord, int farmerUp, int farmerDown) {
        return new AiRemainingCards(landlord, farmerUp, farmerDown);
    }

    // Each set bit in mask keeps the source's value for that argument.
    public static AiRemainingCards copy$default(AiRemainingCards source, int landlord, int farmerUp, int farmerDown, int mask, Object marker) {
        // Example: mask 6 keeps farmerUp and farmerDown from the source and takes only the
        // landlord argument from the caller.
        if ((mask & 1) != 0) {
            landlord = source.landlord;
        }
        if ((mask & 2) != 0) {
            farmerUp = source.farmerUp;
        }
        if ((mask & 4) != 0) {
            farmerDown = source.farmerDown;
        }
        return source.copy(landlord, farmerUp, farmerDown);
    }

    @Override
    @NotNull
    public String toString() {
        int landlord = this.landlord;
        int farmerUp = this.farmerUp;
        int farmerDown = this.farmerDown;
        return "AiRemainingCards(landlord=" + landlord + ", farmerUp=" + farmerUp + ", farmerDown=" + farmerDown + ")";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself, so counts 20, 17 and 17 hash to
        // (20*31+17)*31+17 = 19764, and large counts simply wrap on overflow.
        return (((Integer.hashCode(this.landlord) * 31) + Integer.hashCode(this.farmerUp)) * 31) + Integer.hashCode(this.farmerDown);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiRemainingCards)) {
            return false;
        }
        AiRemainingCards that = (AiRemainingCards) other;
        // Two instances are equal only when all three counts match position by position, so
        // swapping the farmer counts gives a different value.
        if (this.landlord != that.landlord || this.farmerUp != that.farmerUp || this.farmerDown != that.farmerDown) {
            return false;
        }
        return true;
    }
}
