package com.obvevik.shoppingguide;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import io.reactivex.Observable;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for work on RxJava's io() threads: idles the main looper until the condition holds, or until
 * that work is done, so that none of it lands in the next test. Also reads a shown text and signs a
 * user in.
 */
public class TestSupport {

    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Idles the main looper until no io() thread runs and nothing is due, three checks in a row: a
     * task just handed to a worker may not have woken it yet.
     */
    public static void settle() {
        int[] quiet = {0};
        waitUntil(() -> {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || Thread.getAllStackTraces().keySet().stream()
                    .anyMatch(t -> t.getName().startsWith("RxCachedThreadScheduler") && t.getState() == Thread.State.RUNNABLE);
            quiet[0] = busy ? 0 : quiet[0] + 1;
            return quiet[0] == 3;
        });
    }

    /**
     * The first item the observable emits on the main thread.
     */
    public static <T> T first(Observable<T> observable) {
        AtomicReference<Object> result = new AtomicReference<>();
        observable.subscribe(result::set, result::set);
        waitUntil(() -> result.get() != null);
        if (result.get() instanceof Throwable) {
            throw new AssertionError((Throwable) result.get());
        }
        @SuppressWarnings("unchecked")
        T t = (T) result.get();
        return t;
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Keeps the token as the app's session does after a sign-in.
     */
    public static void signIn(String token) {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_session", Context.MODE_PRIVATE)
                .edit().putString("token", token).commit();
    }
}
