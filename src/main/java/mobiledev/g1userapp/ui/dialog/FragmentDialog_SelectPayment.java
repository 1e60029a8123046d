/*
 * Lets the user choose PayPal or Visa and, after a confirmation prompt, reports the choice as the
 * string "PAYPAL" or "VISA" to the callback handed to newInstance. It then sets AppSingleton's
 * booked flag and dismisses itself. The callback is the only way a choice leaves this dialog.
 * Closing without choosing reports nothing, and a missing callback makes the dialog close itself
 * in onCreate.
 */
package mobiledev.g1userapp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.ui.utilities.AppSingleton;
import mobiledev.g1userapp.ui.utilities.Validation;

public class FragmentDialog_SelectPayment extends DialogFragment {
    private String TAG = FragmentDialog_SelectPayment.class.getSimpleName();
    /**
     * Taken from the inflated view in onCreateView and used only for the toasts.
     */
    private Context context;
    private Validation validation;
    /**
     * Set only through newInstance. The no-arg constructor leaves it null, and it is not restored
     * when the fragment is re-created, so a re-created dialog closes in onCreate.
     */
    private DomainResponseCallback callback;

    @InjectView(R.id.select_payment_img_paypal) ImageView imgPaypal;
    @InjectView(R.id.select_payment_img_visa) ImageView imgVisa;

    public FragmentDialog_SelectPayment(){}

    /**
     * The callback is kept on the instance itself, not in the arguments Bundle.
     */
    public static FragmentDialog_SelectPayment newInstance(DomainResponseCallback callback) {
        FragmentDialog_SelectPayment f = new FragmentDialog_SelectPayment();
        f.callback = callback;
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialogfragment_select_payment,container,false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        ButterKnife.inject(this,view);
        this.context = view.getContext();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs for instances built with the no-arg constructor, so the choice handlers below never
        // run with a null callback.
        if (callback == null) dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Built from the hosting activity here, whereas the booking summary dialog builds its
        // helper from the view's context.
        this.validation = new Validation(this.getActivity());
    }

    @OnClick(R.id.select_payment_img_paypal)
    public void selectedPaymentPaypal(){
        // On OK the callback runs before the booked flag is set, so code in the callback still
        // sees the flag's previous value. The data argument is always null; the choice travels
        // only in the result string.
        validation.showVerifyDialog("Trip", "Are you sure you want to book this trip?", new Validation.ValidationCallback() {
            @Override
            public void onClickOk() {
                Toast.makeText(context, "Please wait while we process your trip.", Toast.LENGTH_LONG).show();

                callback.onApiResponse("PAYPAL",null);
                AppSingleton.getInstance().setTemporary_trap_isbooked(true);
                dismiss();
            }

            @Override
            public void onClickClose() {

            }
        });
    }

    @OnClick(R.id.select_payment_img_visa)
    public void selectedPaymentVisa(){
        // Same sequence as the PayPal handler, differing only in the result string "VISA" and the
        // prompt text.
        validation.showVerifyDialog("Trip", "Are you sure you want to this trip?", new Validation.ValidationCallback() {
            @Override
            public void onClickOk() {
                Toast.makeText(context,"Please wait while we process your trip.", Toast.LENGTH_LONG).show();

                callback.onApiResponse("VISA",null);
                AppSingleton.getInstance().setTemporary_trap_isbooked(true);
                dismiss();
            }

            @Override
            public void onClickClose() {

            }
        });
    }

    @OnClick(R.id.select_payment_btnclose)
    public void closeDialog(){
        // Dismisses without calling the callback, so the caller receives no result when the user
        // cancels.
        dismiss();
    }
}
