package encoding;

import i.o0_2;
import i.q0_2;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Descriptor for fields.
 */
public final class FieldDescriptor {

    public final String name;
    public final Map<Class<?>, Object> properties;

    /**
     * Returns a custom {@link Builder}.
     */
    @o0_2
    public static Builder builder(@o0_2 String name) {
        return new Builder(name);
    }

    /**
     * Returns a simple {@link FieldDescriptor}.
     */
    @o0_2
    public static FieldDescriptor of(@o0_2 String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @o0_2
    public String getName() {
        return name;
    }

    /**
     * Returns the property of {@code type} or {@code null}.
     */
    @q0_2
    public <T extends Annotation> T getProperty(@o0_2 Class<T> type) {
        // The cast relies on each value being the annotation stored under its own type.
        // addProperty keeps that rule, but a map passed straight to the constructor need not.
        return (T) properties.get(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FieldDescriptor))
            return false;
        FieldDescriptor that = (FieldDescriptor) o;
        // The same name with different annotations gives unequal descriptors, so the two are
        // distinct map keys.
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    @o0_2
    public String toString() {
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
    }

    /**
     * Builder for {@link FieldDescriptor}.
     */
    public static final class Builder {

        public final String name;
        public Map<Class<?>, Object> properties = null;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * Adds {@code property} into the {@link FieldDescriptor} with key being the annotation type.
         */
        @o0_2
        public <T extends Annotation> Builder addProperty(@o0_2 T property) {
            // The map is created on first use, and a builder with no properties builds with the
            // empty map.
            if (properties == null) {
                properties = new HashMap<Class<?>, Object>();
            }
            // A second annotation of the same type replaces the first.
            properties.put(property.annotationType(), property);
            return this;
        }

        @o0_2
        public FieldDescriptor build() {
            // Copying before wrapping means later addProperty calls on this builder do not change
            // a descriptor already built.
            return new FieldDescriptor(name, properties == null
                    ? Collections.<Class<?>, Object>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<Class<?>, Object>(properties)));
        }
    }
}
