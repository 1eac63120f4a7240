/*
 * Stand-in for com.redmadrobot.inputmask.MaskedTextChangedListener (input-mask-android, not
 * served by any registry): keeps an EditText in the shape of a mask as the user types and reports
 * the value typed into the mask's slots. Mask syntax covered: "[...]" blocks of digit slots, '0'
 * required and '9' optional, with any other character outside the brackets a fixed character,
 * e.g. "[0000]/[00]/[00]". A fixed character is written once a later slot gets a digit, or at
 * once with autocomplete.
 */
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher, View.OnFocusChangeListener {

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue);
    }

    private final String format;
    private final boolean autocomplete;
    private final EditText field;
    private final TextWatcher listener;
    private final ValueListener valueListener;
    private boolean formatting;

    public MaskedTextChangedListener(String format, boolean autocomplete, EditText field,
                                     TextWatcher listener, ValueListener valueListener) {
        this.format = format;
        this.autocomplete = autocomplete;
        this.field = field;
        this.listener = listener;
        this.valueListener = valueListener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener != null) {
            listener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener != null) {
            listener.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        boolean filled = apply(s.toString(), formatted, extracted);
        if (!formatted.toString().equals(s.toString())) {
            formatting = true;
            field.setText(formatted);
            field.setSelection(formatted.length());
            formatting = false;
        }
        if (listener != null) {
            listener.afterTextChanged(field.getText());
        }
        if (valueListener != null) {
            valueListener.onTextChanged(filled, extracted.toString());
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus && autocomplete) {
            afterTextChanged(field.getText());
        }
    }

    /** Fits the text's digits into the mask; returns whether every required slot is filled. */
    private boolean apply(String text, StringBuilder formatted, StringBuilder extracted) {
        int in = 0;
        boolean inBlock = false;
        StringBuilder pendingFixed = new StringBuilder();
        for (int i = 0; i < format.length(); i++) {
            char m = format.charAt(i);
            if (m == '[' || m == ']') {
                inBlock = m == '[';
            } else if (!inBlock) {
                if (in < text.length() && text.charAt(in) == m) {
                    in++;
                }
                pendingFixed.append(m);
            } else {
                while (in < text.length() && !Character.isDigit(text.charAt(in))) {
                    in++;
                }
                if (in >= text.length()) {
                    if (autocomplete) {
                        formatted.append(pendingFixed);
                    }
                    return !requiredSlotFrom(i);
                }
                formatted.append(pendingFixed).append(text.charAt(in));
                pendingFixed.setLength(0);
                extracted.append(text.charAt(in++));
            }
        }
        formatted.append(pendingFixed);
        return true;
    }

    /** Whether a required slot lies at or after the slot at index. */
    private boolean requiredSlotFrom(int index) {
        boolean inBlock = true;
        for (int i = index; i < format.length(); i++) {
            char m = format.charAt(i);
            if (m == '[' || m == ']') {
                inBlock = m == '[';
            } else if (inBlock && m == '0') {
                return true;
            }
        }
        return false;
    }
}
