package com.corelibs.api;

/**
 * Stand-in for the com.corelibs base library: creates the (Retrofit) manager interfaces of the
 * older screens, on the base URL given to RetrofitFactory.init2.
 */
public class ManagerFactory {

    private static final ManagerFactory FACTORY = new ManagerFactory();

    public static ManagerFactory getFactory() {
        return FACTORY;
    }

    public <T> T getManager(Class<T> cls) {
        return RetrofitFactory.getRetrofit2().create(cls);
    }
}
