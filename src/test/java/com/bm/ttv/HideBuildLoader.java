package com.bm.ttv;

import java.net.URL;
import java.net.URLClassLoader;

/**
 * The test JVM's system class loader. RxJava 1 asks the system class loader for
 * android.os.Build$VERSION to tell whether it runs on Android; outside Robolectric's sandbox that
 * class can't initialize, so it is hidden here and RxJava takes the JVM for what it is.
 */
public class HideBuildLoader extends URLClassLoader {
    public HideBuildLoader(ClassLoader parent) {
        super(new URL[0], parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.equals("android.os.Build$VERSION")) throw new ClassNotFoundException(name);
        return super.loadClass(name, resolve);
    }
}
