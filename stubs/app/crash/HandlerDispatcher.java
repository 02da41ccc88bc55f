/*
 * Stand-in for a shortened library name: kotlinx.coroutines' Handler-backed dispatcher, as far as
 * its handler goes.
 */
package app.crash;

import android.os.Handler;

public final class HandlerDispatcher {
    public final Handler handler;

    public HandlerDispatcher(Handler handler) {
        this.handler = handler;
    }
}
