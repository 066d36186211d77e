/*
 * Holds one emit decision for adjacent decks as an immutable value: the action, the deck relation,
 * an overlap ratio, a boundary kind, an animation-risk flag and a reason text. The constructor and
 * copy reject null for the four reference fields. equals and hashCode both use all six fields. The
 * componentN and readX accessors return those same fields. copy$default fills any masked-out
 * arguments from an existing instance and then goes through copy.
 */
package app.ellavio;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DoubleDeckAdjacentEmitDecision {
    @NotNull
    public final EmitAction action;
    @NotNull
    public final DeckRelation relation;
    public final double overlapRatio;
    @NotNull
    public final BoundaryKind boundary;
    public final boolean animationRisk;
    @NotNull
    public final String reason;

    /**
     * Each reference argument is checked for null before any field is set, so a rejected call
     * never yields a partly built object.
     */
    public DoubleDeckAdjacentEmitDecision(@NotNull EmitAction action,
            @NotNull
            DeckRelation relation,
            double overlapRatio,
            @NotNull
            BoundaryKind boundary,
            boolean animationRisk,
            @NotNull
            String reason) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(relation, "relation");
        Intrinsics.checkNotNullParameter(boundary, "boundary");
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.action = action;
        this.relation = relation;
        this.overlapRatio = overlapRatio;
        this.boundary = boundary;
        this.animationRisk = animationRisk;
        this.reason = reason;
    }

    // Takes the receiver's value for every argument whose bit is set in the mask.
    public static DoubleDeckAdjacentEmitDecision copy$default(DoubleDeckAdjacentEmitDecision decision,
            EmitAction action,
            DeckRelation relation,
            double overlapRatio,
            BoundaryKind boundary,
            boolean animationRisk,
            String reason,
            int mask,
            Object marker) {
        // Mask bits 1, 2, 4, 8, 16 and 32 stand for action, relation, overlapRatio, boundary,
        // animationRisk and reason, in that order. Example: mask 5 keeps action and overlapRatio
        // from decision and uses the passed values for the other four.
        if ((mask & 1) != 0) {
            action = decision.action;
        }

        if ((mask & 2) != 0) {
            relation = decision.relation;
        }

        if ((mask & 4) != 0) {
            overlapRatio = decision.overlapRatio;
        }

        if ((mask & 8) != 0) {
            boundary = decision.boundary;
        }

        if ((mask & 16) != 0) {
            animationRisk = decision.animationRisk;
        }

        if ((mask & 32) != 0) {
            reason = decision.reason;
        }

        // Routing through copy means the values taken from the arguments still get the same null
        // checks as the constructor.
        return decision.copy(action, relation, overlapRatio, boundary, animationRisk, reason);
    }

    /**
     * The component methods return the fields in declaration order, so destructuring gives action,
     * relation, overlapRatio, boundary, animationRisk, reason.
     */
    @NotNull
    public final EmitAction component1() {
        return this.action;
    }

    @NotNull
    public final DeckRelation component2() {
        return this.relation;
    }

    public final double component3() {
        return this.overlapRatio;
    }

    @NotNull
    public final BoundaryKind component4() {
        return this.boundary;
    }

    public final boolean component5() {
        return this.animationRisk;
    }

    @NotNull
    public final String component6() {
        return this.reason;
    }

    /**
     * Builds a new instance and leaves the receiver unchanged.
     */
    @NotNull
    public final DoubleDeckAdjacentEmitDecision copy(@NotNull EmitAction action,
            @NotNull
            DeckRelation relation,
            double overlapRatio,
            @NotNull
            BoundaryKind boundary,
            boolean animationRisk,
            @NotNull
            String reason) {
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(relation, "relation");
        Intrinsics.checkNotNullParameter(boundary, "boundary");
        Intrinsics.checkNotNullParameter(reason, "reason");
        return new DoubleDeckAdjacentEmitDecision(action, relation, overlapRatio, boundary, animationRisk, reason);
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DoubleDeckAdjacentEmitDecision)) {
            return false;
        } else {
            DoubleDeckAdjacentEmitDecision decision = (DoubleDeckAdjacentEmitDecision) other;
            // Enum fields are compared by identity, which is enough because each enum constant
            // exists only once.
            if (this.action != decision.action) {
                return false;
            } else if (this.relation != decision.relation) {
                return false;
            } else if (Double.compare(this.overlapRatio, decision.overlapRatio) != 0) {
                return false;
            } else if (this.boundary != decision.boundary) {
                return false;
            } else if (this.animationRisk != decision.animationRisk) {
                return false;
            } else {
                // The reason is compared by string content, not by reference.
                return Intrinsics.areEqual(this.reason, decision.reason);
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same six fields in the same order as equals, each step multiplying by 31.
        // Double.hashCode works on the bit pattern, which matches the Double.compare test in
        // equals.
        int result = this.action.hashCode();
        result = (result * 31 + this.relation.hashCode()) * 31 + Double.hashCode(this.overlapRatio);
        result = (result * 31 + this.boundary.hashCode()) * 31 + Boolean.hashCode(this.animationRisk);
        return result * 31 + this.reason.hashCode();
    }

    /**
     * The readX accessors return the same values as the matching componentN methods.
     */
    @NotNull
    public final EmitAction readAction() {
        return this.action;
    }

    public final boolean readAnimationRisk() {
        return this.animationRisk;
    }

    @NotNull
    public final BoundaryKind readBoundary() {
        return this.boundary;
    }

    public final double readOverlapRatio() {
        return this.overlapRatio;
    }

    @NotNull
    public final String readReason() {
        return this.reason;
    }

    @NotNull
    public final DeckRelation readRelation() {
        return this.relation;
    }

    @Override
    @NotNull
    public String toString() {
        EmitAction action = this.action;
        DeckRelation relation = this.relation;
        double overlapRatio = this.overlapRatio;
        BoundaryKind boundary = this.boundary;
        boolean animationRisk = this.animationRisk;
        String reason = this.reason;
        // The text lists every field in declaration order with its name.
        return "DoubleDeckAdjacentEmitDecision(action=" + action + ", relation=" + relation + ", overlapRatio=" + overlapRatio + ", boundary=" + boundary + ", animationRisk=" + animationRisk + ", reason=" + reason + ")";
    }
}
