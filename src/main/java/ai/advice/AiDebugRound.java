package ai.advice;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

import df.l_2;
import df.m_2;
import pd.m0_2;

/**
 * One debug session's files and collected JSON. complexLogFile is the only field whose hash and
 * equality handling allows null.
 */
public final class AiDebugRound {
    @l_2
    public final String sessionId;

    @l_2
    public final File directory;

    @l_2
    public final File simpleLogFile;

    @m_2
    public final File complexLogFile;

    /**
     * metadata and events are mutable org.json objects, and final fixes only the reference.
     * Entries added later are visible through every copy that shares them.
     */
    @l_2
    public final JSONObject metadata;

    @l_2
    public final JSONArray events;

    public AiDebugRound(@l_2 String sessionId, @l_2 File directory, @l_2 File simpleLogFile, @m_2 File complexLogFile, @l_2 JSONObject metadata, @l_2 JSONArray events) {
        m0_2.p(sessionId, "sessionId");
        m0_2.p(directory, "directory");
        m0_2.p(simpleLogFile, "simpleLogFile");
        m0_2.p(metadata, "metadata");
        m0_2.p(events, "events");
        this.sessionId = sessionId;
        this.directory = directory;
        this.simpleLogFile = simpleLogFile;
        this.complexLogFile = complexLogFile;
        this.metadata = metadata;
        this.events = events;
    }

    // Each set bit in mask keeps the value of the given round instead of the passed argument.
    public static AiDebugRound copy(AiDebugRound round, String sessionId, File directory, File simpleLogFile, File complexLogFile, JSONObject metadata, JSONArray events, int mask, Object marker) {
        // Bits 1 to 32 stand for the six fields in constructor order. Mask 48 (16 | 32) keeps
        // metadata and events, so the copy shares the very same JSON objects with the original.
        return round.copy((mask & 1) != 0 ? round.sessionId : sessionId, (mask & 2) != 0 ? round.directory : directory, (mask & 4) != 0 ? round.simpleLogFile : simpleLogFile, (mask & 8) != 0 ? round.complexLogFile : complexLogFile, (mask & 16) != 0 ? round.metadata : metadata, (mask & 32) != 0 ? round.events : events);
    }

    @l_2
    public final String component1() {
        return this.sessionId;
    }

    @l_2
    public final File component2() {
        return this.directory;
    }

    @l_2
    public final File component3() {
        return this.simpleLogFile;
    }

    @m_2
    public final File component4() {
        return this.complexLogFile;
    }

    @l_2
    public final JSONObject component5() {
        return this.metadata;
    }

    @Override
    public boolean equals(@m_2 Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiDebugRound)) {
            return false;
        }
        AiDebugRound round = (AiDebugRound) other;
        if (!m0_2.g(this.sessionId, round.sessionId)) {
            return false;
        }
        if (!m0_2.g(this.directory, round.directory)) {
            return false;
        }
        if (!m0_2.g(this.simpleLogFile, round.simpleLogFile)) {
            return false;
        }
        if (!m0_2.g(this.complexLogFile, round.complexLogFile)) {
            return false;
        }
        if (!m0_2.g(this.metadata, round.metadata)) {
            return false;
        }
        if (!m0_2.g(this.events, round.events)) {
            return false;
        }
        return true;
    }

    @l_2
    public final JSONArray component6() {
        return this.events;
    }

    @l_2
    public final AiDebugRound copy(@l_2 String sessionId, @l_2 File directory, @l_2 File simpleLogFile, @m_2 File complexLogFile, @l_2 JSONObject metadata, @l_2 JSONArray events) {
        m0_2.p(sessionId, "sessionId");
        m0_2.p(directory, "directory");
        m0_2.p(simpleLogFile, "simpleLogFile");
        m0_2.p(metadata, "metadata");
        m0_2.p(events, "events");
        return new AiDebugRound(sessionId, directory, simpleLogFile, complexLogFile, metadata, events);
    }

    @Override
    public int hashCode() {
        int result = ((((this.sessionId.hashCode() * 31) + this.directory.hashCode()) * 31) + this.simpleLogFile.hashCode()) * 31;
        File file = this.complexLogFile;
        // org.json's JSONObject and JSONArray do not override hashCode, so these two terms follow
        // object identity rather than content. File contributes its path-based hash, and a null
        // complexLogFile adds 0.
        return ((((result + (file == null ? 0 : file.hashCode())) * 31) + this.metadata.hashCode()) * 31) + this.events.hashCode();
    }

    @m_2
    public final File getComplexLogFile() {
        return this.complexLogFile;
    }

    @l_2
    public final File getDirectory() {
        return this.directory;
    }

    @l_2
    public final JSONArray getEvents() {
        return this.events;
    }

    @l_2
    public final JSONObject getMetadata() {
        return this.metadata;
    }

    @l_2
    public final String getSessionId() {
        return this.sessionId;
    }

    @l_2
    public final File getSimpleLogFile() {
        return this.simpleLogFile;
    }

    @Override
    @l_2
    public String toString() {
        return "AiDebugRound(sessionId=" + this.sessionId + ", directory=" + this.directory + ", simpleLogFile=" + this.simpleLogFile + ", complexLogFile=" + this.complexLogFile + ", metadata=" + this.metadata + ", events=" + this.events + ")";
    }
}
