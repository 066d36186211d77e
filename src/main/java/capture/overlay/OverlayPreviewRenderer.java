/*
 * Renders a one-off preview of the capture overlay from a few display choices. renderPreview first
 * normalizes the player count and fills a CaptureOverlayConfig with those choices and fixed
 * settings. It then turns the rank specs into an ordered count map and hands both to a fresh
 * CaptureOverlayController, whose renderPreviewPng bytes are returned. The RenderModel it builds
 * carries placeholder seat values, so no live game state is needed. INSTANCE is the one shared
 * object, and nothing is kept between calls.
 */
package capture.overlay;

import android.content.Context;

import app.pridevex.OverlayHistoryLayout;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;

@SourceDebugExtension({"SMAP\nCaptureOverlayPreviewRenderer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CaptureOverlayPreviewRenderer.kt\ncom/example/card_watch/capture/overlay/CaptureOverlayPreviewRenderer\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,57:1\n1193#2,2:58\n1267#2,4:60\n*S KotlinDebug\n*F\n+ 1 CaptureOverlayPreviewRenderer.kt\ncom/example/card_watch/capture/overlay/CaptureOverlayPreviewRenderer\n*L\n39#1:58,2\n39#1:60,4\n*E\n"})
public final class OverlayPreviewRenderer {
    @NotNull
    public static final OverlayPreviewRenderer INSTANCE = new OverlayPreviewRenderer();

    @NotNull
    public final byte[] renderPreview(@NotNull Context context, int requestedPlayerCount, boolean fourPlayerOption, @NotNull OverlayHistoryLayout overlayHistoryLayout, @NotNull List<RankSpec> list, boolean playHistoryVisible, @NotNull OverlayStyle overlayStyle) {
        // Clamps the count to 2..4, so 1 becomes 2 and 6 becomes 4. The four-player option and the
        // chosen history layout apply only when the result is 4; otherwise the option is off and
        // the layout is STANDARD.
        final int varPlayerCount = RangesKt.coerceIn(requestedPlayerCount, 2, 4);
        final CaptureOverlayConfig config = new CaptureOverlayConfig(
                varPlayerCount,
                (fourPlayerOption && varPlayerCount == 4),
                (varPlayerCount == 4 ? overlayHistoryLayout : OverlayHistoryLayout.STANDARD),
                list,
                false,
                true,
                false,
                0,
                playHistoryVisible,
                false,
                overlayStyle
        );

        // Insertion order follows the spec list. A repeated rank text keeps its first position but
        // takes the last count, and counts below zero are stored as 0.
        final Map<String, Integer> rankCounts = new LinkedHashMap<>(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10)), 16));
        for (final RankSpec rankSpec : list) {
            final Pair<String, Integer> pair = TuplesKt.to(rankSpec.getRankText(), RangesKt.coerceAtLeast(rankSpec.getCount(), 0));
            rankCounts.put(pair.getFirst(), pair.getSecond());
        }

        // Seat counts are all "0", the records and the priority notice are empty, and there is no
        // point deduction notice. The hand is uninitialized and debug buttons are hidden, so only
        // the rank counts and history visibility come from the caller.
        return new CaptureOverlayController(context).renderPreviewPng(config, new RenderModel(
                rankCounts,
                false,
                "0",
                "0",
                "0",
                "0",
                "",
                "",
                "",
                "",
                "",
                null,
                playHistoryVisible,
                false
        ));
    }
}
