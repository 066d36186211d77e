/*
 * Builds Kotlin property delegates that send every read, and for the mutable variant every write,
 * to one property of a RoundTrackingState through a reflective property reference. Each factory
 * captures the state and the accessor once. After that, a delegate always works on that captured
 * state and ignores the object that owns the delegated property. The read-only delegate is a
 * lambda that calls readOnlyValue, and the read-write delegate is an anonymous object. The two
 * createAccessorDelegate… functions pass their arguments to these factories unchanged.
 */
package app.round;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty;
import kotlin.reflect.KProperty1;

import org.jetbrains.annotations.NotNull;

public final class AccessorDelegateKt {
    @NotNull
    public static final <T> ReadOnlyProperty<Object, T> readOnlyProperty(@NotNull RoundTrackingState state,
                                                                         @NotNull KProperty1<RoundTrackingState, ? extends T> accessor) {
        // A null state or accessor is rejected when the delegate is built, not on its first
        // access.
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(accessor, "accessor");
        // The cast to T is unchecked, so the value is whatever the accessor returns for the
        // captured state.
        return (thisRef, property) -> (T) readOnlyValue(accessor, state, thisRef, property);
    }

    @NotNull
    public static final <T> ReadWriteProperty<Object, T> readWriteProperty(@NotNull RoundTrackingState state,
                                                                           @NotNull KMutableProperty1<RoundTrackingState, T> accessor) {
        Intrinsics.checkNotNullParameter(state, "<this>");
        Intrinsics.checkNotNullParameter(accessor, "accessor");
        return new ReadWriteProperty<Object, T>() {
            @Override
            public T getValue(Object thisRef, KProperty<?> property) {
                Intrinsics.checkNotNullParameter(property, "property");
                // thisRef is not used, so two owners that share this delegate read the same value.
                return accessor.get(state);
            }

            @Override
            public void setValue(Object thisRef, KProperty<?> property, T value) {
                Intrinsics.checkNotNullParameter(property, "property");
                // The write lands on the captured state, so every other delegate over the same
                // state and accessor sees it on its next read.
                accessor.set(state, value);
            }
        };
    }

    // Body of the read-only delegate: reads the accessor on the tracking state.
    public static final Object readOnlyValue(KProperty1 accessor, RoundTrackingState state, Object thisRef, KProperty property) {
        // Only the property is checked for null; thisRef may be null because the read goes to the
        // captured state, not to the owner.
        Intrinsics.checkNotNullParameter(property, "<unused var>");
        return accessor.get(state);
    }

    /**
     * Same as readOnlyProperty.
     */
    @NotNull
    public static final <T> ReadOnlyProperty<Object, T> createAccessorDelegateReadOnlyProperty(@NotNull RoundTrackingState state,
                                                                                               @NotNull KProperty1<RoundTrackingState, ? extends T> accessor) {
        return readOnlyProperty(state, accessor);
    }

    /**
     * Same as readWriteProperty.
     */
    @NotNull
    public static final <T> ReadWriteProperty<Object, T> createAccessorDelegateReadWriteProperty(@NotNull RoundTrackingState state,
                                                                                                 @NotNull KMutableProperty1<RoundTrackingState, T> accessor) {
        return readWriteProperty(state, accessor);
    }
}
