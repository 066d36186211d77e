package app.capture.recognition;

import app.round.CardCountMathKt;

public final class HandCountGate {
    @org.jetbrains.annotations.NotNull()
    public static final app.capture.recognition.HandCountGate INSTANCE = new app.capture.recognition.HandCountGate();
    
    private HandCountGate() {
        super();
    }
    
    public final boolean isEligible(@org.jetbrains.annotations.NotNull()
    java.util.Map<java.lang.String, java.lang.Integer> handCounts, float handConfidence) {
        // Both conditions are required. A confidence of exactly 0.0 fails the gate, but a negative
        // or NaN confidence passes it.
        return !CardCountMathKt.isHandEmpty(handCounts) && handConfidence != 0.0F;
    }

    // The self-play row is searched again, shifted by the profile's final hand-empty offset, only
    // once the hand is empty and the profile gives an offset.
    public final boolean shouldShiftEllaVio(@org.jetbrains.annotations.NotNull()
    java.util.Map<java.lang.String, java.lang.Integer> handCounts, float offsetY) {
        return CardCountMathKt.isHandEmpty(handCounts) && offsetY != 0.0F;
    }
}
