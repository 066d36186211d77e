/*
 * Names a field and carries annotations keyed by their annotation type. of gives a descriptor with
 * no properties. builder collects annotations through addProperty and build snapshots them into an
 * unmodifiable map. Equality and hashing use both name and properties.
 */
package encoding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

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
    @NonNull
    public static Builder builder(@NonNull String name) {
        return new Builder(name);
    }

    /**
     * Returns a simple {@link FieldDescriptor}.
     */
    @NonNull
    public static FieldDescriptor of(@NonNull String name) {
        return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
    }

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Returns the property of {@code type} or {@code null}.
     */
    @Nullable
    public <T extends Annotation> T getProperty(@NonNull Class<T> type) {
        // The unchecked cast is sound for maps filled by Builder, since addProperty keys each
        // annotation by its own annotationType.
        return (T) properties.get(type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof FieldDescriptor))
            return false;
        FieldDescriptor that = (FieldDescriptor) o;
        return name.equals(that.name) && properties.equals(that.properties);
    }

    @Override
    public int hashCode() {
        return 31 * name.hashCode() + properties.hashCode();
    }

    @Override
    @NonNull
    public String toString() {
        // Only the annotation values are printed, not their keys.
        return "FieldDescriptor{" + "name=" + name + ", properties=" + properties.values() + "}";
    }

    /**
     * Builder for {@link FieldDescriptor}.
     */
    public static final class Builder {

        public final String name;
        /**
         * Stays null until the first addProperty, so a builder with no properties builds with an
         * empty map.
         */
        public Map<Class<?>, Object> properties = null;

        public Builder(String name) {
            this.name = name;
        }

        /**
         * Adds {@code property} into the {@link FieldDescriptor} with key being the annotation type.
         */
        @NonNull
        public <T extends Annotation> Builder addProperty(@NonNull T property) {
            if (properties == null) {
                properties = new HashMap<Class<?>, Object>();
            }
            // A second annotation of the same type replaces the first.
            properties.put(property.annotationType(), property);
            return this;
        }

        @NonNull
        public FieldDescriptor build() {
            // The map is copied, so properties added to the builder after build do not change
            // descriptors already built.
            return new FieldDescriptor(name, properties == null
                    ? Collections.<Class<?>, Object>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<Class<?>, Object>(properties)));
        }
    }
}
