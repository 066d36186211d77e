/*
 * Records AI card-advice activity into per-session debug files under a play directory inside the
 * context's root directory. Only one session is open at a time. Each log method first calls
 * startSession, which returns the open session or creates one. endSession closes it, so the next
 * log call opens a fresh one. Events are added to the session's metadata object, and that whole
 * object is rewritten as pretty-printed JSON after every change. In COMPLEX mode a second file
 * also gets one JSON line per request, response and session boundary, appended as they happen.
 */
package app.debug;

import android.util.Log;

import ai.advice.DebugMode;
import ai.advice.AiDebugRound;
import ai.advice.AiPlayAdviceHttpResult;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AiAdviceDebugRecorder {
    public static final String COMPLEX_LOG_FILE_NAME = "ai_advice_complex_log.jsonl";
    /**
     * Shared formatters: DISPLAY_TIME_FORMAT gives the time text stored in every record, and
     * FILE_TIME_FORMAT gives the sortable prefix of each session id.
     */
    public static final SimpleDateFormat DISPLAY_TIME_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    public static final SimpleDateFormat FILE_TIME_FORMAT = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US);
    public static final Companion Companion = new Companion();
    public static final String PLAY_DIR = "ai_play";
    public static final String SIMPLE_LOG_FILE_NAME = "ai_advice_simple_log.json";
    public static final String TAG = "CardWatchAI";
    /**
     * The open session, or null when none is open; startSession sets it and endSession clears it.
     */
    public AiDebugRound currentSession;
    /**
     * Counter appended to each session id, so two sessions started in the same millisecond still
     * get distinct directories; it is incremented once per created session, so the first suffix is
     * 1.
     */
    public final AtomicLong sequence = new AtomicLong(0L);

    /**
     * Appends one record as a single UTF-8 line to the session's complex log. Rounds without a
     * complex log, which is every mode except COMPLEX, are skipped silently. The parent directory
     * is recreated if it was removed, and a write failure is only logged as a warning, so callers
     * never see an I/O error from here.
     */
    public final void appendLine(AiDebugRound round, JSONObject record) {
        File logFile = round.getComplexLog();
        if (logFile != null) {
            try {
                File parent = logFile.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }

                // Opened in append mode so earlier lines stay; the writer is closed, and therefore
                // flushed, after each record.
                try (Writer writer = new OutputStreamWriter(new FileOutputStream(logFile, true), StandardCharsets.UTF_8)) {
                    writer.write(record.toString());
                    writer.write("\n");
                }
            } catch (Exception e) {
                Log.w("CardWatchAI", "failed_to_append_ai_debug_complex_log file=" + logFile.getAbsolutePath(), e);
            }
        }
    }

    /**
     * Builds the full response line for the complex log. Nullable result fields are stored as JSON
     * null rather than dropped, so these keys are present on every response line, and a missing
     * prompt array becomes an empty one.
     */
    public final void appendResponseLog(AiDebugRound round, long requestSeq, String trigger, String label, AiPlayAdviceHttpResult result) throws JSONException {
        JSONObject record = new JSONObject().put("type", "ai_response").put("timestampMs", System.currentTimeMillis())
                .put("time", this.currentTimeText()).put("requestSeq", requestSeq).put("trigger", trigger).put("label", label);
        Object requestId = result.getRequestId();
        record = record.put("requestId", requestId == null ? JSONObject.NULL : requestId);
        Object model = result.getModel();
        record = record.put("model", model == null ? JSONObject.NULL : model);
        Object stateQuality = result.getStateQuality();
        record = record.put("stateQuality", stateQuality == null ? JSONObject.NULL : stateQuality);
        Object value = result.getValue();
        record = record.put("value", value == null ? JSONObject.NULL : value).put("action", result.getAction())
                .put("cards", this.toJsonArray(result.getCards())).put("advice", result.getAdvice());
        JSONArray debugPrompts = result.getDebugPrompts();
        record = record.put("debugPrompts", debugPrompts == null ? new JSONArray() : debugPrompts);
        this.appendLine(round, record);
    }

    /**
     * Adds an event to the session's event list and then rewrites the simple log. The event starts
     * with type and time, and every key of data is then copied over it, so a data key named type
     * or time would replace those values. updatedAt is refreshed before the rewrite so the file
     * shows the latest change.
     */
    public final void appendEvent(AiDebugRound round, String type, JSONObject data) throws JSONException {
        JSONObject event = (new JSONObject()).put("type", (Object)type).put("time", this.currentTimeText());
        Iterator<String> iterator = data.keys();

        while(iterator.hasNext()) {
            String key = iterator.next();
            event.put(key, data.opt(key));
        }

        // startSession gives the round the same array that the metadata holds under events, so
        // this addition appears in the rewritten simple log.
        round.getEventList().put((Object)event);
        round.getMetadataObject().put("updatedAt", (Object)this.currentTimeText());
        this.writeSimpleLog(round);
    }

    /**
     * Turns a count map into a space-separated card string by walking keys in the context's rank
     * order. Each key's display label, or the key itself when it has none, is repeated count
     * times, and missing or negative counts add nothing. Example: rank order [X, Y] and counts
     * {Y:2, X:1} with no labels give "X Y Y". Keys absent from the rank order are never printed.
     */
    public final String joinHandCards(AiAdviceDebugContext context, Map<String, Integer> counts) {
        List<String> cards = new ArrayList<>();
        Iterator<String> iterator = context.getRankOrder().iterator();

        while(iterator.hasNext()) {
            String seat = iterator.next();
            String displayLabel = (String)context.getDisplayLabels().get(seat);
            String label;
            if (displayLabel == null) {
                label = seat;
            } else {
                label = displayLabel;
            }

            Integer storedCount = counts.get(seat);
            int count = Math.max(storedCount != null ? storedCount : 0, 0);

            for(int index = 0; index < count; ++index) {
                cards.add(label);
            }
        }

        return String.join(" ", cards);
    }

    /** Rethrows any throwable without having to declare it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets callers pass on checked exceptions such as JSONException without
        // declaring them; this call always throws, and callers write throw rethrow(e) only so the
        // compiler sees that branch end.
        throw (T) thrown;
    }

    /**
     * Returns the open session if there is one. Otherwise it creates a session when the context is
     * enabled, its mode isn't OFF and it has a root directory, and in any other case it returns
     * null and creates nothing. An existing session is returned as is, even if the context's mode
     * has changed since it was created.
     */
    public final AiDebugRound startSession(AiAdviceDebugContext context, String reason) throws JSONException {
        if (context.isEnabled()) {
            if (context.getMode() != DebugMode.OFF) {
                AiDebugRound currentSession = this.currentSession;
                if (currentSession != null) {
                    return currentSession;
                }

                File rootDir = context.getRootDir();
                if (rootDir == null) {
                    return null;
                }

                // The session id is the file timestamp, an underscore and the counter; counter
                // value 3, for example, gives a suffix of _3. The id names both the directory and
                // the log files.
                String sessionId = FILE_TIME_FORMAT.format(new Date()) + "_" + this.sequence.incrementAndGet();
                String playDirectoryPath = PLAY_DIR + "/" + sessionId;
                File playDir = new File(rootDir, playDirectoryPath);
                playDir.mkdirs();
                JSONArray eventList = new JSONArray();
                // This metadata is the whole content of the simple log; schemaVersion 2 is also
                // written into the start event below.
                JSONObject metadata = (new JSONObject()).put("schemaVersion", 2).put("sessionId", (Object)sessionId).put("debugMode", (Object)context.getMode().getKey()).put("logType", (Object)"simple").put("startedAt", (Object)this.currentTimeText()).put("events", (Object)eventList);
                File complexLog;
                // Only COMPLEX mode gets a complex log file; when this is null, every appendLine
                // call for this round does nothing.
                if (context.getMode() == DebugMode.COMPLEX) {
                    complexLog = new File(playDir, sessionId + "_" + COMPLEX_LOG_FILE_NAME);
                } else {
                    complexLog = null;
                }

                File simpleLog = new File(playDir, sessionId + "_" + SIMPLE_LOG_FILE_NAME);
                AiDebugRound round = new AiDebugRound(sessionId, playDir, simpleLog, complexLog, metadata, eventList);
                // Registered as the open session, after which the first simple log is written with
                // an empty events array.
                this.currentSession = round;
                this.writeSimpleLog(round);
                JSONObject startEvent = (new JSONObject()).put("type", (Object)"session_start").put("schemaVersion", 2).put("sessionId", (Object)sessionId).put("debugMode", (Object)context.getMode().getKey()).put("time", (Object)this.currentTimeText());
                // Goes only to the complex log, so a SIMPLE-mode session has no session_start
                // entry.
                this.appendLine(round, startEvent);
                StringBuilder builder = new StringBuilder();
                Log.i("CardWatchAI", builder.append("debug_round_start mode=").append(context.getMode().getKey()).append(" reason=").append(reason).append(" dir=").append(playDir.getAbsolutePath()).toString());
                return round;
            }
        }

        return null;
    }

    /**
     * Copies the strings into a new JSON array in list order; an empty list gives an empty array.
     */
    public final JSONArray toJsonArray(List<String> items) {
        JSONArray array = new JSONArray();
        Iterator<String> iterator = items.iterator();

        while(iterator.hasNext()) {
            String item = iterator.next();
            array.put((Object)item);
        }

        return array;
    }

    public final String currentTimeText() {
        String text = DISPLAY_TIME_FORMAT.format(new Date());
        return text;
    }

    /**
     * Rewrites the whole simple log from the metadata object with two-space indentation, replacing
     * the previous content rather than appending to it. The session directory is recreated first
     * in case it was deleted. Failures are logged as warnings and swallowed.
     */
    public final void writeSimpleLog(AiDebugRound round) {
        try {
            round.getDirectoryFile().mkdirs();
            try (Writer writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(round.getSimpleLog()), StandardCharsets.UTF_8), 8192)) {
                writer.write(round.getMetadataObject().toString(2));
                writer.write("\n");
            }
        } catch (Exception e) {
            StringBuilder builder = new StringBuilder();
            Log.w("CardWatchAI", builder.append("failed_to_write_ai_debug_simple_log file=").append(round.getSimpleLog().getAbsolutePath()).toString(), e);
        }
    }

    public final void noteReason(String reason) {
        // The reason is accepted but not recorded.
    }

    /**
     * Maps the four known seat keys to their Chinese display names; any other value is returned
     * unchanged.
     */
    public final String seatName(String seat) {
        switch (seat) {
            case "primary":
                return "对家";
            case "left":
                return "上家";
            case "self":
                return "我";
            case "right":
                return "下家";
            default:
                break;
        }

        return seat;
    }

    /**
     * Records a failed advice as an ai_advice event carrying a fixed advice text, opening a
     * session if needed. It does nothing in OFF mode or when no session can be opened.
     */
    public final void logFailure(AiAdviceDebugContext context, String trigger, String displayLabel) {
        try {
            if (context.getMode() == DebugMode.OFF) {
                return;
            }

            AiDebugRound round = this.startSession(context, "ai_failure_" + trigger);
            if (round != null) {
                JSONObject data = (new JSONObject()).put("label", (Object)displayLabel).put("advice", (Object)"\u5efa\u8bae\u5931\u8d25");
                this.appendEvent(round, "ai_advice", data);
            }

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Opens or reuses a session, stores the joined hand in the metadata as initialHand, and also
     * records it as an initial_hand event. The event's simple-log rewrite is what saves the
     * initialHand change. No OFF check is needed here because startSession returns null in that
     * mode.
     */
    public final void logInitialHand(AiAdviceDebugContext context, String reason, Map<String, Integer> counts) {
        try {
            AiDebugRound round = this.startSession(context, reason);
            if (round == null) {
                return;
            }

            String cards = this.joinHandCards(context, counts);
            round.getMetadataObject().put("initialHand", (Object)cards);
            JSONObject data = (new JSONObject()).put("cards", (Object)cards);
            this.appendEvent(round, "initial_hand", data);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Logs a seat's played cards as a play event under the seat's display name. In OFF mode
     * nothing is logged and no session is opened.
     */
    public final void logPlay(AiAdviceDebugContext context, String seat, Map<String, Integer> counts) throws JSONException {
        if (context.getMode() == DebugMode.OFF) {
            return;
        }

        Collection<Integer> values = counts.values();
        // An empty map returns here, before any session is opened.
        if (values.isEmpty()) {
            return;
        }

        Iterator<Integer> iterator = values.iterator();

        // Only log a play when at least one card count is positive.
        while(true) {
            if (!iterator.hasNext()) {
                return;
            }

            int count = iterator.next().intValue();
            if (count > 0) {
                break;
            }
        }

        AiDebugRound round = this.startSession(context, "play_" + seat);
        if (round == null) {
            return;
        }

        JSONObject data = (new JSONObject()).put("player", (Object)this.seatName(seat)).put("cards", (Object)this.joinHandCards(context, counts));
        this.appendEvent(round, "play", data);
    }

    /**
     * Writes the request's game state to the complex log only. In SIMPLE mode the session is still
     * opened or reused, but nothing is recorded. Absent arrays and objects in the payload become
     * empty ones, and absent counts become 0 through optInt.
     */
    public final void logRequest(AiAdviceDebugContext context, AiAdviceDebugRequestRecord record) {
        try {
            if (context.getMode() == DebugMode.OFF) {
                return;
            }

            AiDebugRound round = this.startSession(context, "ai_request_" + record.getTrigger());
            if (round == null || context.getMode() != DebugMode.COMPLEX) {
                return;
            }

            JSONObject payload = record.getPayload();
            // Only the hash code of the signature is stored, not the signature text.
            JSONObject data = (new JSONObject()).put("type", (Object)"ai_request").put("time", (Object)this.currentTimeText()).put("requestSeq", record.getRequestSeq()).put("trigger", (Object)record.getTrigger()).put("label", (Object)record.getDisplayLabel()).put("signature", record.getSignature().hashCode()).put("myPosition", (Object)payload.optString("myPosition"));
            JSONArray handCards = payload.optJSONArray("handCards");
            data = data.put("handCards", (Object)(handCards != null ? handCards : new JSONArray()));
            JSONObject remainingCardCounts = payload.optJSONObject("remainingCardCounts");
            // opt returns null when lastPlayPosition is absent, and putting null removes the key,
            // so such lines simply lack it.
            data = data.put("remainingCardCounts", (Object)(remainingCardCounts != null ? remainingCardCounts : new JSONObject())).put("landlordRemainingCards", payload.optInt("landlordRemainingCards")).put("farmerUpRemainingCards", payload.optInt("farmerUpRemainingCards")).put("farmerDownRemainingCards", payload.optInt("farmerDownRemainingCards")).put("lastPlayPosition", payload.opt("lastPlayPosition"));
            JSONArray lastPlayCards = payload.optJSONArray("lastPlayCards");
            data = data.put("lastPlayCards", (Object)(lastPlayCards != null ? lastPlayCards : new JSONArray()));
            JSONArray playHistory = payload.optJSONArray("playHistory");
            data = data.put("playHistory", (Object)(playHistory != null ? playHistory : new JSONArray())).put("leading", record.isLeading());
            Object lastPlayType = record.getLastPlayType();
            data = data.put("lastPlayType", lastPlayType != null ? lastPlayType : JSONObject.NULL);
            this.appendLine(round, data);

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Records the advice as an ai_advice event in the simple log whenever the session opens. In
     * COMPLEX mode the full response, debug prompts included, is also appended to the complex log
     * through appendResponseLog.
     */
    public final void logResponse(AiAdviceDebugContext context, long requestSeq, String trigger, String displayLabel, AiPlayAdviceHttpResult result) {
        try {
            if (context.getMode() == DebugMode.OFF) {
                return;
            }

            AiDebugRound round = this.startSession(context, "ai_response_" + trigger);
            if (round == null) {
                return;
            }

            JSONObject data = (new JSONObject()).put("label", (Object)displayLabel).put("advice", (Object)result.getAdvice()).put("requestSeq", requestSeq).put("trigger", (Object)trigger);
            Object requestId = result.getRequestId();
            data = data.put("requestId", requestId == null ? JSONObject.NULL : requestId);
            Object model = result.getModel();
            data = data.put("model", model == null ? JSONObject.NULL : model);
            Object stateQuality = result.getStateQuality();
            data = data.put("stateQuality", stateQuality == null ? JSONObject.NULL : stateQuality);
            Object value = result.getValue();
            data = data.put("value", value == null ? JSONObject.NULL : value).put("action", result.getAction()).put("cards", (Object)this.toJsonArray(result.getCards()));
            this.appendEvent(round, "ai_advice", data);
            if (context.getMode() == DebugMode.COMPLEX) {
                this.appendResponseLog(round, requestSeq, trigger, displayLabel, result);
            }

        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * Stamps endedAt, rewrites the simple log and appends session_end to the complex log. It then
     * clears the open session so the next log call starts a new one. It does nothing when no
     * session is open.
     */
    public final void endSession(String reason) {
        try {
            AiDebugRound round = this.currentSession;
            if (round == null) {
                return;
            }

            round.getMetadataObject().put("endedAt", (Object)this.currentTimeText());
            this.writeSimpleLog(round);
            JSONObject event = (new JSONObject()).put("type", (Object)"session_end").put("time", (Object)this.currentTimeText());
            this.appendLine(round, event);
            this.currentSession = null;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
