/*
 * Thread for font work that sets its own Android thread priority inside run(), because
 * setThreadPriority(int) affects only the calling thread.
 */
package unnamed;

public final class FontThread extends Thread {
   public final int priority;

   public FontThread(Runnable r) {
      super(r, "fonts-androidx");
      this.priority = 10;
   }

   @Override
   public final void run() {
      android.os.Process.setThreadPriority(this.priority);
      super.run();
   }
}
