/*
 * Static helpers that turn per-frame card recognition on a CaptureController into committed round
 * state: hand initialisation, opponent and primary emits debited from the ledger, one-vs-rest
 * pickup, opening and buried-card transitions, Doudizhu landlord rescue, and a verification window
 * that can roll back the last self play. All state lives on the controller (counts per seat,
 * committed total, role and landlord side, buried flags, ledger, advice tracker), so each helper
 * reads what earlier ones wrote. Mode rules come from the active V3RuntimeConfig profile, and
 * activeRules yields them only in one-vs-rest mode. The rest are init-timing logs, score trails
 * and debug formatting handed to RecognitionDebugFormatter.
 */
package capture.pipeline;

import ai.advice.AiAdviceRoundSnapshot;
import ai.advice.PlayEvent;

import app.pridevex.GameMode;
import app.pridevex.HandPreset;
import app.pridevex.V3GameProfile;
import app.pridevex.V3ModeRules;
import app.pridevex.V3RuntimeConfig;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;

import app.debug.RecognitionDebugFormatter;

import app.geometry.ClassifyScore;
import app.geometry.DetectionMode;
import app.geometry.RecognitionResult;
import app.geometry.RecognizerDebugTrace;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import app.orchestration.CardRoundOrchestrator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.capture.recognition.HandRecognitionSnapshot;
import app.capture.recognition.HandWhiteStrip;
import app.capture.recognition.RecognitionCounters;
import app.capture.recognition.EllaVioStripTrigger;

import app.round.CardCountMathKt;
import app.round.CardIdentity;
import app.round.CardIdentityKt;
import app.round.DoudizhuRoundRolePolicy;
import app.round.DoudizhuSelfLandlordHandRetryRescue;
import app.round.RecognitionScene;
import app.round.LastHandEmitVerification;
import app.round.SelfEmitVerificationMatch;
import app.round.Side;

import app.ellavio.HandTransitionPolicy;
import app.ellavio.NormalizedRegion;
import app.ellavio.RegionMatchDebugInfo;
import org.opencv.core.Rect;

/**
 * Holds no fields; every member is static, and the ones that change round state do so only through
 * the controller passed in.
 */
public final class FramePipelineRoundCommitFlowKt {
    /**
     * Acts only in one-vs-rest mode: it records side as the landlord side and clears the pending
     * flag, so later size lookups such as computeRoleScore and canResolveBuried see a confirmed
     * role seat. counts only feeds the log line; outside one-vs-rest nothing changes.
     */
    public static final void confirmBuriedOpponentRole(@NotNull CaptureController controller, @NotNull String side,
            @NotNull Map<String, Integer> counts) {
        V3ModeRules rules = activeRules(controller);
        if (rules == null) {
            return;
        }
        controller.setLandlordSide(side);
        controller.setLandlordSidePending(false);
        Log.i("CardWatchCapture",
                "One-vs-rest opponent role confirmed from buried emit side=" + side + " buried="
                + formatCounts(controller, counts) + " roleHand=" + rules.getRoleHandCount() + " otherHand="
                + rules.getBaseHandCount());
    }

    /**
     * Forwards to the advice tracker; rollbackLastHandEmit uses it to rewind the index to the
     * advice history size saved in the verification.
     */
    public static final void setRoundIndex(@NotNull CaptureController controller, int roundIndex) {
        controller.getAdviceTracker().setRoundIndex(roundIndex);
    }

    @Nullable
    public static final PlayedCountRoundEndEvaluation evaluateRoundEnd(@NotNull CaptureController controller) {
        // The orchestrator's round-end rule on the controller's played counts: self first, then the
        // orchestrator's opponent seats, each against the hand the mode deals it (the role seat, self
        // or the confirmed landlord, holds the role hand). Null without mode rules, where no round ends.
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        // Checks the profile's mode rules directly instead of going through activeRules, so this
        // evaluation runs in every mode that has rules, not only one-vs-rest.
        if (profile == null || profile.getModeRules() == null) {
            return null;
        }
        CardRoundOrchestrator.Settings settings = controller.getRoundOrchestrator().getCurrentSettings();
        // The role seat is self when the controller holds the role, otherwise whatever landlord
        // side is recorded; handSizeOf receives it together with each seat name.
        String roleSide = controller.isSelfRole() ? "self" : controller.getLandlordSide();
        List<PlayedCountSeatCompletion> seats = new ArrayList<>();
        seats.add(new PlayedCountSeatCompletion("self", controller.getSelfPlayedCount(), settings.handSizeOf("self", roleSide)));
        for (CardRoundOrchestrator.SeatTracker seat : controller.getRoundOrchestrator().opponentSeats()) {
            String side = seat.getSide();
            // Maps the seat name to its played counter: "primary" and "left" have their own, and
            // any other name reads the right counter.
            int played = side.equals("primary") ? controller.getPrimaryPlayedCount()
                    : side.equals("left") ? controller.getLeftPlayedCount() : controller.getRightPlayedCount();
            seats.add(new PlayedCountSeatCompletion(side, played, settings.handSizeOf(side, roleSide)));
        }
        // Seats stay in insertion order, self first, then the orchestrator's opponent seats; the
        // required player count comes from the same settings object.
        return new PlayedCountRoundEndEvaluation(seats, settings.getRequiredPlayers());
    }

    /**
     * Drops entries from the end until at most maxSize remain, so the entries at the front of the
     * list are kept. Example: five entries and maxSize 3 remove index 4, then index 3; a negative
     * maxSize is treated as 0 and empties the list.
     */
    public static final void trimHistory(@NotNull CaptureController controller, @NotNull List<String> history,
            int maxSize) {
        int limit = RangesKt.coerceAtLeast(maxSize, 0);
        while (history.size() > limit) {
            history.remove(CollectionsKt.getLastIndex(history));
        }
    }

    /**
     * Resolves the hand size self is expected to hold: a committed total above zero wins; failing
     * that, the role count when the mode has role selection and self holds the role; otherwise the
     * base hand count. Null only without an active profile or mode rules. Rules come straight from
     * the profile, so Doudizhu modes count too. Example: committed 0 in one-vs-rest with self
     * holding the role gives getRoleHandCount().
     */
    @Nullable
    public static final Integer resolveExpectedHandCount(@NotNull CaptureController controller) {
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        Integer expected = null;
        if (profile != null) {
            V3ModeRules rules = profile.getModeRules();
            if (rules != null) {
                Integer committedTotal = controller.getCommittedTotal();
                // Zero or less means nothing has been committed yet, so the mode's defaults below
                // decide.
                if (committedTotal.intValue() > 0) {
                    expected = committedTotal;
                }
                if (expected == null) {
                    if (hasRoleSelection(controller, rules) && controller.isSelfRole()) {
                        return resolveRoleCount(controller, rules);
                    }
                    return rules.getBaseHandCount();
                }
            }
        }
        return expected;
    }

    /**
     * Commits the cards self buried in one-vs-rest, reading them from self's first play. It runs
     * only while self holds the role, has played nothing and a buried result is awaited. There are
     * two paths: a hand committed at the role size, where the buried counts are debited once and
     * recorded, and a hand committed at the pickup size with a stored pickup, where the final hand
     * is pickup minus played and two derivations of the buried cards must agree. Returns true only
     * when something was committed; each false return leaves the buried fields untouched.
     */
    public static final boolean commitBuriedEllaVio(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> playedCounts, @Nullable RecognizerDebugTrace trace,
            @NotNull Bitmap frameBitmap) {
        V3ModeRules rules = activeRules(controller);
        if (rules == null) {
            return false;
        }
        if (controller.isSelfRole() && controller.getSelfPlayedCount() <= 0 && controller.isAwaitingBuried()) {
            Map<String, Integer> pickupCounts = controller.getPickupCounts();
            Map<String, Integer> pickup;
            if (pickupCounts != null) {
                pickup = CardLedgerFlowKt.normalizeCounts(controller, pickupCounts);
            } else {
                pickup = null;
            }
            HandTransitionPolicy policy = HandTransitionPolicy.INSTANCE;
            // The buried cards are derived from self's played counts, the mode's buried count and
            // the normalised pickup, which is null when none was captured; a null result means no
            // buried set came from this play and nothing changes.
            Map buried = policy.resolveBuriedFromEllaVio(playedCounts, rules.getBuriedCount(), pickup);
            if (buried == null) {
                return false;
            }
            // Role-size path: the hand was committed at the role size, as initOneVsRestRole leaves
            // it, so the buried cards were not part of that hand's debit and are debited here
            // unless buriedDebited already says so.
            if (controller.getCommittedTotal() == rules.getRoleHandCount()) {
                List<CardIdentity> cards = CardLedgerFlowKt.buildCardIdentities(controller, buried, trace);
                boolean alreadyDebited = controller.isBuriedDebited();
                // True when this call performs the debit; it is only logged.
                boolean remainingDebited = !alreadyDebited;
                if (!alreadyDebited) {
                    // The suit ledger is applied before the count debit; if it refuses, the method
                    // returns before debiting or setting buriedDebited, so a later frame can try
                    // again with the flag still false.
                    if (!CardLedgerFlowKt.applySuitLedger$default(controller, cards, "one_vs_rest_buried_self_play",
                            buried, null, 8, null)) {
                        return false;
                    }
                    debitSelfCounts(controller, buried);
                    controller.setBuriedDebited(true);
                }
                // Records the buried counts and clears the unknown count, the awaiting flag and
                // the stored pickup, so neither path of this method runs again for this hand.
                controller.setBuriedCounts(buried);
                controller.setUnknownBuried(0);
                controller.setAwaitingBuried(false);
                controller.setPickupCounts(null);
                controller.setPickupSuitLabels(MapsKt.emptyMap());
                SuitLabelFlowKt.resetBuriedSuitLabels(controller);
                FrameSnapshotFlowKt.saveCommitSnapshot(controller, frameBitmap, "one_vs_rest_buried_self_play");
                SuitLabelFlowKt.publishHandState(controller);
                Log.i("CardWatchCapture",
                        "One-vs-rest buried card committed from ellaVio after role hand init played="
                        + formatCounts(controller, buried) + " remainingDebited=" + remainingDebited);
                return true;
            }
            // Pickup-size path, which needs the pickup stored by capturePickup. finalCounts is the
            // pickup after the played cards are applied; resolveBuriedFromPickup then derives the
            // buried set from pickup and final against the pickup, role and buried sizes.
            if (controller.getCommittedTotal() == rules.getPickupHandCount() && pickup != null) {
                Map finalCounts = RoundSnapshotFlowKt.applyPlayedToPickup(controller, pickup, buried);
                Map<String, Integer> resolvedBuried = policy.resolveBuriedFromPickup(pickup, finalCounts,
                        rules.getPickupHandCount(), rules.getRoleHandCount(), rules.getBuriedCount());
                if (resolvedBuried == null) {
                    return false;
                }
                // Both derivations must name the same buried counts; any disagreement rejects the
                // frame rather than committing either one.
                if (!CardCountMathKt.sameCounts(resolvedBuried, buried)) {
                    return false;
                }
                // Played-card suit labels are merged into the stored pickup labels to give the
                // final hand's labels.
                Map<String, List<String>> playedSuitLabels = SuitLabelFlowKt.buildSuitLabels(controller, buried, trace);
                applyOneVsRestBuried(controller, finalCounts,
                        SuitLabelFlowKt.mergeSuitLabels(controller, controller.getPickupSuitLabels(), playedSuitLabels),
                        resolvedBuried, frameBitmap);
                Log.i("CardWatchCapture",
                        "One-vs-rest buried card resolved from ellaVio played=" + formatCounts(controller, buried)
                        + " final=" + formatCounts(controller, finalCounts));
                return true;
            }
        }
        return false;
    }

    /**
     * A start of zero or less marks a milestone not yet reached, since the init-timing code resets
     * these fields to 0, and gives "none". Otherwise the long difference is computed before string
     * concatenation; example: start 1000 and end 1350 give "350ms".
     */
    @NotNull
    public static final String formatElapsed(@NotNull CaptureController controller, long startMs, long endMs) {
        if (startMs > 0L) {
            return endMs - startMs + "ms";
        }
        return "none";
    }

    /**
     * Publishes the strip crop to the ROI overlay only when the strip ROI feature flag and
     * stripEnabled are both set; every other case clears it.
     */
    public static final void updateStripRoi(@NotNull CaptureController controller, @NotNull Bitmap sourceBitmap,
            @NotNull Bitmap frameBitmap, @NotNull EllaVioStripTrigger trigger, boolean stripEnabled) {
        if (CaptureFeatureFlags.isStripRoiEnabled() && stripEnabled) {
            // Portrait frames carry no strip ROI.
            if (sourceBitmap.getWidth() <= sourceBitmap.getHeight()) {
                clearStripRoi(controller);
                return;
            }
            HandWhiteStrip strip = trigger.getStrip();
            // The region is null when the trigger has no strip or computeStripCrop cannot place
            // it, and the overlay then receives null. The crop is measured on the frame bitmap,
            // while the overlay is given the source bitmap's width and height.
            NormalizedRegion region = strip != null ? computeStripCrop(controller, frameBitmap, strip) : null;
            int width = sourceBitmap.getWidth();
            int height = sourceBitmap.getHeight();
            controller.getRoiOverlay().setStripRoi(region, width, height);
            return;
        }
        clearStripRoi(controller);
    }

