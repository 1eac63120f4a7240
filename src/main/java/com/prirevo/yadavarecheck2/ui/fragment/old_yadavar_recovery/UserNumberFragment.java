/*
 * First recovery step: it takes a phone number, checks its form locally and, if the check passes,
 * saves the number and asks the host to show PinCodeFragment. validateNumber reports through
 * ResponseCallBack, and onError with code -6 reveals the error text. The fragment is tied to its
 * activity: both the back button and the fragment's own onDestroy finish it.
 */
package com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prirevo.x_utils.X_ModulesPh;
import com.prirevo.yadavarecheck2.R;
import com.prirevo.yadavarecheck2.ui.activity.RecoveryOldYadavar;
import com.prirevo.yadavarecheck2.ui.fragment.BaseFragment;

public class UserNumberFragment extends BaseFragment {

    @BindView(R.id.frg_roy_user_number_edit_text)
    EditText userNumberEditText;
    @BindView(R.id.frg_roy_user_number_error_message)
    TextView errorMessage;
    @BindView(R.id.frg_roy_user_number_submit_and_continue_text)
    TextView submitAndContinueText;
    @BindView(R.id.frg_roy_user_number_back_text)
    TextView backText;

    /**
     * Cast to Activity and to RecoveryOldYadavar, so it must be both. It is set by newInstance
     * and again by onAttach.
     */
    private Context context;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Replaces the context given to newInstance, so a re-created fragment casts the current
        // activity.
        this.context = context;
    }

    private void finishActivity() {
        ((Activity) context).finish();
    }

    public static UserNumberFragment newInstance(Context context) {

        UserNumberFragment fragment = new UserNumberFragment();
        fragment.context = context;
        fragment.setTitle("UserNumberFragment");
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_roy_user_number, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying this fragment also finishes the host activity.
        finishActivity();
    }

    @OnClick({R.id.frg_roy_user_number_submit_and_continue_text, R.id.frg_roy_user_number_back_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.frg_roy_user_number_submit_and_continue_text:
                validateNumber(new ResponseCallBack() {
                    @Override
                    public void onSuccess() {
                        // Saved before PinCodeFragment is built, because that fragment reads this
                        // key in a field initializer.
                        X_ModulesPh.Companion.saveValue("TX_USER_NUMBER", userNumberEditText.getText().toString());
                        ((RecoveryOldYadavar) context).showFragment(PinCodeFragment.newInstance(context));
                    }

                    @Override
                    public void onError(int errorCode) {
                        switch (errorCode) {
                            // -6 is the only code validateNumber passes, so any other code would
                            // be ignored here.
                            case -6:
                                errorMessage.setVisibility(View.VISIBLE);
                                break;
                        }
                    }
                });
                break;

            case R.id.frg_roy_user_number_back_text:
                finishActivity();
                break;
        }
    }

    private void validateNumber(ResponseCallBack responseCallBack) {

        // matches() needs the whole text to fit: "0", then "9", then exactly nine more characters
        // of any kind. For example, "09123456789" (11 characters) passes, while "9123456789" and
        // "091234567890" fail.
        if (userNumberEditText.getText().toString().matches("(^[0][9].{9}$)")) {
            // Hides an error left visible by an earlier failed try.
            errorMessage.setVisibility(View.INVISIBLE);
            responseCallBack.onSuccess();
        } else
            responseCallBack.onError(-6);
    }

    /**
     * Lets validateNumber report its result. Each call invokes exactly one of the two methods.
     */
    interface ResponseCallBack {
        void onSuccess();

        void onError(int errorCode);
    }

}
