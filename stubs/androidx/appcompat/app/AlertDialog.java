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
    public final AlertParams P;

    public Builder(Context context) {
      P = new AlertParams(context);
    }

    /** Creates the dialog from its parts. */
    public android.app.AlertDialog create() {
      // Unlike AppCompat, this makes a framework dialog from the title, message and positive
      // button only.
      return new android.app.AlertDialog.Builder(P.mContext)
          .setTitle(P.mTitle)
          .setMessage(P.mMessage)
          .setPositiveButton(P.mPositiveButtonText, P.mPositiveButtonListener)
          .create();
    }
  }

  public static class AlertParams {
    public final Context mContext;
    public CharSequence mTitle;
    public CharSequence mMessage;
    public CharSequence mPositiveButtonText;
    /** With no listener, the positive button just closes the dialog. */
    public DialogInterface.OnClickListener mPositiveButtonListener;

    AlertParams(Context context) {
      mContext = context;
    }
  }
}
