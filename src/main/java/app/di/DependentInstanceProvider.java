/*
 * Wraps the result of registry.a(k_2.class) in a new ca.j_2 on each call.
 */
package app.di;

import mainthread.k_2;

import s9.g_2;
import s9.j_2;

public final class DependentInstanceProvider implements j_2 {
    @Override
    public final Object a(g_2 registry) {
        return new ca.j_2(registry.a(k_2.class));
    }
}
