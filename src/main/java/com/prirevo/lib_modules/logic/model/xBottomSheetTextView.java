/*
 * A bottom-sheet list row: a full-width, centered, clickable text view with an optional checkmark
 * drawn at its end. Its height, text size and press background come from library resources. The
 * constructor stores every argument in a field and applies it to the view. The setters for the
 * checkmark, text color and click listener keep field and view in step, while the setters for the
 * content and the grb checkmark value only change the stored field.
 */
package com.prirevo.lib_modules.logic.model;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.prirevo.lib_modules.R;

public class xBottomSheetTextView extends AppCompatTextView {
    private String textContent;
    private String tag;
    private int textColor;
    private float textSize;
    private boolean hasCheckMark;
    private View.OnClickListener onClick;
    private String grbCheckMark;

    public xBottomSheetTextView(Context context, float textSize, int mTextColor, String textContent, String grbCheckMark, boolean hasCheckMark, String tag,
                                View.OnClickListener onClick) {
        super(context);
        this.textSize = textSize;
        this.textColor = mTextColor;
        this.textContent = textContent;
        this.grbCheckMark = grbCheckMark;
        this.hasCheckMark = hasCheckMark;
        this.tag = tag;
        this.onClick = onClick;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) context.getResources().getDimension(R.dimen.froosha_btm_sheet_item_height)
        );

        // Horizontal padding is in raw pixels, 120 on each side, so it does not scale with screen
        // density.
        setPadding(120, 0, 120, 0);
        setLayoutParams(params);
        setGravity(Gravity.CENTER);
        setFocusable(true);
        setClickable(true);
        setCompoundDrawablesWithIntrinsicBounds(0, 0, this.hasCheckMark ? R.drawable.ic_checkmark : 0, 0);
        setBackgroundResource(R.drawable.slc_item_click);
        setText(this.textContent);
        // mTextColor must be a color resource id, since it is resolved through getColor before it
        // reaches the view.
        setTextColor(getResources().getColor(this.textColor));
        setTextSize(this.textSize);
        // This overrides the size set just above, so the shown size always comes from the
        // dimension resource, and getTextSize returns that displayed pixel size.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.froosha_bottom_sheet_text_views_text_size));

        // Resolves to the String overload below, which only stores the field; getTag is overridden
        // to return that field, so View's own tag slot is not used.
        setTag(this.tag);
        setOnClickListener(this.onClick);
    }

    public String getTextContent() {
        return textContent;
    }

    @Override
    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    public void setTextColor(int textColor) {
        // Records the color before applying it, so getTextColor returns the last ARGB value shown,
        // including the resolved one set in the constructor rather than the resource id.
        this.textColor = textColor;
        super.setTextColor(textColor);
    }

    public boolean getHasCheckMark() {
        return hasCheckMark;
    }

    public void setHasCheckMark(boolean hasCheckMark) {
        this.hasCheckMark = hasCheckMark;
        this.setCompoundDrawablesWithIntrinsicBounds(0, 0, hasCheckMark ? R.drawable.ic_checkmark : 0, 0);
    }

    @Override
    public float getTextSize() {
        return super.getTextSize();
    }

    public void setTextContent(String textContent) {
        // Only updates the stored value; the displayed text stays as set in the constructor until
        // setText is called.
        this.textContent = textContent;
    }

    public void setTextTypeface(Typeface typeface) {
        setTypeface(typeface);
    }

    public View.OnClickListener getOnClick() {
        return onClick;
    }

    public void setOnClick(View.OnClickListener onClick) {
        this.onClick = onClick;
        setOnClickListener(onClick);
    }

    public String getGrbCheckMark() {
        return grbCheckMark;
    }

    public void setGrbCheckMark(String grbCheckMark) {
        this.grbCheckMark = grbCheckMark;
    }
}
