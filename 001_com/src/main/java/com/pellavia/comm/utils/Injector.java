package com.pellavia.comm.utils;

/**
 * Fills a screen's route parameters through its generated `<Class>__TheRouter__Autowired` injector.
 */
public class Injector {
    private static final Injector INSTANCE = new Injector();

    public static Injector getInstance() {
        return INSTANCE;
    }

    public void inject(Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Class.forName(c.getName() + "__TheRouter__Autowired").getMethod("autowiredInject", c).invoke(null, target);
            } catch (ClassNotFoundException e) {
                // no route parameters
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
