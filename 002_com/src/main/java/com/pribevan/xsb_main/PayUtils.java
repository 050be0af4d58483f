/*
 * Keeps one static list of listeners and hands each result and state pair to every listener
 * registered at dispatch time, in the order they were added.
 */
package com.pribevan.xsb_main;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Passes a WeChat pay or sign-in result on to whoever waits for it.
 */
public final class PayUtils {

    public interface ResultListener {
        void onResult(String result, String state);
    }

    /**
     * handleResult iterates a snapshot of this list, so a listener added or removed during a
     * dispatch only counts from the next call.
     */
    private static final List<ResultListener> listeners = new CopyOnWriteArrayList<>();

    private PayUtils() {
    }

    public static void addListener(ResultListener listener) {
        listeners.add(listener);
    }

    public static void removeListener(ResultListener listener) {
        listeners.remove(listener);
    }

    public static void handleResult(String result, String state) {
        for (ResultListener listener : listeners) {
            listener.onResult(result, state);
        }
    }
}
