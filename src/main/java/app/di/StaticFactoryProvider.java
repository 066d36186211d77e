/*
 * Returns the result of the static ea.a_2.a() without reading the registry argument.
 */
package app.di;

import s9.g_2;
import s9.j_2;

public final class StaticFactoryProvider implements j_2 {
    @Override
    public final Object a(g_2 registry) {
        return ea.a_2.a();
    }
}
