/*
 * Each time the timer fires, the auto-scroll runnable is posted to the Handler, so the work runs
 * on that Handler's thread and not on the Timer thread.
 */
package com.cloud.raapidagencies;

import android.os.Handler;

import java.util.TimerTask;

public final class HandlerPostTask extends TimerTask {
   public final Handler handler;
   public final AutoScrollRunnable task;

   public HandlerPostTask(Handler handler, AutoScrollRunnable task) {
      this.handler = handler;
      this.task = task;
   }

   public final void run() {
      this.handler.post(this.task);
   }
}
