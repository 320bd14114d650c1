package com.corelibs.api;

/**
 * Stand-in for the com.corelibs base library: creates Retrofit API proxies, create on the base URL
 * given to RetrofitFactory.init, create2 on the one given to init2.
 */
public class ApiFactory {

    private static final ApiFactory FACTORY = new ApiFactory();

    public static ApiFactory getFactory() {
        return FACTORY;
    }

    public <T> T create(Class<T> cls) {
        return RetrofitFactory.getRetrofit().create(cls);
    }

    public <T> T create2(Class<T> cls) {
        return RetrofitFactory.getRetrofit2().create(cls);
    }
}
