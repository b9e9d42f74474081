package tasks;

import com.google.android.material.sidesheet.SideSheetBehavior;

/** A task that moves a side sheet to a state; kind 1 settles the sheet at that state. */
public final class StateTask implements Runnable {
  public final int state;
  public final int kind;
  public final SideSheetBehavior<?> sheet;

  public StateTask(int state, int kind, SideSheetBehavior<?> sheet) {
    this.state = state;
    this.kind = kind;
    this.sheet = sheet;
  }

  @Override
  public void run() {
    // Any kind other than 1 makes run do nothing, so the state is never applied.
    if (kind == 1) {
      sheet.settle(state);
    }
  }
}
