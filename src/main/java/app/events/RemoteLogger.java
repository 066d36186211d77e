/*
 * Forwards LogEntry objects to one of two transports built from one factory obtained in the
 * constructor. log reads the config's format() on every call: 0 selects the primary transport and
 * any other value selects the fallback. buildEvent turns the entry's bytes into the event that is
 * handed to the chosen transport.
 */
package app.events;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

public final class RemoteLogger
        implements LogSink {
    /**
     * Holds the LoggingConfig passed to the constructor; both log and buildEvent read format()
     * from it.
     */
    public final LoggingConfig clock;
    @Nullable
    public z9.b_2 primaryTransport;
    public final z9.b_2 fallbackTransport;

    public RemoteLogger(Context context, LoggingConfig config) {
        this.clock = config;
        j7.a_2 destination = j7.a_2.j;
        l7.t_2.f(context);
        h7.i_2 factory = l7.t_2.c().h(destination);
        // The primary transport exists only when the destination accepts JSON.
        if (destination.a().contains(h7.c_2.b("json"))) {
            this.primaryTransport = new s9.w_2<>(new PrimaryTransportProvider(factory));
        }
        this.fallbackTransport = new s9.w_2<>(new FallbackTransportProvider(factory));
    }

    @VisibleForTesting
    public static h7.d_2 buildEvent(LoggingConfig config, LogEntry entry) {
        int format = config.format();
        // A non-zero eventKind builds the event with e and kind 0 builds it with g. Both encode
        // the entry with the same format and a false flag.
        if (entry.eventKind() != 0) {
            return h7.d_2.e(entry.getBytes(format, false));
        }
        return h7.d_2.g(entry.getBytes(format, false));
    }

    @Override
    public final void log(LogEntry entry) {
        // With format 0 and no primary transport, the entry is dropped without error, and the
        // fallback is not tried in that case.
        if (this.clock.format() == 0) {
            z9.b_2 transport = this.primaryTransport;
            if (transport != null) {
                ((h7.h_2) transport.get()).a(buildEvent(this.clock, entry));
            }
        } else {
            ((h7.h_2) this.fallbackTransport.get()).a(buildEvent(this.clock, entry));
        }
    }
}
