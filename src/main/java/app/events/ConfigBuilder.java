/*
 * Builder contract: chainable spec and options setters, plus name, byte and version accessors.
 */
package app.events;

public interface ConfigBuilder {
    ConfigBuilder withSpec(ModelSpec spec);
    ConfigBuilder withOptions(DetectorOptions options);
    String getName();
    byte[] getBytes(int offset, boolean signed);
    int getVersion();
}
