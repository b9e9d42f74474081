package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AppCompat's AlertDialog, with only its Builder: the builder's parts are fields that
 * callers fill in, and a framework AlertDialog is made from them.
 */
public final class AlertDialog {
  private AlertDialog() {}

  public static class Builder {
    /** The dialog's parts. */
    public final Params a;

    public Builder(Context context) {
      a = new Params(context);
    }

    /** Creates the dialog from its parts. */
    public android.app.AlertDialog a() {
      return new android.app.AlertDialog.Builder(a.a)
          .setTitle(a.d)
          .setMessage(a.f)
          .setPositiveButton(a.g, a.h)
          .create();
    }
  }

  public static class Params {
    /** The context. */
    public final Context a;
    /** The title. */
    public CharSequence d;
    /** The message. */
    public CharSequence f;
    /** The positive button's text. */
    public CharSequence g;
    /** The positive button's listener; with none, the button just closes the dialog. */
    public DialogInterface.OnClickListener h;

    Params(Context context) {
      a = context;
    }
  }
}
