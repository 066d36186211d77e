/*
 * Shows that MainThreadExecutor.INSTANCE queues a command on the main Looper rather than running
 * it at once on the calling thread.
 */
package mainthread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainThreadExecutorTest {
    @Test
    public void commandIsPostedToTheMainLooperNotRunInPlace() {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        MainThreadExecutor.INSTANCE.execute(() -> ranOn.set(Thread.currentThread()));

        // Nothing has run yet: the command waits in the main looper's queue until idle() below
        // runs it on the looper's thread.
        assertNull(ranOn.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), ranOn.get());
    }
}
