/*
 * Shows a removal confirmation with a caller-given title and description, and reports the choice
 * through RemoveCallBack.
 */
package com.prirevo.yadavarecheck2.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prirevo.yadavarecheck2.R;

public class RemoveDialog extends Dialog {

    public RemoveDialog(@NonNull Context context, String title, String description, RemoveCallBack callBack) {
        super(context);

        // Back press closes the dialog without calling callBack, so the caller gets no result in
        // that case.
        setCancelable(true);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background lets the pop_remove layout's own shape show instead of
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, and the findViewById calls below
        // need the content set first.
        setContentView(R.layout.pop_remove);

        TextView remove_text = findViewById(R.id.pop_remove_remove_text);
        TextView cancel_text = findViewById(R.id.pop_remove_cancel_text);
        TextView tv_title = findViewById(R.id.pop_remove_title);
        TextView tv_description = findViewById(R.id.pop_remove_description);

        tv_title.setText(title);
        tv_description.setText(description);

        // The dialog is dismissed before the callback runs, so the callback sees it already
        // closed.
        remove_text.setOnClickListener(view -> {
            dismiss();
            callBack.onRemoveResult(true);
        });

        cancel_text.setOnClickListener(view -> {
            dismiss();
            callBack.onRemoveResult(false);
        });

    }

    /**
     * accept is true from the remove button and false from the cancel button.
     */
    public interface RemoveCallBack {
        void onRemoveResult(boolean accept);
    }

}
