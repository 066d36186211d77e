/*
 * Passes the raw Set that registry.e returns for da.e_2.a_2.class into a new da.e_2.
 */
package app.di;

import java.util.Set;

import s9.g_2;
import s9.j_2;

public final class SetProvider implements j_2 {
    @Override
    public final Object a(g_2 registry) {
        Set set = registry.e(da.e_2.a_2.class);
        return new da.e_2(set);
    }
}
