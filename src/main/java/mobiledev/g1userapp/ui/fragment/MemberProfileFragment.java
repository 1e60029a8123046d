/*
 * Shows the signed-in member's details and lets them change their password through a RoboSpice
 * request. onCreateView inflates the layout, binds the widgets with ButterKnife, keeps the view's
 * context and fills the text views from AppSingleton. onResume starts spiceManager with that
 * context and onPause asks it to stop. A click on the change button checks that the new and
 * confirm fields match, then calls the private overload, which shows a progress dialog, sends the
 * request through ChangePasswordController and reports the result in an alert. Both the request
 * and the dialogs use the stored context, so they depend on onCreateView having run first.
 */
package mobiledev.g1userapp.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.octo.android.robospice.SpiceManager;

import mobiledev.g1userapp.R;
import mobiledev.g1userapp.domain.callbacks.DomainResponseCallback;
import mobiledev.g1userapp.domain.controllers.ChangePasswordController;
import mobiledev.g1userapp.domain.models.trip.UserMemberInfo;
import mobiledev.g1userapp.domain.robospice.RoboSpiceServiceCLIENT;
import mobiledev.g1userapp.ui.activity.MyActivityController;
import mobiledev.g1userapp.ui.utilities.AppSingleton;

public class MemberProfileFragment extends Fragment {


    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    //init fields
    private String TAG = MemberProfileFragment.class.getSimpleName();
    /**
     * Each fragment instance has its own manager. It is started in onResume and told to stop in
     * onPause.
     */
    private SpiceManager spiceManager = new SpiceManager(RoboSpiceServiceCLIENT.class);
    /**
     * Set in onCreateView from the inflated view and null before that. It is used to start
     * spiceManager and to build the dialogs.
     */
    private Context context;
    /**
     * onAttach reads this section number back out of the arguments, so the fragment should be
     * created through this method.
     */
    public static MemberProfileFragment newInstance(int sectionNumber) {
        MemberProfileFragment fragment = new MemberProfileFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * These fields are filled by ButterKnife.inject in onCreateView. They are not private because
     * the injector assigns them directly.
     */
    @InjectView(R.id.member_profile_tv_name) TextView tvName;
    @InjectView(R.id.member_profile_tv_mobile) TextView tvMobile;
    @InjectView(R.id.member_profile_tv_email) TextView tvEmail;
    @InjectView(R.id.member_profile_tv_company) TextView tvCompany;

    @InjectView(R.id.member_profile_pass_edOldPass) EditText edOldpass;
    @InjectView(R.id.member_profile_pass_edNewPass) EditText edNewpass;
    @InjectView(R.id.member_profile_pass_edConPass) EditText edConpass;
    @InjectView(R.id.member_profile_pass_btnChange) Button btnchange;

    public MemberProfileFragment() {
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_memberprofile, container, false);
        // Binding has to come after inflate and before showUserInfo, which writes into these
        // widgets.
        ButterKnife.inject(this, view);

        context = view.getContext();

        showUserInfo();
        return view;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * The host activity is cast to MyActivityController, so it has to implement that type, and it
     * is told which section number this fragment shows.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((MyActivityController) activity).onSectionAttached(
                getArguments().getInt(ARG_SECTION_NUMBER));
    }

    @Override
    public void onResume() {
        // The isStarted check keeps a second resume from starting the manager again.
        if (!spiceManager.isStarted()) {
            spiceManager.start(context);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        spiceManager.shouldStop();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The uuid comes from AppSingleton. For example, new "abc" with confirm "abd" fails the check
     * and only shows the mismatch dialog, so no request is sent.
     */
    @OnClick(R.id.member_profile_pass_btnChange)
    public void changePassword(){
        //get data
        String uuid = AppSingleton.getInstance().getUserMemberInfo().getUuid();
        //calling the change password service
        if(checkNew_Confirm(edNewpass.getText().toString(), edConpass.getText().toString())){
            changePassword(uuid, edOldpass.getText().toString(), edNewpass.getText().toString());
        }else{
            showDialog("New Password and Confirm Password don't match.");
        }

    }



    /*picks information from the singleton class*/
    private void showUserInfo(){
        // The first and last names are joined with a single space. Each getUserInfo call reads
        // AppSingleton again.
        tvName.setText(getUserInfo().getFirstname()+" "+getUserInfo().getLastname());
        tvMobile.setText(getUserInfo().getContact_no());
        tvEmail.setText(getUserInfo().getEmail());
        tvCompany.setText(getUserInfo().getCompany());
    }
    private UserMemberInfo getUserInfo(){
        return AppSingleton.getInstance().getUserMemberInfo();
    }


    /**
     * The comparison is exact and case-sensitive, so "Abc" and "abc" do not match. Two empty
     * fields do match.
     */
    private boolean checkNew_Confirm(String newP, String confirmP){
        return newP.equals(confirmP);
    }


    /*this method is used to change the password of the current session user*/
    /*this function will be used to enable the user to change the password of his/her account*/
    private void changePassword(String user_id, String old_pass, String new_pass){
        //call robospice for the password change
        final ProgressDialog progressDialog = new ProgressDialog(context);
        // The progress dialog is shown before the request and closed in both callbacks.
        progressDialog.setTitle("Loading...");
        progressDialog.show();

        ChangePasswordController changePasswordController = new ChangePasswordController();
        // This fragment's spiceManager is passed in, and it is started in onResume.
        changePasswordController.roboChangePassword(spiceManager, user_id, old_pass, new_pass,
                new DomainResponseCallback(){

                    @Override
                    public void onApiResponse(String result, Object obj) {
                        progressDialog.dismiss();
                        // Only the exact string "successful" counts as a success. Any other result
                        // string shows the invalid-credentials message.
                        if(result.equals("successful")){
                            //successfully changed password
                            showDialog("Password successfully change.");
                        }else{
                            //something went wrong
                            showDialog("Invalid Username and Password.");
                        }

                    }

                    @Override
                    public void onApiError(String error) {
                        // On error the progress dialog closes and the error is shown.
                        progressDialog.dismiss();
                        // The error text is logged and also shown to the user as the dialog title.
                        Log.e(TAG, "onApiError-"+error);
                        showDialog(error);
                    }
                });

    }

    /**
     * The message becomes the alert's title. The Ok listener is empty, so pressing it only closes
     * the dialog.
     */
    private void showDialog(String msg){
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(msg);
        alertDialog.setNeutralButton("Ok", new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        alertDialog.show();
    }


}
