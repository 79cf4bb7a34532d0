/*
 * A Runnable that sets the shared AtomicBoolean to true when run. Every mode value reaches the
 * same set(true) call, so the mode does not change the outcome.
 */
package app.concurrent;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagSetter implements Runnable {
  public final int mode;
  public final AtomicBoolean flag;

  public AtomicFlagSetter(AtomicBoolean flag, int mode) {
    this.mode = mode;
    this.flag = flag;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0: {
        flag.set(true);
        break;
      }
      default:{
        flag.set(true);
        break;
      }
    }
  }

}
