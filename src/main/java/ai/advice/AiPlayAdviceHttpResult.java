/*
 * Holds one advice reply as an immutable value. The advice text, action and card list are
 * required, and the request id, model, confidence, state quality, value and debug prompts are
 * optional. The constructor and copy both reject null for the three required arguments.
 * copy$default fills in the arguments it was not given from an existing instance and then
 * delegates to copy. equals, hashCode and toString all cover the same nine fields in declaration
 * order, so two results that match field by field compare equal and hash alike.
 */
package ai.advice;

import java.util.List;

import org.json.JSONArray;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AiPlayAdviceHttpResult {
    @NotNull
    public final String advice;
    @Nullable
    public final String requestId;
    @Nullable
    public final String model;
    @NotNull
    public final String action;
    /**
     * The list reference is stored exactly as passed in, so later changes to that list show
     * through getCards, getCardList, equals and hashCode.
     */
    @NotNull
    public final List<String> cards;
    @Nullable
    public final Double confidence;
    @Nullable
    public final String stateQuality;
    @Nullable
    public final Double value;
    /**
     * This field is compared and hashed through JSONArray's own equals and hashCode, so that class
     * alone decides what counts as a match here.
     */
    @Nullable
    public final JSONArray debugPrompts;

    /**
     * Only advice, action and cards are checked, and a null there fails inside Intrinsics before
     * any field is assigned. The six nullable arguments are stored without checks.
     */
    public AiPlayAdviceHttpResult(@NotNull String advice, @Nullable String requestId, @Nullable String model, @NotNull String action, @NotNull List<String> cards, @Nullable Double confidence, @Nullable String stateQuality, @Nullable Double value, @Nullable JSONArray debugPrompts) {
        Intrinsics.checkNotNullParameter(advice, "advice");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(cards, "cards");
        this.advice = advice;
        this.requestId = requestId;
        this.model = model;
        this.action = action;
        this.cards = cards;
        this.confidence = confidence;
        this.stateQuality = stateQuality;
        this.value = value;
        this.debugPrompts = debugPrompts;
    }

    @NotNull
    public final String getAdvice() {
        return this.advice;
    }

    @Nullable
    public final String getRequestId() {
        return this.requestId;
    }

    @Nullable
    public final String getModel() {
        return this.model;
    }

    @NotNull
    public final String getAction() {
        return this.action;
    }

    @NotNull
    public final List<String> getCards() {
        return this.cards;
    }

    @Nullable
    public final Double getConfidence() {
        return this.confidence;
    }

    @Nullable
    public final String getStateQuality() {
        return this.stateQuality;
    }

    @Nullable
    public final Double getValue() {
        return this.value;
    }

    @Nullable
    public final JSONArray getDebugPrompts() {
        return this.debugPrompts;
    }

    /**
     * The getters from here down are second names for the ones above and read the very same
     * fields, so callers may use either set.
     */
    @NotNull
    public final String getAdviceText() {
        return this.advice;
    }

    @Nullable
    public final String getRequestIdText() {
        return this.requestId;
    }

    @Nullable
    public final String getModelName() {
        return this.model;
    }

    @NotNull
    public final String getActionText() {
        return this.action;
    }

    @NotNull
    public final List<String> getCardList() {
        return this.cards;
    }

    @Nullable
    public final Double getConfidenceValue() {
        return this.confidence;
    }

    @Nullable
    public final String getStateQualityText() {
        return this.stateQuality;
    }

    @Nullable
    public final Double getValueAmount() {
        return this.value;
    }

    @Nullable
    public final JSONArray getDebugPromptList() {
        return this.debugPrompts;
    }

    /**
     * Builds a fresh instance from explicit arguments and repeats the constructor's null checks so
     * that a failure names the copy parameter.
     */
    @NotNull
    public final AiPlayAdviceHttpResult copy(@NotNull String advice, @Nullable String requestId, @Nullable String model, @NotNull String action, @NotNull List<String> cards, @Nullable Double confidence, @Nullable String stateQuality, @Nullable Double value, @Nullable JSONArray debugPrompts) {
        Intrinsics.checkNotNullParameter(advice, "advice");
        Intrinsics.checkNotNullParameter(action, "action");
        Intrinsics.checkNotNullParameter(cards, "cards");
        return new AiPlayAdviceHttpResult(advice, requestId, model, action, cards, confidence, stateQuality, value, debugPrompts);
    }

    // Each set bit in mask keeps the source's value for that argument.
    public static AiPlayAdviceHttpResult copy$default(AiPlayAdviceHttpResult source, String advice, String requestId, String model, String action, List list, Double confidence, String stateQuality, Double value, JSONArray debugPrompts, int mask, Object marker) {
        // Example: mask 3 (bits 1 and 2) keeps the source's advice and requestId and takes all
        // seven other values from the arguments, while mask 0 uses every argument as passed.
        if ((mask & 1) != 0) {
            advice = source.advice;
        }
        if ((mask & 2) != 0) {
            requestId = source.requestId;
        }
        if ((mask & 4) != 0) {
            model = source.model;
        }
        if ((mask & 8) != 0) {
            action = source.action;
        }
        if ((mask & 16) != 0) {
            list = source.cards;
        }
        if ((mask & 32) != 0) {
            confidence = source.confidence;
        }
        if ((mask & 64) != 0) {
            stateQuality = source.stateQuality;
        }
        if ((mask & 128) != 0) {
            value = source.value;
        }
        if ((mask & 256) != 0) {
            debugPrompts = source.debugPrompts;
        }
        // The null checks run here in copy, so a required argument that was left null while its
        // bit is clear still fails.
        return source.copy(advice, requestId, model, action, list, confidence, stateQuality, value, debugPrompts);
    }

    @Override
    @NotNull
    public String toString() {
        String advice = this.advice;
        String requestId = this.requestId;
        String model = this.model;
        String action = this.action;
        List<String> cards = this.cards;
        Double confidence = this.confidence;
        String stateQuality = this.stateQuality;
        Double value = this.value;
        JSONArray debugPrompts = this.debugPrompts;
        // Nullable fields print as the word null, and cards and debugPrompts print through their
        // own toString.
        return "AiPlayAdviceHttpResult(advice=" + advice + ", requestId=" + requestId + ", model=" + model + ", action=" + action + ", cards=" + cards + ", confidence=" + confidence + ", stateQuality=" + stateQuality + ", value=" + value + ", debugPrompts=" + debugPrompts + ")";
    }

    @Override
    public int hashCode() {
        int modelHash;
        // Folds the fields in declaration order with a multiplier of 31, and each null optional
        // field adds 0. Reordering the terms changes every hash, but equality stays consistent as
        // long as the same nine fields take part.
        int result = ((this.advice.hashCode() * 31) + (this.requestId == null ? 0 : this.requestId.hashCode())) * 31;
        if (this.model != null) {
            modelHash = this.model.hashCode();
        } else {
            modelHash = 0;
        }
        int withCards = (((((result + modelHash) * 31) + this.action.hashCode()) * 31) + this.cards.hashCode()) * 31;
        Double confidence = this.confidence;
        int confidenceHash = confidence == null ? 0 : confidence.hashCode();
        int withStateQuality = ((withCards + confidenceHash) * 31) + (this.stateQuality == null ? 0 : this.stateQuality.hashCode());
        Double value = this.value;
        int valueHash = value == null ? 0 : value.hashCode();
        // The trailing multiplication by 31 leaves room for the debugPrompts term, which is added
        // last to complete the fold.
        int withValue = ((withStateQuality * 31) + valueHash) * 31;
        JSONArray debugPrompts = this.debugPrompts;
        int debugPromptsHash = 0;
        if (debugPrompts != null) {
            debugPromptsHash = debugPrompts.hashCode();
        }
        return withValue + debugPromptsHash;
    }

    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AiPlayAdviceHttpResult)) {
            return false;
        }
        AiPlayAdviceHttpResult that = (AiPlayAdviceHttpResult) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals. The Double
        // fields therefore follow Double.equals: two NaN values match, while 0.0 and -0.0 do not.
        if (!Intrinsics.areEqual(this.advice, that.advice) || !Intrinsics.areEqual(this.requestId, that.requestId) || !Intrinsics.areEqual(this.model, that.model) || !Intrinsics.areEqual(this.action, that.action) || !Intrinsics.areEqual(this.cards, that.cards) || !Intrinsics.areEqual((Object) this.confidence, that.confidence) || !Intrinsics.areEqual(this.stateQuality, that.stateQuality) || !Intrinsics.areEqual((Object) this.value, that.value) || !Intrinsics.areEqual(this.debugPrompts, that.debugPrompts)) {
            return false;
        }
        return true;
    }
}
