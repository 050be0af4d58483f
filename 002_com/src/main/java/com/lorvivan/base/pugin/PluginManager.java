/*
 * Keeps one instance per plugin class, created through its no-argument constructor the first time
 * it is asked for. computeIfAbsent makes concurrent first requests share that single instance.
 */
package com.lorvivan.base.pugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One instance of each plugin, made on first use.
 */
public final class PluginManager {
    private static final Map<Class<?>, Object> plugins = new ConcurrentHashMap<>();

    private PluginManager() {
    }

    public static <T> T getPlugin(Class<T> type) {
        return type.cast(plugins.computeIfAbsent(type, PluginManager::create));
    }

    private static Object create(Class<?> type) {
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            // A class without an accessible no-argument constructor fails here with
            // IllegalStateException.
            throw new IllegalStateException("No plugin " + type.getName(), e);
        }
    }
}
