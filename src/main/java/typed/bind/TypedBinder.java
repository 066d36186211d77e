/*
 * Declares a builder that registers encoders per value type and returns its own type from each
 * call, so calls can be chained.
 */
package typed.bind;

import androidx.annotation.NonNull;

import encoding.ObjectEncoder;
import encoding.ValueEncoder;

public interface TypedBinder <T extends TypedBinder<T>>{

    @NonNull <U> T addHandler(
            @NonNull Class<U> valType,
            @NonNull ObjectEncoder<? super U> handler
    );

    @NonNull <U> T addFilteredHandler(
            @NonNull Class<U> valType,
            @NonNull ValueEncoder<? super U> handler
    );

}
