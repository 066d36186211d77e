/*
 * Returns a new l_2 on every call without reading the registry argument.
 */
package app.di;

import mainthread.l_2;

import s9.g_2;
import s9.j_2;

public final class DefaultInstanceProvider implements j_2 {
    @Override
    public final Object a(g_2 registry) {
        return new l_2();
    }
}
