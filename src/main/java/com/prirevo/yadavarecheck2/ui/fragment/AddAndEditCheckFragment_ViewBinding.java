/*
 * Connects the views of an inflated layout to fields of an AddAndEditCheckFragment and sends their
 * clicks to the fragment's onViewClicked and onTagClicked handlers, using Butterknife helpers. The
 * constructor looks up each view by resource id under the given root, casts it to the widget class
 * the fragment expects, and assigns it to the fragment. For each clickable view it also attaches a
 * debouncing listener and keeps a private reference. unbind reverses all of this in one pass: it
 * nulls the fragment's fields, detaches every listener and drops its own references. The
 * constructor must complete first, and unbind may be called only once per instance.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import at.markushi.ui.CircleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

/**
 * Implements Butterknife's Unbinder, so the owner keeps this object from construction and calls
 * unbind once to release every view reference and click listener that the constructor set up.
 */
public class AddAndEditCheckFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is non-null from construction until the first unbind, and unbind
   * relies on that null check to reject a second call.
   */
  private AddAndEditCheckFragment target;

  /**
   * Each private View field below holds a view that received a click listener, so unbind can
   * detach it later. There are 35 such views. Nine of them, from the price text container onward,
   * have no matching field on the fragment, so these fields are the only handle for removing their
   * listeners.
   */
  private View chkModeReceiveContainerView;

  private View chkModePaidContainerView;

  private View bnkNameTextView;

  private View chkStateTextView;

  private View chkPriceWarningView;

  private View chkDueDateWarningView;

  private View chkBankWarningView;

  private View chkSpentToView;

  private View removePayeeView;

  private View frontImageNotAttachView;

  private View backImageNotAttachView;

  private View checkFrontImageView;

  private View checkBackImageView;

  private View redTagView;

  private View orangeTagView;

  private View yellowTagView;

  private View greenTagView;

  private View blueTagView;

  private View purpleTagView;

  private View noColorTagView;

  private View checkNumberClearView;

  private View inCaseClearView;

  private View issuedDateClearView;

  private View checkCityClearView;

  private View checkBranchClearView;

  private View accountNumberClearView;

  private View checkPriceTextContainerView;

  private View checkDueDateTextContainerView;

  private View headerSaveTextView;

  private View frontImageDeleteTextView;

  private View frontImageReplaceTextView;

  private View backImageDeleteTextView;

  private View backImageReplaceTextView;

  private View recipientContainerView;

  private View issuedDateContainerView;

  /**
   * Must run on the main thread, because it reads and modifies views. source must be the root of a
   * hierarchy that contains every id looked up here. Utils.findRequiredView and
   * findRequiredViewAsType throw IllegalStateException, quoting the description string, when an id
   * is absent. castView throws when the view has a different class. Nothing is rolled back, so
   * fields and listeners set before a failing lookup stay set.
   */
  @UiThread
  public AddAndEditCheckFragment_ViewBinding(final AddAndEditCheckFragment target, View source) {
    // Stored only so unbind can find the fragment again. The listeners below capture the final
    // parameter instead, so they do not depend on this field.
    this.target = target;

    // A scratch variable reused for each clickable lookup. It first holds the untyped view so that
    // the view can be both cast for the fragment field and saved in a private field.
    View view;
    // A display-only binding: find and cast in one call, with no listener. The layout's view for
    // this id must be a TextView or a subclass of it, or construction stops here.
    target.chkPriceText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_check_price_text, "field 'chkPriceText'", TextView.class);
    // For clickable views the description names both the field and the method, so a missing-id
    // error says which handler also depended on the view.
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_mode_receive_container, "field 'chkModeContainer_receive' and method 'onViewClicked'");
    target.chkModeContainer_receive = Utils.castView(view, R.id.new_and_edit_check_activity_check_mode_receive_container, "field 'chkModeContainer_receive'", ConstraintLayout.class);
    // This reference is what lets unbind call setOnClickListener(null) on the same view later.
    chkModeReceiveContainerView = view;
    // Butterknife's DebouncingOnClickListener ignores a click that arrives before the previous
    // click has been re-enabled on the main thread. A quick double tap therefore reaches doClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every onViewClicked binding shares this one handler, so the fragment has to tell the
        // clicked views apart from the View it receives, for example by id. It cannot rely on
        // which listener fired.
        target.onViewClicked(v);
      }
    });
    // Bound the same way as the receive container above, with its own listener instance and its
    // own private reference.
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_mode_paid_container, "field 'chkModeContainer_paid' and method 'onViewClicked'");
    target.chkModeContainer_paid = Utils.castView(view, R.id.new_and_edit_check_activity_check_mode_paid_container, "field 'chkModeContainer_paid'", ConstraintLayout.class);
    chkModePaidContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These three containers are bound for display only. No listener is attached, so unbind only
    // nulls the matching fragment fields.
    target.chkSpentToContainer = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_check_spent_to_container, "field 'chkSpentToContainer'", ConstraintLayout.class);
    target.chkBackNumberContainer = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_check_back_no_container, "field 'chkBackNumberContainer'", ConstraintLayout.class);
    target.chkBankContainer = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_t_check_bank_container, "field 'chkBankContainer'", ConstraintLayout.class);
    target.chkDueDateText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_check_due_date_text, "field 'chkDueDateText'", TextView.class);
    // The bank name text is both stored on the fragment and clickable. Its clicks go to the same
    // onViewClicked as the mode containers.
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_bank_name_text, "field 'bnkNameText' and method 'onViewClicked'");
    target.bnkNameText = Utils.castView(view, R.id.new_and_edit_check_activity_check_bank_name_text, "field 'bnkNameText'", TextView.class);
    bnkNameTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The state text is bound exactly like the bank name text, including its own private reference
    // for later listener removal.
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_stat_text, "field 'chkStateText' and method 'onViewClicked'");
    target.chkStateText = Utils.castView(view, R.id.new_and_edit_check_activity_check_stat_text, "field 'chkStateText'", TextView.class);
    chkStateTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recipient and issued-date text fields are display-only here. Their surrounding
    // containers are registered for clicks further down without any fragment field.
    target.chkRecipientText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_recipient_text, "field 'chkRecipientText'", TextView.class);
    target.chkIssuedDateText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_issued_date_text, "field 'chkIssuedDateText'", TextView.class);
    target.bnkLogoImageView = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_check_bank_icon, "field 'bnkLogoImageView'", ImageView.class);
    // The fragment field types must accept the class passed to findRequiredViewAsType: EditText
    // here, and AutoCompleteTextView for the account number, in-case, city and branch inputs. A
    // view declared with a narrower class in the layout would still pass, because the check is an
    // instanceof test.
    target.chkNumberEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_check_number_edit_text, "field 'chkNumberEditText'", EditText.class);
    target.accountNumberEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_account_number_edit_text, "field 'accountNumberEditText'", AutoCompleteTextView.class);
    target.chkInCaseEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_in_case_edit_text, "field 'chkInCaseEditText'", AutoCompleteTextView.class);
    target.chkCityEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_check_city_edit_text, "field 'chkCityEditText'", AutoCompleteTextView.class);
    target.chkBranchEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_check_branch_edit_text, "field 'chkBranchEditText'", AutoCompleteTextView.class);
    target.chkDescriptionEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_check_description_edit_text, "field 'chkDescriptionEditText'", EditText.class);
    target.chkInquiryEditText = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_check_inquiry_edit_text, "field 'chkInquiryEditText'", EditText.class);
    // The three warning views are cast to ImageView, so the layout must declare image views for
    // these ids. Each one is also clickable and routed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_price_warning_text, "field 'chkPriceWarningText' and method 'onViewClicked'");
    target.chkPriceWarningText = Utils.castView(view, R.id.new_and_edit_check_activity_check_price_warning_text, "field 'chkPriceWarningText'", ImageView.class);
    chkPriceWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_due_date_warning_text, "field 'chkDueDateWarningText' and method 'onViewClicked'");
    target.chkDueDateWarningText = Utils.castView(view, R.id.new_and_edit_check_activity_check_due_date_warning_text, "field 'chkDueDateWarningText'", ImageView.class);
    chkDueDateWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_bank_warning_text, "field 'chkBankWarningText' and method 'onViewClicked'");
    target.chkBankWarningText = Utils.castView(view, R.id.new_and_edit_check_activity_check_bank_warning_text, "field 'chkBankWarningText'", ImageView.class);
    chkBankWarningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The spent-to text is clickable, while its container bound earlier is display-only. A tap on
    // the container area outside this text therefore produces no callback.
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_spent_to_text, "field 'chkSpentTo' and method 'onViewClicked'");
    target.chkSpentTo = Utils.castView(view, R.id.new_and_edit_check_activity_check_spent_to_text, "field 'chkSpentTo'", TextView.class);
    chkSpentToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only bindings for the back-number text, the recipient title, the page header and the
    // scroll view that wraps the form.
    target.chkBackNo = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_check_back_no_text, "field 'chkBackNo'", TextView.class);
    target.payeeTitle = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_recipient_title, "field 'payeeTitle'", TextView.class);
    target.rootScrollView = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_activity_scroll_view, "field 'rootScrollView'", ScrollView.class);
    // The payee clear button is an ImageView with a click listener. Like all onViewClicked
    // bindings, it passes the raw view to the handler.
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_payee_name_clear_btn, "field 'removePayee' and method 'onViewClicked'");
    target.removePayee = Utils.castView(view, R.id.new_and_edit_check_activity_payee_name_clear_btn, "field 'removePayee'", ImageView.class);
    removePayeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pageHeader = Utils.findRequiredViewAsType(source, R.id.new_and_edit_check_header_title, "field 'pageHeader'", TextView.class);
    // For each image side, only the not-attached container is clickable. The attached container
    // bound next is display-only, so clicks in the attached state reach the fragment only through
    // the image view itself and the delete and replace texts.
    view = Utils.findRequiredView(source, R.id.frg_new_and_edit_check_front_image_not_attach_container, "field 'frontImageNotAttachContainer' and method 'onViewClicked'");
    target.frontImageNotAttachContainer = Utils.castView(view, R.id.frg_new_and_edit_check_front_image_not_attach_container, "field 'frontImageNotAttachContainer'", ConstraintLayout.class);
    frontImageNotAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.frontImageAttachedContainer = Utils.findRequiredViewAsType(source, R.id.frg_new_and_edit_check_front_image_attached_container, "field 'frontImageAttachedContainer'", ConstraintLayout.class);
    // This mirrors the front-image pair for the back image: the clickable not-attached container,
    // then the display-only attached container.
    view = Utils.findRequiredView(source, R.id.frg_new_and_edit_check_back_image_not_attach_container, "field 'backImageNotAttachContainer' and method 'onViewClicked'");
    target.backImageNotAttachContainer = Utils.castView(view, R.id.frg_new_and_edit_check_back_image_not_attach_container, "field 'backImageNotAttachContainer'", ConstraintLayout.class);
    backImageNotAttachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.backImageAttachedContainer = Utils.findRequiredViewAsType(source, R.id.frg_new_and_edit_check_back_image_attached_container, "field 'backImageAttachedContainer'", ConstraintLayout.class);
    // Both cheque image views are clickable and bound to onViewClicked. Their clicks go to the
    // same handler as the not-attached containers.
    view = Utils.findRequiredView(source, R.id.frg_new_and_edit_check_front_image_img, "field 'checkFrontImageImgView' and method 'onViewClicked'");
    target.checkFrontImageImgView = Utils.castView(view, R.id.frg_new_and_edit_check_front_image_img, "field 'checkFrontImageImgView'", ImageView.class);
    checkFrontImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_new_and_edit_check_back_image_img, "field 'checkBackImageImgView' and method 'onViewClicked'");
    target.checkBackImageImgView = Utils.castView(view, R.id.frg_new_and_edit_check_back_image_img, "field 'checkBackImageImgView'", ImageView.class);
    checkBackImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The seven tag buttons are CircleButton widgets from the at.markushi.ui library. They use a
    // separate handler that receives the typed button. Their ids must also exist in this same
    // hierarchy, because every lookup uses source.
    view = Utils.findRequiredView(source, R.id.add_expenses_and_incomes_activity_tag1_button, "field 'redTag' and method 'onTagClicked'");
    target.redTag = Utils.castView(view, R.id.add_expenses_and_incomes_activity_tag1_button, "field 'redTag'", CircleButton.class);
    redTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Utils.castParam checks that v is a CircleButton before the call. On a mismatch it throws
        // IllegalStateException naming argument 0 of doClick and parameter 0 of onTagClicked. The
        // same view already passed castView to CircleButton above, so this check holds whenever
        // construction succeeded.
        target.onTagClicked((CircleButton) Utils.castParam(v, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    // The remaining six tag bindings repeat the red tag's pattern. Only the id, the fragment field
    // and the private reference change, and all seven call the same onTagClicked.
    view = Utils.findRequiredView(source, R.id.add_expenses_and_incomes_activity_tag2_button, "field 'orangeTag' and method 'onTagClicked'");
    target.orangeTag = Utils.castView(view, R.id.add_expenses_and_incomes_activity_tag2_button, "field 'orangeTag'", CircleButton.class);
    orangeTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagClicked((CircleButton) Utils.castParam(v, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.add_expenses_and_incomes_activity_tag3_button, "field 'yellowTag' and method 'onTagClicked'");
    target.yellowTag = Utils.castView(view, R.id.add_expenses_and_incomes_activity_tag3_button, "field 'yellowTag'", CircleButton.class);
    yellowTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagClicked((CircleButton) Utils.castParam(v, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.add_expenses_and_incomes_activity_tag4_button, "field 'greenTag' and method 'onTagClicked'");
    target.greenTag = Utils.castView(view, R.id.add_expenses_and_incomes_activity_tag4_button, "field 'greenTag'", CircleButton.class);
    greenTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagClicked((CircleButton) Utils.castParam(v, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.add_expenses_and_incomes_activity_tag5_button, "field 'blueTag' and method 'onTagClicked'");
    target.blueTag = Utils.castView(view, R.id.add_expenses_and_incomes_activity_tag5_button, "field 'blueTag'", CircleButton.class);
    blueTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagClicked((CircleButton) Utils.castParam(v, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.add_expenses_and_incomes_activity_tag6_button, "field 'purpleTag' and method 'onTagClicked'");
    target.purpleTag = Utils.castView(view, R.id.add_expenses_and_incomes_activity_tag6_button, "field 'purpleTag'", CircleButton.class);
    purpleTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagClicked((CircleButton) Utils.castParam(v, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.add_expenses_and_incomes_activity_tag7_button, "field 'noColorTag' and method 'onTagClicked'");
    target.noColorTag = Utils.castView(view, R.id.add_expenses_and_incomes_activity_tag7_button, "field 'noColorTag'", CircleButton.class);
    noColorTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTagClicked((CircleButton) Utils.castParam(v, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    // The clear buttons for check number, in-case, issued date, city, branch and account number
    // are ImageViews stored on the fragment. All six share onViewClicked, so the handler must
    // match each one to the input it clears.
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_number_clear_btn, "field 'checkNumberClearBtn' and method 'onViewClicked'");
    target.checkNumberClearBtn = Utils.castView(view, R.id.new_and_edit_check_activity_check_number_clear_btn, "field 'checkNumberClearBtn'", ImageView.class);
    checkNumberClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_in_case_clear_btn, "field 'inCaseClearBtn' and method 'onViewClicked'");
    target.inCaseClearBtn = Utils.castView(view, R.id.new_and_edit_check_activity_in_case_clear_btn, "field 'inCaseClearBtn'", ImageView.class);
    inCaseClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_issued_date_clear_btn, "field 'issuedDateClearBtn' and method 'onViewClicked'");
    target.issuedDateClearBtn = Utils.castView(view, R.id.new_and_edit_check_activity_issued_date_clear_btn, "field 'issuedDateClearBtn'", ImageView.class);
    issuedDateClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_city_clear_btn, "field 'checkCityClearBtn' and method 'onViewClicked'");
    target.checkCityClearBtn = Utils.castView(view, R.id.new_and_edit_check_activity_check_city_clear_btn, "field 'checkCityClearBtn'", ImageView.class);
    checkCityClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_branch_clear_btn, "field 'checkBranchClearBtn' and method 'onViewClicked'");
    target.checkBranchClearBtn = Utils.castView(view, R.id.new_and_edit_check_activity_check_branch_clear_btn, "field 'checkBranchClearBtn'", ImageView.class);
    checkBranchClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_account_number_clear_btn, "field 'accountNumberClearBtn' and method 'onViewClicked'");
    target.accountNumberClearBtn = Utils.castView(view, R.id.new_and_edit_check_activity_account_number_clear_btn, "field 'accountNumberClearBtn'", ImageView.class);
    accountNumberClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the first of nine click-only bindings. The description names only the method, and no
    // fragment field is assigned, so the fragment never holds these views directly.
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_price_text_container, "method 'onViewClicked'");
    checkPriceTextContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_check_due_date_text_container, "method 'onViewClicked'");
    checkDueDateTextContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The header save text is a click-only binding. The debouncing listener keeps a fast double
    // tap from calling onViewClicked twice for the same save.
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_header_save_text, "method 'onViewClicked'");
    headerSaveTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The delete and replace texts for the front and back images are click-only as well. The
    // handler must separate four views that differ only by side and action.
    view = Utils.findRequiredView(source, R.id.frg_new_and_edit_check_front_image_attached_delete_text, "method 'onViewClicked'");
    frontImageDeleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_new_and_edit_check_front_image_attached_replace_text, "method 'onViewClicked'");
    frontImageReplaceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_new_and_edit_check_back_image_attached_delete_text, "method 'onViewClicked'");
    backImageDeleteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_new_and_edit_check_back_image_attached_replace_text, "method 'onViewClicked'");
    backImageReplaceTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The recipient and issued-date containers take clicks for the whole row, while the text views
    // inside them stay display-only fields.
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_recipient_container, "method 'onViewClicked'");
    recipientContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_and_edit_check_activity_issued_date_container, "method 'onViewClicked'");
    issuedDateContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy is needed because the field is cleared on the next line, before the fragment's
    // view fields are nulled.
    AddAndEditCheckFragment target = this.target;
    // The first call sets target to null, so any later call fails here instead of clearing an
    // already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the rest of the work, so even a call that fails partway cannot be
    // repeated to run the cleanup twice.
    this.target = null;

    // Nulls all 47 view fields that the constructor assigned on the fragment, so the fragment
    // keeps no views once its layout is gone. Code that touches one of these fields after unbind
    // gets a NullPointerException.
    target.chkPriceText = null;
    target.chkModeContainer_receive = null;
    target.chkModeContainer_paid = null;
    target.chkSpentToContainer = null;
    target.chkBackNumberContainer = null;
    target.chkBankContainer = null;
    target.chkDueDateText = null;
    target.bnkNameText = null;
    target.chkStateText = null;
    target.chkRecipientText = null;
    target.chkIssuedDateText = null;
    target.bnkLogoImageView = null;
    target.chkNumberEditText = null;
    target.accountNumberEditText = null;
    target.chkInCaseEditText = null;
    target.chkCityEditText = null;
    target.chkBranchEditText = null;
    target.chkDescriptionEditText = null;
    target.chkInquiryEditText = null;
    target.chkPriceWarningText = null;
    target.chkDueDateWarningText = null;
    target.chkBankWarningText = null;
    target.chkSpentTo = null;
    target.chkBackNo = null;
    target.payeeTitle = null;
    target.rootScrollView = null;
    target.removePayee = null;
    target.pageHeader = null;
    target.frontImageNotAttachContainer = null;
    target.frontImageAttachedContainer = null;
    target.backImageNotAttachContainer = null;
    target.backImageAttachedContainer = null;
    target.checkFrontImageImgView = null;
    target.checkBackImageImgView = null;
    target.redTag = null;
    target.orangeTag = null;
    target.yellowTag = null;
    target.greenTag = null;
    target.blueTag = null;
    target.purpleTag = null;
    target.noColorTag = null;
    target.checkNumberClearBtn = null;
    target.inCaseClearBtn = null;
    target.issuedDateClearBtn = null;
    target.checkCityClearBtn = null;
    target.checkBranchClearBtn = null;
    target.accountNumberClearBtn = null;

    // Each of the 35 listeners captures the fragment, so a view that outlives this binding would
    // keep calling into it. Each listener is removed before the reference is dropped. These calls
    // dereference the fields without null checks, which assumes the constructor completed.
    chkModeReceiveContainerView.setOnClickListener(null);
    chkModeReceiveContainerView = null;
    chkModePaidContainerView.setOnClickListener(null);
    chkModePaidContainerView = null;
    bnkNameTextView.setOnClickListener(null);
    bnkNameTextView = null;
    chkStateTextView.setOnClickListener(null);
    chkStateTextView = null;
    chkPriceWarningView.setOnClickListener(null);
    chkPriceWarningView = null;
    chkDueDateWarningView.setOnClickListener(null);
    chkDueDateWarningView = null;
    chkBankWarningView.setOnClickListener(null);
    chkBankWarningView = null;
    chkSpentToView.setOnClickListener(null);
    chkSpentToView = null;
    removePayeeView.setOnClickListener(null);
    removePayeeView = null;
    frontImageNotAttachView.setOnClickListener(null);
    frontImageNotAttachView = null;
    backImageNotAttachView.setOnClickListener(null);
    backImageNotAttachView = null;
    checkFrontImageView.setOnClickListener(null);
    checkFrontImageView = null;
    checkBackImageView.setOnClickListener(null);
    checkBackImageView = null;
    // The tag listeners are cleared the same way. After this, a click on a tag button no longer
    // reaches onTagClicked.
    redTagView.setOnClickListener(null);
    redTagView = null;
    orangeTagView.setOnClickListener(null);
    orangeTagView = null;
    yellowTagView.setOnClickListener(null);
    yellowTagView = null;
    greenTagView.setOnClickListener(null);
    greenTagView = null;
    blueTagView.setOnClickListener(null);
    blueTagView = null;
    purpleTagView.setOnClickListener(null);
    purpleTagView = null;
    noColorTagView.setOnClickListener(null);
    noColorTagView = null;
    checkNumberClearView.setOnClickListener(null);
    checkNumberClearView = null;
    inCaseClearView.setOnClickListener(null);
    inCaseClearView = null;
    issuedDateClearView.setOnClickListener(null);
    issuedDateClearView = null;
    checkCityClearView.setOnClickListener(null);
    checkCityClearView = null;
    checkBranchClearView.setOnClickListener(null);
    checkBranchClearView = null;
    accountNumberClearView.setOnClickListener(null);
    accountNumberClearView = null;
    // The nine click-only views have no fragment field, so these private references are the only
    // path for detaching their listeners.
    checkPriceTextContainerView.setOnClickListener(null);
    checkPriceTextContainerView = null;
    checkDueDateTextContainerView.setOnClickListener(null);
    checkDueDateTextContainerView = null;
    headerSaveTextView.setOnClickListener(null);
    headerSaveTextView = null;
    frontImageDeleteTextView.setOnClickListener(null);
    frontImageDeleteTextView = null;
    frontImageReplaceTextView.setOnClickListener(null);
    frontImageReplaceTextView = null;
    backImageDeleteTextView.setOnClickListener(null);
    backImageDeleteTextView = null;
    backImageReplaceTextView.setOnClickListener(null);
    backImageReplaceTextView = null;
    recipientContainerView.setOnClickListener(null);
    recipientContainerView = null;
    // This is the last listener removal. From here on this object holds no fragment and no views,
    // and it cannot be unbound again.
    issuedDateContainerView.setOnClickListener(null);
    issuedDateContainerView = null;
  }
}
