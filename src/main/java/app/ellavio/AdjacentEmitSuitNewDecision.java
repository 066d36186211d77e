/*
 * Holds an EmitAction and a set of Card values as one immutable pair with value equality, so two
 * instances built from equal parts compare and hash alike. New variants come from the constructor,
 * copy or copy$default, and the parts are read back through the getters or component1 and
 * component2 in field order.
 */
package app.ellavio;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AdjacentEmitSuitNewDecision {
    @NotNull()
    public final EmitAction action;
    @NotNull()
    public final Set<Card> duplicateCards;
    
    /**
     * Rejects a null action or set at once. The set reference is stored as given, so later changes
     * to it by the caller show through duplicateCards and change equals and hashCode.
     */
    public AdjacentEmitSuitNewDecision(@NotNull()
    EmitAction action, @NotNull()
    Set<Card> duplicateCards) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(duplicateCards, "duplicateCards");
        this.action = action;
        this.duplicateCards = duplicateCards;
    }
    
    /**
     * Each set bit in mask keeps the existing field instead of the argument: bit 1 for action and
     * bit 2 for duplicateCards. Mask 3 therefore returns an equal copy, and mask 0 takes both
     * arguments.
     */
    public static AdjacentEmitSuitNewDecision copy$default(AdjacentEmitSuitNewDecision decision, EmitAction action,
            Set duplicateCards, int mask, java.lang.Object marker) {
        return decision.copy((mask & 1) != 0 ? decision.action : action,
                (mask & 2) != 0 ? decision.duplicateCards : duplicateCards);
    }
    
    @NotNull()
    public final EmitAction component1() {
        return action;
    }
    
    @NotNull()
    public final Set<Card> component2() {
        return duplicateCards;
    }
    
    @NotNull()
    public final AdjacentEmitSuitNewDecision copy(@NotNull()
    EmitAction action, @NotNull()
    Set<Card> duplicateCards) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(duplicateCards, "duplicateCards");
        return new AdjacentEmitSuitNewDecision(action, duplicateCards);
    }
    
    @NotNull()
    public final EmitAction getAction() {
        return action;
    }
    
    @java.lang.Override()
    public boolean equals(@Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdjacentEmitSuitNewDecision)) {
            return false;
        }
        AdjacentEmitSuitNewDecision decision = (AdjacentEmitSuitNewDecision) other;
        // action is compared by identity, while the set is compared with equals, which for sets
        // means the same elements regardless of order or set class.
        if (action != decision.action) {
            return false;
        }
        if (!Intrinsics.areEqual(duplicateCards, decision.duplicateCards)) {
            return false;
        }
        return true;
    }
    
    @NotNull()
    public final Set<Card> getDuplicateCards() {
        return duplicateCards;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Combines the two hashes as action * 31 + set, so equal sets with the same action always
        // hash alike.
        return action.hashCode() * 31 + duplicateCards.hashCode();
    }
    
    @java.lang.Override()
    @NotNull()
    public java.lang.String toString() {
        EmitAction action = this.action;
        Set duplicateCards = this.duplicateCards;
        return "AdjacentEmitSuitNewDecision(action=" + action + ", duplicateCards=" + duplicateCards + ")";
    }
}
