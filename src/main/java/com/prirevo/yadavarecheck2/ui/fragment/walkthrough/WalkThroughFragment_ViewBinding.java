/*
 * Binds WalkThroughFragment's image, title and description views by id into its package-visible
 * fields. Any missing id or wrong view type throws at bind time. unbind nulls the same three
 * fields and, because it clears target first, throws IllegalStateException if called a second
 * time.
 */
package com.prirevo.yadavarecheck2.ui.fragment.walkthrough;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prirevo.yadavarecheck2.R;

public class WalkThroughFragment_ViewBinding implements Unbinder {
    private WalkThroughFragment target;

    @UiThread
    public WalkThroughFragment_ViewBinding(WalkThroughFragment target, View source) {
        this.target = target;

        // The quoted string names the field in the exception thrown when the view is missing.
        target.image = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_image, "field 'image'", ImageView.class);
        target.titleText = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_title, "field 'titleText'", TextView.class);
        target.descriptionText = Utils.findRequiredViewAsType(source, R.id.frg_walk_through_description, "field 'descriptionText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalkThroughFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed view hierarchy be collected while the fragment
        // lives on.
        target.image = null;
        target.titleText = null;
        target.descriptionText = null;
    }
}
