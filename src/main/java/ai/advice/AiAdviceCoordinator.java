/*
 * Turns capture events into at most one advice request per distinct game state, and keeps one
 * visible presentation at a time. Callers first provide a config and a snapshot. They report each
 * play through emitSideCounts and ask for advice with emitTrigger or emitTriggerWithDetails.
 * schedule keeps only one pending request and one delayed task, so a later trigger or snapshot
 * replaces the earlier one. sendPending freezes the config, the snapshot and a copy of the plays,
 * bumps requestSeq and hands the POST to the single worker. finish drops any answer whose seq no
 * longer equals latestSeq, while record, reportReason and self's own play clear the pending state
 * and return the overlay to idle.
 */
package ai.advice;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import advice.plan.PlayHistory;

import app.debug.AiAdviceDebugContext;
import app.debug.AiAdviceDebugRecorder;
import app.debug.AiAdviceDebugRequestRecord;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Asks the AI advice service for a play suggestion and holds what the overlay shows for it.
 * Everything but the HTTP exchange runs on the capture handler: the pipeline hands in the round
 * snapshot and the observed plays; a trigger builds the request for the current state, which goes
 * out once per state key (AdvicePayloadMapper.buildStateKey) after a short settle delay. The POST
 * runs on a worker thread and its answer comes back to the handler, which updates the
 * presentation (thinking while in flight, then the advice or the failure text) and calls render.
 * A failed request only changes the presentation; the capture goes on.
 */
public final class AiAdviceCoordinator {
    @NotNull
    public static final String TAG = "CardWatchAI";
    @NotNull
    public static final String DEFAULT_LABEL = "AI\u5efa\u8bae";
    // The same text the debug recorder writes for a failed request.
    @NotNull
    public static final String FAILURE_TEXT = "\u5efa\u8bae\u5931\u8d25";
    /**
     * Settle time before a scheduled request goes out. Each schedule call removes and reposts the
     * send, so a burst of triggers or snapshots less than 300 ms apart ends in a single request
     * for the last state.
     */
    public static final long REQUEST_DELAY_MS = 300L;
    /**
     * A connection not made within 5 s, or a read stalled for 20 s, throws on the worker and
     * becomes the failure text in finish.
     */
    public static final int CONNECT_TIMEOUT_MS = 5000;
    public static final int READ_TIMEOUT_MS = 20000;

    @NotNull
    private final Handler handler;
    @NotNull
    private final Function0<Unit> render;
    @NotNull
    private final AdvicePayloadMapper mapper = new AdvicePayloadMapper();
    @NotNull
    private final AiAdviceDebugRecorder recorder = new AiAdviceDebugRecorder();
    // One worker at most; it ends after 30 s without work, so a stopped capture leaves no thread.
    @NotNull
    private final ThreadPoolExecutor executor;
    @NotNull
    private final List<AiObservedPlay> observedPlays = new ArrayList<>();
    /**
     * Replaced as a whole by setConfig. sendPending reads it once into a local, so the POST and
     * the isConfigured check use the same config even if setConfig runs meanwhile.
     */
    @NotNull
    private volatile AiPlayAdviceConfig config = AiPlayAdviceConfig.Companion.createDisabled();
    @Nullable
    private volatile AiAdviceRoundSnapshot snapshot;
    /**
     * Read by the renderer through currentPresentation. It is always replaced with a new object,
     * never changed in place, and each change made by this class is followed by render.
     */
    @NotNull
    private volatile AiAdvicePresentation presentation = new AiAdvicePresentation(false, DEFAULT_LABEL, DEFAULT_LABEL, null);
    /**
     * The request waiting for sendPendingTask. It comes with pendingSnapshot and pendingPlays,
     * which it was built from, and all three are set in schedule and cleared together in
     * cancelPending.
     */
    @Nullable
    private PendingAiPlayAdviceRequest pending;
    @Nullable
    private AiAdviceRoundSnapshot pendingSnapshot;
    @Nullable
    private List<AiObservedPlay> pendingPlays;
    // State key of the last request sent; the same state is not asked twice.
    @Nullable
    private String sentSignature;
    /**
     * Counts every request sent over the object's life and is never reset. The first seq is
     * therefore 1, and latestSeq = 0 can match no answer.
     */
    private long requestSeq;
    // Only the answer to this request is shown; 0 drops every answer still on its way.
    private long latestSeq;
    @NotNull
    private DebugMode mode = DebugMode.OFF;
    @NotNull
    private final Runnable sendPendingTask = () -> sendPending();

