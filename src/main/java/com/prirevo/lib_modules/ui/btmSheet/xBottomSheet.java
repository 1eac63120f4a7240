/*
 * Builds a bottom-sheet dialog from one fixed layout holding a header, a description, an edit
 * text, an extra label, a cancel label and a container for option views supplied by the caller.
 * Setters fill, show or hide these parts, while setOptions stores the options and adds them to the
 * container with thin border views between them. Clicking an option first updates check marks
 * among options that share its group value, then runs that option's own callback. Whenever the
 * dialog is shown, the sheet is forced open to its full height.
 */
package com.prirevo.lib_modules.ui.btmSheet;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.prirevo.lib_modules.R;
import com.prirevo.lib_modules.logic.model.xBottomSheetTextView;

import java.util.ArrayList;

import me.grantland.widget.AutofitTextView;

public class xBottomSheet extends BottomSheetDialog {

    private TextView descriptionView;
    private TextView cancelTextView;
    private LinearLayout optionsContainer;

    private ConstraintLayout headerSeparatorContainer;
    private AutofitTextView headerTextView;

    private ConstraintLayout editTextContainer;
    private EditText editText;

    private TextView extraLabelView;

    private ArrayList<xBottomSheetTextView> options;

    private boolean headerSeparatorVisible;
    private String extraLabel;
    private Typeface typeface;
    private Context context;


    /**
     * A null typeface is replaced by a font loaded from the app's assets; the chosen typeface is
     * applied to the header and to every option.
     */
    public xBottomSheet(@NonNull Context context, @Nullable Typeface typeface) {
        super(context, R.style.CustomBottomSheetDialogTheme);
        this.context = context;
        this.typeface = typeface == null ? Typeface.createFromAsset(context.getAssets(), "fonts/IRANYekanMobileRegular.ttf") : typeface;

        // Must run before the lookups below, which all search this layout.
        setContentView(R.layout.xbtm_public);


        optionsContainer = findViewById(R.id.btn_public_dynamic_container);

        headerSeparatorContainer = findViewById(R.id.btm_public_header_separator_container);
        headerTextView = findViewById(R.id.btm_public_header_text);
        ImageView headerArrow = findViewById(R.id.btm_public_arrow_img);
        ImageView headerIcon = findViewById(R.id.btm_public_icon_img);
        descriptionView = findViewById(R.id.btm_public_description);

        editText = findViewById(R.id.btm_public_edit_text);
        View headerSeparator = findViewById(R.id.btm_public_header_separator);
        cancelTextView = findViewById(R.id.btm_public_cancel_text_view);
        editTextContainer = findViewById(R.id.btm_public_edit_text_container);
        extraLabelView = findViewById(R.id.btm_public_extra_label_text_view);
        ProgressBar progressBar = findViewById(R.id.btm_public_loading);

        headerTextView.setTypeface(this.typeface);

        // design_bottom_sheet is the frame Material puts the content in; setting it expanded opens
        // the sheet at full height instead of its peek height.
        this.setOnShowListener(dialog -> {

            FrameLayout bottomSheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
            BottomSheetBehavior<FrameLayout> behaviour = BottomSheetBehavior.from(bottomSheet);
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        cancelTextView.setOnClickListener(v -> {dismiss();});

        // --- Edit Text ---

        editText.post(() -> editText.setSelection(editText.getText().length()));
    }

    /**
     * Views are only appended, and nothing is removed first. The options list must already be set,
     * which setOptions does before calling this.
     */
    private void addOptionViews() {

        // One params object is shared by all borders: full width, with the height taken from the
        // borders_width dimension.
        final LinearLayout.LayoutParams borderParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) context.getResources().getDimension(R.dimen.borders_width));

        for (int i = 0; i < this.options.size(); i++) {

            View borderView = new View(this.context);
            borderView.setBackgroundColor(context.getResources().getColor(R.color.btm_sheet_border_color));
            borderView.setLayoutParams(borderParams);

            // A border goes before every option except the first, so three options get two
            // borders.
            if(i != 0)
                this.optionsContainer.addView(borderView);

            xBottomSheetTextView item = this.options.get(i);
            item.setTypeface(this.typeface);

            // Border children are skipped, so only options take part in the check-mark update.
            item.setOnClickListener(view -> {
                for (int j = 0; j < optionsContainer.getChildCount(); j++) {
                    if(!(optionsContainer.getChildAt(j) instanceof xBottomSheetTextView))
                        continue;
                    xBottomSheetTextView other = (xBottomSheetTextView) optionsContainer.getChildAt(j);
                    // Every option whose group equals the clicked one's is unchecked, and the
                    // clicked option is then checked. The clicked option also matches itself, so
                    // it ends up checked. For example, with A and B in group g and B clicked, A is
                    // cleared and B ends checked. If the clicked option's group is null, options
                    // with a non-null group are left unchanged.
                    if(other.getGrbCheckMark() != null) {
                        if(other.getGrbCheckMark().equals(item.getGrbCheckMark())) {
                            other.setHasCheckMark(false);
                            item.setHasCheckMark(true);
                        }
                    }
                    else
                        item.setHasCheckMark(item.getHasCheckMark());
                }

                // Runs after the marks are updated, so the callback sees the new state; every
                // option needs a non-null callback.
                item.getOnClick().onClick(item);
            });

            // Added after its border, keeping the border above the option.
            this.optionsContainer.addView(item);

        }

    }


