package androidx.fragment.app;

import android.app.Fragment;
import android.app.FragmentTransaction;

/**
 * Stand-in for AndroidX's BackStackRecord: a transaction on a FragmentManager, carried out by a
 * framework transaction. Committed, an added DialogFragment gets its dialog from onCreateDialog and
 * shows it.
 */
public class BackStackRecord {
  private final FragmentTransaction transaction;

  public BackStackRecord(FragmentManager manager) {
    transaction = manager.framework.beginTransaction();
  }

  /** Records an op on the fragment; op 1 adds it under the tag. */
  public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
    // Other opcmd values are dropped here, whereas AndroidX records every op.
    if (opcmd == 1) {
      transaction.add(containerViewId, fragment, tag);
    }
  }

  /** Carries out the recorded ops on the main thread; returns the back stack id, or -1. */
  public int commitInternal(boolean allowStateLoss) {
    return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
  }
}
