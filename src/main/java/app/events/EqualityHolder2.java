/*
 * Final class whose equals accepts a null argument and whose hashCode is overridden alongside it.
 */
package app.events;

import androidx.annotation.Nullable;

public final class EqualityHolder2 {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
