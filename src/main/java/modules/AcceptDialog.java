/*
 * Builds a themed confirmation popup from one layout, filling its title, description and button
 * labels and routing taps to a caller's callback. The two full constructors differ only in whether
 * the callback methods return void or boolean; in both, a tap dismisses the dialog first and then
 * calls onAccept for the setting button or cancel for the cancel button. The third constructor
 * shows a single button that only dismisses, hiding the cancel button and its border. Tapping
 * outside also dismisses, but reaches no callback.
 */
package modules;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.prirevo.lib_modules.R;

public class AcceptDialog extends Dialog {

    /**
     * Kept as fields so the shared click listener can tell the buttons apart by identity and
     * setSettingButtonTextColor can recolor one later.
     */
    private TextView cancelButton;
    private TextView settingButton;

    public interface AcceptDialogVoidCallBack {
        void onAccept();

        void cancel();
    }

    /**
     * Overrides any color set at construction, including the gray applied by the single-button
     * constructor.
     */
    public void setSettingButtonTextColor(int color) {
        settingButton.setTextColor(color);
    }

    public AcceptDialog(@NonNull final Context context, String title, String description, String cancelTitle, String settingTitle, final AcceptDialogVoidCallBack callBack, boolean isDarkTheme) {
        // isDarkTheme picks between the two dialog styles; the theme cannot change after
        // construction.
        super(context, isDarkTheme ? R.style.dialog_dark_theme : R.style.dialog_default_theme);

        // Must precede setContentView, since Android rejects window feature requests once content
        // is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.pop_allways_deny);
        this.setCanceledOnTouchOutside(true);
        // A transparent window background lets only the layout's own drawing show around the
        // content.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelButton = findViewById(R.id.pop_allways_deny_cancel);
        settingButton = findViewById(R.id.pop_allways_deny_go_to_setting);

        TextView _titleTxt = this.findViewById(R.id.pop_always_deny_title);
        TextView _desTxt = this.findViewById(R.id.pop_always_deny_description);

        _titleTxt.setText(title);
        _desTxt.setText(description);
        cancelButton.setText(cancelTitle);

        settingButton.setText(settingTitle);

        // One listener serves both buttons by comparing the tapped view with the stored fields;
        // dismiss runs before the callback, so the dialog is already closing when the caller
        // reacts.
        View.OnClickListener listener = v -> {
            if (v.equals(settingButton)) {
                dismiss();
                callBack.onAccept();
            }
            if (v.equals(cancelButton)) {
                dismiss();
                callBack.cancel();
            }
        };
        settingButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }

    /**
     * Identical to the void form except for the callback type; the booleans returned by onAccept
     * and cancel are ignored.
     */
    public AcceptDialog(@NonNull final Context context, String title, String description, String cancelTitle, String settingTitle, final AcceptDialogBooleanCallBack callBack, boolean isDarkTheme) {
        super(context, isDarkTheme ? R.style.dialog_dark_theme : R.style.dialog_default_theme);

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.pop_allways_deny);
        this.setCanceledOnTouchOutside(true);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelButton = findViewById(R.id.pop_allways_deny_cancel);
        settingButton = findViewById(R.id.pop_allways_deny_go_to_setting);

        TextView _titleTxt = this.findViewById(R.id.pop_always_deny_title);
        TextView _desTxt = this.findViewById(R.id.pop_always_deny_description);

        _titleTxt.setText(title);
        _desTxt.setText(description);
        cancelButton.setText(cancelTitle);

        settingButton.setText(settingTitle);

        View.OnClickListener listener = v -> {
            if (v.equals(settingButton)) {
                dismiss();
                callBack.onAccept();
            }
            if (v.equals(cancelButton)) {
                dismiss();
                callBack.cancel();
            }
        };
        settingButton.setOnClickListener(listener);
        cancelButton.setOnClickListener(listener);
    }

    /**
     * Single-button notice with no callback: the button is grayed and only closes the dialog.
     */
    public AcceptDialog(@NonNull final Context context, String title, String description, String settingTitle, boolean isDarkTheme) {
        super(context, isDarkTheme ? R.style.dialog_dark_theme : R.style.dialog_default_theme);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.pop_allways_deny);
        this.setCanceledOnTouchOutside(true);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        settingButton = this.findViewById(R.id.pop_allways_deny_go_to_setting);
        cancelButton = this.findViewById(R.id.pop_allways_deny_cancel);
        TextView _titleTxt = this.findViewById(R.id.pop_always_deny_title);
        TextView _desTxt = this.findViewById(R.id.pop_always_deny_description);
        // The divider between the two buttons is hidden along with the cancel button so the lone
        // button stands by itself.
        View _borderBtn = this.findViewById(R.id.pop_allways_deny_btn_border);

        _titleTxt.setText(title);
        _desTxt.setText(description);

        settingButton.setText(settingTitle);
        settingButton.setTextColor(context.getResources().getColor(R.color.gray2));
        cancelButton.setVisibility(View.GONE);
        _borderBtn.setVisibility(View.GONE);

        settingButton.setOnClickListener(v -> {
            // This check always holds, because the listener is set only on settingButton.
            if (v.equals(settingButton)) {
                dismiss();
            }
        });
    }

    /**
     * The constructor taking this interface discards both return values, so only the calls
     * themselves matter.
     */
    public interface AcceptDialogBooleanCallBack {
        boolean onAccept();

        boolean cancel();
    }
}
