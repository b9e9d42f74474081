package app.sidesheet;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.sidesheet.SideSheetBehavior;

import views.ViewSupport;

import accessibility.ViewCommand;

import java.lang.ref.Reference;

import tasks.StateTask;

/**
 * Accessibility command that moves a {@link SideSheetBehavior} to a fixed state.
 *
 * <p>The dragging and settling states are rejected. When the sheet's view exists, the move is
 * posted to the view if a layout is pending and the view is attached, otherwise it runs at once.
 * Without a view, only the stored state of the sheet is updated.
 */
public final class SideSheetStateSetter implements ViewCommand {
  public final SideSheetBehavior<?> sheet;
  public final int state;

  public SideSheetStateSetter(SideSheetBehavior<?> sheet, int state) {
    this.sheet = sheet;
    this.state = state;
  }

  @Override
  public final boolean perform(View view) {
    // Both the dragging and settling states are transient states the behavior enters by itself, so
    // a request for either is refused with an exception before the sheet is touched.
    if (state == 1 || state == 2) {
      throw new IllegalArgumentException(
          "STATE_" + (state == 1 ? "DRAGGING" : "SETTLING") + " should not be set externally.");
    }
    Reference<?> viewRef = sheet.viewRef;
    if (viewRef != null && viewRef.get() != null) {
      View child = sheet.viewRef.get();
      StateTask task = new StateTask(state, 1, sheet);
      ViewParent parent = child.getParent();
      boolean deferred;
      // A move is only deferred when the parent has a layout pending and the child is attached; in
      // every other case it runs immediately on this thread.
      if (parent != null && parent.isLayoutRequested()) {
        deferred = ViewSupport.AttachState.isAttached(child);
      } else {
        deferred = false;
      }
      if (deferred) {
        child.post(task);
      } else {
        task.run();
      }
    } else {
      // No live view is held by the weak reference, so only the stored state is changed and
      // nothing is animated.
      sheet.setStateInternal(state);
    }
    // The command always reports success; an invalid state exits through the exception above
    // instead of returning false.
    return true;
  }
}
