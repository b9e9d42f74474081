package views;

import android.view.View;

/** Static helpers for views. */
public final class ViewSupport {
  /**
   * The class holds only static helpers and is never instantiated.
   */
  private ViewSupport() {}

  public static final class AttachState {
    private AttachState() {}

    /** Whether the view is attached to a window. */
    public static boolean isAttached(View view) {
      return view.isAttachedToWindow();
    }
  }
}
