/*
 * Runs a small calculator popup whose keys edit an expression in one EditText, which the exp4j
 * library evaluates. Every change to that text passes through afterTextChanged, which regroups
 * each number with thousands separators, so commas are stripped before each evaluation. Three
 * boolean fields decide what the next key may do: whether an operator or dot may follow, whether
 * the next digit replaces an error, and whether the current number already has a dot. OK
 * evaluates, clamps negatives to zero, and passes values below 1e12 to the callback before
 * dismissing.
 */
package modules;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.prirevo.lib_modules.R;
import com.prirevo.x_utils.X_ModulesPh;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import net.objecthunter.exp4j.ExpressionBuilder;

public class KeyPadDialog extends Dialog implements TextWatcher {

    private EditText Display;
    private KeyPadCallBack CallBack;
    private boolean FloatingPointMode;
    /**
     * True when an operator, a dot or evaluation may follow; digits set it, while operators and
     * the dot clear it.
     */
    private boolean InputReady;
    /**
     * Set after an arithmetic error so the next digit overwrites "Error" instead of appending to
     * it.
     */
    private boolean ReplaceText;
    /**
     * Whether the number after the last operator already holds a dot, so a second dot is refused.
     */
    private boolean HasDecimal;
    /**
     * Latest evaluated value; OK presets it to NaN to detect a failed evaluation.
     */
    private double LastResult;

    /**
     * Used only to wire listeners; each digit comes from the pressed button's tag, not from its
     * position here.
     */
    private int[] DigitButtonIds = new int[]{
            R.id.keypad_btn0,
            R.id.keypad_btn1,
            R.id.keypad_btn2,
            R.id.keypad_btn3,
            R.id.keypad_btn4,
            R.id.keypad_btn5,
            R.id.keypad_btn6,
            R.id.keypad_btn7,
            R.id.keypad_btn8,
            R.id.keypad_btn9
    };

    private int[] OperatorButtonIds = new int[]{
            R.id.keypad_btn_plus,
            R.id.keypad_btn_minus,
            R.id.keypad_btn_multiply,
            R.id.keypad_btn_devide
    };

    public interface KeyPadCallBack {
        void onResult(double result, String unformatedValue);
    }

    /**
     * TRIPLE_ZERO makes the extra key append its tag text; FLOATING_POINT turns that key into a
     * decimal dot.
     */
    public enum KeyPadType {
        TRIPLE_ZERO, FLOATING_POINT
    }

    public KeyPadDialog(@NonNull Context context, KeyPadType type, KeyPadCallBack keyPadCallBack) {
        // The stored setting is parsed as a boolean: only "true", in any case, selects the dark
        // style; anything else, including null, gives the default style.
        super(context, Boolean.parseBoolean(X_ModulesPh.Companion.getString("DARK_THEME")) ? R.style.dialog_dark_theme : R.style.dialog_default_theme);

        this.LastResult = 0;

        setCancelable(true);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setContentView(R.layout.pop_keypad);
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        this.Display = findViewById(R.id.pop_keypad_user_number_entered);
        this.FloatingPointMode = type == KeyPadType.FLOATING_POINT;
        this.CallBack = keyPadCallBack;
        // Attached before any button can edit the text, so every edit gets regrouped.
        this.Display.addTextChangedListener(this);
        this.InputReady = true;

        setupDigitButtons();

        findViewById(R.id.keypad_btn000).setBackgroundResource(this.FloatingPointMode ? R.drawable.slc_btn_dot : R.drawable.slc_btn_000);
        setupOperatorAndActionButtons();

        // Evaluates whatever text the layout starts with, so the display opens already formatted;
        // an IllegalArgumentException leaves "0".
        evaluateCurrentInput();
    }

    private void appendDigit(View v) {
        // After an error the first digit replaces the text; otherwise it is appended. Either way
        // an operator or dot may follow next.
        if (ReplaceText) {
            Display.setText(String.valueOf(v.getTag()));
            ReplaceText = false;
        } else {
            Display.append(String.valueOf(v.getTag()));
        }
        InputReady = true;
    }

