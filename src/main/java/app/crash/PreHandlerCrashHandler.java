/*
 * Forwards a crash to the runtime's uncaught-exception pre-handler on Android below API 28,
 * finding the getter on Thread by reflection. The lookup runs once, and its outcome, including
 * failure, is cached in a volatile field.
 */
package app.crash;

import android.os.Build;

import context.BaseContextElement;
import context.ContextElement;

import coroutines.HandlerKey;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerCrashHandler extends BaseContextElement implements ContextElement {
    /**
     * Starts as this, a sentinel meaning not yet looked up, because null is a valid cached result.
     */
    private volatile Object _preHandler = this;

    public PreHandlerCrashHandler() {
        super(HandlerKey.INSTANCE);
    }

    public final void forwardToPreHandler(Throwable throwable) throws IllegalAccessException, InvocationTargetException {
        Object result;
        // From API 28 on nothing is forwarded.
        if(Build.VERSION.SDK_INT >= 28) {
            return;
        }
        Thread.UncaughtExceptionHandler handler = null;
        Object preHandler = this._preHandler;
        Method getter;

        // The field holds this until the reflective lookup has run once; afterwards it caches the result, even null.
        if(preHandler != this) {
            getter = (Method) preHandler;
        } else {
            try {
                Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", null);
                // Only a public static method is kept, since it is invoked without a receiver;
                // anything else counts as absent.
                if(!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                    declaredMethod = null;
                }
                getter = declaredMethod;
            } catch(Throwable unused) {
                getter = null;
            }
            this._preHandler = getter;
        }
        if(getter != null) {
            result = getter.invoke((Object) null);
        } else {
            result = null;
        }
        // A result that is not an UncaughtExceptionHandler, including null, means the throwable is
        // not forwarded.
        if(result instanceof Thread.UncaughtExceptionHandler) {
            handler = (Thread.UncaughtExceptionHandler) result;
        }
        if(handler != null) {
            // The handler receives the current thread as the failing one.
            handler.uncaughtException(Thread.currentThread(), throwable);
        }
    }
}
