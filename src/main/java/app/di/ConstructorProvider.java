/*
 * Builds a new ea.c_2.a_2 from what registry.a returns for ea.a_2.class.
 */
package app.di;

import s9.g_2;
import s9.j_2;

public final class ConstructorProvider implements j_2 {
    @Override
    public final Object a(g_2 registry) {
        return new ea.c_2.a_2(registry.a(ea.a_2.class));
    }
}
