/*
 * Rewrites an EditText's digits after every edit, to Persian or to English digits depending on
 * convertToPersian, using PublicModules, then reports the converted text to an optional listener.
 * It takes effect only once added to the EditText as a TextWatcher.
 */
package modules;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.annotation.Nullable;

public class CheckLanguage implements TextWatcher {

    private EditText editText;
    private boolean convertToPersian;
    private TextChanged listener;



    public CheckLanguage(EditText editText , boolean convertToPersian, @Nullable TextChanged listener) {
        this.editText = editText;
        this.convertToPersian = convertToPersian;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Detached while rewriting, because setText fires the watchers again and would re-enter
        // this method endlessly.
        editText.removeTextChangedListener(this);
        editText.setText(convertToPersian ? PublicModules.toPersianDigits(editable.toString()):PublicModules.toEnglishDigits(editable.toString()));
        // setText resets the cursor, so it is put at the end; an edit in the middle of the text
        // still leaves the cursor at the end.
        editText.setSelection(editText.getText().toString().length());
        editText.addTextChangedListener(this);
        // Runs after re-attaching, with the converted text; a null listener is allowed and simply
        // skipped.
        if(listener!=null) listener.onValueChanged(editText.getText().toString());

    }

    public interface TextChanged {
        void onValueChanged(String text);
    }


}