    private void evaluate(String strToEvaluate) {
        try {
            // LastResult is assigned only if evaluation returns, so on an exception it keeps its
            // previous value.
            LastResult = new ExpressionBuilder(strToEvaluate).build().evaluate();
            Display.setText(PublicModules.formatNumber(LastResult, true,  "en"));
            // Taken from the shown text, so a displayed result containing a dot blocks another
            // dot.
            HasDecimal = Display.getText().toString().contains(".");
        } catch (ArithmeticException e) {
            Display.setText("Error");
            this.ReplaceText = true;
            this.InputReady = false;
        } catch (IllegalArgumentException e) {
            Display.setText("0");
            this.ReplaceText = false;
            this.InputReady = true;
        }
    }

    /**
     * Counts characters after the first dot: "12.345" gives 3, "12." gives 0, and text without a
     * dot gives 0.
     */
    private int countDecimals(String text) {
        int decimalsCount = 0;
        if (text.contains(".")) {
            int dotIndex = text.indexOf(".");
            text = text.substring(dotIndex);
            decimalsCount = text.length() - 1;
        }
        return decimalsCount;
    }

    private void evaluateCurrentInput() {
        // Skipped when the text ends in an operator or dot, or shows "Error".
        if (this.InputReady && !this.ReplaceText) {
            // Commas come from the grouping in afterTextChanged and must go before parsing:
            // "1,234+5" becomes "1234+5".
            evaluate(Display.getText().toString().replaceAll(",", ""));
        }
    }

    private void setupDigitButtons() {
        View.OnClickListener digitClickListener = v -> {
            // Zero is refused as a leading digit, except as the first character in floating-point
            // mode, where it allows "0." to be typed; "0" followed by 0 stays "0".
            if (v.equals(findViewById(R.id.keypad_btn0))) {
                if (FloatingPointMode && Display.getText().toString().equals("")) {
                    appendDigit(v);
                }
                else if (!(Display.getText().toString().equals("") || Display.getText().toString().equals("0"))) {
                    appendDigit(v);
                }
            } else {
                String current = Display.getText().toString();
                // A lone "0" is cleared first, so pressing 5 gives "5", not "05".
                if (current.equals("0")) {
                    Display.setText(current.substring(1));
                }
                appendDigit(v);
            }
        };

        for (int id : DigitButtonIds) {
            findViewById(id).setOnClickListener(digitClickListener);
        }
    }

