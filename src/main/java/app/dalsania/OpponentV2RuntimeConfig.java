/*
 * Process-wide on/off switches kept in static volatile fields, so any thread reads the latest
 * write. The INSTANCE singleton's setters and update write those statics. isEnabledFor gates each
 * scene first on the master switch, then on its group flag. Master starts off, so every scene
 * reports disabled until it is turned on.
 */
package app.dalsania;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import app.geometry.Scene;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension("SMAP\nOpponentV2RuntimeConfig.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OpponentV2RuntimeConfig.kt\ncom/example/card_watch/capture/engine/v2/OpponentV2RuntimeConfig\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,72:1\n1#2:73\n*E\n")
public final class OpponentV2RuntimeConfig {
    @NotNull
    public static final OpponentV2RuntimeConfig INSTANCE = new OpponentV2RuntimeConfig();
    /**
     * Default off: isEnabledFor returns false for every scene until this is set.
     */
    public static volatile boolean masterEnabled = false;
    public static volatile boolean handEnabled = true;
    public static volatile boolean opponentEnabled = true;
    public static volatile boolean dynamicRoiEnabled = true;
    public static volatile boolean handTakeover = false;

    // Each bit set in mask leaves the corresponding flag unchanged.
    public static void update$default(
            OpponentV2RuntimeConfig config,
            Boolean masterEnabled,
            Boolean handEnabled,
            Boolean opponentEnabled,
            Boolean dynamicRoiEnabled,
            Boolean handTakeover,
            int mask,
            Object unused
    ) {
        // Example: mask 0x1E passes null for the last four flags, so only masterEnabled is
        // applied.
        config.update(
                (mask & 1) != 0 ? null : masterEnabled,
                (mask & 2) != 0 ? null : handEnabled,
                (mask & 4) != 0 ? null : opponentEnabled,
                (mask & 8) != 0 ? null : dynamicRoiEnabled,
                (mask & 0x10) != 0 ? null : handTakeover
        );
    }

    /**
     * A null argument leaves its flag as is, and each non-null one is written through its setter.
     * The five writes are separate volatile stores, so another thread may briefly see some applied
     * and others not.
     */
    public final void update(
            @Nullable Boolean masterEnabled,
            @Nullable Boolean handEnabled,
            @Nullable Boolean opponentEnabled,
            @Nullable Boolean dynamicRoiEnabled,
            @Nullable Boolean handTakeover
    ) {
        if (masterEnabled != null) {
            setMasterEnabled(masterEnabled.booleanValue());
        }
        if (handEnabled != null) {
            setHandEnabled(handEnabled.booleanValue());
        }
        if (opponentEnabled != null) {
            setOpponentEnabled(opponentEnabled.booleanValue());
        }
        if (dynamicRoiEnabled != null) {
            setDynamicRoiEnabled(dynamicRoiEnabled.booleanValue());
        }
        if (handTakeover != null) {
            setHandTakeover(handTakeover.booleanValue());
        }
    }

    public final boolean isEnabledFor(@NotNull Scene scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        // The master switch overrides both group flags.
        if (!masterEnabled) {
            return false;
        }

        // HAND and SELF_PLAY follow handEnabled, while LEFT, TOP and RIGHT follow opponentEnabled;
        // the default branch throws for any other constant.
        switch (scene) {
            case HAND:
            case SELF_PLAY:
                return handEnabled;
            case LEFT:
            case TOP:
            case RIGHT:
                return opponentEnabled;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public final boolean isDynamicRoi() {
        return dynamicRoiEnabled;
    }

    public final boolean isHandTakeover() {
        return handTakeover;
    }

    @NotNull
    public final String describe() {
        // With the starting values this reads "master=false hand=true opponent=true
        // dynamicRoi=true handTakeover=false".
        return "master=" + masterEnabled
                + " hand=" + handEnabled
                + " opponent=" + opponentEnabled
                + " dynamicRoi=" + dynamicRoiEnabled
                + " handTakeover=" + handTakeover;
    }

    /**
     * The setters are instance methods but write the shared statics, so every holder of INSTANCE
     * sees the change.
     */
    public final void setMasterEnabled(boolean enabled) {
        masterEnabled = enabled;
    }

    public final void setHandEnabled(boolean enabled) {
        handEnabled = enabled;
    }

    public final void setOpponentEnabled(boolean enabled) {
        opponentEnabled = enabled;
    }

    public final void setDynamicRoiEnabled(boolean enabled) {
        dynamicRoiEnabled = enabled;
    }

    public final void setHandTakeover(boolean enabled) {
        handTakeover = enabled;
    }
}
