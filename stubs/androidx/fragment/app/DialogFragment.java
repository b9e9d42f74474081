package androidx.fragment.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for AndroidX's DialogFragment: a framework DialogFragment whose dialog comes from O(),
 * with the flags its callers set.
 */
public class DialogFragment extends android.app.DialogFragment {
  /** Whether the dialog has been dismissed. */
  public boolean f0;
  /** Whether the dialog is shown by its caller, as show(manager, tag) does. */
  public boolean g0_3;

  /** Creates the dialog; subclasses give their own. */
  public Dialog O() {
    return super.onCreateDialog(null);
  }

  /** The context the fragment is attached to. */
  public Context I() {
    return getContext();
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    return O();
  }
}
