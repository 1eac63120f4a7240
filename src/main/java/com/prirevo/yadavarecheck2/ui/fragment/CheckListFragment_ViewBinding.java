/*
 * Connects CheckListFragment to the views of its inflated layout. The constructor looks up each
 * required view by id, casts it into the fragment field of the matching type, and attaches click
 * listeners that forward to the fragment's onChkStateTextsClicked or onViewClicked handlers. Every
 * view that gets a listener is also kept in a private field of this class, because unbind needs it
 * later to detach that listener. The constructor must run on the main thread once the layout
 * exists, and unbind undoes all of this once; a second unbind call throws.
 */
package com.prirevo.yadavarecheck2.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

/**
 * Each instance is tied to one fragment and one inflated view tree. target is non-null from
 * construction until unbind clears it, and that null is what marks the binding as spent.
 */
public class CheckListFragment_ViewBinding implements Unbinder {
  private CheckListFragment target;

  /**
   * Holds the clicked view itself rather than relying on the fragment's field, so unbind can still
   * remove the listener after it has already nulled the fragment fields.
   */
  private View guaranteeTextView;

  private View pendingTextView;

  private View passedTextView;

  private View rejectedTextView;

  private View spentToTextView;

  private View revokedTextView;

  private View allTextView;

  private View optionsView;

  private View searchResultContainerCloseView;

  private View buyBtnContainerCloseView;

  private View buyBtnView;

  private View sortLayoutView;

