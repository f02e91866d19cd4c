/*
 * Runs a Runnable if it is present; a null runnable is skipped without error.
 */
package com.ixrovel.util;

public final class Runnables {
   public static void run(Runnable runnable) {
      if (runnable != null)
         runnable.run();
   }
}
