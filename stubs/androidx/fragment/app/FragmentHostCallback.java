package androidx.fragment.app;

/** Stand-in for AndroidX's FragmentHostCallback: holds its host's fragment manager. */
public class FragmentHostCallback {
  public final FragmentManager fragmentManager;

  public FragmentHostCallback(FragmentManager fragmentManager) {
    this.fragmentManager = fragmentManager;
  }
}
