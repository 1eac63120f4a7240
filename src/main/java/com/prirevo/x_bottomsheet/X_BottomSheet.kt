/*
 * Builds a bottom sheet dialog with a header, an optional description and edit-text area, and a
 * vertical list of X_BottomSheetTextView rows separated by thin lines. The init block inflates the
 * layout and wires the show and cancel listeners. The secondary constructor then fills in the
 * texts, toggles the optional views and appends the rows. A row click moves the check mark within
 * its group, then forwards to that row's stored listener. The cancel label dismisses the dialog
 * and then notifies OnCancelled.
 */
package com.prirevo.x_bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.graphics.Typeface
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.prirevo.x_bottomsheet.model.X_BottomSheetTextView

import me.grantland.widget.AutofitTextView

/**
 * The typeface defaults to a font loaded from the app assets and is applied to the header and to
 * every row.
 */
class X_BottomSheet(context: Context, private val typeface: Typeface = Typeface.createFromAsset(context.assets, "yekan_mobile_regular.ttf")) : BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme), DialogInterface.OnShowListener, View.OnClickListener {
    interface OnCancelled {
        fun cancelled()
    }

    private var cancelListener : OnCancelled?=null
    private var textViews: ArrayList<X_BottomSheetTextView>? = null

    init {
        setContentView(R.layout.x_bottom_sheet)
        setOnShowListener(this)
        findViewById<TextView>(R.id.CancelTv)?.setOnClickListener(this)

    }

    /**
     * Runs after init, so the layout views already exist when looked up. An empty headerText hides
     * the whole header separator container, and an empty DescriptionText hides the description.
     * textViews must be non-null because the row builder dereferences it with !!.
     */
    constructor(
        context: Context,
        textViews: ArrayList<X_BottomSheetTextView>?,
        headerText: String = "",
        DescriptionText: String = "",
        hasEditText: Boolean = false,
        onCancelled : OnCancelled? = null,
        deleteBtnActivity : Boolean = false
    ) : this(context) {
        this.textViews = textViews
        this.cancelListener = onCancelled
        findViewById<AutofitTextView>(R.id.HeaderTv)?.typeface = typeface
            findViewById<ConstraintLayout>(R.id.EditTextContainer)!!.visibility = if (hasEditText) View.VISIBLE else View.GONE
        if (headerText.isEmpty()) findViewById<ConstraintLayout>(R.id.HeaderSeparatorContainer)!!.visibility = View.GONE
        else findViewById<AutofitTextView>(R.id.HeaderTv)!!.text = headerText

        if (DescriptionText.isEmpty()) findViewById<TextView>(R.id.DescriptionTv)!!.visibility = View.GONE
        else findViewById<TextView>(R.id.DescriptionTv)!!.text = DescriptionText
        findViewById<ImageView>(R.id.HeaderMenuIc)!!.visibility = if (deleteBtnActivity) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.HeaderArrowIc)!!.visibility = if (deleteBtnActivity) View.VISIBLE else View.GONE
        addTextViewsToContainer()
    }

    /**
     * Appends rows in list order and puts a separator before every row except the first, so three
     * rows give five children: row, line, row, line, row. Each row's click listener is replaced
     * here, which is why the listener kept in its onClick field is the one called.
     */
    private fun addTextViewsToContainer() {
        // Width fills the parent and height is 1 pixel; all separators share this one params
        // object.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            1
        )
        for (i in textViews!!.indices) {
            val textView = textViews!![i]
            val view = View(context)
            view.setBackgroundColor(context.resources.getColor(R.color.gray_4))
            view.layoutParams = params
            if (i != 0) findViewById<LinearLayout>(R.id.DynamicContainer)!!.addView(view)
            textView.typeface = typeface
            textView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // Moves the check mark to the clicked item within its check mark group
                    for (j in textViews!!.indices) {
                        // Rows with a null group are skipped. Every row in the clicked row's group
                        // is unchecked, then the clicked row is checked. A clicked row with a null
                        // group matches nothing, so no check mark changes.
                        if (textViews!![j].grbCheckMark != null) {
                            if (textViews!![j].grbCheckMark.equals(textView.grbCheckMark)) {
                                textViews!![j].hasCheckMark = false
                                textView.hasCheckMark = true
                            }
                        }
                    }
                    textView.onClick?.onClick(textView)
                }
            })
            findViewById<LinearLayout>(R.id.DynamicContainer)!!.addView(textView)
        }
    }



    /**
     * Compares ids with CancelTv, so only that label reacts; the dialog is dismissed before the
     * listener is told.
     */
    override fun onClick(v: View?) {
        if (v != null && v.id == findViewById<TextView>(R.id.CancelTv)!!.id) {
            dismiss()
            cancelListener?.cancelled()
        }
    }

    /**
     * Forces the sheet into the expanded state when shown, so it opens at full height instead of
     * the collapsed peek height.
     */
    override fun onShow(di: DialogInterface?) {
        val bottomSheetDialog: BottomSheetDialog = di as BottomSheetDialog
        val bottomSheetInternal: FrameLayout = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet)!!
        val behavior: BottomSheetBehavior<FrameLayout> = BottomSheetBehavior.from(bottomSheetInternal)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}
