package com.belvemex;

import com.facebook.soloader.SoLoader;

/** The app as tests start it: SoLoader can't find native libraries on the JVM, so Fresco runs it in test mode. */
public class TestApp extends App {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