    private void setupOperatorAndActionButtons() {
        View.OnClickListener operatorClickListner = v -> {
            // Refused after another operator, after a dot and on "Error", so two operators never
            // sit side by side; the new number starts with no dot.
            if (InputReady && !ReplaceText) {
                Display.append(String.valueOf(v.getTag()));
                InputReady = false;
                HasDecimal = false;
            }
        };

        for (int id : OperatorButtonIds) {
            findViewById(id).setOnClickListener(operatorClickListner);
        }

        findViewById(R.id.keypad_btn000).setOnClickListener(v -> {
            // Nothing happens on empty text, so neither triple zero nor a dot can start the input.
            if (Display.getText().toString().isEmpty()) return;

            if (!FloatingPointMode) {
                // Refused when the text is just "0", so no zeros pile up in front.
                if (!Display.getText().toString().isEmpty() && !Display.getText().toString().equals("0")) {
                    appendDigit(v);
                }
            } else {
                // A dot needs a digit before it, no earlier dot in the current number, and no
                // error showing; afterwards it blocks operators until a digit comes.
                if (InputReady && !ReplaceText && !HasDecimal) {
                    Display.append(".");
                    InputReady = false;
                    HasDecimal = true;
                }
            }
        });

        findViewById(R.id.keypad_btn_clear).setOnClickListener(v -> {
            Display.setText("0");
            InputReady = true;
            ReplaceText = false;
            HasDecimal = false;
        });

        findViewById(R.id.keypad_btn_backspace).setOnClickListener(v -> {
            String current = Display.getText().toString();
            if (!current.isEmpty()) {
                String modified = current.substring(0, current.length() - 1);
                Display.setText(modified);
                // When the text is emptied, the method returns before the flags are touched, so
                // they keep their old values.
                if (modified.isEmpty()) return;
                String lastChar = String.valueOf(modified.charAt(modified.length() - 1));
                // Operators and the dot may follow only if the remaining text ends in a digit.
                InputReady = lastChar.matches("[0-9]+");
                ReplaceText = false;
                // The greedy pattern drops everything up to the last operator, so only the current
                // number is checked: "1.5+2." leaves "2.", so HasDecimal is true.
                HasDecimal = modified.replaceAll(".*[-+*/]", "").contains(".");
            }
        });

        findViewById(R.id.keypad_btn_equal).setOnClickListener(v -> evaluateCurrentInput());

        findViewById(R.id.keypad_btn_ok).setOnClickListener(v -> {
            // NaN marks failure: both exception paths leave LastResult unassigned, so NaN means
            // evaluation threw. Unlike the equals key, this ignores InputReady.
            LastResult = Double.NaN;
            evaluate(Display.getText().toString().replaceAll(",", ""));
            if (Double.isNaN(LastResult)) return;
            // Negative results become 0 before the bound check and the callback.
            if (LastResult < 0) LastResult = 0;
            // Values of 1e12 or more show a toast and keep the dialog open for editing.
            if (LastResult < 1e12) {
                CallBack.onResult(LastResult, PublicModules.formatNumber(LastResult, true,"en"));
                dismiss();
            } else {
                Toast.makeText(getContext(), getContext().getResources().getString(R.string.keypad_dialog_out_of_bounds_text), Toast.LENGTH_SHORT).show();
            }
        });

        findViewById(R.id.keypad_btn_exit).setOnClickListener(v -> dismiss());
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        String str = s.toString();

        // Reformat each number with grouping separators, keeping the operators between them
        if (str.length() > 0) {

            // Detached while rewriting, since setText would otherwise call this method again.
            Display.removeTextChangedListener(this);

            // Splitting on the four operators yields the numbers. A leading minus gives an empty
            // first part, and split drops trailing empty parts, so "5+" gives just "5".
            List<String> numbers = new ArrayList(Arrays.asList(str.split(Pattern.quote("+") + "|" + Pattern.quote("-") + "|" + Pattern.quote("*") + "|" + Pattern.quote("/"))));
            ArrayList<String> operators = new ArrayList<>();

            // Operators are collected in text order so they can be put back between the numbers.
            for (int i = 0; i < str.toCharArray().length; i++) {
                String opt = String.valueOf(str.toCharArray()[i]);
                if (opt.equals("+") || opt.equals("-") || opt.equals("*") || opt.equals("/"))
                    operators.add(opt);
            }

            for (int i = 0; i < numbers.size(); i++) {
                // leave non-numeric parts such as "Error" untouched
                if (!numbers.get(i).matches("[0-9.,]+")) continue;
                boolean hasDecimals = numbers.get(i).contains(".");
                int decimalsCount = (hasDecimals) ? countDecimals(numbers.get(i)) : 0;
                // Builds "%,.Nf" with N as the typed decimal count, keeping the typed precision:
                // "1234.50" becomes "1,234.50". Locale.US fixes comma grouping and a dot as
                // decimal mark.
                String pattern = "%,.#f";
                pattern = pattern.replace("#", String.valueOf(decimalsCount));

                // Commas from an earlier pass are removed first, because Double.valueOf rejects
                // them.
                String formattedNum = String.format(Locale.US, pattern, Double.valueOf(numbers.get(i).replaceAll(",", "")));

                // "%,.0f" would drop a trailing dot, so it is put back: "12." stays "12." while
                // decimals are being typed.
                if (hasDecimals && decimalsCount == 0) {
                    formattedNum = formattedNum.concat(".");
                }
                numbers.set(i, formattedNum);
            }

            String formattedDisplay = "";

            // Each number takes the next operator after it, so a trailing operator stays at the
            // end and an empty first part keeps a leading minus: "-5" rebuilds as "-5".
            for (String num : numbers) {
                String opt = "";
                if (operators.size() > 0) {
                    opt = operators.get(0);
                    operators.remove(0);
                }
                formattedDisplay = formattedDisplay.concat(num).concat(opt);
            }
            Display.setText(formattedDisplay);
            Display.addTextChangedListener(this);
        }
    }
}