    public AiAdviceCoordinator(@NotNull Handler handler, @NotNull Function0<Unit> render) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(render, "render");
        this.handler = handler;
        this.render = render;
        // Core size 0 with an unbounded queue: the pool starts its single thread when a task
        // arrives. Queued POSTs run one after another, never in parallel.
        this.executor = new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), task -> {
            Thread thread = new Thread(task, "ai-advice-request");
            // A daemon thread, so an in-flight request does not keep the process's JVM alive on
            // its own.
            thread.setDaemon(true);
            return thread;
        });
    }

    public final void setConfig(@NotNull AiPlayAdviceConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    public final void setSnapshot(@NotNull AiAdviceRoundSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        this.snapshot = snapshot;
    }

    @NotNull
    public final AiAdvicePresentation currentPresentation() {
        return this.presentation;
    }

    /**
     * A new snapshot (for example a changed hand). A request still waiting to go out is rebuilt on
     * it, so it is sent for the latest state.
     */
    public final void emitSnapshot(@NotNull AiAdviceRoundSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        // The snapshot is stored before rescheduling, so the rebuilt state key uses it. If the key
        // comes out equal to the waiting one, the waiting request stays as it was, still holding
        // its older snapshot.
        setSnapshot(snapshot);
        reschedulePending();
    }

    /**
     * Asks for advice from the observed history alone: the last play seen is the one to beat,
     * unless it was self's (both others passed, so self leads). The sides between the last player
     * and self are taken to have passed.
     */
    public final void emitTrigger(@NotNull String trigger, @NotNull AiAdviceRoundSnapshot snapshot) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        setSnapshot(snapshot);
        // Example: with no plays yet, last is null, so self leads with no pass sides. When self
        // played last, lastSide is the self side: passSides still comes from sidesUntilSelf, but
        // the side and counts to beat are null.
        AiObservedPlay last = CollectionsKt.lastOrNull(this.observedPlays);
        String lastSide = last != null ? last.getSideName() : null;
        List<String> passSides = lastSide != null ? PlayHistory.INSTANCE.sidesUntilSelf(lastSide) : CollectionsKt.emptyList();
        boolean leading = last == null || Intrinsics.areEqual(lastSide, PlayHistory.SELF_SIDE);
        schedule(trigger, leading ? null : lastSide, leading ? null : last.getCounts(), passSides, DEFAULT_LABEL);
    }

    /**
     * Asks for advice with the details the caller worked out: detail is the side whose play is to
     * be beaten (null when self leads), playedCounts that play.
     */
    public final void emitTriggerWithDetails(@NotNull String trigger, @NotNull AiAdviceRoundSnapshot snapshot, @Nullable String detail,
                                             @Nullable Map<String, Integer> playedCounts, @NotNull List<String> assumedTrailingPassSides,
                                             @NotNull String displayLabel) {
        Intrinsics.checkNotNullParameter(trigger, "trigger");
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Intrinsics.checkNotNullParameter(assumedTrailingPassSides, "assumedTrailingPassSides");
        Intrinsics.checkNotNullParameter(displayLabel, "displayLabel");
        setSnapshot(snapshot);
        schedule(trigger, detail, playedCounts, assumedTrailingPassSides, displayLabel);
    }

    /**
     * A hand was recorded. Before any play of the round it is the initial hand, which opens the
     * debug log.
     */
    public final void emitHandCounts(@NotNull String reason, @NotNull Map<String, Integer> handCounts) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(handCounts, "handCounts");
        AiAdviceRoundSnapshot current = this.snapshot;
        // True only before the round's first play, because record empties observedPlays at each
        // boundary and emitSideCounts adds to it.
        if (current != null && this.observedPlays.isEmpty()) {
            this.recorder.logInitialHand(current.getDebugContext(), reason, handCounts);
        }
        // The waiting request goes through schedule again. Its key is built from this.snapshot,
        // not from handCounts, so it is replaced only when that snapshot yields a different key.
        reschedulePending();
    }

    /**
     * A side played these cards (a pass, with no card, is not a play). Self's play uses up the
     * advice on show.
     */
    public final void emitSideCounts(@NotNull String side, @NotNull Map<String, Integer> counts, @NotNull String source) throws JSONException {
        Intrinsics.checkNotNullParameter(side, "side");
        Intrinsics.checkNotNullParameter(counts, "counts");
        Intrinsics.checkNotNullParameter(source, "source");
        // Null and negative counts add 0. For example {A:1, B:-2} totals 1 and counts as a play,
        // while {A:0} is treated as a pass.
        int total = 0;
        for (Integer count : counts.values()) {
            total += Math.max(count != null ? count.intValue() : 0, 0);
        }
        if (total == 0) {
            reportDebugReason("no_cards side=" + side + " source=" + source);
            return;
        }
        // History keeps its own copy of the counts, so later changes to the caller's map do not
        // alter it. The recorder gets the caller's map.
        this.observedPlays.add(new AiObservedPlay(side, new LinkedHashMap<>(counts)));
        AiAdviceRoundSnapshot current = this.snapshot;
        if (current != null) {
            this.recorder.logPlay(current.getDebugContext(), side, counts);
        }
        // Self's play cancels the waiting send and zeroes latestSeq, so an answer still on its way
        // is dropped in finish. showIdle keeps the labels but removes the advice.
        if (Intrinsics.areEqual(side, PlayHistory.SELF_SIDE)) {
            cancelPending();
            this.latestSeq = 0L;
            showIdle();
        }
    }

    /**
     * A new debug level closes the open debug session, so the next one is written in that level.
     */
    public final void emitMode(@NotNull DebugMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        // Setting the same level again does nothing, and the open session goes on.
        if (mode != this.mode) {
            this.recorder.endSession("debug_mode_" + mode.getKey());
            this.mode = mode;
        }
    }

    /**
     * Advice is not available for this reason (for example "config_disabled"): nothing waits to go
     * out and no advice stays on show.
     */
    public final void reportReason(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        Log.i(TAG, "advice_skip reason=" + reason);
        this.recorder.noteReason(reason);
        cancelPending();
        showIdle();
    }

    public final void reportDebugReason(@NotNull String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Goes by the config's debug level, not the one stored by emitMode, so with debug off in
        // the config these reasons are neither logged nor recorded.
        if (this.config.getDebugMode().isDebugMode()) {
            Log.d(TAG, "advice_debug reason=" + reason);
            this.recorder.noteReason(reason);
        }
    }

    /**
     * A round or capture boundary (for example "capture_stopped"): the history, the sent state and
     * any answer still on its way are dropped, and the debug session ends.
     */
    public final void record(@NotNull String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        Log.i(TAG, "advice_record event=" + event);
        cancelPending();
        this.observedPlays.clear();
        // With the sent key cleared, the same state may be asked again after the boundary.
        this.sentSignature = null;
        this.latestSeq = 0L;
        this.recorder.endSession(event);
        showIdle();
    }

    /**
     * Checks, in order, that the config is complete, that the game is supported and that the hand
     * is initialised. A failed check only notes a debug reason and leaves any waiting request
     * untouched. Otherwise the state key is built, a key equal to the one already sent or the one
     * waiting is dropped, and the new request replaces the waiting one.
     */
    private void schedule(String trigger, String lastPlaySide, Map<String, Integer> lastPlayCounts, List<String> passSides, String displayLabel) {
        AiAdviceRoundSnapshot current = this.snapshot;
        if (!this.config.isConfigured()) {
            reportDebugReason("config_incomplete trigger=" + trigger);
            return;
        }
        if (current == null || !current.isSupported()) {
            reportDebugReason("unsupported_game trigger=" + trigger);
            return;
        }
        if (!current.getHandInitialized()) {
            reportDebugReason("hand_not_initialized trigger=" + trigger);
            return;
        }
        // A copy, so plays recorded after this call stay out of this request's payload.
        List<AiObservedPlay> plays = new ArrayList<>(this.observedPlays);
        String signature = this.mapper.buildStateKey(current, plays, lastPlaySide, lastPlayCounts, passSides);
        PendingAiPlayAdviceRequest waiting = this.pending;
        if (AiAdviceHelper.INSTANCE.matchesSignature(this.sentSignature, signature)
                || (waiting != null && AiAdviceHelper.INSTANCE.matchesSignature(waiting.getSignature(), signature))) {
            reportDebugReason("same_state trigger=" + trigger);
            return;
        }
        long now = SystemClock.uptimeMillis();
        PendingAiPlayAdviceRequest request = new PendingAiPlayAdviceRequest(trigger, current.getHandCounts(), lastPlaySide, lastPlayCounts,
                passSides, displayLabel, signature, now + REQUEST_DELAY_MS);
        this.pending = request;
        this.pendingSnapshot = current;
        this.pendingPlays = plays;
        this.handler.removeCallbacks(this.sendPendingTask);
        // readyAtMs was set to now + REQUEST_DELAY_MS just above, so the delay passed here is the
        // gap between the two.
        this.handler.postDelayed(this.sendPendingTask, AiAdviceHelper.INSTANCE.subtractNonNegative(request.getReadyAtMs(), now));
    }

    private void reschedulePending() {
        PendingAiPlayAdviceRequest waiting = this.pending;
        if (waiting != null) {
            schedule(waiting.getTrigger(), waiting.getLastPlaySide(), waiting.getLastPlayCounts(), waiting.getAssumedTrailingPassSides(),
                    waiting.getDisplayLabel());
        }
    }

    /**
     * Leaves latestSeq and the presentation alone, so a request already sent still shows its
     * answer unless the caller also zeroes latestSeq.
     */
    private void cancelPending() {
        this.handler.removeCallbacks(this.sendPendingTask);
        this.pending = null;
        this.pendingSnapshot = null;
        this.pendingPlays = null;
    }

    /**
     * Clears the thinking flag and the advice but keeps the last request's labels. The new value
     * is compared with equals, and render runs only when something changed, so repeated calls
     * redraw nothing.
     */
    private void showIdle() {
        AiAdvicePresentation shown = this.presentation;
        AiAdvicePresentation idle = new AiAdvicePresentation(false, shown.getRequestLabel(), shown.getAdviceLabel(), null);
        if (!Intrinsics.areEqual(shown, idle)) {
            this.presentation = idle;
            this.render.invoke();
        }
    }

    /**
     * Runs on the handler once the delay ends. The pending trio is taken into locals and cleared
     * first, so a trigger arriving from here on schedules a fresh request. The config is checked
     * again because it may have changed during the delay.
     */
    private void sendPending() {
        PendingAiPlayAdviceRequest request = this.pending;
        AiAdviceRoundSnapshot requestSnapshot = this.pendingSnapshot;
        List<AiObservedPlay> plays = this.pendingPlays;
        cancelPending();
        AiPlayAdviceConfig requestConfig = this.config;
        if (request == null || requestSnapshot == null || plays == null || !requestConfig.isConfigured()) {
            return;
        }
        // Set before the POST and not cleared on failure, so a failed state is not asked again
        // until record resets it.
        this.sentSignature = request.getSignature();
        JSONObject payload = this.mapper.buildPayload(requestConfig, requestSnapshot, plays, request.getLastPlaySide(), request.getLastPlayCounts(),
                request.getAssumedTrailingPassSides(), true);
        // Storing the new seq in latestSeq makes any earlier request still in flight stale.
        long seq = ++this.requestSeq;
        this.latestSeq = seq;
        JSONArray history = payload.optJSONArray("playHistory");
        // The action of the last history entry. It is null when the payload has no playHistory or
        // the history is empty.
        JSONObject lastAction = history != null && history.length() > 0 ? history.optJSONObject(history.length() - 1) : null;
        String lastPlayType = lastAction != null ? lastAction.optString("action") : null;
        AiAdviceDebugContext context = requestSnapshot.getDebugContext();
        this.recorder.logRequest(context, new AiAdviceDebugRequestRecord(seq, request.getTrigger(), request.getDisplayLabel(), request.getSignature(),
                payload, request.getLastPlaySide() == null, lastPlayType));
        Log.i(TAG, "advice_request seq=" + seq + " trigger=" + request.getTrigger() + " " + this.mapper.describePayload(payload));
        // While the request is in flight, the thinking presentation shows the request's label in
        // both label slots and no advice.
        this.presentation = new AiAdvicePresentation(true, request.getDisplayLabel(), request.getDisplayLabel(), null);
        this.render.invoke();
        // Every Exception is caught, including the non-2xx IOException and JSON errors, so exactly
        // one result or one error is always posted back. The copies into answer and failure give
        // the lambda effectively final values.
        this.executor.execute(() -> {
            AiPlayAdviceHttpResult result = null;
            Exception error = null;
            try {
                result = post(requestConfig, payload);
            } catch (Exception e) {
                error = e;
            }
            AiPlayAdviceHttpResult answer = result;
            Exception failure = error;
            // finish runs on the handler, so the presentation, latestSeq and the recorder are
            // changed only from that thread.
            this.handler.post(() -> finish(seq, request, context, answer, failure));
        });
    }

    private void finish(long seq, PendingAiPlayAdviceRequest request, AiAdviceDebugContext context,
                             @Nullable AiPlayAdviceHttpResult result, @Nullable Exception error) {
        // Example: request 3 is sent, then request 4 sets latestSeq to 4, so when answer 3 arrives
        // it is only noted as stale. After self's play or record, latestSeq is 0 and every pending
        // answer is dropped.
        if (seq != this.latestSeq) {
            reportDebugReason("stale_answer seq=" + seq);
            return;
        }
        String label = request.getDisplayLabel();
        // post never returns null, so a null result means the worker caught an error.
        if (result != null) {
            Log.i(TAG, "advice_response seq=" + seq + " action=" + result.getAction() + " cards=" + result.getCards() + " requestId=" + result.getRequestId());
            this.presentation = new AiAdvicePresentation(false, label, label, result.getAdvice());
            this.recorder.logResponse(context, seq, request.getTrigger(), label, result);
        } else {
            Log.w(TAG, "advice_failure seq=" + seq + " trigger=" + request.getTrigger(), error);
            this.presentation = new AiAdvicePresentation(false, label, label, FAILURE_TEXT);
            this.recorder.logFailure(context, request.getTrigger(), label);
        }
        this.render.invoke();
    }

    /**
     * POSTs the payload as JSON to the configured base URL, with the access token as a bearer
     * token. Any status outside 2xx is a failure.
     */
    @NotNull
    private AiPlayAdviceHttpResult post(@NotNull AiPlayAdviceConfig config, @NotNull JSONObject payload) throws IOException, JSONException {
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(payload, "payload");
        HttpURLConnection connection = (HttpURLConnection) new URL(config.getApiBaseUrl()).openConnection();
        try {
            byte[] body = payload.toString().getBytes(StandardCharsets.UTF_8);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(CONNECT_TIMEOUT_MS);
            connection.setReadTimeout(READ_TIMEOUT_MS);
            connection.setDoOutput(true);
            // Fixed-length mode sets Content-Length from the UTF-8 byte count and streams the body
            // without extra buffering.
            connection.setFixedLengthStreamingMode(body.length);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            connection.setRequestProperty("Accept", "application/json");
            connection.setRequestProperty("Authorization", "Bearer " + config.getAccessToken());
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // A non-2xx status becomes an IOException, which the worker turns into the failure
            // presentation. The body of such a response is not read.
            if (status < 200 || status >= 300) {
                throw new IOException("advice HTTP " + status);
            }
            try (InputStream in = connection.getInputStream()) {
                // The whole body is decoded as UTF-8 and must be a JSON object; any other body
                // throws JSONException.
                return parseResult(new JSONObject(readText(in)));
            }
        } finally {
            // Runs on every path, including the non-2xx throw and parse errors.
            connection.disconnect();
        }
    }

    /**
     * Reads an answer: advice (the text shown), action and cards; requestId, model, confidence,
     * stateQuality, value and debugPrompts may be missing.
     */
    @NotNull
    private AiPlayAdviceHttpResult parseResult(@NotNull JSONObject json) {
        Intrinsics.checkNotNullParameter(json, "json");
        List<String> cards = new ArrayList<>();
        // A missing or non-array cards field gives an empty list. Each entry is taken as its
        // string form.
        JSONArray cardArray = json.optJSONArray("cards");
        if (cardArray != null) {
            for (int i = 0; i < cardArray.length(); i++) {
                cards.add(cardArray.optString(i));
            }
        }
        // advice and action default to the empty string, while the optional fields go through
        // optText and optNumber and can be null.
        return new AiPlayAdviceHttpResult(json.optString("advice", ""), optText(json, "requestId"), optText(json, "model"),
                json.optString("action", ""), cards, optNumber(json, "confidence"), optText(json, "stateQuality"),
                optNumber(json, "value"), json.optJSONArray("debugPrompts"));
    }

    private String optText(JSONObject json, String key) {
        // Missing or JSON null gives null. Any other value, numbers included, is returned as text.
        return json.isNull(key) ? null : json.optString(key);
    }

    private Double optNumber(JSONObject json, String key) {
        // optDouble gives NaN for a missing or non-numeric value, so missing, null and non-numeric
        // all come back as null.
        double number = json.optDouble(key);
        return json.isNull(key) || Double.isNaN(number) ? null : Double.valueOf(number);
    }

    private String readText(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Reads 4096-byte chunks until end of stream and decodes once at the end, so a multi-byte
        // character split across chunks is decoded whole.
        byte[] chunk = new byte[4096];
        int read;
        while ((read = in.read(chunk)) != -1) {
            buffer.write(chunk, 0, read);
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }
}
