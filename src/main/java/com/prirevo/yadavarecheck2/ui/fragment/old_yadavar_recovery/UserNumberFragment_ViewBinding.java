/*
 * Binds a UserNumberFragment to its inflated layout. The constructor looks up the number edit
 * text, the submit and back texts, and the error text by id, and stores them in the fragment's
 * fields. It sends clicks on both texts to the fragment's single onViewClicked method through
 * debouncing listeners. unbind undoes all of this and may run only once per binding.
 */
package com.prirevo.yadavarecheck2.ui.fragment.old_yadavar_recovery;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class UserNumberFragment_ViewBinding implements Unbinder {
    private UserNumberFragment target;

    /**
     * Kept here so unbind can still detach the listener after the fragment's own field has been
     * nulled.
     */
    private View viewSubmitAndContinue;

    private View viewBack;

    @UiThread
    public UserNumberFragment_ViewBinding(final UserNumberFragment target, View source) {
        this.target = target;

        View view;
        target.userNumberEditText = Utils.findRequiredViewAsType(source, R.id.frg_roy_user_number_edit_text, "field 'userNumberEditText'", EditText.class);
        // findRequiredView throws if the id is absent; the quoted description names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.frg_roy_user_number_submit_and_continue_text, "field 'submitAndContinueText' and method 'onViewClicked'");
        target.submitAndContinueText = Utils.castView(view, R.id.frg_roy_user_number_submit_and_continue_text, "field 'submitAndContinueText'", TextView.class);
        viewSubmitAndContinue = view;
        // Both texts call the same onViewClicked, so the fragment must tell them apart by the view
        // it is passed. The debouncing listener filters rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.frg_roy_user_number_back_text, "field 'backText' and method 'onViewClicked'");
        target.backText = Utils.castView(view, R.id.frg_roy_user_number_back_text, "field 'backText'", TextView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.errorMessage = Utils.findRequiredViewAsType(source, R.id.frg_roy_user_number_error_message, "field 'errorMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserNumberFragment target = this.target;
        // target doubles as the "still bound" flag: a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userNumberEditText = null;
        target.submitAndContinueText = null;
        target.backText = null;
        target.errorMessage = null;

        // Detaching the listeners drops the anonymous listeners' captured reference to the
        // fragment.
        viewSubmitAndContinue.setOnClickListener(null);
        viewSubmitAndContinue = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
