/*
 * Declares a callback that registers handlers on a supplied binder.
 */
package typed.bind;

import androidx.annotation.NonNull;

public interface TypedConfigurer {

    void configure(@NonNull TypedBinder<?> binder);

}
