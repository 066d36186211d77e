/*
 * Pairs da.a_2.class with registry.b(ca.j_2.class) in a new da.e_2.a_2.
 */
package app.di;

import s9.g_2;
import s9.j_2;

public final class SceneRankProvider implements j_2 {
    @Override
    public final Object a(g_2 registry) {
        return new da.e_2.a_2(da.a_2.class, registry.b(ca.j_2.class));
    }
}
