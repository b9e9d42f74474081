package androidx.fragment.app;

/** Stand-in for AndroidX's FragmentManager: its transactions are carried out by the activity's framework one. */
public class FragmentManager {
  final android.app.FragmentManager framework;

  public FragmentManager(android.app.FragmentManager framework) {
    this.framework = framework;
  }
}
