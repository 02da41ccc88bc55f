/*
 * Cancels a pending TimeoutTask by removing it from the host dispatcher's handler queue.
 */
package app.crash;

import coroutines.Disposable;
import coroutines.TimeoutTask;

public final class CallbackCanceller implements Disposable {
    public final HandlerDispatcher host;
    public final TimeoutTask callback;

    public CallbackCanceller(HandlerDispatcher host, TimeoutTask callback) {
        super();
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void cancel() {
        TimeoutTask task = this.callback;
        // Removing a task that already ran or was never posted has no effect.
        host.handler.removeCallbacks(task);
    }
}
