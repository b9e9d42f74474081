package accessibility;

import android.view.View;

/** A command that an accessibility action runs on a view; it returns whether it was handled. */
public interface ViewCommand {
  /**
   * True means the command handled the action; false means it did not.
   */
  boolean perform(View view);
}