  /**
   * The lookups throw if an id is absent from source, and the quoted description string names the
   * field or method in that exception's message. A layout that loses one of these ids therefore
   * fails here rather than later with a null field.
   */
  @UiThread
  public CheckListFragment_ViewBinding(final CheckListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType does the lookup and the cast in one call; it is used for views that
    // only fill a field and get no click handler.
    target.checkRecyclerView = Utils.findRequiredViewAsType(source, R.id.frg_check_expandable_list_view, "field 'checkRecyclerView'", RecyclerView.class);
    View view;
    // Views with a handler are fetched once into view, then cast into the field, remembered for
    // unbind, and given a listener. All seven state filter texts route to the same
    // onChkStateTextsClicked, which receives the clicked view and can tell them apart by it.
    view = Utils.findRequiredView(source, R.id.frg_check_list_guarantee_text, "field 'guaranteeText' and method 'onChkStateTextsClicked'");
    target.guaranteeText = Utils.castView(view, R.id.frg_check_list_guarantee_text, "field 'guaranteeText'", TextView.class);
    guaranteeTextView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChkStateTextsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_check_list_pending_text, "field 'pendingText' and method 'onChkStateTextsClicked'");
    target.pendingText = Utils.castView(view, R.id.frg_check_list_pending_text, "field 'pendingText'", TextView.class);
    pendingTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChkStateTextsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_check_list_passed_text, "field 'passedText' and method 'onChkStateTextsClicked'");
    target.passedText = Utils.castView(view, R.id.frg_check_list_passed_text, "field 'passedText'", TextView.class);
    passedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChkStateTextsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_check_list_rejected_text, "field 'rejectedText' and method 'onChkStateTextsClicked'");
    target.rejectedText = Utils.castView(view, R.id.frg_check_list_rejected_text, "field 'rejectedText'", TextView.class);
    rejectedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChkStateTextsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_check_list_spent_to_text, "field 'spentToText' and method 'onChkStateTextsClicked'");
    target.spentToText = Utils.castView(view, R.id.frg_check_list_spent_to_text, "field 'spentToText'", TextView.class);
    spentToTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChkStateTextsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_check_list_revoked_text, "field 'revokedText' and method 'onChkStateTextsClicked'");
    target.revokedText = Utils.castView(view, R.id.frg_check_list_revoked_text, "field 'revokedText'", TextView.class);
    revokedTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChkStateTextsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_check_list_all_text, "field 'allText' and method 'onChkStateTextsClicked'");
    target.allText = Utils.castView(view, R.id.frg_check_list_all_text, "field 'allText'", TextView.class);
    allTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChkStateTextsClicked(p0);
      }
    });
    // The count, sort label and progress bar are display-only: they are bound but get no listener,
    // so they have no counterpart field here and unbind only nulls them on the fragment.
    target.chkCount = Utils.findRequiredViewAsType(source, R.id.frg_check_chk_Count, "field 'chkCount'", TextView.class);
    target.sortTextView = Utils.findRequiredViewAsType(source, R.id.frg_check_list_sort_text_view, "field 'sortTextView'", TextView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.frg_check_list_loading, "field 'loading'", ProgressBar.class);
    // The options icon, search result close area, buy button, buy container close icon and sort
    // layout all go to onViewClicked, which has to branch on the view's id.
    view = Utils.findRequiredView(source, R.id.frg_check_list_options, "field 'options' and method 'onViewClicked'");
    target.options = Utils.castView(view, R.id.frg_check_list_options, "field 'options'", ImageView.class);
    optionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchResultTextContainer = Utils.findRequiredViewAsType(source, R.id.frg_check_result_text_container, "field 'searchResultTextContainer'", ConstraintLayout.class);
    target.searchResultText = Utils.findRequiredViewAsType(source, R.id.frg_check_result_text, "field 'searchResultText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frg_check_result_text_container_close, "field 'searchResultContainerClose' and method 'onViewClicked'");
    target.searchResultContainerClose = Utils.castView(view, R.id.frg_check_result_text_container_close, "field 'searchResultContainerClose'", ConstraintLayout.class);
    searchResultContainerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noCheckFoundLayout = Utils.findRequiredViewAsType(source, R.id.frg_check_no_check_found_layout, "field 'noCheckFoundLayout'", ConstraintLayout.class);
    target.noCheckReturnedLayout = Utils.findRequiredViewAsType(source, R.id.frg_check_no_check_returned_layout, "field 'noCheckReturnedLayout'", ConstraintLayout.class);
    // This close icon is wired to two handlers. A click calls onChkStateTextsClicked first and
    // then onViewClicked with the same view, so both must accept this id, and swapping the two
    // calls changes which handler sees the click first.
    view = Utils.findRequiredView(source, R.id.frg_check_buy_btn_container_close, "field 'buyBtnContainerClose', method 'onChkStateTextsClicked', and method 'onViewClicked'");
    target.buyBtnContainerClose = Utils.castView(view, R.id.frg_check_buy_btn_container_close, "field 'buyBtnContainerClose'", ImageView.class);
    buyBtnContainerCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChkStateTextsClicked(p0);
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frg_check_buy_btn_container_buy_btn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.frg_check_buy_btn_container_buy_btn, "field 'buyBtn'", ImageView.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.buyBtnContainer = Utils.findRequiredViewAsType(source, R.id.frg_check_buy_btn_container, "field 'buyBtnContainer'", ConstraintLayout.class);
    target.headerContainer = Utils.findRequiredViewAsType(source, R.id.frg_check_list_header_container, "field 'headerContainer'", ConstraintLayout.class);
    target.chkStateContainer = Utils.findRequiredViewAsType(source, R.id.frg_check_chk_state_container, "field 'chkStateContainer'", LinearLayout.class);
    // The sort layout is bound for its click only and fills no fragment field, so the description
    // mentions just the method, and the view is kept only in sortLayoutView.
    view = Utils.findRequiredView(source, R.id.frg_check_list_sort_layout, "method 'onViewClicked'");
    sortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Meant to be called once. Afterwards the fragment no longer refers to any view of this layout,
   * and no view's listener refers back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    CheckListFragment target = this.target;
    // A second call lands here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared at once so that any later call hits the check above.
    this.target = null;

    // Every field set in the constructor, including the display-only ones, is nulled so the
    // fragment keeps no references into the discarded view hierarchy.
    target.checkRecyclerView = null;
    target.guaranteeText = null;
    target.pendingText = null;
    target.passedText = null;
    target.rejectedText = null;
    target.spentToText = null;
    target.revokedText = null;
    target.allText = null;
    target.chkCount = null;
    target.sortTextView = null;
    target.loading = null;
    target.options = null;
    target.searchResultTextContainer = null;
    target.searchResultText = null;
    target.searchResultContainerClose = null;
    target.noCheckFoundLayout = null;
    target.noCheckReturnedLayout = null;
    target.buyBtnContainerClose = null;
    target.buyBtn = null;
    target.buyBtnContainer = null;
    target.headerContainer = null;
    target.chkStateContainer = null;

    // Each listener is an anonymous class that captures target, so it is removed from its view
    // before the reference is dropped. Otherwise a view that outlives this call would still call
    // into the fragment.
    guaranteeTextView.setOnClickListener(null);
    guaranteeTextView = null;
    pendingTextView.setOnClickListener(null);
    pendingTextView = null;
    passedTextView.setOnClickListener(null);
    passedTextView = null;
    rejectedTextView.setOnClickListener(null);
    rejectedTextView = null;
    spentToTextView.setOnClickListener(null);
    spentToTextView = null;
    revokedTextView.setOnClickListener(null);
    revokedTextView = null;
    allTextView.setOnClickListener(null);
    allTextView = null;
    optionsView.setOnClickListener(null);
    optionsView = null;
    searchResultContainerCloseView.setOnClickListener(null);
    searchResultContainerCloseView = null;
    buyBtnContainerCloseView.setOnClickListener(null);
    buyBtnContainerCloseView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    sortLayoutView.setOnClickListener(null);
    sortLayoutView = null;
  }
}
