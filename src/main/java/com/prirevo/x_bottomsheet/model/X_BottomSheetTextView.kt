/*
 * Represents one clickable row of the bottom sheet. It holds its text, colour and size, a
 * check-mark group name, a checked flag that shows or hides a trailing check icon, and a stored
 * click listener.
 */
package com.prirevo.x_bottomsheet.model

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView

import com.prirevo.x_bottomsheet.R

class X_BottomSheetTextView(context: Context) : AppCompatTextView(context) {
    /**
     * Height comes from a dimension resource truncated to int, padding is 120 px on each side and
     * text size is in dp. The gravity argument is only kept in the tag; the text is always
     * centred.
     */
    constructor(context: Context,
                text: String? ,
                onClickListener: View.OnClickListener?,
                checkMark: String? = "",
                hasCheckMark: Boolean = false,
                gravity: String? = "",
                textSize: Float = 14f,
                color: Int = context.resources.getColor(R.color.blue)
    ): this(context){
        this.grbCheckMark = checkMark
        this.hasCheckMark = hasCheckMark
        this.onClick = onClickListener
            layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                context.resources.getDimension(R.dimen.x_btm_sheet_tv_size)
                    .toInt()
            )
        )
        this.setPadding(120,0,120,0)
        this.gravity = Gravity.CENTER
        isFocusable = true
        isClickable = true

        setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            if (hasCheckMark) R.drawable.ic_checkmark else 0,
            0
        )
        setBackgroundResource(R.drawable.rip_item_click)
        this.text = text
        setTextColor(color)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize)
        this.tag = gravity
        setOnClickListener(
            onClickListener
        )
    }

    /**
     * These fields are declared below the constructor but are initialized in the primary
     * constructor, so the values set above stay in place.
     */
    var grbCheckMark: String? = null
    /**
     * Any value other than true, including null, removes the check icon.
     */
    var hasCheckMark: Boolean? = null
        set(value) { field = value; setCompoundDrawablesWithIntrinsicBounds(0, 0, if (value == true) R.drawable.ic_checkmark else 0, 0) }
    var onClick: View.OnClickListener? = null

}
