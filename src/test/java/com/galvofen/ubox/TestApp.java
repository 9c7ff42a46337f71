package com.galvofen.ubox;

/**
 * The app as the tests and the start run it: CrashHandler loops the main looper itself, which under
 * Robolectric would take the looper from the test, so it is not installed here.
 */
public class TestApp extends App {
    /**
     * Installs nothing, so the test keeps the main looper.
     */
    @Override
    protected void installCrashHandler() {
    }
}
