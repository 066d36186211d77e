package typed.bind;

import i.o0_2;

public interface TypedConfigurer {

    /**
     * Receives a binder of any concrete type so the configurer can register its handlers.
     */
    void configure(@o0_2 TypedBinder<?> binder);

}
