package app.ellavio;

/**
 * How a position's current cards relate to the cards stored for it before
 * (DoubleDeckAdjacentEmitGuard): nothing stored yet, the same identities, a high or low identity
 * overlap, a strict subset or superset of the stored counts, or no overlap at all.
 */
public enum DeckRelation {
    FIRST,
    EXACT_IDENTITY,
    HIGH_IDENTITY_OVERLAP,
    LOW_IDENTITY_OVERLAP,
    CURRENT_SUBSET,
    CURRENT_SUPERSET,
    DISJOINT
}