    /** {@link xBottomSheet} - get {@link #editText}*/
    public EditText getEditText() {
        return editText;
    }

    /** {@link xBottomSheet} - set {@link #descriptionView}*/
    public void setDescriptionText(String text) {
        this.descriptionView.setText(text);
    }

    /** {@link xBottomSheet} - set {@link #extraLabelView}*/
    public void setExtraLabel(String extraLabel) {
        // The label is kept in a field as well as shown in its view.
        this.extraLabel = extraLabel;
        this.extraLabelView.setText(extraLabel);
    }

    /** {@link xBottomSheet} - set {@link #editText}*/
    public void setEditTextValue(String text) {
        this.editText.setText(text);
    }

    /** {@link xBottomSheet} - set {@link #descriptionView}*/
    public void setDescriptionVisible(boolean visible) {

        // GONE also frees the space the description took, not just its visibility.
        if(visible)
            descriptionView.setVisibility(View.VISIBLE);
        else
            descriptionView.setVisibility(View.GONE);

    }

    /** {@link xBottomSheet} - set {@link #editTextContainer}*/
    public void setEditTextContainerVisible(boolean visible) {

        if(visible)
            editTextContainer.setVisibility(View.VISIBLE);
        else
            editTextContainer.setVisibility(View.GONE);

    }

    /** {@link xBottomSheet} - set {@link #headerSeparatorContainer}*/
    public void setHeaderSeparatorVisible(boolean headerSeparatorVisible) {
        // The flag is stored and also applied to the container's visibility.
        this.headerSeparatorVisible = headerSeparatorVisible;

        if(headerSeparatorVisible)
            this.headerSeparatorContainer.setVisibility(View.VISIBLE);
        else
            this.headerSeparatorContainer.setVisibility(View.GONE);

    }

    /** {@link xBottomSheet} - set {@link #headerTextView}*/
    public void setHeaderText(String text) {
        this.headerTextView.setText(text);
    }

    /** {@link xBottomSheet} - set {@link #headerTextView}*/
    public void setHeaderTextColor(int color) {
        this.headerTextView.setTextColor(color);
    }

    /** {@link xBottomSheet} - set {@link #options}*/
    public void setOptions(ArrayList<xBottomSheetTextView> options) {
        // Views are built right away, so a second call adds the new options below the old ones.
        this.options = options;

        this.addOptionViews();
    }

}
