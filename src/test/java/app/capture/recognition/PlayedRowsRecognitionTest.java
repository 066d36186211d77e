/*
 * Draws played-card rows onto a plain green table and reads them through the coordinator's preset
 * resolution and opponent recognition. The test then checks the per-rank counts for the left,
 * right and EllaVio sides, and the row type the coordinator reports. setUp resets the global
 * runtime config, loads the catalog and selects doudizhu before building the profile, engine and
 * coordinator. tearDown closes the engine and resets the config again, so no selected mode carries
 * over into the next test. The coordinator's callbacks are all constant or no-op lambdas, so only
 * the recognition path runs.
 */
package app.capture.recognition;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.ellavio.RegionDetector;
import app.geometry.Backend;
import app.geometry.DetectionMode;
import app.geometry.RecognitionResult;
import app.geometry.RecognizerDebugTrace;
import app.pridevex.RoiAdapter;
import app.pridevex.V3GameProfile;
import app.pridevex.V3RemoteCatalogStore;
import app.pridevex.V3RuntimeConfig;
import app.recognition.CardRowExtractor;
import app.recognition.DisabledCandidateEvaluator;
import app.recognition.HybridRecognitionEngine;
import app.recognition.PatchSearch;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Played cards of the left seat and the self-play row on the doudizhu profile, read through the
 * coordinator as the capture pipeline calls it (detectOpponentsAndEllaVio: resolvePreset, then
 * recognizeOpponents with double rows on, no forced double row, the detection start as frame index:
 * the empty frame falls on the sampling grid, so it is fully recognised, not skipped by the gate).
 * Cards are drawn with the font the templates were made from, as RecognizeHandTest draws the hand.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayedRowsRecognitionTest {
    /**
     * All three are rebuilt in setUp for every test; the engine holds resources that tearDown
     * releases with close.
     */
    private RecognitionCoordinator coordinator;
    private HybridRecognitionEngine engine;
    private V3GameProfile profile;

    @Before
    public void setUp() {
        // V3RuntimeConfig is a process-wide singleton, so it is reset first to drop any mode that
        // an earlier test selected.
        V3RuntimeConfig.INSTANCE.reset();
        Context context = RuntimeEnvironment.getApplication();
        // The catalog is applied before the mode is selected and the profile read, the same order
        // RecognizeHandTest uses.
        new V3RemoteCatalogStore(context).applyActiveCatalog();
        V3RuntimeConfig.INSTANCE.selectGameMode("doudizhu", "jj_doudizhu");
        profile = V3RuntimeConfig.INSTANCE.getActiveProfile();
        engine = new HybridRecognitionEngine(new RegionDetector(context), new CardRowExtractor(), DisabledCandidateEvaluator.INSTANCE, new PatchSearch(context));
        // Every supplier returns false, zero or an empty map, and every listener returns Unit
        // without acting. The working collaborators are the ROI adapter, a fresh reveal detector,
        // fresh counters and emptyResult.
        coordinator = new RecognitionCoordinator(context, new RoiAdapter(), () -> false, () -> 0, () -> 0L, at -> Unit.INSTANCE, () -> Unit.INSTANCE,
                new OpeningRevealDetector(), new RecognitionCounters(), PlayedRowsRecognitionTest::emptyResult,
                (bitmap, result, scene) -> Unit.INSTANCE, MapsKt::emptyMap, () -> false);
    }

    // The empty result the pipeline builds for a side it does not read (buildEmptyResult).
    private static RecognitionResult emptyResult(RecognitionRequest request) {
        // Apart from the request's own mode, scene, note, row source, ROI key and rect, and
        // adaptive summary, every field is null, zero or empty. The row-state label is read only
        // when a row state is present, which avoids calling getLabel on null.
        Map<String, Integer> none = MapsKt.emptyMap();
        return new RecognitionResult(none, new RecognizerDebugTrace(request.peekMode(), request.peekScene(), Backend.V3, "v3", null, null, none, none, none, 0, 0, none, 0, 0, 0L, 0L, 0L, "v3_empty", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, CollectionsKt.listOf(request.peekNote()), false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, request.peekRowState() != null ? request.peekRowState().getLabel() : null, request.peekRowSource(), request.peekRoiKey(), request.peekRoiRect(), request.peekAdaptiveSummary(), -14942160, 131067, null), null, 4, null);
    }

    @After
    public void tearDown() {
        engine.close();
        V3RuntimeConfig.INSTANCE.reset();
    }

    private OpponentRecognitionObservation read(Bitmap frame, long requestId) {
        ResolvedRecognitionPreset preset = coordinator.resolvePreset(profile, frame, requestId);
        // Both the preset and its adaptive summary come from the resolvePreset call just above for
        // the same frame and request id. The three flags follow the class description, and
        // requestId also serves as the frame index.
        return coordinator.recognizeOpponents(engine, frame, DetectionMode.V3, profile, preset.peekPreset(), preset.peekAdaptiveSummary(), true, false, false, requestId);
    }

    // Played cards overlap less than the hand and are smaller: 100x150, rank 36 px ("10" condensed), suit 28 px.
    private static void drawRow(Canvas canvas, int left, int top, String... cards) {
        Paint body = new Paint(Paint.ANTI_ALIAS_FLAG);
        Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
        text.setTypeface(Typeface.createFromFile(RecognizeHandTest.FONT));
        // Each card is a 100x150 grey rectangle with a white body inset by 2 px, and cards advance
        // 42 px, so the next card covers 58 px of each one. The rank is drawn at (7, 34) and a
        // spade at (8, 68) in card coordinates.
        for (int i = 0; i < cards.length; i++) {
            int x = left + i * 42;
            body.setColor(Color.rgb(200, 200, 200));
            canvas.drawRect(x, top, x + 100, top + 150, body);
            body.setColor(Color.WHITE);
            canvas.drawRect(x + 2, top + 2, x + 98, top + 148, body);
            text.setColor(Color.rgb(20, 20, 20));
            text.setTextSize(36f);
            // Only "10" is squeezed horizontally, and the scale is reset straight after so the
            // suit is drawn at full width.
            text.setTextScaleX(cards[i].equals("10") ? 0.6f : 1f);
            canvas.drawText(cards[i], x + 7, top + 34, text);
            text.setTextScaleX(1f);
            text.setTextSize(28f);
            // Every card gets a spade; the assertions count ranks only.
            canvas.drawText("\u2660", x + 8, top + 68, text);
        }
    }

    private static Bitmap table() {
        // Same size and green as RecognizeHandTest.drawHand, so the profile's regions fall on a
        // plain table wherever nothing is drawn.
        Bitmap frame = Bitmap.createBitmap(2400, 1080, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawColor(Color.rgb(30, 110, 60));
        return frame;
    }

    private static Map<String, Integer> positive(RecognitionResult result) {
        Map<String, Integer> counts = new HashMap<>();
        // Drops zero entries, so a side with no cards compares equal to an empty map however many
        // ranks the result lists.
        for (Map.Entry<String, Integer> entry : result.getCountsValue().entrySet()) {
            if (entry.getValue() > 0) {
                counts.put(entry.getKey(), entry.getValue());
            }
        }
        return counts;
    }

    @Test
    public void eachSeatsPlayIsCountedAndEmptyRowsGiveNone() {
        // The blank table must give no positive count on any side.
        OpponentRecognitionObservation empty = read(table(), 3L);
        assertEquals(Collections.emptyMap(), positive(empty.getResultValue().getLeftValue()));
        assertEquals(Collections.emptyMap(), positive(empty.getResultValue().getRightValue()));
        assertEquals(Collections.emptyMap(), positive(empty.getResultValue().getEllaVioValue()));

        Bitmap frame = table();
        Canvas canvas = new Canvas(frame);
        // Four cards spanning x 700–926 (700 + 3 * 42 + 100) and y 215–365; these are expected on
        // the left side.
        drawRow(canvas, 700, 215, "7", "7", "7", "8");
        // Two kings at x 1150–1292, lower down at y 480–630; these are expected on the EllaVio
        // side.
        drawRow(canvas, 1150, 480, "K", "K");
        // A pair of 10s alone: no whole glyph in the row, yet each "1" and "0" make one 10.
        drawRow(canvas, 1450, 215, "10", "10");
        OpponentRecognitionObservation observation = read(frame, 4L);
        Map<String, Integer> left = new HashMap<>();
        left.put("seven", 3);
        left.put("eight", 1);
        assertEquals(left, positive(observation.getResultValue().getLeftValue()));
        assertEquals(Collections.singletonMap("king", 2), positive(observation.getResultValue().getEllaVioValue()));
        assertEquals(Collections.singletonMap("ten", 2), positive(observation.getResultValue().getRightValue()));
    }

    @Test
    public void twoRowPlayIsReadAsOnePlay() {
        Bitmap frame = table();
        Canvas canvas = new Canvas(frame);
        // The first row runs from x 640 to 1034 (640 + 7 * 42 + 100) at y 215–365, and the second
        // from x 640 to 866 at y 340–490. The rows therefore overlap by 25 px, and the fives,
        // split two and one across them, must add up to three.
        drawRow(canvas, 640, 215, "3", "3", "3", "4", "4", "4", "5", "5");
        drawRow(canvas, 640, 340, "5", "6", "6", "6");
        OpponentRecognitionObservation observation = read(frame, 5L);
        Map<String, Integer> left = new HashMap<>();
        left.put("three", 3);
        left.put("four", 3);
        left.put("five", 3);
        left.put("six", 3);
        assertEquals(left, positive(observation.getResultValue().getLeftValue()));
        // Once both rows are merged into one play, the left side's row type is reported as
        // "double".
        assertEquals("double", observation.getLeftRowTypeValue());
    }
}
