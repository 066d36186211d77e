/*
 * Subscription contract whose observers receive each event wrapped in PerformanceStats of the
 * subscribed type.
 */
package callback.observe;

import androidx.annotation.NonNull;

/**
 * 订阅接口
 */
public interface Subscribable<T> {

    /**
     * 订阅方法
     */
    void subscribe(@NonNull Observer<T> observer);

    interface Observer<T> {

        void onEvent(PerformanceStats<T> event);
    }
}
