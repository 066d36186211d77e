/*
 * Mutable builder that collects the spec, config, options, settings, metadata and detector for a
 * RequestConfiguration. Each setter stores its argument and returns this, so calls can be chained
 * in any order. build hands the builder itself to the RequestConfiguration constructor. The static
 * accessors read each field back from a given builder. Fields never set stay null and reach the
 * configuration as null.
 */
package app.events;

public final class RequestBuilder {
    public DetectorSpec spec;
    public DetectorConfig config;
    public DetectorOptions options;
    public DetectorSettings settings;
    public DetectorMetadata metadata;
    public Detector detector;

    public RequestBuilder() {
    }

    /**
     * A later call replaces the earlier value, so only the last spec set is kept.
     */
    public final RequestBuilder setSpec(final DetectorSpec spec) {
        this.spec = spec;
        return this;
    }

    public final RequestBuilder setConfig(final DetectorConfig config) {
        this.config = config;
        return this;
    }

    public final RequestBuilder setOptions(final DetectorOptions options) {
        this.options = options;
        return this;
    }

    public final RequestBuilder setSettings(final DetectorSettings settings) {
        this.settings = settings;
        return this;
    }

    public final RequestBuilder setMetadata(final DetectorMetadata metadata) {
        this.metadata = metadata;
        return this;
    }

    public final RequestBuilder setDetector(final Detector detector) {
        this.detector = detector;
        return this;
    }

    public final RequestConfiguration build() {
        // The builder itself is passed, so changes made to it after build are not guarded against
        // here. The second argument is always null.
        return new RequestConfiguration(this, null);
    }

    public static DetectorSpec getSpec(final RequestBuilder requestBuilder) {
        // Static read of the spec field, or null if setSpec was never called.
        return requestBuilder.spec;
    }

    public static DetectorConfig getConfig(final RequestBuilder requestBuilder) {
        return requestBuilder.config;
    }

    public static DetectorOptions getOptions(final RequestBuilder requestBuilder) {
        return requestBuilder.options;
    }

    public static DetectorSettings getSettings(final RequestBuilder requestBuilder) {
        return requestBuilder.settings;
    }

    public static DetectorMetadata getMetadata(final RequestBuilder requestBuilder) {
        return requestBuilder.metadata;
    }

    public static Detector getDetector(final RequestBuilder requestBuilder) {
        return requestBuilder.detector;
    }
}
