/*
 * A shared get/set handle onto a RoundTrackingState's oneVsRestBuriedCardDebitedFromRemaining
 * flag.
 */
package capture.pipeline;

import app.round.RoundTrackingState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class OneVsRestBuriedCardDebitedProperty extends MutablePropertyReference1Impl {
    public static final OneVsRestBuriedCardDebitedProperty INSTANCE = new OneVsRestBuriedCardDebitedProperty();

    public OneVsRestBuriedCardDebitedProperty() {
        // The handle reports the full property name, oneVsRestBuriedCardDebitedFromRemaining, and
        // not the shorter class name. The suffix Z marks a boolean getter.
        super(RoundTrackingState.class, "oneVsRestBuriedCardDebitedFromRemaining", "getOneVsRestBuriedCardDebitedFromRemaining()Z", 0);
    }

    /**
     * A non-Boolean value, such as the String "true", throws ClassCastException before the setter
     * runs.
     */
    @Override
    public void set(Object obj, Object obj2) {
        ((RoundTrackingState) obj).setOneVsRestBuriedCardDebitedFromRemaining((Boolean) obj2);
    }

    @Override
    public Object get(Object obj) {
        // The boolean is autoboxed to Boolean for the Object return.
        return ((RoundTrackingState) obj).getOneVsRestBuriedCardDebitedFromRemaining();
    }
}
