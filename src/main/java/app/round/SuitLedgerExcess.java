/*
 * Records a table name, a key and two counts, requested and remaining, as one immutable value. It
 * only stores and compares them: the constructor checks the two strings for null, equals and
 * hashCode cover all four fields, and the shorter getters return the same fields as the long ones.
 */
package app.round;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class SuitLedgerExcess {

    @NotNull
    public final String tableName;
    @NotNull
    public final String keyName;
    public final int requestedCount;
    public final int remainingCount;

    /**
     * The two counts are taken as given, so negative values, or a requested count below the
     * remaining one, are accepted.
     */
    public SuitLedgerExcess(@NotNull String table, @NotNull String key, int requested, int remaining) {
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(key, "key");
        this.tableName = table;
        this.keyName = key;
        this.requestedCount = requested;
        this.remainingCount = remaining;
    }

    // Each argument whose bit is set in mask is replaced by the current value.
    public static SuitLedgerExcess copy$default(SuitLedgerExcess excess, String table, String key, int requested, int remaining, int mask, Object marker) {
        // Bit 1 selects the table, 2 the key, 4 the requested count and 8 the remaining count.
        // Example: mask 12 keeps both counts and replaces the table and key.
        return excess.copy((mask & 1) != 0 ? excess.tableName : table, (mask & 2) != 0 ? excess.keyName : key, (mask & 4) != 0 ? excess.requestedCount : requested,
                (mask & 8) != 0 ? excess.remainingCount : remaining);
    }

    @NotNull
    public final String getTableName() {
        return this.tableName;
    }

    @NotNull
    public final String getKeyName() {
        return this.keyName;
    }

    public final int getRequestedCount() {
        return this.requestedCount;
    }

    public final int getRemainingCount() {
        return this.remainingCount;
    }

    /**
     * getRemaining, getRequested, getTable and getKey are aliases that return exactly the fields
     * of their longer-named getters.
     */
    public final int getRemaining() {
        return this.remainingCount;
    }

    public final int getRequested() {
        return this.requestedCount;
    }

    @NotNull
    public final String getTable() {
        return this.tableName;
    }

    @NotNull
    public final SuitLedgerExcess copy(@NotNull String table, @NotNull String key, int requested, int remaining) {
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(key, "key");
        return new SuitLedgerExcess(table, key, requested, remaining);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuitLedgerExcess)) {
            return false;
        }
        SuitLedgerExcess suitLedgerExcess = (SuitLedgerExcess) other;
        if (!Intrinsics.areEqual(this.tableName, suitLedgerExcess.tableName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.keyName, suitLedgerExcess.keyName)) {
            return false;
        }
        // Counts compare by value and the strings by content, so two records built from equal
        // arguments are equal.
        if (this.requestedCount != suitLedgerExcess.requestedCount) {
            return false;
        }
        return this.remainingCount == suitLedgerExcess.remainingCount;
    }

    @NotNull
    public final String getKey() {
        return this.keyName;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so requested 3 and remaining 1 add 3 times 31
        // and then 1 after the string hashes are folded in.
        return (((((this.tableName.hashCode() * 31) + this.keyName.hashCode()) * 31) + Integer.hashCode(this.requestedCount)) * 31) + Integer.hashCode(this.remainingCount);
    }

    @Override
    @NotNull
    public String toString() {
        return "SuitLedgerExcess(table=" + this.tableName + ", key=" + this.keyName + ", requested=" + this.requestedCount + ", remaining=" + this.remainingCount + ")";
    }
}
