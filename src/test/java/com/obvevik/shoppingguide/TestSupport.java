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
 * Waits for work on RxJava's io() threads: idles the main looper until the condition holds.
 * Also reads a shown text and signs a user in.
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
