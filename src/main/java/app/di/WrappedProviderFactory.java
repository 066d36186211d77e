/*
 * Constructs a new fa.e_2 around the result of registry.a(k_2.class) on each call.
 */
package app.di;

import mainthread.k_2;

import s9.g_2;
import s9.j_2;

public final class WrappedProviderFactory implements j_2 {
    @Override
    public final Object a(g_2 registry) {
        return new fa.e_2(registry.a(k_2.class));
    }
}
