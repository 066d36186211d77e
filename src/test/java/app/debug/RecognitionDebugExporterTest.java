package app.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import app.capture.recognition.RecognitionFrameDebug;
import app.capture.recognition.RecognitionFrameResult;
import app.ellavio.NormalizedRegion;
import app.ellavio.RegionDetector;
import app.geometry.Backend;
import app.geometry.CandidatePatch;
import app.geometry.DetectionMode;
import app.geometry.ExtractionTrace;
import app.geometry.RecognitionResult;
import app.geometry.RecognizerDebugTrace;
import app.geometry.Scene;
import app.recognition.CardRowExtractor;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.opencv.core.Rect;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the exporter the way the pipeline's debug flow does on a manual hand init
 * (FramePipelineDebugFlowKt.exportHandInitDebug: resolve the hand region, dump the hand, export the
 * candidates) and the way CaptureSessionKt appends the true-visual row.
 */
@RunWith(RobolectricTestRunner.class)
public class RecognitionDebugExporterTest {
    private static final long TIMESTAMP_MS = 1700000000123L;

    private final Context context = RuntimeEnvironment.getApplication();
    private final Bitmap frame = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);

    @Test
    public void debugOnWritesSessionFrameHandCropAndCandidateLog() throws Exception {
        RecognitionDebugExporter exporter = new RecognitionDebugExporter(context);
        exporter.startSession("v3", "doudizhu", "jj_doudizhu");
        File session = new File(exporter.currentSessionPath());
        RecognizerDebugTrace trace = handTrace();

        HandDebugRegionResolution region = exporter.resolveHandRegion(frame, new RegionDetector(context), trace, null);
        HandDebugDumpInfo dump = exporter.exportHandDebug(new HandDebugExportRequest(frame, frame, region.getRegion(),
                region.getSource(), TIMESTAMP_MS, null, null, "none", "none"), true);
        exporter.exportCandidateDebug(candidateRequest(trace, region.getRegion(), dump.getSourceImageName(), true),
                null);
        Map<String, Integer> counts = handCounts();
        exporter.appendVisualTsv(TrueVisualFrame.Companion.create(7L, TIMESTAMP_MS, new RecognitionFrameResult(
                new RecognitionResult(counts, trace, counts), null, Collections.emptyMap(),
                new RecognitionFrameDebug(), TIMESTAMP_MS)), true);

        assertEquals("trace:hand.roi", region.getSource());
        assertEquals(session, dump.getDirectory());
        assertTrue(new File(session, dump.getSourceImageName()).length() > 0);
        File handCrop = new File(session, dump.getHandName());
        assertTrue(handCrop.getName().endsWith("_hand_region.png"));
        assertTrue(handCrop.length() > 0);
        String log = read(new File(session, exporter.formatTimestamp(TIMESTAMP_MS) + "_hand_candidates.txt"));
        assertTrue(log, log.contains("id=hand_0 frame=20,50,30,40") && log.contains("rank=ace"));
        assertTrue(log, log.contains("id=hand_1 frame=60,50,30,40") && log.contains("rank=king"));
        String tsv = read(new File(session, RecognitionDebugExporter.VISUAL_TSV_NAME));
        assertTrue(tsv, tsv.endsWith("7\t" + TIMESTAMP_MS + "\tA,K\t跳\t跳\t跳\t跳\n"));
    }

    @Test
    public void debugOffWritesNothing() {
        RecognitionDebugExporter exporter = new RecognitionDebugExporter(context);
        exporter.resetDebugDir();
        RecognizerDebugTrace trace = handTrace();
        NormalizedRegion region = new NormalizedRegion(0.1F, 0.5F, 0.9F, 0.9F);

        HandDebugDumpInfo dump = exporter.exportHandDebug(new HandDebugExportRequest(frame, frame, region, "profile",
                TIMESTAMP_MS, null, null, "none", "none"), false);
        exporter.exportCandidateDebug(candidateRequest(trace, region, dump.getSourceImageName(), false), null);
        exporter.exportFrame(new MissingSuitDebugExportRequest(frame, trace, handCounts(), Scene.HAND, "robolectric",
                false));
        exporter.appendVisualTsv(TrueVisualFrame.Companion.create(1L, TIMESTAMP_MS, null), false);

        assertNull(exporter.currentSessionPath());
        assertFalse(new File(context.getFilesDir(), RecognitionDebugExporter.ROOT_DIR_NAME).exists());
    }

    private static Map<String, Integer> handCounts() {
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("ace", 1);
        counts.put("king", 1);
        return counts;
    }

    // The trace the hand recognition leaves: its ROI and one decision log per candidate.
    private static RecognizerDebugTrace handTrace() {
        Map<String, Integer> counts = handCounts();
        List<String> decisions = Arrays.asList("hand_0:top1=ace@0.950,top2=king@0.210,final=ace,decision=accept",
                "hand_1:top1=king@0.910,top2=queen@0.300,final=king,decision=accept");
        return new RecognizerDebugTrace(DetectionMode.V3, Scene.HAND, Backend.V3, "v3", "hog", null,
                counts, counts, counts, 2, 0, Collections.emptyMap(), 0, 2, 1L, 1L, 2L, "projection_binary", null, null,
                null, "doudizhu", 3, 1, decisions, Collections.emptyMap(),
                Arrays.asList(new Rect(20, 50, 30, 40), new Rect(60, 50, 30, 40)), null, Collections.emptyMap(),
                Collections.emptyMap(), Collections.emptyMap(), Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), false, null, null, null, null, null, null, null, null,
                null, null, null, null, null, "doudizhu", "jj_doudizhu", "single", "hand", "hand.roi",
                "[0.1,0.5,0.9,0.9]", "none");
    }

    private CandidateDebugExportRequest candidateRequest(RecognizerDebugTrace trace, NormalizedRegion region,
            String sourceImageName, boolean debugEnabled) {
        List<CandidatePatch> candidates = Arrays.asList(patch("hand_0", new Rect(20, 50, 30, 40)),
                patch("hand_1", new Rect(60, 50, 30, 40)));
        CardRowExtractor.ExtractionResult extraction = new CardRowExtractor.ExtractionResult(candidates, null,
                new ExtractionTrace("projection_binary", null, null, null, "doudizhu", 3, 1));
        return new CandidateDebugExportRequest(frame, TIMESTAMP_MS, Scene.HAND, Scene.HAND, region, sourceImageName,
                trace, "hand", extraction, "robolectric", "doudizhu", debugEnabled, null, 0.9, 0.1, true,
                "v3_projection_rank_recognizer", false);
    }

    private static CandidatePatch patch(String id, Rect frameRect) {
        Rect roiRect = new Rect(frameRect.x - 20, frameRect.y - 50, frameRect.width, frameRect.height);
        return new CandidatePatch(id, Scene.HAND, frameRect, roiRect,
                Bitmap.createBitmap(frameRect.width, frameRect.height, Bitmap.Config.ARGB_8888), null, 0.8, false,
                false, false, null);
    }

    private static String read(File file) throws Exception {
        assertTrue(file.getPath(), file.isFile());
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
