package views;

import android.view.View;

import java.util.WeakHashMap;

/** Static helpers for views. */
public final class ViewSupport {
  /** The property animators of the views that have one; a view leaves the map when it is collected. */
  public static final WeakHashMap<View, PropertyAnimator> animators = new WeakHashMap<>();

  private ViewSupport() {}

  public static final class AttachState {
    private AttachState() {}

    /** Whether the view is attached to a window. */
    public static boolean isAttached(View view) {
      return view.isAttachedToWindow();
    }
  }
}
