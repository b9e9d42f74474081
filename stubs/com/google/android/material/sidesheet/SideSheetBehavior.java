package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Stand-in for Material's SideSheetBehavior, with only the members this project calls: it holds the
 * sheet's view and state, and places the view when the sheet settles at a state.
 */
public class SideSheetBehavior<V extends View> {
  /** The sheet's view; null until a caller gives it one. */
  public WeakReference<V> viewRef;
  /** The state the sheet is in (3 expanded, 5 hidden). */
  public int state;

  /** Stores the state. */
  public void setStateInternal(int state) {
    this.state = state;
  }

  /**
   * Settles the sheet at the state: expanded puts the view's right edge on its parent's right edge,
   * hidden puts its left edge there. Then the state is stored.
   */
  public void settle(int state) {
    View child = viewRef.get();
    int parentRight = ((View) child.getParent()).getWidth();
    // The view moves instantly, whereas Material animates it and passes through STATE_SETTLING
    // first.
    child.offsetLeftAndRight(parentRight - (state == 3 ? child.getRight() : child.getLeft()));
    setStateInternal(state);
  }
}
