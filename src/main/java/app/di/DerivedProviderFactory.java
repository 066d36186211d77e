/*
 * Passes registry.b(l_2.class), not registry.a, into a new ea.f_2 on each call.
 */
package app.di;

import mainthread.l_2;

import s9.g_2;
import s9.j_2;

public final class DerivedProviderFactory implements j_2 {
    @Override
    public final Object a(g_2 registry) {
        return new ea.f_2(registry.b(l_2.class));
    }
}
