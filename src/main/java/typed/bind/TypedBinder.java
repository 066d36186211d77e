package typed.bind;

import i.o0_2;

import encoding.ObjectEncoder;
import encoding.ValueEncoder;

/**
 * T is the binder's own type, so each add call returns it for chaining.
 */
public interface TypedBinder <T extends TypedBinder<T>>{

    @o0_2 <U> T addHandler(
            @o0_2 Class<U> valType,
            @o0_2 ObjectEncoder<? super U> handler
    );

    @o0_2 <U> T addFilteredHandler(
            @o0_2 Class<U> valType,
            @o0_2 ValueEncoder<? super U> handler
    );

}
