/*
 * Shows a one-button dialog built on the x_pop_allways_deny layout: it fills in the title,
 * description and button text, hides the cancel button and its border, and closes when the
 * remaining button is tapped or the user touches outside it.
 */
package com.prirevo.x_utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.Window
import android.widget.TextView

class X_AcceptDialog(
        context: Context, titleStr: String,
        description: String, acceptBtnStr: String, isDarkTheme : Boolean
) : Dialog(context) {
    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.x_pop_allways_deny)
        setCanceledOnTouchOutside(true)
        val window = window!!
        // Clears the default window background so only the area drawn by the layout is visible.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        findViewById<TextView>(R.id.pop_always_deny_title).text = titleStr

        findViewById<TextView>(R.id.pop_always_deny_description).text = description
        findViewById<TextView>(R.id.pop_allways_deny_go_to_setting).text = acceptBtnStr
        findViewById<TextView>(R.id.pop_allways_deny_go_to_setting).setTextColor(context.resources.getColor(R.color.gray))
        // Only one button is kept, so the cancel button and the view separating the two buttons
        // are both hidden.
        findViewById<TextView>(R.id.pop_allways_deny_cancel).visibility = View.GONE
        findViewById<View>(R.id.pop_allways_deny_btn_border).visibility = View.GONE

        val clickListener = View.OnClickListener { v ->
            if (v == findViewById<TextView>(R.id.pop_allways_deny_go_to_setting)) {
                dismiss()
            }
        }
        // The listener is attached only to the accept button, so tapping it just dismisses the
        // dialog.
        findViewById<TextView>(R.id.pop_allways_deny_go_to_setting).setOnClickListener(clickListener)

    }
}
