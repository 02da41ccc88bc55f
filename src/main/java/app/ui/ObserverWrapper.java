/*
 * Adapts a kotlin.Function1 function to the lifecycle Observer interface by passing every changed value to
 * the delegate's invoke. Every switch branch acts alike, so kind never changes the behaviour. Equality
 * and hash code come from the delegate alone, so two wrappers of the same delegate are equal even
 * when their kinds differ, and hash-based sets or maps treat them as one key.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

public final class ObserverWrapper implements Observer {
    public final int kind;
    public final Function1 delegate;

    public ObserverWrapper(Function1 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void onChanged(Object value) {
        // Every kind forwards value unchanged and discards whatever invoke returns.
        switch (this.kind) {
            case 0:
                this.delegate.invoke(value);
                return;
            case 1:
                this.delegate.invoke(value);
                return;
            case 2:
                this.delegate.invoke(value);
                return;
            default:
                this.delegate.invoke(value);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                // Being an ObserverWrapper already implies being an Observer; any other object,
                // including null, is unequal.
                if (obj instanceof Observer && (obj instanceof ObserverWrapper)) {
                    return this.delegate.equals(((ObserverWrapper) obj).getDelegate());
                }
                return false;
            case 1:
                if (obj instanceof Observer && (obj instanceof ObserverWrapper)) {
                    return this.delegate.equals(((ObserverWrapper) obj).getDelegate());
                }
                return false;
            case 2:
                if (obj instanceof Observer && (obj instanceof ObserverWrapper)) {
                    return this.delegate.equals(((ObserverWrapper) obj).getDelegate());
                }
                return false;
            default:
                if (obj instanceof Observer && (obj instanceof ObserverWrapper)) {
                    return this.delegate.equals(((ObserverWrapper) obj).getDelegate());
                }
                return false;
        }
    }

    public final Function1 getDelegate() {
        switch (this.kind) {
            case 0:
                return this.delegate;
            case 1:
                return this.delegate;
            case 2:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because both use only the delegate.
        switch (this.kind) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }
}
