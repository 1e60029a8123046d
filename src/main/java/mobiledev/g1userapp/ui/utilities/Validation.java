package mobiledev.g1userapp.ui.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Shows the app's confirmation and notice dialogs and reports the user's choice through a
 * ValidationCallback.
 */
public class Validation {

    private Context context;

    public Validation(Context context) {
        this.context = context;
    }

    /**
     * Asks the user to confirm. OK calls onClickOk, Close calls onClickClose.
     */
    public void showVerifyDialog(String title, String message, final ValidationCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onClickOk();
            }
        });
        builder.setNegativeButton("Close", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onClickClose();
            }
        });
        builder.show();
    }

    /**
     * Tells the user something. The alert has only OK, which both acknowledges and closes it, so
     * it calls onClickOk and then onClickClose.
     */
    public void showDialogAlert(String title, String message, final ValidationCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                callback.onClickOk();
                callback.onClickClose();
            }
        });
        builder.show();
    }

    public interface ValidationCallback {
        void onClickOk();

        void onClickClose();
    }
}
