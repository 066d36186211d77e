/*
 * Lists the five gate states in a fixed order. ordinal() and compareTo follow declaration order,
 * so reordering the constants changes both.
 */
package capture.pipeline;

/**
 * States of the membership expiry gate (MembershipExpiryGateKt). INACTIVE and POINT_MODE_ALLOWED
 * let frames through; the two WAITING states block and act on each check; POINT_COUNTDOWN_RUNNING
 * blocks while the countdown to point mode ticks.
 */
public enum MembershipGateState {
    INACTIVE,
    WAITING_INSUFFICIENT_POINTS,
    WAITING_POINT_COUNTDOWN,
    POINT_COUNTDOWN_RUNNING,
    POINT_MODE_ALLOWED
}
