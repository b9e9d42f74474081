package androidx.fragment.app;

import android.content.Context;

/**
 * Stand-in for AndroidX's DialogFragment: a framework DialogFragment, whose onCreateDialog gives its
 * dialog, with the flags its callers set.
 */
public class DialogFragment extends android.app.DialogFragment {
  /** Whether the dialog has been dismissed. */
  public boolean mDismissed;
  /** Whether the dialog is shown by its caller, as show(manager, tag) does. */
  public boolean mShownByMe;

  /** The context the fragment is attached to. */
  public Context requireContext() {
    // This returns null when detached, whereas AndroidX throws IllegalStateException.
    return getContext();
  }
}
