/*
 * Connects an AdvancedSearchFragment to its inflated layout. The constructor looks up each widget
 * by resource id, stores it in the fragment's fields, and attaches debounced click listeners that
 * forward to the fragment's viewClicked or onTagClicked methods. Every view that gets a listener
 * is also kept in a field of this binder, so unbind can detach it later. unbind works once, after
 * the constructor has run: it nulls the fragment's view fields, removes each listener and drops
 * the binder's own references, so neither side keeps the layout's views alive.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
 * Implements Unbinder so the owner can keep it as the handle whose unbind releases this fragment's
 * views; one instance serves one fragment and one inflated layout.
 */
public class AdvancedSearchFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set in the constructor and cleared at the start of unbind,
   * which reads null here as a sign that unbind already ran.
   */
  private AdvancedSearchFragment target;

  /**
   * Each viewXxx field keeps a view that received a click listener, whether or not the fragment
   * also has a field for it, so unbind can call setOnClickListener(null) on exactly the views that
   * got one.
   */
  private View viewPayeeRemove;

  private View viewBankRemove;

  private View viewFromPriceRemove;

  private View viewToPriceRemove;

  private View viewFromIssuedDateRemove;

  private View viewToIssuedDateRemove;

  private View viewFromDateRemove;

  private View viewToDateRemove;

  /**
   * Row containers for the status check boxes. The click is wired on the whole row, not on the
   * small ImageView check mark inside it, so a tap anywhere on the row reaches viewClicked.
   */
  private View viewReceivedContainer;

  private View viewPaidContainer;

  private View viewPendingContainer;

  private View viewPassedContainer;

  private View viewRejectedContainer;

  private View viewSpentToContainer;

  private View viewRevokedContainer;

  private View viewGuaranteeContainer;

  /**
   * Colour tag buttons; their listeners call onTagClicked with the clicked button typed as a
   * CircleButton instead of calling viewClicked.
   */
  private View viewTag1;

  private View viewTag2;

  private View viewTag3;

  private View viewTag4;

  private View viewTag5;

  private View viewTag6;

  private View viewTag7;

  /**
   * Clickable rows that the fragment has no fields for. These binder fields are the only
   * references this binding keeps to them, used solely to remove their listeners in unbind.
   */
  private View viewToDateContainer;

  private View viewToIssuedDateContainer;

  private View viewFromDateContainer;

  private View viewPayeeContainer;

  private View viewBankContainer;

  private View viewFromPriceContainer;

  private View viewToPriceContainer;

  private View viewFromIssuedDateContainer;

  /**
   * Runs on the UI thread because it reads and changes views. source is the fragment's root view,
   * and every lookup is required: if an id is missing from the layout or holds an incompatible
   * widget type, Butter Knife throws IllegalStateException quoting the description string, and
   * binding stops partway with earlier fields already set.
   */
  @UiThread
  public AdvancedSearchFragment_ViewBinding(AdvancedSearchFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a fragment field and a listener.
    View view;
    // Views bound only as fields, with no listener, use findRequiredViewAsType, which finds and
    // casts in one step.
    target.inCaseText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_in_case_edit_text, "field 'inCaseText'", EditText.class);
    target.payeeText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_payee_text, "field 'payeeText'", TextView.class);
    // Views that need a listener are fetched untyped first, so the same View can be cast for the
    // fragment field and also kept here as a plain View. The description names both the field and
    // the method so a failure message points at both.
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_payee_remove, "field 'payeeRemoveImg' and method 'viewClicked'");
    // castView checks that the view is an ImageView; a different widget type at this id makes
    // binding fail here instead of at first use.
    target.payeeRemoveImg = Utils.castView(view, R.id.advanced_search_activity_payee_remove, "field 'payeeRemoveImg'", ImageView.class);
    viewPayeeRemove = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap runs the handler once. The clicked view
    // is passed on unchanged, because the same viewClicked handles every remove icon and row bound
    // here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.bankText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_bank_text, "field 'bankText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_bank_remove, "field 'bankRemoveImg' and method 'viewClicked'");
    target.bankRemoveImg = Utils.castView(view, R.id.advanced_search_activity_bank_remove, "field 'bankRemoveImg'", ImageView.class);
    viewBankRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    // The back-number range bounds are plain EditText inputs with no click handling, unlike the
    // price and date bounds, which are TextViews paired with a remove icon and a clickable
    // container.
    target.fromBackNoEditText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_from_back_no_edit_text, "field 'fromBackNoEditText'", EditText.class);
    target.toBackNoEditText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_to_back_no_edit_text, "field 'toBackNoEditText'", EditText.class);
    target.fromPriceText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_from_price_text, "field 'fromPriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_from_price_remove, "field 'fromPriceRemoveImg' and method 'viewClicked'");
    target.fromPriceRemoveImg = Utils.castView(view, R.id.advanced_search_activity_from_price_remove, "field 'fromPriceRemoveImg'", ImageView.class);
    viewFromPriceRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.toPriceText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_to_price_text, "field 'toPriceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_to_price_remove, "field 'toPriceRemoveImg' and method 'viewClicked'");
    target.toPriceRemoveImg = Utils.castView(view, R.id.advanced_search_activity_to_price_remove, "field 'toPriceRemoveImg'", ImageView.class);
    viewToPriceRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    // The issued-date and date ranges repeat the text-plus-remove-icon pattern used for price, and
    // all of these remove icons route to viewClicked.
    target.fromIssuedDateText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_from_issued_date_text, "field 'fromIssuedDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_from_issued_date_remove, "field 'fromIssuedDateRemoveImg' and method 'viewClicked'");
    target.fromIssuedDateRemoveImg = Utils.castView(view, R.id.advanced_search_activity_from_issued_date_remove, "field 'fromIssuedDateRemoveImg'", ImageView.class);
    viewFromIssuedDateRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.toIssuedDateText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_to_issued_date_text, "field 'toIssuedDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_to_issued_date_remove, "field 'toIssuedDateRemoveImg' and method 'viewClicked'");
    target.toIssuedDateRemoveImg = Utils.castView(view, R.id.advanced_search_activity_to_issued_date_remove, "field 'toIssuedDateRemoveImg'", ImageView.class);
    viewToIssuedDateRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.fromDateText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_from_date_text, "field 'fromDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_from_date_remove, "field 'fromDateRemoveImg' and method 'viewClicked'");
    target.fromDateRemoveImg = Utils.castView(view, R.id.advanced_search_activity_from_date_remove, "field 'fromDateRemoveImg'", ImageView.class);
    viewFromDateRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.toDateText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_to_date_text, "field 'toDateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_to_date_remove, "field 'toDateRemoveImg' and method 'viewClicked'");
    target.toDateRemoveImg = Utils.castView(view, R.id.advanced_search_activity_to_date_remove, "field 'toDateRemoveImg'", ImageView.class);
    viewToDateRemove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    // The check mark ImageView is bound with no listener; the container bound next carries the
    // click for this status.
    target.receivedCheckBox = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_received_check_checkbox, "field 'receivedCheckBox'", ImageView.class);
    // The container is cast to ConstraintLayout, so the layout must use that class for this id or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_recieved_check_container, "field 'receivedConstraint' and method 'viewClicked'");
    target.receivedConstraint = Utils.castView(view, R.id.advanced_search_activity_recieved_check_container, "field 'receivedConstraint'", ConstraintLayout.class);
    viewReceivedContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.paidCheckBox = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_paid_check_checkbox, "field 'paidCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_paid_check_container, "field 'paidContainer' and method 'viewClicked'");
    target.paidContainer = Utils.castView(view, R.id.advanced_search_activity_paid_check_container, "field 'paidContainer'", ConstraintLayout.class);
    viewPaidContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.pendingCheckBox = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_pending_check_checkbox, "field 'pendingCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_pending_check_container, "field 'pendingContainer' and method 'viewClicked'");
    target.pendingContainer = Utils.castView(view, R.id.advanced_search_activity_pending_check_container, "field 'pendingContainer'", ConstraintLayout.class);
    viewPendingContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.passedCheckBox = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_passed_check_checkbox, "field 'passedCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_passed_check_container, "field 'passedContainer' and method 'viewClicked'");
    target.passedContainer = Utils.castView(view, R.id.advanced_search_activity_passed_check_container, "field 'passedContainer'", ConstraintLayout.class);
    viewPassedContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.rejectedCheckBox = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_rejected_check_checkbox, "field 'rejectedCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_rejected_check_container, "field 'rejectedContainer' and method 'viewClicked'");
    target.rejectedContainer = Utils.castView(view, R.id.advanced_search_activity_rejected_check_container, "field 'rejectedContainer'", ConstraintLayout.class);
    viewRejectedContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.spentToCheckBox = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_spent_to_check_checkbox, "field 'spentToCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_spent_to_check_container, "field 'spentToContainer' and method 'viewClicked'");
    target.spentToContainer = Utils.castView(view, R.id.advanced_search_activity_spent_to_check_container, "field 'spentToContainer'", ConstraintLayout.class);
    viewSpentToContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.revokedCheckBox = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_revoked_check_checkbox, "field 'revokedCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_revoked_check_container, "field 'revokedContainer' and method 'viewClicked'");
    target.revokedContainer = Utils.castView(view, R.id.advanced_search_activity_revoked_check_container, "field 'revokedContainer'", ConstraintLayout.class);
    viewRevokedContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    target.guaranteeCheckBox = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_guarantee_check_checkbox, "field 'guaranteeCheckBox'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_guarantee_check_container, "field 'guaranteeContainer' and method 'viewClicked'");
    target.guaranteeContainer = Utils.castView(view, R.id.advanced_search_activity_guarantee_check_container, "field 'guaranteeContainer'", ConstraintLayout.class);
    viewGuaranteeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    // Description and check number are free-text fields with no listeners.
    target.descriptionEditText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_check_description_edit_text, "field 'descriptionEditText'", EditText.class);
    target.checkNoEditText = Utils.findRequiredViewAsType(source, R.id.advanced_search_activity_check_no_edit_text, "field 'checkNoEditText'", EditText.class);
    // Tag buttons must be CircleButton in the layout, and castView checks this once at bind time.
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_tag1_button, "field 'redTag' and method 'onTagClicked'");
    target.redTag = Utils.castView(view, R.id.advanced_search_activity_tag1_button, "field 'redTag'", CircleButton.class);
    viewTag1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // castParam re-checks the clicked view against onTagClicked's CircleButton parameter. On a
        // mismatch it throws, naming doClick and onTagClicked with argument index 0. Since this
        // listener is only set on a view already cast to CircleButton, the check passes for clicks
        // on this button.
        target.onTagClicked(Utils.castParam(clickedView, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_tag2_button, "field 'orangeTag' and method 'onTagClicked'");
    target.orangeTag = Utils.castView(view, R.id.advanced_search_activity_tag2_button, "field 'orangeTag'", CircleButton.class);
    viewTag2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagClicked(Utils.castParam(clickedView, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_tag3_button, "field 'yellowTag' and method 'onTagClicked'");
    target.yellowTag = Utils.castView(view, R.id.advanced_search_activity_tag3_button, "field 'yellowTag'", CircleButton.class);
    viewTag3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagClicked(Utils.castParam(clickedView, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_tag4_button, "field 'greenTag' and method 'onTagClicked'");
    target.greenTag = Utils.castView(view, R.id.advanced_search_activity_tag4_button, "field 'greenTag'", CircleButton.class);
    viewTag4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagClicked(Utils.castParam(clickedView, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_tag5_button, "field 'blueTag' and method 'onTagClicked'");
    target.blueTag = Utils.castView(view, R.id.advanced_search_activity_tag5_button, "field 'blueTag'", CircleButton.class);
    viewTag5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagClicked(Utils.castParam(clickedView, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_tag6_button, "field 'purpleTag' and method 'onTagClicked'");
    target.purpleTag = Utils.castView(view, R.id.advanced_search_activity_tag6_button, "field 'purpleTag'", CircleButton.class);
    viewTag6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagClicked(Utils.castParam(clickedView, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_tag7_button, "field 'noColor' and method 'onTagClicked'");
    target.noColor = Utils.castView(view, R.id.advanced_search_activity_tag7_button, "field 'noColor'", CircleButton.class);
    viewTag7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTagClicked(Utils.castParam(clickedView, "doClick", 0, "onTagClicked", 0, CircleButton.class));
      }
    });
    // From here on only listeners are attached. These container ids have no fragment field, so the
    // description names just the method and the view is kept only in this binder.
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_to_date_container, "method 'viewClicked'");
    viewToDateContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_to_issued_date_container, "method 'viewClicked'");
    viewToIssuedDateContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_from_date_container, "method 'viewClicked'");
    viewFromDateContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_payee_container, "method 'viewClicked'");
    viewPayeeContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_bank_container, "method 'viewClicked'");
    viewBankContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_from_price_container, "method 'viewClicked'");
    viewFromPriceContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_to_price_container, "method 'viewClicked'");
    viewToPriceContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanced_search_activity_from_issued_date_container, "method 'viewClicked'");
    viewFromIssuedDateContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvancedSearchFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException, instead of hitting a
    // NullPointerException on the already-nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining work, so the binder has already dropped the fragment even if a
    // later step throws.
    this.target = null;

    // Nulls every field the constructor assigned on the fragment, so the fragment keeps no views
    // after unbinding. This list has to match the constructor's assignments one for one, or a view
    // stays referenced.
    target.inCaseText = null;
    target.payeeText = null;
    target.payeeRemoveImg = null;
    target.bankText = null;
    target.bankRemoveImg = null;
    target.fromBackNoEditText = null;
    target.toBackNoEditText = null;
    target.fromPriceText = null;
    target.fromPriceRemoveImg = null;
    target.toPriceText = null;
    target.toPriceRemoveImg = null;
    target.fromIssuedDateText = null;
    target.fromIssuedDateRemoveImg = null;
    target.toIssuedDateText = null;
    target.toIssuedDateRemoveImg = null;
    target.fromDateText = null;
    target.fromDateRemoveImg = null;
    target.toDateText = null;
    target.toDateRemoveImg = null;
    target.receivedCheckBox = null;
    target.receivedConstraint = null;
    target.paidCheckBox = null;
    target.paidContainer = null;
    target.pendingCheckBox = null;
    target.pendingContainer = null;
    target.passedCheckBox = null;
    target.passedContainer = null;
    target.rejectedCheckBox = null;
    target.rejectedContainer = null;
    target.spentToCheckBox = null;
    target.spentToContainer = null;
    target.revokedCheckBox = null;
    target.revokedContainer = null;
    target.guaranteeCheckBox = null;
    target.guaranteeContainer = null;
    target.descriptionEditText = null;
    target.checkNoEditText = null;
    target.redTag = null;
    target.orangeTag = null;
    target.yellowTag = null;
    target.greenTag = null;
    target.blueTag = null;
    target.purpleTag = null;
    target.noColor = null;

    // Each listener is detached before its reference is dropped. The anonymous listener captures
    // the constructor's target, so a view still holding it would keep the fragment reachable.
    viewPayeeRemove.setOnClickListener(null);
    viewPayeeRemove = null;
    viewBankRemove.setOnClickListener(null);
    viewBankRemove = null;
    viewFromPriceRemove.setOnClickListener(null);
    viewFromPriceRemove = null;
    viewToPriceRemove.setOnClickListener(null);
    viewToPriceRemove = null;
    viewFromIssuedDateRemove.setOnClickListener(null);
    viewFromIssuedDateRemove = null;
    viewToIssuedDateRemove.setOnClickListener(null);
    viewToIssuedDateRemove = null;
    viewFromDateRemove.setOnClickListener(null);
    viewFromDateRemove = null;
    viewToDateRemove.setOnClickListener(null);
    viewToDateRemove = null;
    viewReceivedContainer.setOnClickListener(null);
    viewReceivedContainer = null;
    viewPaidContainer.setOnClickListener(null);
    viewPaidContainer = null;
    viewPendingContainer.setOnClickListener(null);
    viewPendingContainer = null;
    viewPassedContainer.setOnClickListener(null);
    viewPassedContainer = null;
    viewRejectedContainer.setOnClickListener(null);
    viewRejectedContainer = null;
    viewSpentToContainer.setOnClickListener(null);
    viewSpentToContainer = null;
    viewRevokedContainer.setOnClickListener(null);
    viewRevokedContainer = null;
    viewGuaranteeContainer.setOnClickListener(null);
    viewGuaranteeContainer = null;
    viewTag1.setOnClickListener(null);
    viewTag1 = null;
    viewTag2.setOnClickListener(null);
    viewTag2 = null;
    viewTag3.setOnClickListener(null);
    viewTag3 = null;
    viewTag4.setOnClickListener(null);
    viewTag4 = null;
    viewTag5.setOnClickListener(null);
    viewTag5 = null;
    viewTag6.setOnClickListener(null);
    viewTag6 = null;
    viewTag7.setOnClickListener(null);
    viewTag7 = null;
    // The container rows without fragment fields are detached the same way; leaving one out would
    // keep its listener pointing at the fragment.
    viewToDateContainer.setOnClickListener(null);
    viewToDateContainer = null;
    viewToIssuedDateContainer.setOnClickListener(null);
    viewToIssuedDateContainer = null;
    viewFromDateContainer.setOnClickListener(null);
    viewFromDateContainer = null;
    viewPayeeContainer.setOnClickListener(null);
    viewPayeeContainer = null;
    viewBankContainer.setOnClickListener(null);
    viewBankContainer = null;
    viewFromPriceContainer.setOnClickListener(null);
    viewFromPriceContainer = null;
    viewToPriceContainer.setOnClickListener(null);
    viewToPriceContainer = null;
    viewFromIssuedDateContainer.setOnClickListener(null);
    viewFromIssuedDateContainer = null;
  }
}
