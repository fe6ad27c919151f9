// Stand-in for ButterKnife's butterknife.internal.DebouncingOnClickListener (used by the checked-in binders):
// both ButterKnife generations are used at once, and no published jar serves both.
package butterknife.internal;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * A {@linkplain View.OnClickListener click listener} that debounces multiple clicks posted in the
 * same frame. A click on one button disables all buttons for that frame.
 * (Clicks stay disabled while the re-enabling message waits on the main looper.)
 */
public abstract class DebouncingOnClickListener implements View.OnClickListener {
  private static Handler main;

  private static final Runnable ENABLE_AGAIN = new Runnable() {
    @Override public void run() {
    }
  };

  @Override public final void onClick(View v) {
    if (main == null || main.getLooper() != Looper.getMainLooper()) {
      main = new Handler(Looper.getMainLooper());
    }
    if (!main.hasCallbacks(ENABLE_AGAIN)) {
      // Posted on the main looper; ButterKnife posts through the view.
      main.post(ENABLE_AGAIN);
      doClick(v);
    }
  }

  public abstract void doClick(View v);
}
