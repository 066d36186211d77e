/*
 * Single-method callback that receives a delegate bounded by Companion.
 */
package fragment.dynamic;

import androidx.annotation.NonNull;

@sdk.Keep
public interface StateListener<T extends Companion> {
    @sdk.Keep
    void onState(@NonNull T t);
}
