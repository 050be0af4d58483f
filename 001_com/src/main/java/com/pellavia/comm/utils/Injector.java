package com.pellavia.comm.utils;

import unnamed.RouterBootstrap;

/**
 * Fills a screen's route parameters through the router's generated injectors.
 */
public class Injector {
    private static final Injector INSTANCE = new Injector();

    public static Injector getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
        RouterBootstrap.autowiredInject(target);
    }
}