    /**
     * Counts labels by their suit (suitOfLabel), in order of first appearance. Labels with no
     * suit are skipped. verifyLastHandPlay compares these keys between played and current labels.
     */
    @NotNull
    public static final Map<String, Integer> countLabels(@NotNull CaptureController controller,
            @NotNull List<String> labels) {
        // A LinkedHashMap keeps suits in the order first seen; example: three labels whose suits
        // are A, B, A give {A=2, B=1}.
        LinkedHashMap<String, Integer> counts = new LinkedHashMap<>();
        for (String label : labels) {
            String suit = CardIdentityKt.suitOfLabel(label);
            if (suit == null) {
                continue;
            }
            Integer existing = counts.get(suit);
            int count;
            if (existing != null) {
                count = existing;
            } else {
                count = 0;
            }
            count++;
            counts.put(suit, count);
        }
        return counts;
    }

    /**
     * Short haptic pulse, called after hand commits in this file and gated by the vibration
     * feature flag. Any exception from the service lookup or the vibrate call is caught, so a
     * missing or failing vibrator never interrupts the caller.
     */
    public static final void vibrateFeedback(@NotNull CaptureController controller) {
        if (CaptureFeatureFlags.isVibrationEnabled()) {
            try {
                int sdkInt = Build.VERSION.SDK_INT;
                Vibrator vibrator = null;
                // API 31 introduced VibratorManager, whose default vibrator is used there; older
                // releases fall back to the legacy vibrator service. Each lookup is type-checked,
                // so an unexpected service object leaves vibrator null and nothing vibrates.
                if (sdkInt >= 31) {
                    Object service = controller.getSystemService("vibrator_manager");
                    VibratorManager manager;
                    if (service instanceof VibratorManager) {
                        manager = (VibratorManager) service;
                    } else {
                        manager = null;
                    }
                    if (manager != null) {
                        vibrator = manager.getDefaultVibrator();
                    }
                } else {
                    Object service = controller.getSystemService("vibrator");
                    if (service instanceof Vibrator) {
                        vibrator = (Vibrator) service;
                    }
                }
                if (vibrator != null && vibrator.hasVibrator()) {
                    // API 26 added VibrationEffect: a 100 ms one-shot at amplitude -1, which is
                    // VibrationEffect.DEFAULT_AMPLITUDE; older devices get the plain 100 ms
                    // vibrate(long).
                    if (sdkInt >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(100L, -1));
                        return;
                    }
                    vibrator.vibrate(100L);
                }
            } catch (Exception e) {
                // Vibration is best-effort; failures are ignored.
            }
        }
    }

    /**
     * Ends an init-timing window: logs total elapsed time plus the time since the adaptive-ready
     * and first-hand milestones, then zeroes every timing field and clears the flag. Zeroing
     * re-arms markAdaptiveReady and markFirstHand, which record only while their field is 0, and
     * lets logInitStart open a new window.
     */
    public static final void logInitFinished(@NotNull CaptureController controller, @NotNull String stage, int total,
            @NotNull String reason) {
        if (!controller.isInitTiming()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Log.i("CardWatchCapture",
                "InitTiming finished stage=" + stage + " elapsed=" + (currentTimeMillis - controller.getInitStartMs())
                + "ms sinceAdaptive=" + formatElapsed(controller, controller.getAdaptiveReadyMs(), currentTimeMillis)
                + " sinceFirstHand=" + formatElapsed(controller, controller.getFirstHandMs(), currentTimeMillis)
                + " total=" + total + " reason=" + reason);
        controller.setInitTiming(false);
        controller.setInitStartMs(0L);
        controller.setAdaptiveReadyMs(0L);
        controller.setFirstHandMs(0L);
        controller.setLastHeartbeatMs(0L);
    }

    /**
     * Example shape: left 40, right 900, width 860 and reference 1000 give "[40,900]w=860/1000
     * lr=" followed by both ratios through formatScore.
     */
    @NotNull
    public static final String describeStrip(@NotNull CaptureController controller, @NotNull HandWhiteStrip strip) {
        return "[" + strip.getLeft() + "," + strip.getRight() + "]w=" + strip.getWidth() + "/"
                + strip.getReferenceWidth() + " lr=" + formatScore(controller, strip.getLeftRatio()) + "/"
                + formatScore(controller, strip.getRightRatio());
    }

    /**
     * Joins the score trail with "->"; limit -1 means no truncation, and the trail never exceeds
     * 12 entries because recordHandTrail caps it.
     */
    @NotNull
    public static final String formatHandTrail(@NotNull CaptureController controller) {
        if (controller.getHandTrail().isEmpty()) {
            return "none";
        }
        return CollectionsKt.joinToString(controller.getHandTrail(), "->", "", "", -1, "...", null);
    }

    /**
     * Same as formatHandTrail for the integer trail filled by recordAltHandTrail, also capped at
     * 12.
     */
    @NotNull
    public static final String formatAltHandTrail(@NotNull CaptureController controller) {
        if (controller.getAltHandTrail().isEmpty()) {
            return "none";
        }
        return CollectionsKt.joinToString(controller.getAltHandTrail(), "->", "", "", -1, "...", null);
    }

    /**
     * recordHandTrail compares these formatted strings, so two scores that format alike count as
     * one trail entry.
     */
    @NotNull
    public static final String formatScore(@NotNull CaptureController controller, double value) {
        return RecognitionDebugFormatter.INSTANCE.formatScore(value);
    }

    /**
     * Drives the one-vs-rest hand transitions while self has not played: the base hand growing to
     * the pickup size, the pickup shrinking to the role size, or the base hand jumping straight to
     * the role size. It needs one-vs-rest rules, an initialised hand, a snapshot, the TRACKING
     * state, no self play, an unsettled round and stored initial counts, which serve as the
     * baseline. Returns true when a pickup commits, or when an opening commits in a mode with no
     * buried cards; every other outcome returns false, including some that change state.
     */
    public static final boolean processOneVsRestHandSnapshot(@NotNull CaptureController controller,
            @Nullable HandRecognitionSnapshot snapshot, @NotNull Bitmap frameBitmap,
            @NotNull CardRoundOrchestrator.RoundState state) {
        V3ModeRules rules = activeRules(controller);
        if (rules == null) {
            return false;
        }
        if (controller.isHandInitialized() && snapshot != null && state == CardRoundOrchestrator.RoundState.TRACKING
                && controller.getSelfPlayedCount() <= 0 && !controller.isRoundSettled()) {
            // The observed hand and the baseline are both normalised, so every size check below is
            // made on normalised totals.
            Map current = CardLedgerFlowKt.normalizeCounts(controller, snapshot.getCounts());
            int total = CardCountMathKt.totalCount(current);
            Map<String, Integer> initialCounts = controller.getInitialCounts();
            if (initialCounts != null) {
                Map baseline = CardLedgerFlowKt.normalizeCounts(controller, initialCounts);
                if (baseline != null) {
                    // Base hand now seen at the pickup size: resolvePickup must accept the change
                    // from baseline, and then the pickup is committed with this frame's labels,
                    // making self the role holder.
                    if (!controller.isSelfRole() && controller.getCommittedTotal() == rules.getBaseHandCount()
                            && total == rules.getPickupHandCount()) {
                        HandTransitionPolicy.PickupTransition transition = HandTransitionPolicy.INSTANCE.resolvePickup(
                                baseline, current, rules.getBaseHandCount(), rules.getPickupHandCount());
                        if (transition == null) {
                            Log.w("CardWatchCapture",
                                    "One-vs-rest pickup transition rejected baseline=" + formatCounts(controller, baseline)
                                    + " pickup=" + formatCounts(controller, current));
                            return false;
                        }
                        applyOneVsRestPickup(controller, baseline, transition,
                                SuitLabelFlowKt.buildSuitLabels(controller, current, snapshot.getResult().getTrace()),
                                frameBitmap);
                        return true;
                    }
                    // Already at pickup size and now at role size: the difference is the buried
                    // cards. They are not committed here, only marked as awaited, and
                    // commitBuriedEllaVio resolves them from the next self play.
                    if (controller.isSelfRole() && controller.getCommittedTotal() == rules.getPickupHandCount()
                            && total == rules.getRoleHandCount()) {
                        controller.setAwaitingBuried(rules.getBuriedCount() > 0);
                        Log.d("CardWatchCapture",
                                "One-vs-rest role hand observed; awaiting ellaVio buried card pickup="
                                + rules.getPickupHandCount() + " final=" + total + " expectedBuried="
                                + rules.getBuriedCount());
                        return false;
                    }
                    // Base hand now seen at the role size. Reaching here means the total is not
                    // the pickup size, since that case returned above; any size other than the
                    // role size is ignored.
                    if (!controller.isSelfRole() && controller.getCommittedTotal() == rules.getBaseHandCount()) {
                        if (total != rules.getRoleHandCount()) {
                            return false;
                        }
                        Map<String, Integer> pickupCounts = controller.getPickupCounts();
                        Map pickup;
                        if (pickupCounts != null) {
                            pickup = CardLedgerFlowKt.normalizeCounts(controller, pickupCounts);
                        } else {
                            pickup = null;
                        }
                        // If capturePickup stored a pickup-size hand earlier and the mode buries
                        // cards, the pickup is committed from that stored hand and its labels
                        // instead. It returns false even though state changed: the next frame
                        // finds committed equal to the pickup size with self holding the role and
                        // takes the awaiting-buried branch above.
                        if (rules.getBuriedCount() > 0 && pickup != null
                                && CardCountMathKt.totalCount(pickup) == rules.getPickupHandCount()) {
                            HandTransitionPolicy.PickupTransition transition = HandTransitionPolicy.INSTANCE
                                    .resolvePickup(baseline, pickup, rules.getBaseHandCount(),
                                            rules.getPickupHandCount());
                            if (transition == null) {
                                return false;
                            }
                            applyOneVsRestPickup(controller, baseline, transition, controller.getPickupSuitLabels(),
                                    frameBitmap);
                            Log.i("CardWatchCapture",
                                    "One-vs-rest pickup restored before buried ellaVio confirmation pickup="
                                    + formatCounts(controller, pickup) + " observedRole=" + total);
                            return false;
                        }
                        // Without a usable pickup, resolveOpening maps the baseline straight to
                        // the role-size hand, with null passed for the pickup; it yields the final
                        // counts, the ledger increment and whatever buried cards it could
                        // determine.
                        HandTransitionPolicy.OpeningTransition opening = HandTransitionPolicy.INSTANCE.resolveOpening(
                                baseline, null, current, rules.getBaseHandCount(), rules.getPickupHandCount(),
                                rules.getRoleHandCount(), rules.getBuriedCount());
                        if (opening == null) {
                            String baselineText = formatCounts(controller, baseline);
                            Map<String, Integer> currentPickup = controller.getPickupCounts();
                            String pickupText;
                            // Logs "none" when no pickup was stored.
                            if (currentPickup == null || (pickupText = formatCounts(controller, currentPickup)) == null) {
                                pickupText = "none";
                            }
                            Log.w("CardWatchCapture",
                                    "One-vs-rest opening transition rejected baseline=" + baselineText + " pickup="
                                    + pickupText + " final=" + formatCounts(controller, current));
                            return false;
                        }
                        applyOneVsRestOpening(controller, baseline, opening,
                                SuitLabelFlowKt.buildSuitLabels(controller, current, snapshot.getResult().getTrace()),
                                frameBitmap, "one_vs_rest_opening");
                        // With a positive buried count the opening stays applied but the method
                        // reports false; only a mode with no buried cards reports it as a commit.
                        if (rules.getBuriedCount() <= 0) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * True at the first rank in rankOrder whose count differs between the two maps, with missing
     * ranks read as 0; false once every rank matches. Keys outside rankOrder never count. Example:
     * a rank stored as 0 in one map and absent from the other compares equal, while any rank with
     * 2 against an empty map differs.
     */
    public static final boolean hasCountChange(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> previous, @NotNull Map<String, Integer> current) {
        Iterator<String> iterator = CardLedgerFlowKt.rankOrder(controller).iterator();
        int currentCount;
        int previousCount;
        do {
            boolean hasNext = iterator.hasNext();
            // currentCount is reset on every pass, so an absent rank reads as 0 instead of the
            // previous rank's value.
            currentCount = 0;
            if (!hasNext) {
                return false;
            }
            String rank = iterator.next();
            Integer previousValue = previous.get(rank);
            previousCount = previousValue != null ? previousValue.intValue() : 0;
            Integer currentValue = current.get(rank);
            if (currentValue != null) {
                currentCount = currentValue;
            }
        } while (previousCount == currentCount);
        return true;
    }

    /**
     * && binds tighter than ||: true for any one-vs-rest mode, and for Doudizhu only in landlord
     * mode.
     */
    public static final boolean hasRoleSelection(@NotNull CaptureController controller, @NotNull V3ModeRules rules) {
        return rules.isOneVsRest() || rules.getGameMode() == GameMode.DOUDIZHU && rules.isLandlordMode();
    }

    /**
     * True only when the hand holds exactly what should be left after playedCount cards. remaining
     * is expected minus played, floored at 0; example: expected 17 with 5 played accepts a total
     * of 12. A fully played hand (remaining 0) and a null expectation always give false.
     */
    public static final boolean isExpectedFinalCount(@NotNull CaptureController controller, int currentTotal,
            int playedCount) {
        Integer expected = resolveExpectedHandCount(controller);
        if (expected != null) {
            int remaining = RangesKt.coerceAtLeast(expected.intValue() - playedCount, 0);
            if (remaining > 0 && currentTotal == remaining) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs at most once per 1000 ms while init timing runs. logInitStart seeds lastHeartbeatMs
     * with the start time, so the first heartbeat comes at least a second in; a blank extra adds
     * nothing to the line.
     */
    public static final void logInitHeartbeat(@NotNull CaptureController controller, @NotNull String stage,
            @NotNull String extra) {
        if (controller.isInitTiming()) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - controller.getLastHeartbeatMs() >= 1000L) {
                controller.setLastHeartbeatMs(currentTimeMillis);
                Log.i("CardWatchCapture",
                        "InitTiming heartbeat stage=" + stage + " elapsed="
                        + (currentTimeMillis - controller.getInitStartMs()) + "ms sinceAdaptive="
                        + formatElapsed(controller, controller.getAdaptiveReadyMs(), currentTimeMillis)
                        + " sinceFirstHand=" + formatElapsed(controller, controller.getFirstHandMs(), currentTimeMillis)
                        + (StringsKt.isBlank(extra) ? "" : " " + extra));
                return;
            }
        }
    }

    /**
     * Logs one side's manual opponent match diagnostics. A missing ROI always produces a warning
     * and stops there.
     */
    public static final void logManualOpponentDebug(@NotNull CaptureController controller, @NotNull String sideLabel,
            @NotNull RegionMatchDebugInfo debug) {
        if (!debug.isRoiAvailable()) {
            Log.w("CardWatchCapture", "Manual opponent debug " + sideLabel + " failed: ROI not available");
            return;
        }
        // Only log when some template, top count, score or suppression trace carries a signal.
        boolean hasSignal = false;
        for (Map.Entry<String, Integer> entry : debug.getTemplateCounts().entrySet()) {
            if (((Number) entry.getValue()).intValue() > 0) {
                hasSignal = true;
                break;
            }
        }
        if (!hasSignal) {
            for (Map.Entry<String, Integer> entry : debug.getTopCounts().entrySet()) {
                if (((Number) entry.getValue()).intValue() > 0) {
                    hasSignal = true;
                    break;
                }
            }
        }
        if (!hasSignal) {
            for (Map.Entry<String, Double> entry : debug.getScores().entrySet()) {
                if (((Number) entry.getValue()).doubleValue() > 0.0) {
                    hasSignal = true;
                    break;
                }
            }
        }
        // No positive entry anywhere and a suppression trace equal to "none" means there is
        // nothing to report; any other trace text is logged even with all counts at zero.
        if (!hasSignal && Intrinsics.areEqual(debug.getSuppressionTrace(), "none")) {
            return;
        }
        // Top counts are cut to 8 entries; both suppression maps pass their own size as the limit,
        // so all their entries appear.
        Log.i("CardWatchCapture",
                "Manual opponent debug " + sideLabel + " roi=" + debug.getRoiWidth() + "x" + debug.getRoiHeight()
                + " scale=" + formatScore(controller, debug.getScale()) + " threshold="
                + formatScore(controller, debug.getThreshold()) + " templates="
                + formatCountsDetail(controller, debug.getTemplateCounts()) + " topCounts="
                + formatCountsLimited(controller, debug.getTopCounts(), 8) + " multiScaleFallback="
                + debug.getFallbackHits() + "/" + debug.getFallbackAttempts() + " suppressionPre="
                + formatCountsLimited(controller, debug.getSuppressionPre(), debug.getSuppressionPre().size())
                + " suppressionPost="
                + formatCountsLimited(controller, debug.getSuppressionPost(), debug.getSuppressionPost().size())
                + " suppressionTrace=" + debug.getSuppressionTrace());
    }

    /**
     * The automatic round logs each side's result under this name; bit 16 of mask means
     * logCandidates was left out, which is then false.
     */
    public static void applySideUpdate$default(CaptureController controller, String sideLabel, RecognitionResult result,
            DetectionMode mode, boolean enabled, boolean logCandidates, int mask, Object marker) {
        // Only the 16 flag of mask is read: with it set, logCandidates becomes false whatever was
        // passed; with it clear, the passed value stands. marker is not read.
        logHybridTrace(controller, sideLabel, result, mode, enabled, (mask & 16) != 0 ? false : logCandidates);
    }

    /**
     * When enabled, logs the hybrid recognition summary, a warning when the counts disagree with
     * the CNN acceptances, and optionally the candidate list. The time these log calls take is
     * added to the running hybridLogMs counter.
     */
    public static final void logHybridTrace(@NotNull CaptureController controller, @NotNull String sideLabel,
            @NotNull RecognitionResult result, @NotNull DetectionMode mode, boolean enabled,
            boolean logCandidates) {
        if (!enabled) {
            return;
        }
        RecognizerDebugTrace trace = result.getTrace();
        long startMs = System.currentTimeMillis();
        RecognitionDebugFormatter formatter = RecognitionDebugFormatter.INSTANCE;
        Log.i("CardWatchCapture", formatter.formatHybridSummary(sideLabel, trace));
        int countsSum = CardCountMathKt.totalCount(trace.getCounts());
        // The mismatch is checked only when the CNN evaluated something; diff is accepted minus
        // summed counts, so 7 accepted with counts summing to 5 logs diff=2.
        if (countsSum != trace.getCnnAccepted() && trace.getCnnEvaluated() > 0) {
            Log.w("CardWatchCapture",
                    "Hybrid " + sideLabel + " counts mismatch: cnnAccepted=" + trace.getCnnAccepted() + " countsSum="
                    + countsSum + " diff=" + (trace.getCnnAccepted() - countsSum));
        }
        if (logCandidates && !trace.getCnnCandidates().isEmpty()) {
            Log.i("CardWatchCapture",
                    "Hybrid " + sideLabel + " cnnCandidates=" + formatter.formatCandidates(trace.getCnnCandidates()));
        }
        RecognitionCounters counters = controller.getRecognitionCounters();
        counters.setHybridLogMs(counters.getHybridLogMs() + (System.currentTimeMillis() - startMs));
    }

    /**
     * Clears the pending-hand flag and its start time, then resets stable-hand tracking through
     * resetHandState.
     */
    public static final void clearPendingHand(@NotNull CaptureController controller) {
        controller.setHandPending(false);
        controller.setHandPendingSinceMs(0L);
        resetHandState(controller);
    }

    /**
     * Records the adaptive-ready time once per init window: the zero check skips later calls until
     * logInitFinished zeroes the field again. The log carries the calibrator's convergence and
     * lock state.
     */
    public static final void markAdaptiveReady(@NotNull CaptureController controller, @NotNull String extra) {
        if (controller.isInitTiming() && controller.getAdaptiveReadyMs() == 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            controller.setAdaptiveReadyMs(currentTimeMillis);
            Log.i("CardWatchCapture",
                    "InitTiming adaptive_ready elapsed=" + (currentTimeMillis - controller.getInitStartMs())
                    + "ms convergence=" + controller.getAdaptiveCalibrator().getState().getConvergence() + " locked="
                    + controller.getAdaptiveCalibrator().getState().isLocked()
                    + (StringsKt.isBlank(extra) ? "" : " " + extra));
        }
    }

    /**
     * Records the first-hand time once per init window, under the same zero-check rule as
     * markAdaptiveReady.
     */
    public static final void markFirstHand(@NotNull CaptureController controller, int total, boolean valid,
            long handMs, @NotNull Map<String, Integer> counts) {
        if (controller.isInitTiming() && controller.getFirstHandMs() == 0L) {
            long currentTimeMillis = System.currentTimeMillis();
            controller.setFirstHandMs(currentTimeMillis);
            Log.i("CardWatchCapture",
                    "InitTiming first_hand elapsed=" + (currentTimeMillis - controller.getInitStartMs())
                    + "ms sinceAdaptive=" + formatElapsed(controller, controller.getAdaptiveReadyMs(), currentTimeMillis)
                    + " handMs=" + handMs + "ms total=" + total + " valid=" + valid + " counts="
                    + formatCounts(controller, counts));
        }
    }

    /**
     * Logs the pre-init commit with elapsed times; it changes no state.
     */
    public static final void logPreInitCommitted(@NotNull CaptureController controller, int total,
            @NotNull Map<String, Integer> counts) {
        if (!controller.isInitTiming()) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Log.i("CardWatchCapture",
                "InitTiming pre_init_committed elapsed=" + (currentTimeMillis - controller.getInitStartMs())
                + "ms sinceAdaptive=" + formatElapsed(controller, controller.getAdaptiveReadyMs(), currentTimeMillis)
                + " sinceFirstHand=" + formatElapsed(controller, controller.getFirstHandMs(), currentTimeMillis)
                + " total=" + total + " counts=" + formatCounts(controller, counts));
    }

    /**
     * Checks whether the current hand still holds the cards of the last self play;
     * verifyLastSelfEmit counts each match toward a rollback. Ranks are walked in rankOrder, and
     * any failing rank returns a mismatch at once with a trace naming the rank and reason. A
     * played map with no positive counts returns "played_empty", unmatched.
     */
    @NotNull
    public static final SelfEmitVerificationMatch verifyLastHandPlay(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> currentHand,
            @NotNull Map<String, ? extends List<String>> currentSuitLabels,
            @NotNull LastHandEmitVerification verification) {
        Map<String, Integer> played = CardLedgerFlowKt.normalizeCounts(controller, verification.getPlayedCounts());
        ArrayList details = new ArrayList<>();
        boolean anyPlayed = false;
        for (String rank : CardLedgerFlowKt.rankOrder(controller)) {
            Integer playedValue = played.get(rank);
            // Negative counts are floored at 0, and ranks that were not played are skipped.
            int need = RangesKt.coerceAtLeast(playedValue != null ? playedValue.intValue() : 0, 0);
            if (need <= 0) {
                continue;
            }
            Integer currentValue = currentHand.get(rank);
            int current = RangesKt.coerceAtLeast(currentValue != null ? currentValue.intValue() : 0, 0);
            // A hand count below the played count fails the whole check; example: current 1
            // against need 2 gives "count_missing(current=1,need=2)".
            if (current < need) {
                return new SelfEmitVerificationMatch(false,
                        rank + ":count_missing(current=" + current + ",need=" + need + ")");
            }
            // Jokers, and every rank in rank-only mode, are compared by count alone, which has
            // already passed.
            if (CardIdentityKt.isJoker(rank)) {
                details.add(rank + ":joker_rank(current=" + current + ",need=" + need + ")");
            } else if (CaptureFeatureFlags.isRankOnlyMode()) {
                details.add(rank + ":rank_only(current=" + current + ",need=" + need + ")");
            } else {
                List<String> playedLabels = (List) verification.getPlayedSuitLabels().get(rank);
                if (playedLabels == null) {
                    playedLabels = CollectionsKt.emptyList();
                }
                // Exact check: only the first need played labels are counted by suit, and it
                // applies only when all of them carry a suit, so their suit total reaches need.
                Map<String, Integer> playedSuits = countLabels(controller, CollectionsKt.take(playedLabels, need));
                if (CollectionsKt.sumOfInt(playedSuits.values()) >= need) {
                    List<String> currentLabels = currentSuitLabels.get(rank);
                    if (currentLabels == null) {
                        currentLabels = CollectionsKt.emptyList();
                    }
                    Map<String, Integer> currentSuits = countLabels(controller, currentLabels);
                    // Every played suit must appear at least as often among the current labels;
                    // example: two played cards of one suit against one current label of that suit
                    // fail with exact_missing.
                    for (Map.Entry<String, Integer> entry : playedSuits.entrySet()) {
                        String suit = entry.getKey();
                        int needSuit = ((Number) entry.getValue()).intValue();
                        Integer haveValue = currentSuits.get(suit);
                        int haveSuit;
                        if (haveValue != null) {
                            haveSuit = haveValue;
                        } else {
                            haveSuit = 0;
                        }
                        if (haveSuit < needSuit) {
                            return new SelfEmitVerificationMatch(false,
                                    rank + ":exact_missing(" + suit + " current=" + haveSuit + ",need=" + needSuit
                                    + ")");
                        }
                    }
                    details.add(rank + ":exact(" + CardLedgerFlowKt.formatSuitCounts(controller, playedSuits) + ")");
                } else {
                    // Some played labels lack a suit. If the hand held no more of the rank before
                    // the play than was played, the count alone decides; with more before, the
                    // check fails as ambiguous. Example: need 1 with 3 before gives
                    // ambiguous_no_exact; need 2 with 2 before gives rank_only_safe.
                    Integer beforeValue = (Integer) verification.getHandCounts().get(rank);
                    int before = RangesKt.coerceAtLeast(beforeValue != null ? beforeValue.intValue() : 0, 0);
                    if (before > need) {
                        List labels;
                        return new SelfEmitVerificationMatch(false,
                                rank + ":ambiguous_no_exact(current=" + current + ",need=" + need + ",before=" + before
                                + ",labels=" + CollectionsKt.joinToString(
                                (labels = (List) verification.getPlayedSuitLabels().get(rank)) == null
                                        ? CollectionsKt.emptyList() : labels,
                                "", "", "", -1, "...", null) + ")");
                    }
                    details.add(rank + ":rank_only_safe(current=" + current + ",need=" + need + ",before=" + before
                            + ")");
                }
            }
            anyPlayed = true;
        }
        // Every rank that passed adds one detail, and the details are joined with "|" into the
        // trace.
        if (anyPlayed) {
            String joined = CollectionsKt.joinToString(details, "|", "", "", -1, "...", null);
            String trace = joined.length() == 0 ? "matched" : joined;
            return new SelfEmitVerificationMatch(true, trace);
        }
        return new SelfEmitVerificationMatch(false, "played_empty");
    }

    /**
     * Takes the largest role hand size in the active mode rules; without a profile, rules or sizes
     * it falls back to 20. Example: role sizes [20, 21] give 21.
     */
    public static final int resolveLandlordTotal(@NotNull CaptureController controller) {
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        V3ModeRules rules;
        Collection<Integer> roleHandSizes;
        if (profile != null && (rules = profile.getModeRules()) != null) {
            roleHandSizes = rules.getRoleHandSizes();
        } else {
            roleHandSizes = null;
        }
        if (roleHandSizes != null && !roleHandSizes.isEmpty()) {
            return ((Number) CollectionsKt.maxOrThrow(roleHandSizes)).intValue();
        }
        return 20;
    }

    /**
     * Non-null only for one-vs-rest rules, so every helper that starts from activeRules does
     * nothing in Doudizhu or other modes.
     */
    @Nullable
    public static final V3ModeRules activeRules(@NotNull CaptureController controller) {
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        if (profile != null) {
            V3ModeRules rules = profile.getModeRules();
            if (rules != null && rules.isOneVsRest()) {
                return rules;
            }
        }
        return null;
    }

    /**
     * Tries three Doudizhu role decisions in order from an opening play by side: rescue self as
     * landlord, switch the landlord for near-simultaneous opening emits, or confirm the landlord
     * from the opening. A rescue returns true and a switch returns false, each ending the call; a
     * confirmation also returns false. Without a profile or rules it returns false and changes
     * nothing.
     */
    public static final boolean tryResolveSelfLandlordFromOpeningPlay(@NotNull CaptureController controller,
            @NotNull String side, @NotNull Map<String, Integer> counts) {
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        if (profile != null) {
            V3ModeRules rules = profile.getModeRules();
            if (rules != null) {
                int playerCount = rules.getPlayerCount();
                int doudizhuPlayers;
                // doudizhuPlayers carries the player count only for 2- or 3-player Doudizhu in
                // landlord mode; every other mode passes 0 to the policy.
                if (2 <= playerCount && playerCount < 4 && rules.getGameMode() == GameMode.DOUDIZHU
                        && rules.isLandlordMode()) {
                    doudizhuPlayers = rules.getPlayerCount();
                } else {
                    doudizhuPlayers = 0;
                }
                int played = RangesKt.coerceAtLeast(CardCountMathKt.totalCount(counts), 0);
                // Cards played by every seat except this play. The emit paths in this file add the
                // play to its seat counter before calling, so subtracting it leaves what the
                // others played; example: left's opening 3 cards with every other counter at 0
                // give otherPlayed 0. Floored at 0.
                int otherPlayed = RangesKt.coerceAtLeast(controller.getSelfPlayedCount()
                        + controller.getPrimaryPlayedCount() + controller.getLeftPlayedCount()
                        + controller.getRightPlayedCount() - played, 0);
                DoudizhuRoundRolePolicy policy = DoudizhuRoundRolePolicy.INSTANCE;
                Integer rescuedTotal = policy.rescueSelfLandlord(doudizhuPlayers, controller.isSelfRole(),
                        controller.getLandlordSide(), otherPlayed, side, controller.getCommittedTotal(),
                        rules.getFarmerHandCount(), resolveLandlordTotal(controller));
                if (rescuedTotal != null) {
                    // A rescue makes self the role holder at the rescued total and clears any
                    // recorded landlord side, since self now holds that role.
                    int previousTotal = controller.getCommittedTotal();
                    controller.setSelfRole(true);
                    controller.setCommittedTotal(rescuedTotal);
                    controller.setLandlordSide(null);
                    controller.setLandlordSidePending(false);
                    int newTotal = controller.getCommittedTotal();
                    Map<String, Integer> initialCounts = controller.getInitialCounts();
                    Log.i("CardWatchCapture",
                            "Doudizhu self landlord rescued from opening play committed=" + previousTotal + "\u2192"
                            + newTotal + " recognizedInitial="
                            + (initialCounts != null ? CardCountMathKt.totalCount(initialCounts) : 0));
                    return true;
                }
                String simultaneousSide = policy.resolveSimultaneousOpening(doudizhuPlayers, controller.isSelfRole(),
                        controller.getLandlordSide(), side, controller.getEllaVioHistory().size(),
                        controller.getLeftPlayHistory().size(), controller.getRightPlayHistory().size(),
                        controller.getLeftEmitMs(), controller.getRightEmitMs());
                // Only a result that differs from the recorded side counts as a switch; an equal
                // or null result falls through to the opening check.
                if (simultaneousSide != null && !Intrinsics.areEqual(simultaneousSide, controller.getLandlordSide())) {
                    controller.setLandlordSide(simultaneousSide);
                    controller.setLandlordSidePending(false);
                    Log.i("CardWatchCapture",
                            "Doudizhu landlord switched to right for near-simultaneous opening emits deltaMs="
                            + Math.abs(controller.getLeftEmitMs() - controller.getRightEmitMs()));
                    return false;
                }
                String openingSide = policy.resolveOpeningLandlord(doudizhuPlayers, controller.isSelfRole(),
                        controller.getLandlordSide(), otherPlayed, side);
                // Same rule: the opening policy's side replaces the recorded one only when it
                // differs.
                if (openingSide != null && !Intrinsics.areEqual(openingSide, controller.getLandlordSide())) {
                    controller.setLandlordSide(openingSide);
                    controller.setLandlordSidePending(false);
                    Log.i("CardWatchCapture",
                            "Doudizhu landlord confirmed from opening play side=" + openingSide + " farmerHand="
                            + rules.getFarmerHandCount() + " landlordHand=" + resolveLandlordTotal(controller));
                }
            }
        }
        return false;
    }

    /**
     * Updates the advice tracker and builds the advice text from the same snapshot, so the text
     * reflects the state just pushed.
     */
    @Nullable
    public static final String refreshAdviceText(@NotNull CaptureController controller) {
        AiAdviceRoundSnapshot snapshot = RoundSnapshotFlowKt.buildAdviceSnapshot(controller);
        controller.getAdviceTracker().update(snapshot);
        return controller.getAdviceTracker().buildAdvice(snapshot);
    }

    /**
     * Returns the hand size HandTransitionPolicy expects side to hold, from the base and role
     * sizes, the committed total, self's role and the landlord side.
     */
    public static final int computeRoleScore(@NotNull CaptureController controller, @NotNull V3ModeRules rules,
            @NotNull String side) {
        return HandTransitionPolicy.INSTANCE.expectedHandSizeOf(side, rules.getBaseHandCount(), rules.getRoleHandCount(),
                controller.getCommittedTotal(), controller.isSelfRole(), controller.getLandlordSide());
    }

    /**
     * Role resolution runs first, so the advice snapshot taken next already carries any rescue or
     * landlord change; then the play is recorded. Returns the rescue result.
     */
    public static final boolean recordOpeningEmit(@NotNull CaptureController controller, @NotNull String side,
            @NotNull Map<String, Integer> counts) {
        boolean resolved = tryResolveSelfLandlordFromOpeningPlay(controller, side, counts);
        controller.getAdviceTracker().update(RoundSnapshotFlowKt.buildAdviceSnapshot(controller));
        controller.getAdviceTracker().recordPlay(new PlayEvent(side, counts));
        return resolved;
    }

    /**
     * Watches a 12-frame window after the last self play and rolls the play back once two frames
     * in a row show the played cards still in hand. Returns true only when a rollback ran. A
     * window that runs out clears the verification, logs the play as confirmed and publishes the
     * hand state.
     */
    public static final boolean verifyLastSelfEmit(@NotNull CaptureController controller,
            @Nullable HandRecognitionSnapshot snapshot, long nowMs, @NotNull Bitmap frameBitmap) {
        LastHandEmitVerification verification = controller.getLastHandEmitVerification();
        if (verification == null) {
            return false;
        }
        // A black screen refills the window to 12 and zeroes the match run on every such frame, so
        // the check pauses instead of expiring; the pause is logged once, until a normal frame
        // clears the flag.
        if (ScreenStateFlowKt.isBlackScreen(controller, nowMs)) {
            verification.setRemainingFrames(12);
            verification.setMatchFrames(0);
            if (!controller.isBlackScreenPaused()) {
                controller.setBlackScreenPaused(true);
                Log.i("CardWatchCapture",
                        "\u3010\u9ed1\u5c4f\u3011\u6682\u505c\u6700\u540e\u4e00\u624b emit \u67e5\u9a8c window=12 played="
                        + formatCounts(controller, verification.getPlayedCounts()));
            }
            return false;
        }
        controller.setBlackScreenPaused(false);
        // Frames without a snapshot neither use up the window nor break the match run.
        if (snapshot == null) {
            return false;
        }
        Map current = CardLedgerFlowKt.normalizeCounts(controller, snapshot.getCounts());
        SelfEmitVerificationMatch match = verifyLastHandPlay(controller, current,
                SuitLabelFlowKt.buildSuitLabels(controller, snapshot.getCounts(), snapshot.getResult().getTrace()),
                verification);
        // Each checked frame uses one window frame, floored at 0, and a mismatch resets the run of
        // consecutive matches. Example: match, mismatch, match leaves matchFrames at 1; match,
        // match reaches 2 and rolls back.
        verification.setRemainingFrames(RangesKt.coerceAtLeast(verification.getRemainingFrames() - 1, 0));
        verification.setMatchFrames(match.isMatched() ? verification.getMatchFrames() + 1 : 0);
        String message = "Last self emit verification frame match=" + verification.getMatchFrames()
                + "/2 remaining=" + verification.getRemainingFrames() + "/12 current=" + formatCounts(controller, current)
                + " played=" + formatCounts(controller, verification.getPlayedCounts()) + " trace=" + match.getTrace();
        if (match.isMatched()) {
            Log.i("CardWatchCapture", message);
        } else {
            Log.d("CardWatchCapture", message);
        }
        // The match test comes before the expiry test, so a second consecutive match on the last
        // window frame still rolls back.
        if (verification.getMatchFrames() >= 2) {
            rollbackLastHandEmit(controller, verification, current, nowMs, frameBitmap);
            return true;
        }
        if (verification.getRemainingFrames() <= 0) {
            controller.setLastHandEmitVerification(null);
            Log.i("CardWatchCapture",
                    "Last hand emit verification confirmed played=" + formatCounts(controller, verification.getPlayedCounts())
                    + " suits=" + SuitLabelFlowKt.formatSuitLabels(controller, verification.getPlayedSuitLabels())
                    + " elapsed=" + (nowMs - verification.getStartedMs()) + "ms");
            SuitLabelFlowKt.publishHandState(controller);
        }
        return false;
    }

    /**
     * Appends the formatted score unless it equals the last entry, dropping the oldest entry once
     * 12 are held. Example: a full trail of 12 takes a new distinct value by removing index 0 and
     * then appending, staying at 12.
     */
    public static final void recordHandTrail(@NotNull CaptureController controller, double value) {
        String formatted = formatScore(controller, value);
        if (Intrinsics.areEqual(CollectionsKt.lastOrNull(controller.getHandTrail()), formatted)) {
            return;
        }
        if (controller.getHandTrail().size() >= 12) {
            controller.getHandTrail().remove(0);
        }
        controller.getHandTrail().add(formatted);
    }

    /**
     * Pushes a fresh snapshot before recording the opponent play, so the play is recorded against
     * current state.
     */
    public static final void recordOpponentAdvicePlay(@NotNull CaptureController controller, @NotNull String side,
            @NotNull Map<String, Integer> counts) {
        controller.getAdviceTracker().update(RoundSnapshotFlowKt.buildAdviceSnapshot(controller));
        controller.getAdviceTracker().recordOpponentPlay(side, counts);
    }

    /**
     * Integer twin of recordHandTrail: consecutive equal values are skipped and the trail holds at
     * most 12.
     */
    public static final void recordAltHandTrail(@NotNull CaptureController controller, int value) {
        Integer last = CollectionsKt.lastOrNull(controller.getAltHandTrail());
        if (last == null || last.intValue() != value) {
            if (controller.getAltHandTrail().size() >= 12) {
                controller.getAltHandTrail().remove(0);
            }
            controller.getAltHandTrail().add(Integer.valueOf(value));
            return;
        }
    }

    /**
     * Logs the round's counts and state before anything is cleared. It then resets advice, the
     * ledger, the advice tracker, pending emits, the strip, emit and trigger baselines and the
     * ellaVio tracker, marks the reset in diagnostics, clears the dirty flag and ends with
     * resetRoundTracking.
     */
    public static final void resetRoundState(@NotNull CaptureController controller, @NotNull String reason) {
        String remainingText = formatCounts(controller, controller.getRemainingCounts());
        String handText = formatCounts(controller, controller.getHandCounts());
        String primaryText = formatCounts(controller, controller.getPrimaryCounts());
        String leftText = formatCounts(controller, controller.getLeftCounts());
        String rightText = formatCounts(controller, controller.getRightCounts());
        Log.i("CardWatchCapture",
                "RESET applied reason=" + reason + " round_state=" + controller.getRoundOrchestrator().getState().name()
                + " hand_initialized=" + controller.isHandInitialized() + " remaining=" + remainingText + " hand="
                + handText + " primary=" + primaryText + " left=" + leftText + " right=" + rightText);
        RoundSnapshotFlowKt.resetAdvice(controller, "reset:" + reason);
        controller.getLedger().reset(reason);
        controller.getAdviceTracker().reset("reset:" + reason);
        controller.getPendingEmits().clear();
        FrameSnapshotFlowKt.resetStripBaseline(controller);
        FrameSnapshotFlowKt.resetEmitBaseline(controller);
        FrameSnapshotFlowKt.resetTriggerBaseline(controller);
        controller.getDiagnostics().recordMarker("card_state_reset:" + reason);
        controller.getEllaVioTracker().reset();
        controller.setRoundDirty(false);
        RoundResetFlowKt.resetRoundTracking(controller);
    }

    public static final void writeTraceOutput(@NotNull CaptureController controller,
            @NotNull Map<String, String> output, @NotNull String prefix, @NotNull RecognizerDebugTrace trace) {
        RecognitionDebugFormatter.INSTANCE.writeTrace(output, prefix, trace);
    }

    /**
     * Resets the pending alternate-hand candidate: not stable, no start time, score 1.0, no
     * candidate, zero frames, and an empty score trail (not the alt trail). The alt-hand baseline
     * survives unless clearBaseline is set.
     */
    public static final void resetPendingCounts(@NotNull CaptureController controller, boolean clearBaseline) {
        controller.setAltHandStable(false);
        controller.setAltHandSinceMs(0L);
        controller.setAltHandScore(1.0);
        controller.setAltHandCandidate(null);
        controller.setAltHandFrames(0);
        controller.getHandTrail().clear();
        if (clearBaseline) {
            controller.setAltHandBaseline(null);
        }
    }

    /**
     * Rescues a self landlord hand after a hand retry, combining the original initial counts, the
     * retried hand and the opening play through the role policy. It runs only in 2- or 3-player
     * Doudizhu landlord mode with self already committed at the landlord total. On success it
     * debits the extra cards, rebuilds hand, labels and pools, and returns the counts the ledger
     * actually debited; every other path only logs and returns empty counts.
     */
    @NotNull
    public static final Map<String, Integer> rescueLandlordHandRetry(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> originalInitialCounts, @NotNull HandRecognitionSnapshot retriedHandSnapshot,
            @NotNull Map<String, Integer> openingPlayCounts, @Nullable RecognizerDebugTrace trace,
            @NotNull Bitmap frameBitmap) {
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        if (profile != null) {
            V3ModeRules rules = profile.getModeRules();
            if (rules != null) {
                int playerCount = rules.getPlayerCount();
                if (2 <= playerCount && playerCount < 4 && rules.getGameMode() == GameMode.DOUDIZHU
                        && rules.isLandlordMode() && controller.isSelfRole()
                        && controller.getCommittedTotal() == resolveLandlordTotal(controller)) {
                    Map baseline = CardLedgerFlowKt.normalizeCounts(controller, originalInitialCounts);
                    Map current = CardLedgerFlowKt.normalizeCounts(controller, retriedHandSnapshot.getCounts());
                    Map opening = CardLedgerFlowKt.normalizeCounts(controller, openingPlayCounts);
                    DoudizhuSelfLandlordHandRetryRescue rescue = DoudizhuRoundRolePolicy.INSTANCE.rescueHandRetry(
                            baseline, current, opening, rules.getFarmerHandCount(), resolveLandlordTotal(controller));
                    if (rescue == null) {
                        Log.i("CardWatchCapture",
                                "Doudizhu self landlord hand retry rescue skipped baseline="
                                + formatCounts(controller, baseline) + " current=" + formatCounts(controller, current)
                                + " opening=" + formatCounts(controller, opening));
                        return CardLedgerFlowKt.emptyCounts(controller);
                    }
                    Map full = CardLedgerFlowKt.normalizeCounts(controller, rescue.getFullCounts());
                    Map extra = CardLedgerFlowKt.normalizeCounts(controller, rescue.getExtraCounts());
                    // The rescued full hand must pass the deck-limit check, and
                    // findRemainingExcess must report nothing for the extra cards; either finding
                    // rejects the rescue.
                    String deckLimit = CardLedgerFlowKt.findDeckLimitViolation(controller, full);
                    String remainingExcess = CardLedgerFlowKt.findRemainingExcess$default(controller, extra, null, 2,
                            null);
                    if (deckLimit == null && remainingExcess == null) {
                        Map<String, List<String>> currentSuitLabels = SuitLabelFlowKt.buildSuitLabels(controller,
                                current, retriedHandSnapshot.getResult().getTrace());
                        Map<String, List<String>> openingSuitLabels = SuitLabelFlowKt.buildSuitLabels(controller,
                                opening, trace);
                        Map pendingSuitLabels = new LinkedHashMap<>();
                        // Pending labels cover every non-joker rank in the full hand: current
                        // labels first, then opening labels, cut to the full count. Example: a
                        // full count of 3 with one current and one opening label gives those two
                        // plus "?".
                        for (String rank : CardLedgerFlowKt.rankOrder(controller)) {
                            Integer fullValue = (Integer) full.get(rank);
                            int fullCount;
                            if (fullValue != null) {
                                fullCount = fullValue;
                            } else {
                                fullCount = 0;
                            }
                            int need = RangesKt.coerceAtLeast(fullCount, 0);
                            if (need > 0 && !CardIdentityKt.isJoker(rank)) {
                                List<String> currentLabels = currentSuitLabels.get(rank);
                                if (currentLabels == null) {
                                    currentLabels = CollectionsKt.emptyList();
                                }
                                List<String> openingLabels = openingSuitLabels.get(rank);
                                if (openingLabels == null) {
                                    openingLabels = CollectionsKt.emptyList();
                                }
                                List<String> labels = CollectionsKt.toMutableList(
                                        CollectionsKt.take(CollectionsKt.plus(currentLabels, openingLabels), need));
                                // Unknown suits are padded with placeholders.
                                while (labels.size() < need) {
                                    labels.add("?");
                                }
                                pendingSuitLabels.put(rank, labels);
                            }
                        }
                        // The suit ledger is fed with the increase before the count debit below.
                        applyLandlordIncreaseLedger(controller, extra, full, baseline, null,
                                "self_opening_landlord_retry_rescue");
                        // The ledger may apply less than asked; a shortfall is logged, but the
                        // rescue still proceeds and reports the applied counts.
                        Map applied = controller.getLedger().apply(new RecognitionScene.RemainingDebited(Side.SELF, extra))
                                .getAppliedCounts();
                        if (!CardCountMathKt.sameCounts(applied, extra)) {
                            Log.w("CardWatchCapture",
                                    "Doudizhu self landlord hand retry rescue partial debit expected="
                                    + formatCounts(controller, extra) + " applied=" + formatCounts(controller, applied));
                        }
                        // The full hand becomes the initial counts while the hand counts stay at
                        // the retried current hand; the pending suit pool is built from the full
                        // counts with the padded labels.
                        controller.setInitialCounts(MapsKt.toMap(full));
                        controller.setHandCounts(MapsKt.toMutableMap(current));
                        controller.setHandSuitLabels(currentSuitLabels);
                        controller.setSelfSuitLabels(currentSuitLabels);
                        controller.setSuitPool(CardLedgerFlowKt.buildSuitPool(controller, current, currentSuitLabels));
                        controller.setPendingSuitPool(
                                CardLedgerFlowKt.buildPendingSuitPool(controller, full, pendingSuitLabels));
                        controller.getRoundOrchestrator().onHandCommitted(current);
                        FrameSnapshotFlowKt.saveCommitSnapshot(controller, frameBitmap,
                                "self_opening_landlord_retry_rescue");
                        RoundSnapshotFlowKt.recordAdviceHand(controller, "self_opening_landlord_retry_rescue", full);
                        controller.getAdviceTracker().update(RoundSnapshotFlowKt.buildAdviceSnapshot(controller));
                        Log.i("CardWatchCapture",
                                "Doudizhu self landlord hand retry rescue applied baseline="
                                + formatCounts(controller, baseline) + " current=" + formatCounts(controller, current)
                                + " opening=" + formatCounts(controller, opening) + " extra="
                                + formatCounts(controller, applied) + " full=" + formatCounts(controller, full));
                        return CardLedgerFlowKt.normalizeCounts(controller, applied);
                    }
                    Log.w("CardWatchCapture",
                            "Doudizhu self landlord hand retry rescue rejected deckLimit="
                            + (deckLimit == null ? "none" : deckLimit) + " remainingExcess="
                            + (remainingExcess == null ? "none" : remainingExcess) + " full="
                            + formatCounts(controller, full) + " extra=" + formatCounts(controller, extra));
                    return CardLedgerFlowKt.emptyCounts(controller);
                }
                return CardLedgerFlowKt.emptyCounts(controller);
            }
        }
        return CardLedgerFlowKt.emptyCounts(controller);
    }

    /**
     * Clears stable-hand tracking and sets handMinTotal to Integer.MAX_VALUE, above any card
     * total. The alt trail is cleared here and resetPendingCounts clears the score trail, so both
     * trails end empty while the alt baseline is kept.
     */
    public static final void resetHandState(@NotNull CaptureController controller) {
        controller.setHandStable(false);
        controller.setHandStableSinceMs(0L);
        controller.setHandMinTotal(Integer.MAX_VALUE);
        controller.setHandCandidate(null);
        controller.setHandStableFrames(0);
        controller.getAltHandTrail().clear();
        resetPendingCounts(controller, false);
    }

    /**
     * Starts a new round from a recognised hand: clears round state, stores hand counts and suit
     * labels, debits the hand from the ledger, sets up one-vs-rest role fields for a role-size
     * hand, empties the three opponent seats and records the hand for advice. Hand counts are
     * stored normalised, while the ledger debit, role check and suit records receive the raw map.
     */
    public static final void initHand(@NotNull CaptureController controller, @NotNull Map<String, Integer> handCounts,
            @Nullable RecognizerDebugTrace trace) {
        V3ModeRules rules = activeRules(controller);
        Map<String, Integer> pickupCounts;
        boolean keepPickup;
        // keepPickup holds only in one-vs-rest with a role-size hand and a stored pickup of pickup
        // size. In that case the pickup and its labels read here are written back after
        // resetRoundState; otherwise they become null and empty.
        if (rules != null && CardCountMathKt.totalCount(handCounts) == rules.getRoleHandCount()
                && (pickupCounts = controller.getPickupCounts()) != null
                && CardCountMathKt.totalCount(pickupCounts) == rules.getPickupHandCount()) {
            keepPickup = true;
        } else {
            keepPickup = false;
        }
        Map<String, Integer> retainedPickup = controller.getPickupCounts();
        Map retainedSuitLabels = null;
        if (!keepPickup) {
            retainedPickup = null;
        }
        Map<String, List<String>> pickupSuitLabels = controller.getPickupSuitLabels();
        if (keepPickup) {
            retainedSuitLabels = pickupSuitLabels;
        }
        Map suitLabelsToKeep = retainedSuitLabels == null ? MapsKt.emptyMap() : retainedSuitLabels;
        resetRoundState(controller, "hand_init");
        controller.setPickupCounts(retainedPickup);
        controller.setPickupSuitLabels(suitLabelsToKeep);
        RoundInitFlowKt.resetRoundInit(controller);
        Map<String, List<String>> suitLabels = SuitLabelFlowKt.buildSuitLabels(controller, handCounts, trace);
        controller.setHandCounts(MapsKt.toMutableMap(CardLedgerFlowKt.normalizeCounts(controller, handCounts)));
        controller.setHandSuitLabels(suitLabels);
        controller.setSelfSuitLabels(suitLabels);
        CardLedgerFlowKt.recordHandSuits(controller, handCounts, suitLabels, "hand_init");
        debitSelfCounts(controller, handCounts);
        initOneVsRestRole(controller, handCounts);
        applySuitLedgerFallback(controller, handCounts, trace, "hand_init");
        // Primary, left and right counts restart empty, so hasCountChange treats the first cards
        // shown on any seat as a change.
        controller.setPrimaryCounts(MapsKt.toMutableMap(CardLedgerFlowKt.emptyCounts(controller)));
        controller.setLeftCounts(MapsKt.toMutableMap(CardLedgerFlowKt.emptyCounts(controller)));
        controller.setRightCounts(MapsKt.toMutableMap(CardLedgerFlowKt.emptyCounts(controller)));
        vibrateFeedback(controller);
        RoundSnapshotFlowKt.recordAdviceInitialHand(controller, handCounts);
        RoundSnapshotFlowKt.recordAdviceHand(controller, "hand_init", handCounts);
    }

    @Nullable
    public static final Map<String, Integer> getSnapshotCounts(@NotNull CaptureController controller) {
        return controller.getAdviceTracker().getSnapshotCounts(RoundSnapshotFlowKt.buildAdviceSnapshot(controller));
    }

    /**
     * Refills the 12-frame window and zeroes the match run; does nothing when no verification is
     * running.
     */
    public static final void restartLastEmitVerification(@NotNull CaptureController controller) {
        LastHandEmitVerification verification = controller.getLastHandEmitVerification();
        if (verification == null) {
            return;
        }
        verification.setRemainingFrames(12);
        verification.setMatchFrames(0);
        Log.i("CardWatchCapture",
                "\u3010\u5207\u5c4f\u3011\u91cd\u542f\u6700\u540e\u4e00\u624b emit \u67e5\u9a8c window=12 played="
                + formatCounts(controller, verification.getPlayedCounts()));
    }

    /**
     * Tries the suit-resolved card identities first; on refusal it falls back to rank-only cards
     * under scope plus "_rank_only_fallback" and logs whether that applied. Rank-only mode skips
     * both. The fallback call sits inside the log message, so it runs exactly once and only on the
     * failing path.
     */
    public static final void applySuitLedgerFallback(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> handCounts, @Nullable RecognizerDebugTrace trace, @NotNull String scope) {
        if (CaptureFeatureFlags.isRankOnlyMode() || CardLedgerFlowKt.applySuitLedger$default(controller,
                CardLedgerFlowKt.buildCardIdentities(controller, handCounts, trace), scope, handCounts, null, 8, null)) {
            return;
        }
        Log.w("CardWatchCapture",
                "Hand init suit ledger fallback scope=" + scope + " applied="
                + CardLedgerFlowKt.applySuitLedger$default(controller,
                CardLedgerFlowKt.rankOnlyCards(controller, handCounts), scope + "_rank_only_fallback", handCounts, null,
                8, null)
                + " counts=" + formatCounts(controller, handCounts));
    }

    /**
     * Restores counts to self's remaining ledger, empties both suit pools and refreshes the suit
     * ledger from the result.
     */
    public static final void applySelfCountsReset(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        controller.getLedger().apply(new RecognitionScene.RemainingRestored(Side.SELF, counts));
        controller.setSuitPool(CardLedgerFlowKt.emptySuitPool(controller));
        controller.setPendingSuitPool(MapsKt.emptyMap());
        CardLedgerFlowKt.refreshSuitLedger(controller);
    }

    /**
     * initHand without the round reset, the pickup handling, the one-vs-rest role setup, the seat
     * clearing and the initial-hand advice record: only the hand and labels, ledger debit, suit
     * fallback, vibration and hand advice record run.
     */
    public static final void initHandWithoutReset(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> handCounts, @Nullable RecognizerDebugTrace trace) {
        Map<String, List<String>> suitLabels = SuitLabelFlowKt.buildSuitLabels(controller, handCounts, trace);
        controller.setHandCounts(MapsKt.toMutableMap(CardLedgerFlowKt.normalizeCounts(controller, handCounts)));
        controller.setHandSuitLabels(suitLabels);
        controller.setSelfSuitLabels(suitLabels);
        CardLedgerFlowKt.recordHandSuits(controller, handCounts, suitLabels, "hand_init_without_reset");
        debitSelfCounts(controller, handCounts);
        applySuitLedgerFallback(controller, handCounts, trace, "hand_init_without_reset");
        vibrateFeedback(controller);
        RoundSnapshotFlowKt.recordAdviceHand(controller, "hand_init_without_reset", handCounts);
    }

    /**
     * Restores preInit to self's remaining ledger and leaves the hand, its labels and both suit
     * pools empty before refreshing the suit ledger.
     */
    public static final void initPreInitCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> preInit) {
        controller.getLedger().apply(new RecognitionScene.RemainingRestored(Side.SELF, preInit));
        controller.setHandCounts(MapsKt.toMutableMap(CardLedgerFlowKt.emptyCounts(controller)));
        controller.setHandSuitLabels(MapsKt.emptyMap());
        controller.setSelfSuitLabels(MapsKt.emptyMap());
        controller.setSuitPool(CardLedgerFlowKt.emptySuitPool(controller));
        controller.setPendingSuitPool(MapsKt.emptyMap());
        CardLedgerFlowKt.refreshSuitLedger(controller);
    }

    /**
     * Undoes the last self play once verifyLastSelfEmit sees it still in hand, taking every value
     * from the copies held by the verification. Clearing the verification first makes
     * verifyLastSelfEmit return false on later frames.
     */
    public static final void rollbackLastHandEmit(@NotNull CaptureController controller,
            @NotNull LastHandEmitVerification verification, @NotNull Map<String, Integer> currentHand, long nowMs,
            @NotNull Bitmap frameBitmap) {
        controller.setLastHandEmitVerification(null);
        controller.getRoundOrchestrator().getEmitTracker().clear();
        // The emit tracker is cleared and the turn tracker restored to the saved round snapshot
        // before hand state is rebuilt.
        controller.getRoundOrchestrator().getTurnTracker().restore(verification.getRoundSnapshot());
        controller.setHandCounts(MapsKt.toMutableMap(
                CardLedgerFlowKt.normalizeCounts(controller, verification.getHandCounts())));
        controller.setHandSuitLabels(SuitLabelFlowKt.copySuitLabels(controller, verification.getHandSuitLabels()));
        controller.setSelfSuitLabels(SuitLabelFlowKt.copySuitLabels(controller, verification.getSelfSuitLabels()));
        // Both suit pools are rebuilt from the saved hand counts and labels rather than copied.
        controller.setSuitPool(CardLedgerFlowKt.buildSuitPool(controller, verification.getHandCounts(),
                verification.getHandSuitLabels()));
        controller.setPendingSuitPool(CardLedgerFlowKt.buildPendingSuitPool(controller, verification.getHandCounts(),
                verification.getHandSuitLabels()));
        controller.setSelfRestored(verification.getSelfRestored());
        // The self-play row counts the rolled-back play again when it shows with the hand empty.
        controller.getEllaVioTracker().setCounts(verification.getHandConfirmedBefore());
        // History and the advice round index are cut back to the sizes saved in the verification,
        // then the play history is restored.
        trimHistory(controller, controller.getEllaVioHistory(), verification.getHistorySize());
        setRoundIndex(controller, verification.getAiHistorySizeBefore());
        PlayHistoryFlowKt.restorePlayHistory(controller);
        // Clears pending self-emit and pending-hand state, then resets the strip baseline before
        // saving the snapshot.
        controller.setSelfEmitPending(false);
        controller.setSelfEmitCounts(null);
        controller.setHandPending(false);
        controller.setHandPendingSinceMs(0L);
        controller.setHandPendingFrames(0);
        controller.setHandPendingMisses(0);
        FrameSnapshotFlowKt.resetStripBaseline(controller);
        FrameSnapshotFlowKt.saveCommitSnapshot(controller, frameBitmap, "last_hand_emit_rollback");
        RoundSnapshotFlowKt.restoreAdvice(controller, "last_hand_emit_rollback");
        SuitLabelFlowKt.publishHandState(controller);
        Log.w("CardWatchCapture",
                "Last hand emit verification rollback played=" + formatCounts(controller, verification.getPlayedCounts())
                + " current=" + formatCounts(controller, currentHand) + " selfRestored="
                + verification.getSelfRestored() + " hand=" + formatCounts(controller, verification.getHandCounts())
                + " elapsed=" + (nowMs - verification.getStartedMs()) + "ms");
    }

    /**
     * Feeds the suit ledger with the cards a landlord increase added, built from the increment,
     * full and baseline counts plus the trace. Rank-only mode skips it; a refusal falls back to
     * rank-only cards under scope plus "_rank_only_fallback", as applySuitLedgerFallback does.
     */
    public static final void applyLandlordIncreaseLedger(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> incrementCounts, @NotNull Map<String, Integer> fullCounts,
            @NotNull Map<String, Integer> baselineCounts, @Nullable RecognizerDebugTrace trace,
            @NotNull String scope) {
        if (CaptureFeatureFlags.isRankOnlyMode()) {
            return;
        }
        List cards = CardLedgerFlowKt.buildIncreaseCards$default(controller, incrementCounts, fullCounts,
                baselineCounts, trace, null, null, 48, null);
        if (CardLedgerFlowKt.applySuitLedger$default(controller, cards, scope, incrementCounts, null, 8, null)) {
            Log.i("CardWatchCapture",
                    "Landlord increase suit ledger applied scope=" + scope + " increment="
                    + formatCounts(controller, incrementCounts) + " cards=" + CardLedgerFlowKt.formatCards(controller, cards));
            return;
        }
        Log.w("CardWatchCapture",
                "Landlord increase suit ledger fallback scope=" + scope + " applied="
                + CardLedgerFlowKt.applySuitLedger$default(controller,
                CardLedgerFlowKt.rankOnlyCards(controller, incrementCounts), scope + "_rank_only_fallback",
                incrementCounts, null, 8, null)
                + " increment=" + formatCounts(controller, incrementCounts) + " full="
                + formatCounts(controller, fullCounts) + " baseline=" + formatCounts(controller, baselineCounts)
                + " cards=" + CardLedgerFlowKt.formatCards(controller, cards));
    }

    /**
     * Decides whether side's play can reveal the one-vs-rest buried cards: the mode must track
     * buried cards and bury at least one, and the primary seat counts only with four players. The
     * final decision goes to HandTransitionPolicy with the play's total, the committed total, role
     * data and the cards played by all seats.
     */
    public static final boolean canResolveBuried(@NotNull CaptureController controller, @NotNull String side,
            @NotNull Map<String, Integer> counts) {
        V3ModeRules rules = activeRules(controller);
        if (rules == null) {
            return false;
        }
        if (!rules.isBuriedTrackingEnabled()) {
            return false;
        }
        if (rules.getBuriedCount() <= 0) {
            return false;
        }
        if (Intrinsics.areEqual(side, "primary") && rules.getPlayerCount() != 4) {
            return false;
        }
        int totalPlayed = controller.getSelfPlayedCount() + controller.getPrimaryPlayedCount()
                + controller.getLeftPlayedCount() + controller.getRightPlayedCount();
        return HandTransitionPolicy.INSTANCE.canResolveBuried(CardCountMathKt.totalCount(counts),
                rules.getBuriedCount(), controller.getCommittedTotal(), rules.getBaseHandCount(),
                controller.isSelfRole(), controller.getLandlordSide(), totalPlayed);
    }

    /**
     * Direct initialisation at the role size: the buried cards are unknown, awaited from self's
     * first play when the mode buries any, not yet debited, and the stored pickup is dropped. Any
     * other hand size or mode leaves these fields alone.
     */
    public static final void initOneVsRestRole(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> handCounts) {
        V3ModeRules rules = activeRules(controller);
        if (rules == null || CardCountMathKt.totalCount(handCounts) != rules.getRoleHandCount()) {
            return;
        }
        controller.setBuriedCounts(MapsKt.emptyMap());
        controller.setUnknownBuried(rules.getBuriedCount());
        controller.setAwaitingBuried(rules.getBuriedCount() > 0);
        controller.setBuriedDebited(false);
        SuitLabelFlowKt.resetBuriedSuitLabels(controller);
        controller.setPickupCounts(null);
        controller.setPickupSuitLabels(MapsKt.emptyMap());
        Log.i("CardWatchCapture",
                "One-vs-rest direct init role=" + CardCountMathKt.totalCount(handCounts)
                + " buried=awaiting_self_play unknownBuried=" + controller.getUnknownBuried() + " buriedDebited="
                + controller.isBuriedDebited());
    }

    /**
     * Applies a RemainingDebited scene for Side.SELF. The opponent and primary emit paths in this
     * file debit through this helper as well, so their plays are debited under Side.SELF too.
     */
    public static final void debitSelfCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        controller.getLedger().apply(new RecognitionScene.RemainingDebited(Side.SELF, counts));
    }

    /**
     * Processes one frame for the left and right seats, left first; each side is handled in full,
     * and the method returns true when either side changed its stored counts.
     */
    public static final boolean processOpponentCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> leftCounts, @NotNull Map<String, Integer> rightCounts,
            @Nullable RecognizerDebugTrace leftTrace, @Nullable RecognizerDebugTrace rightTrace) {
        boolean leftCommitted;
        // Cards shown: the empty-frame run resets, and a commit needs counts that differ from the
        // seat's stored counts and are not a duplicate emit. A commit debits the raw counts,
        // stores raw and normalised counts, labels and emit time, records suits and history, adds
        // the normalised total to the played counter and then tries Doudizhu role resolution.
        if (CardCountMathKt.hasCards(leftCounts)) {
            controller.setLeftEmptyFrames(0);
            if (!hasCountChange(controller, controller.getLeftCounts(), leftCounts)) {
                leftCommitted = false;
            } else {
                Map<String, Integer> normalized = CardLedgerFlowKt.normalizeCounts(controller, leftCounts);
                List<CardIdentity> cards = CardLedgerFlowKt.buildCardIdentities(controller, normalized, leftTrace);
                if (CardLedgerFlowKt.isDuplicateEmit(controller, "left", normalized, cards)) {
                    leftCommitted = false;
                } else {
                    debitSelfCounts(controller, leftCounts);
                    controller.setLeftCounts(MapsKt.toMutableMap(leftCounts));
                    controller.setLeftNormalizedCounts(MapsKt.toMutableMap(normalized));
                    controller.setLeftCards(CardLedgerFlowKt.cardLabels(controller, cards));
                    controller.setLeftEmitMs(System.currentTimeMillis());
                    controller.setLastEmitSide("left");
                    CardLedgerFlowKt.recordEmitSuits(controller, "left", normalized, cards);
                    PlayHistoryFlowKt.appendPlayHistory(controller, controller.getLeftPlayHistory(), normalized, cards);
                    controller.setLeftPlayedCount(controller.getLeftPlayedCount() + CardCountMathKt.totalCount(normalized));
                    tryResolveSelfLandlordFromOpeningPlay(controller, "left", normalized);
                    leftCommitted = true;
                }
            }
        } else {
            // No cards: only the third consecutive empty frame or later may clear the stored
            // counts, and only when they differ, so short gaps keep the last play. Example: after
            // a play, empty frames one and two return false; frame three stores the empty counts
            // and reports true, with no ledger change.
            controller.setLeftEmptyFrames(controller.getLeftEmptyFrames() + 1);
            if (controller.getLeftEmptyFrames() < 3 || !hasCountChange(controller, controller.getLeftCounts(), leftCounts)) {
                leftCommitted = false;
            } else {
                controller.setLeftCounts(MapsKt.toMutableMap(leftCounts));
                leftCommitted = true;
            }
        }
        if (CardCountMathKt.hasCards(rightCounts)) {
            controller.setRightEmptyFrames(0);
            // Right follows the same rules; a right commit or clear returns true at once,
            // otherwise the left result is returned.
            if (hasCountChange(controller, controller.getRightCounts(), rightCounts)) {
                Map<String, Integer> normalized = CardLedgerFlowKt.normalizeCounts(controller, rightCounts);
                List<CardIdentity> cards = CardLedgerFlowKt.buildCardIdentities(controller, normalized, rightTrace);
                if (!CardLedgerFlowKt.isDuplicateEmit(controller, "right", normalized, cards)) {
                    debitSelfCounts(controller, rightCounts);
                    controller.setRightCounts(MapsKt.toMutableMap(rightCounts));
                    controller.setRightNormalizedCounts(MapsKt.toMutableMap(normalized));
                    controller.setRightCards(CardLedgerFlowKt.cardLabels(controller, cards));
                    controller.setRightEmitMs(System.currentTimeMillis());
                    controller.setLastEmitSide("right");
                    CardLedgerFlowKt.recordEmitSuits(controller, "right", normalized, cards);
                    PlayHistoryFlowKt.appendPlayHistory(controller, controller.getRightPlayHistory(), normalized, cards);
                    controller.setRightPlayedCount(controller.getRightPlayedCount() + CardCountMathKt.totalCount(normalized));
                    tryResolveSelfLandlordFromOpeningPlay(controller, "right", normalized);
                    return true;
                }
            }
        } else {
            controller.setRightEmptyFrames(controller.getRightEmptyFrames() + 1);
            if (controller.getRightEmptyFrames() >= 3
                    && hasCountChange(controller, controller.getRightCounts(), rightCounts)) {
                controller.setRightCounts(MapsKt.toMutableMap(rightCounts));
                return true;
            }
        }
        return leftCommitted;
    }

    /**
     * Debits counts from the opponent side and returns what the ledger actually applied, which can
     * be less than asked.
     */
    @NotNull
    public static final Map<String, Integer> debitOpponentCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        return controller.getLedger().apply(new RecognitionScene.RemainingDebited(Side.OPPONENT, counts)).getAppliedCounts();
    }

    @NotNull
    public static final String formatDebugList(@NotNull CaptureController controller,
            @Nullable List<ClassifyScore> list, int limit) {
        return RecognitionDebugFormatter.INSTANCE.formatDebugList(list, limit);
    }

    /**
     * The primary seat under the same rules as each side of processOpponentCounts: commit on a
     * changed, non-duplicate play, clear after three empty frames.
     */
    public static final boolean processPrimaryCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> primaryCounts, @Nullable RecognizerDebugTrace trace) {
        if (CardCountMathKt.hasCards(primaryCounts)) {
            controller.setPrimaryEmptyFrames(0);
            if (hasCountChange(controller, controller.getPrimaryCounts(), primaryCounts)) {
                Map<String, Integer> normalized = CardLedgerFlowKt.normalizeCounts(controller, primaryCounts);
                List<CardIdentity> cards = CardLedgerFlowKt.buildCardIdentities(controller, normalized, trace);
                if (CardLedgerFlowKt.isDuplicateEmit(controller, "primary", normalized, cards)) {
                    return false;
                }
                debitSelfCounts(controller, primaryCounts);
                controller.setPrimaryCounts(MapsKt.toMutableMap(primaryCounts));
                controller.setPrimaryNormalizedCounts(MapsKt.toMutableMap(normalized));
                controller.setPrimaryCards(CardLedgerFlowKt.cardLabels(controller, cards));
                controller.setPrimaryEmitMs(System.currentTimeMillis());
                controller.setLastEmitSide("primary");
                CardLedgerFlowKt.recordEmitSuits(controller, "primary", normalized, cards);
                PlayHistoryFlowKt.appendPlayHistory(controller, controller.getPrimaryPlayHistory(), normalized, cards);
                controller.setPrimaryPlayedCount(controller.getPrimaryPlayedCount() + CardCountMathKt.totalCount(normalized));
                tryResolveSelfLandlordFromOpeningPlay(controller, "primary", normalized);
                return true;
            }
        } else {
            controller.setPrimaryEmptyFrames(controller.getPrimaryEmptyFrames() + 1);
            if (controller.getPrimaryEmptyFrames() >= 3
                    && hasCountChange(controller, controller.getPrimaryCounts(), primaryCounts)) {
                controller.setPrimaryCounts(MapsKt.toMutableMap(primaryCounts));
                return true;
            }
        }
        return false;
    }

    @NotNull
    public static final String formatCounts(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        return RecognitionDebugFormatter.INSTANCE.formatCounts(counts);
    }

    /**
     * Opens an init-timing window only in WAITING_ROUND and only when none is running; the
     * heartbeat is seeded with the start time.
     */
    public static final void logInitStart(@NotNull CaptureController controller, @NotNull String gameId,
            @NotNull CardRoundOrchestrator.RoundState state) {
        if (state == CardRoundOrchestrator.RoundState.WAITING_ROUND && !controller.isInitTiming()) {
            long currentTimeMillis = System.currentTimeMillis();
            controller.setInitTiming(true);
            controller.setInitStartMs(currentTimeMillis);
            controller.setAdaptiveReadyMs(0L);
            controller.setFirstHandMs(0L);
            controller.setLastHeartbeatMs(currentTimeMillis);
            Log.i("CardWatchCapture",
                    "InitTiming start game=" + gameId + " frame=" + controller.getFrameIndex() + " handInitialized="
                    + controller.isHandInitialized());
        }
    }

    @NotNull
    public static final String formatCountsDetail(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts) {
        return RecognitionDebugFormatter.INSTANCE.formatCountsDetail(counts);
    }

    /**
     * Turns a strip found inside the hand ROI into a normalised frame region. The ROI is the
     * calibrator's hand region, or the active preset's when the calibrator has none; no region, no
     * pixel rect or an empty rect gives null.
     */
    @Nullable
    public static final NormalizedRegion computeStripCrop(@NotNull CaptureController controller,
            @NotNull Bitmap frameBitmap, @NotNull HandWhiteStrip strip) {
        NormalizedRegion region = controller.getAdaptiveCalibrator().getHandRegion();
        if (region == null) {
            V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
            HandPreset preset;
            if (profile != null && (preset = profile.getHandPreset()) != null) {
                region = preset.getHandRegion();
            } else {
                region = null;
            }
            if (region == null) {
                return null;
            }
        }
        Rect rect = RoiGeometryKt.toPixelRect(controller, region, frameBitmap.getWidth(), frameBitmap.getHeight());
        if (rect == null) {
            return null;
        }
        int rectWidth = rect.width;
        if (rectWidth > 0 && rect.height > 0) {
            // Pad the strip horizontally by 1% of the ROI width, at least 24 px, clamped to the ROI.
            int margin = Math.max(24, MathKt.roundToInt(rectWidth * 0.01));
            // Strip edges are relative to the ROI's x. Example: ROI x 100 and width 1000 with
            // strip 50..600 give margin max(24, 10) = 24, left max(126, 100) = 126 and right
            // min(724, 1100) = 724; a 1200-px frame then gives about 0.105..0.603.
            int left = RangesKt.coerceAtLeast(rect.x + strip.getLeft() - margin, rect.x);
            int right = RangesKt.coerceAtMost(rect.x + strip.getRight() + margin, rect.x + rect.width);
            float leftFraction = (float) left / frameBitmap.getWidth();
            float rightFraction = (float) right / frameBitmap.getWidth();
            // An inverted or empty span gives null; the vertical extent comes from the ROI region,
            // clamped to 0..1.
            if (rightFraction <= leftFraction) {
                return null;
            }
            return new NormalizedRegion(RangesKt.coerceIn(leftFraction, 0.0F, 1.0F),
                    RangesKt.coerceIn(region.getTop(), 0.0F, 1.0F), RangesKt.coerceIn(rightFraction, 0.0F, 1.0F),
                    RangesKt.coerceIn(region.getBottom(), 0.0F, 1.0F));
        }
        return null;
    }

    @NotNull
    public static final String formatCountsLimited(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> counts, int limit) {
        return RecognitionDebugFormatter.INSTANCE.formatCountsLimited(counts, limit);
    }

    /**
     * Stores a pickup-size self hand with its suit labels while self has not played in an
     * unsettled one-vs-rest round. processOneVsRestHandSnapshot, commitBuriedEllaVio and initHand
     * read it later; any other size is ignored.
     */
    public static final void capturePickup(@NotNull CaptureController controller,
            @NotNull HandRecognitionSnapshot snapshot) {
        V3ModeRules rules = activeRules(controller);
        if (rules != null && controller.getSelfPlayedCount() <= 0 && !controller.isRoundSettled()) {
            Map pickup = CardLedgerFlowKt.normalizeCounts(controller, snapshot.getCounts());
            if (CardCountMathKt.totalCount(pickup) == rules.getPickupHandCount()) {
                controller.setPickupCounts(pickup);
                controller.setPickupSuitLabels(
                        SuitLabelFlowKt.buildSuitLabels(controller, pickup, snapshot.getResult().getTrace()));
                Log.i("CardWatchCapture",
                        "One-vs-rest pickup captured total=" + CardCountMathKt.totalCount(pickup) + " final="
                        + rules.getRoleHandCount() + " buried=" + rules.getBuriedCount() + " counts="
                        + formatCounts(controller, pickup));
            }
        }
    }

    /**
     * Clears with a null region and the controller's current frame size.
     */
    public static final void clearStripRoi(@NotNull CaptureController controller) {
        controller.getRoiOverlay().setStripRoi(null, ScreenStateFlowKt.getFrameWidth(controller),
                ScreenStateFlowKt.getFrameHeight(controller));
    }

    @NotNull
    public static final String formatScores(@NotNull CaptureController controller,
            @NotNull Map<String, Double> scores, int limit) {
        return RecognitionDebugFormatter.INSTANCE.formatScores(scores, limit);
    }

    /**
     * Commits a landlord hand that grew from the baseline by the increment. Only the increment is
     * debited; merged then becomes hand, initial counts and committed total, with self as role
     * holder. previousTotal appears only in the log, and advice hears of the change last, after
     * the hand state is published.
     */
    public static final void applyLandlordIncrease(@NotNull CaptureController controller, int previousTotal,
            @NotNull Map<String, Integer> baselineCounts, @NotNull Map<String, Integer> incrementCounts,
            @NotNull Map<String, Integer> mergedCounts, @NotNull Map<String, ? extends List<String>> suitLabels,
            @NotNull Bitmap frameBitmap, @NotNull String scope) {
        Map merged = CardLedgerFlowKt.normalizeCounts(controller, mergedCounts);
        debitSelfCounts(controller, incrementCounts);
        controller.setHandCounts(MapsKt.toMutableMap(merged));
        controller.setHandSuitLabels(suitLabels);
        controller.setSelfSuitLabels(suitLabels);
        CardLedgerFlowKt.recordHandSuits(controller, merged, suitLabels, scope);
        controller.setSelfRole(true);
        controller.setCommittedTotal(CardCountMathKt.totalCount(merged));
        controller.setInitialCounts(MapsKt.toMap(merged));
        controller.getRoundOrchestrator().onHandCommitted(merged);
        FrameSnapshotFlowKt.saveCommitSnapshot(controller, frameBitmap, scope);
        vibrateFeedback(controller);
        RoundSnapshotFlowKt.recordAdviceHand(controller, scope, merged);
        SuitLabelFlowKt.publishHandState(controller);
        Log.i("CardWatchCapture",
                "Landlord increase applied scope=" + scope + " " + previousTotal + "\u2192"
                + controller.getCommittedTotal() + " baseline=" + formatCounts(controller, baselineCounts)
                + " increment=" + formatCounts(controller, incrementCounts) + " merged=" + formatCounts(controller, merged)
                + " suits=" + SuitLabelFlowKt.formatSuitLabels(controller, suitLabels));
        RoundSnapshotFlowKt.notifyAdviceHandChanged(controller, scope);
    }

    /**
     * Commits the final one-vs-rest hand once the buried cards are known: final counts become
     * hand, initial counts and committed total; buried counts are stored; the unknown count and
     * awaiting flag are cleared, buriedDebited is set and the pickup is dropped. No ledger debit
     * happens here.
     */
    public static final void applyOneVsRestBuried(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> finalCounts, @NotNull Map<String, ? extends List<String>> finalSuitLabels,
            @NotNull Map<String, Integer> buriedCounts, @NotNull Bitmap frameBitmap) {
        Map<String, Integer> normalized = CardLedgerFlowKt.normalizeCounts(controller, finalCounts);
        controller.setHandCounts(MapsKt.toMutableMap(normalized));
        controller.setHandSuitLabels(finalSuitLabels);
        controller.setSelfSuitLabels(finalSuitLabels);
        CardLedgerFlowKt.recordHandSuits(controller, normalized, finalSuitLabels, "one_vs_rest_buried");
        controller.setCommittedTotal(CardCountMathKt.totalCount(normalized));
        controller.setInitialCounts(MapsKt.toMap(normalized));
        controller.setBuriedCounts(CardLedgerFlowKt.normalizeCounts(controller, buriedCounts));
        controller.setUnknownBuried(0);
        controller.setAwaitingBuried(false);
        controller.setBuriedDebited(true);
        SuitLabelFlowKt.resetBuriedSuitLabels(controller);
        controller.setPickupCounts(null);
        controller.setPickupSuitLabels(MapsKt.emptyMap());
        controller.getRoundOrchestrator().onHandCommitted(normalized);
        FrameSnapshotFlowKt.saveCommitSnapshot(controller, frameBitmap, "one_vs_rest_buried");
        SuitLabelFlowKt.publishHandState(controller);
        V3ModeRules rules = activeRules(controller);
        // pickupTotal is null only when one-vs-rest rules are no longer active; it is used only in
        // the log.
        Integer pickupTotal = rules != null ? Integer.valueOf(rules.getPickupHandCount()) : null;
        String finalText = formatCounts(controller, normalized);
        String buriedText = formatCounts(controller, buriedCounts);
        Log.i("CardWatchCapture",
                "One-vs-rest buried card applied pickup=" + pickupTotal + " final=" + finalText + " buried=" + buriedText);
    }

    /**
     * Sets self as role holder once the committed total reaches the role size: the role hand in
     * one-vs-rest, the landlord total in Doudizhu landlord mode; other modes return at once. It
     * only ever sets the flag and never clears it. Example: committed 20 against a role total of
     * 20 infers the role.
     */
    public static final void inferSelfRoleFromInitial(@NotNull CaptureController controller, @NotNull String reason) {
        V3GameProfile profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        if (profile != null) {
            V3ModeRules rules = profile.getModeRules();
            if (rules != null) {
                int roleTotal;
                if (rules.isOneVsRest()) {
                    roleTotal = rules.getRoleHandCount();
                } else {
                    if (rules.getGameMode() != GameMode.DOUDIZHU || !rules.isLandlordMode()) {
                        return;
                    }
                    roleTotal = resolveLandlordTotal(controller);
                }
                if (!controller.isSelfRole() && controller.getCommittedTotal() >= roleTotal) {
                    controller.setSelfRole(true);
                    Log.i("CardWatchCapture",
                            "Self one-vs-rest role inferred from committed initial: total="
                            + controller.getCommittedTotal() + " base=" + rules.getBaseHandCount() + " role="
                            + roleTotal + " reason=" + reason);
                }
            }
        }
    }

    /**
     * Commits the base-to-pickup transition: debits only the increment, makes the pickup the hand,
     * initial counts and committed total with self as role holder, and resets the buried state to
     * the mode's unknown count. buriedDebited is decided by HandTransitionPolicy from the pickup
     * total and the mode's pickup, role and buried sizes.
     */
    public static final void applyOneVsRestPickup(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> baselineCounts, @NotNull HandTransitionPolicy.PickupTransition transition,
            @NotNull Map<String, ? extends List<String>> pickupSuitLabels, @NotNull Bitmap frameBitmap) {
        Map pickup = CardLedgerFlowKt.normalizeCounts(controller, transition.getPickupCounts());
        debitSelfCounts(controller, transition.getIncrement());
        controller.setHandCounts(MapsKt.toMutableMap(pickup));
        controller.setHandSuitLabels(pickupSuitLabels);
        controller.setSelfSuitLabels(pickupSuitLabels);
        CardLedgerFlowKt.recordHandSuits(controller, pickup, pickupSuitLabels, "one_vs_rest_pickup");
        controller.setSelfRole(true);
        controller.setCommittedTotal(CardCountMathKt.totalCount(pickup));
        controller.setInitialCounts(MapsKt.toMap(pickup));
        controller.setBuriedCounts(MapsKt.emptyMap());
        V3ModeRules rules = activeRules(controller);
        controller.setUnknownBuried(rules != null ? rules.getBuriedCount() : 0);
        // Buried cards are awaited only when the mode buries any; with no rules the unknown count
        // is 0 and nothing is awaited.
        controller.setAwaitingBuried(controller.getUnknownBuried() > 0);
        V3ModeRules currentRules = activeRules(controller);
        controller.setBuriedDebited(currentRules != null && HandTransitionPolicy.INSTANCE.isBuriedDebited(
                CardCountMathKt.totalCount(pickup), currentRules.getPickupHandCount(), currentRules.getRoleHandCount(),
                currentRules.getBuriedCount()));
        controller.getRoundOrchestrator().onHandCommitted(pickup);
        FrameSnapshotFlowKt.saveCommitSnapshot(controller, frameBitmap, "one_vs_rest_pickup");
        vibrateFeedback(controller);
        SuitLabelFlowKt.publishHandState(controller);
        Log.i("CardWatchCapture",
                "One-vs-rest pickup Increment applied base=" + formatCounts(controller, baselineCounts) + " pickup="
                + formatCounts(controller, pickup) + " increment=" + formatCounts(controller, transition.getIncrement())
                + " buriedDebited=" + controller.isBuriedDebited());
    }

    /**
     * Turns each value into its toString text in the map's iteration order; values must be
     * non-null, since toString is called on each one.
     */
    @NotNull
    public static final Map<String, String> stringifyMap(@NotNull Map<String, ? extends Object> map) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, ? extends Object> entry : map.entrySet()) {
            result.put(entry.getKey(), entry.getValue().toString());
        }
        return result;
    }

    /**
     * Commits the base-to-role opening transition: the transition's ledger increment is debited,
     * the final counts become hand, initial counts and committed total with self as role holder,
     * and the buried counts and unknown count come from the transition. buriedDebited restarts
     * false and the pickup is dropped; awaiting follows whether any buried card is still unknown.
     */
    public static final void applyOneVsRestOpening(@NotNull CaptureController controller,
            @NotNull Map<String, Integer> baselineCounts, @NotNull HandTransitionPolicy.OpeningTransition transition,
            @NotNull Map<String, ? extends List<String>> finalSuitLabels, @NotNull Bitmap frameBitmap,
            @NotNull String scope) {
        Map finalCounts = CardLedgerFlowKt.normalizeCounts(controller, transition.getFinalCounts());
        debitSelfCounts(controller, transition.getLedgerIncrement());
        controller.setHandCounts(MapsKt.toMutableMap(finalCounts));
        controller.setHandSuitLabels(finalSuitLabels);
        controller.setSelfSuitLabels(finalSuitLabels);
        CardLedgerFlowKt.recordHandSuits(controller, finalCounts, finalSuitLabels, scope);
        controller.setSelfRole(true);
        controller.setCommittedTotal(CardCountMathKt.totalCount(finalCounts));
        controller.setInitialCounts(MapsKt.toMap(finalCounts));
        controller.setBuriedCounts(CardLedgerFlowKt.normalizeCounts(controller, transition.getBuriedCounts()));
        controller.setUnknownBuried(transition.getUnknownBuried());
        controller.setAwaitingBuried(transition.getUnknownBuried() > 0);
        controller.setBuriedDebited(false);
        SuitLabelFlowKt.resetBuriedSuitLabels(controller);
        controller.setPickupCounts(null);
        controller.setPickupSuitLabels(MapsKt.emptyMap());
        controller.getRoundOrchestrator().onHandCommitted(finalCounts);
        FrameSnapshotFlowKt.saveCommitSnapshot(controller, frameBitmap, scope);
        vibrateFeedback(controller);
        SuitLabelFlowKt.publishHandState(controller);
        Log.i("CardWatchCapture",
                "One-vs-rest opening applied scope=" + scope + " base=" + formatCounts(controller, baselineCounts)
                + " final=" + formatCounts(controller, finalCounts) + " ledgerIncrement="
                + formatCounts(controller, transition.getLedgerIncrement()) + " buried="
                + formatCounts(controller, transition.getBuriedCounts()) + " unknownBuried="
                + transition.getUnknownBuried() + " buriedDebited=" + controller.isBuriedDebited());
    }

    /**
     * Role hand size for one-vs-rest, otherwise the landlord total; resolveExpectedHandCount calls
     * it only after hasRoleSelection, so there the second case means Doudizhu landlord mode.
     */
    public static final int resolveRoleCount(@NotNull CaptureController controller, @NotNull V3ModeRules rules) {
        if (rules.isOneVsRest()) {
            return rules.getRoleHandCount();
        }
        return resolveLandlordTotal(controller);
    }

    /**
     * The trace's summary (RecognizerDebugTrace.toMap) as event fields: the present values as
     * text, in the summary's order.
     */
    @NotNull
    public static final Map<String, String> traceSummaryToMap(@NotNull Map<String, ?> summary) {
        Intrinsics.checkNotNullParameter(summary, "summary");
        Map<String, String> fields = new LinkedHashMap<>();
        for (Map.Entry<String, ?> entry : summary.entrySet()) {
            // Null values are dropped instead of being turned into text, unlike stringifyMap;
            // example: {a=1, b=null} gives {a="1"}.
            if (entry.getValue() != null) {
                fields.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return fields;
    }
}
