/*
 * Routes uncaught exceptions to one listener. install posts a runnable that re-enters
 * Looper.loop() on the main thread inside a catch-all loop, and it replaces the default handler
 * for other threads. uninstall restores the saved handler and posts a UtilsException, which ends
 * that loop. Both methods hold the class lock and check the installed flag, so repeated calls are
 * ignored.
 */
package com.galvofen.ubox.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 异常捕获拦截，不要在主线程catch or post一个死循环runnable
 */
public final class CrashHandler {

  private CrashHandler() {
  }

  private static Thread.UncaughtExceptionHandler defaultHandler;

  private static boolean installed = false;

  private static ExceptionListener exceptionListener;

  public static void install(ExceptionListener exceptionHandler) {
    synchronized (CrashHandler.class) {
      if (installed) {
        return;
      }
      installed = true;
      exceptionListener = exceptionHandler;
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @SuppressWarnings("InfiniteLoopStatement")
        @Override
        public void run() {
          while (true) {
            try {
              // Main-thread messages are dispatched inside this call. When one throws, the catch
              // reports it and the while loop re-enters Looper.loop() so dispatching continues.
              Looper.loop();
            } catch (Throwable e) {
              if (e instanceof UtilsException) {
                // Returning ends the nested loop, so the outer looper resumes dispatching without
                // this catch.
                return;
              }
              if (exceptionListener != null) {
                exceptionListener.onException(Looper.getMainLooper().getThread(), e);
              }
            }
          }
        }
      });
      defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
        @Override
        public void uncaughtException(Thread thread, Throwable throwable) {
          if (exceptionListener != null) {
            exceptionListener.onException(thread, throwable);
          }
        }
      });
    }
  }

  public static void uninstall() {
    synchronized (CrashHandler.class) {
      if (!installed) {
        return;
      }
      installed = false;
      exceptionListener = null;
      Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          throw new UtilsException("Quit Cockroach.....");
        }
      });
    }
  }

  public interface ExceptionListener {
    void onException(Thread thread, Throwable throwable);
  }
}
