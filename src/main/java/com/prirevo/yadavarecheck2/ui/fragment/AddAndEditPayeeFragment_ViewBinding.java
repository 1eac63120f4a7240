/*
 * Connects the views of the payee fragment's layout to its fields and routes seven clickable views
 * to its single onViewClicked handler. The constructor looks up each view by id, casts it to the
 * field's type, and for clickable views keeps a reference and sets a debouncing listener. unbind
 * reverses this: it nulls the fragment's view fields, removes the listeners and drops the
 * references. A second unbind on the same instance throws.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sevenheaven.iosswitch.ShSwitchView;
import com.prirevo.yadavarecheck2.R;

public class AddAndEditPayeeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled at the start of unbind, so a null value marks this binding
     * as already cleared.
     */
    private AddAndEditPayeeFragment target;

    /**
     * Each clickable view is held here as well as in the fragment, so unbind can remove its
     * listener after the fragment's fields are nulled.
     */
    private View saveView;

    private View nameClearView;

    private View accountNumberClearView;

    private View cardNumberClearView;

    private View phoneNumberClearView;

    private View nationalCodeClearView;

    private View removeView;

    /**
     * Must run on the UI thread. Every lookup is required, so a layout missing one of these ids
     * fails during construction instead of leaving a null field.
     */
    @UiThread
    public AddAndEditPayeeFragment_ViewBinding(final AddAndEditPayeeFragment target, View source) {
        this.target = target;

        View view;
        // The description string names the field and the method, so a failed lookup or cast
        // reports which binding broke.
        view = Utils.findRequiredView(source, R.id.new_and_edit_payee_activity_save_textview, "field 'saveTextView' and method 'onViewClicked'");
        target.saveTextView = Utils.castView(view, R.id.new_and_edit_payee_activity_save_textview, "field 'saveTextView'", TextView.class);
        saveView = view;
        // Each listener ignores clicks that arrive in quick succession after the first, then
        // passes the clicked view to onViewClicked, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Views with no click handler are found and cast in one call and not kept in this class.
        target.nameEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_payee_activity_name_edittext, "field 'nameEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_payee_activity_name_edittext_clear_btn, "field 'nameEditTextClearBtn' and method 'onViewClicked'");
        target.nameEditTextClearBtn = Utils.castView(view, R.id.new_and_edit_payee_activity_name_edittext_clear_btn, "field 'nameEditTextClearBtn'", ImageView.class);
        nameClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.accountNumberEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_payee_activity_account_number_edittext, "field 'accountNumberEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_payee_activity_account_number_edittext_clear_btn, "field 'accountNumberEditTextClearBtn' and method 'onViewClicked'");
        target.accountNumberEditTextClearBtn = Utils.castView(view, R.id.new_and_edit_payee_activity_account_number_edittext_clear_btn, "field 'accountNumberEditTextClearBtn'", ImageView.class);
        accountNumberClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.cardNumberEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_payee_activity_card_number_edittext, "field 'cardNumberEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_payee_activity_card_number_edittext_clear_btn, "field 'cardNumberEditTextClearBtn' and method 'onViewClicked'");
        target.cardNumberEditTextClearBtn = Utils.castView(view, R.id.new_and_edit_payee_activity_card_number_edittext_clear_btn, "field 'cardNumberEditTextClearBtn'", ImageView.class);
        cardNumberClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_payee_activity_phone_number_edittext, "field 'phoneNumberEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_payee_activity_phone_number_edittext_clear_btn, "field 'phoneNumberEditTextClearBtn' and method 'onViewClicked'");
        target.phoneNumberEditTextClearBtn = Utils.castView(view, R.id.new_and_edit_payee_activity_phone_number_edittext_clear_btn, "field 'phoneNumberEditTextClearBtn'", ImageView.class);
        phoneNumberClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.nationalCodeEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_payee_activity_national_code_edittext, "field 'nationalCodeEditText'", EditText.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_payee_activity_national_code_edittext_clear_btn, "field 'nationalCodeEditTextClearBtn' and method 'onViewClicked'");
        target.nationalCodeEditTextClearBtn = Utils.castView(view, R.id.new_and_edit_payee_activity_national_code_edittext_clear_btn, "field 'nationalCodeEditTextClearBtn'", ImageView.class);
        nationalCodeClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The status switch gets no listener here; the fragment reads its state only when saving.
        target.payeeStatusSwitch = Utils.findRequiredViewAsType(source, R.id.new_and_edit_payee_activity_payee_status_switch, "field 'payeeStatusSwitch'", ShSwitchView.class);
        view = Utils.findRequiredView(source, R.id.new_and_edit_payee_activity_remove_layout, "field 'removeLayout' and method 'onViewClicked'");
        target.removeLayout = Utils.castView(view, R.id.new_and_edit_payee_activity_remove_layout, "field 'removeLayout'", ConstraintLayout.class);
        removeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.titleTxtView = Utils.findRequiredViewAsType(source, R.id.new_and_edit_payee_activity_title_textview, "field 'titleTxtView'", TextView.class);
    }

    /**
     * Subclasses that override this must call the super method.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddAndEditPayeeFragment target = this.target;
        // Guards against a second call, which would otherwise hit the already nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind call fail at the check above.
        this.target = null;

        // The fragment's view fields are nulled so it no longer holds the destroyed views.
        target.saveTextView = null;
        target.nameEditText = null;
        target.nameEditTextClearBtn = null;
        target.accountNumberEditText = null;
        target.accountNumberEditTextClearBtn = null;
        target.cardNumberEditText = null;
        target.cardNumberEditTextClearBtn = null;
        target.phoneNumberEditText = null;
        target.phoneNumberEditTextClearBtn = null;
        target.nationalCodeEditText = null;
        target.nationalCodeEditTextClearBtn = null;
        target.payeeStatusSwitch = null;
        target.removeLayout = null;
        target.titleTxtView = null;

        // Listeners are removed before each reference is dropped, so the views no longer call back
        // into the fragment.
        saveView.setOnClickListener(null);
        saveView = null;
        nameClearView.setOnClickListener(null);
        nameClearView = null;
        accountNumberClearView.setOnClickListener(null);
        accountNumberClearView = null;
        cardNumberClearView.setOnClickListener(null);
        cardNumberClearView = null;
        phoneNumberClearView.setOnClickListener(null);
        phoneNumberClearView = null;
        nationalCodeClearView.setOnClickListener(null);
        nationalCodeClearView = null;
        removeView.setOnClickListener(null);
        removeView = null;
    }
}
