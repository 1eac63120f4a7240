/*
 * Fragment that shows a Persian (Shamsi) date in an EditText under a "[0000]/[00]/[00]" mask,
 * corrects digits as they are typed, and turns the text back into a PersianDate on request.
 * onCreateView inflates the layout, fills the field from the timestamp given to the constructor,
 * and wires the clear button, the mask listener and a delete-key listener. parseTypedDate and
 * showDate both touch the EditText that onCreateView looks up, so they need the view to have been
 * created first.
 */
package modules.date_picker;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.prirevo.lib_modules.R;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class SelectByTyping extends Fragment {
    private View v;
    private EditText date;
    private String typedText = "";
    /**
     * Timestamp handed to PersianDate's constructor in showDate to pick the date shown when the
     * view is first built.
     */
    private long timeSrc;
    private ImageView imageView;


    public SelectByTyping(long timeSrc) {
        this.timeSrc = timeSrc;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.frg_date_picker_select_by_typing, container, false);
        imageView = v.findViewById(R.id.frg_select_by_typing_clear_image_view);
        date = v.findViewById(R.id.frg_select_by_typing_date_edit_text);
        showDate(timeSrc);


        imageView.setOnClickListener(view -> {
            // Clearing leaves "13" rather than an empty field, since the mask listener replaces
            // any other two-digit year start with 13 anyway; the cursor goes to the end so typing
            // continues after it.
            date.setText("13");
            date.setSelection(date.getText().toString().length());
        });


        // Keeps the typed year starting with 13 or 14, the month within 01..12 and the day within the month's length
        MaskedTextChangedListener listener = new MaskedTextChangedListener(
                "[0000]/[00]/[00]",
                false,
                date,
                null,
                (maskFilled, extractedValue) -> {

                    // Any first two digits other than 13 or 14 are replaced with 13.
                    if (extractedValue.length() == 2) {
                        // Runs only when exactly two digits exist. For example, typing "15" gives
                        // 15 > 14, so the field is emptied (substring(0, 0) is "") and refilled
                        // with "13"; "12" becomes "13" the same way.
                        if (Integer.parseInt(extractedValue.substring(0, 2)) > 14 || Integer.parseInt(extractedValue.substring(0, 2)) < 13) {
                            date.setText(extractedValue.substring(0, 0));
                            date.append("13");
                        }
                    }
                    // With six digits, positions 4–5 are the month: "140213" becomes "140212", and
                    // "140200" becomes "140201".
                    if (extractedValue.length() == 6) {
                        if (Integer.parseInt(extractedValue.substring(4, 6)) > 12) {
                            date.setText(extractedValue.substring(0, 4));
                            date.append("12");
                        }
                        if (Integer.parseInt(extractedValue.substring(4, 6)) == 0) {
                            date.setText(extractedValue.substring(0, 4));
                            date.append("01");
                        }
                    }
                    // With eight digits, positions 6–7 are the day, and only days above 31 are
                    // changed. Months 1–6 get 31, months 7–11 get 30 and month 12 gets 29. For
                    // example, "14020835" becomes "14020830" and "14021240" becomes "14021229".
                    if (extractedValue.length() == 8) {
                        if (Integer.parseInt(extractedValue.substring(6, 8)) > 31) {
                            if (Integer.parseInt(extractedValue.substring(4, 6)) >= 7) {
                                if (Integer.parseInt(extractedValue.substring(4, 6)) == 12) {
                                    date.setText(extractedValue.substring(0, 6));
                                    date.append("29");
                                } else {
                                    date.setText(extractedValue.substring(0, 6));
                                    date.append("30");
                                }
                            } else {
                                date.setText(extractedValue.substring(0, 6));
                                date.append("31");
                            }
                        }
                    }

                    // Calling setText inside the callback moves the cursor, so it is put back at
                    // the end to keep new digits appended.
                    String text = date.getText().toString();
                    date.setSelection(text.length());


                }
        );

        // On the delete key the text is written back unchanged and the cursor moved to the end.
        // Returning false still lets the EditText process the key itself.
        date.setOnKeyListener((view, keyCode, keyEvent) -> {
            String text = date.getText().toString();
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                date.setText(text);
                date.setSelection(date.getText().toString().length());
            }
            return false;
        });

        // MaskedTextChangedListener serves as both text watcher and focus listener, so the same
        // instance is registered for both.
        date.addTextChangedListener(listener);
        date.setOnFocusChangeListener(listener);
        syncTypedText();
        return v;
    }

    private void syncTypedText() {
        Editable editable = date.getText();
        typedText = editable.toString();

    }


    /**
     * Returns the typed date at 00:00:00, or null after showing a Persian toast. The toast reports
     * an empty field, or an invalid date when the year falls outside 1370–1499 or the text has
     * fewer than three slash-separated parts, which raises ArrayIndexOutOfBoundsException. For
     * example, "1402/05/17" yields year 1402, month 5, day 17, while "1402/05" hits the catch.
     */
    public PersianDate parseTypedDate(Context context) {
        syncTypedText();
        if (typedText.length() != 0) {

            String[] dateString = typedText.split("/");

            try {
                PersianDate persianDate = new PersianDate();
                persianDate.setShDay(1);
                if (Integer.parseInt(dateString[0]) < 1370 || Integer.parseInt(dateString[0]) >= 1500) {
                    Toast.makeText(context, "تاریخ وارد شده معتبر نیست!", Toast.LENGTH_SHORT).show();
                } else {
                    persianDate.setShYear(Integer.parseInt(dateString[0]));
                    persianDate.setShMonth(Integer.parseInt(dateString[1]));
                    persianDate.setShDay(Integer.parseInt(dateString[2]));

                    persianDate.setHour(0);
                    persianDate.setMinute(0);
                    persianDate.setSecond(0);

                    return persianDate;
                }

            } catch (ArrayIndexOutOfBoundsException e) {
                Toast.makeText(context, "تاریخ وارد شده معتبر نیست!", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "تاریخی وارد نکردید!", Toast.LENGTH_SHORT).show();
        }
        return null;
    }

    /**
     * Replaces the field's text with the given timestamp formatted by the "Y/m/j" pattern. The
     * cursor is moved to the end because setText does not keep it there.
     */
    public void showDate(long timeSrc) {
        PersianDate shownDate = new PersianDate(timeSrc);
        PersianDateFormat persianDateFormat = new PersianDateFormat("Y/m/j");

        date.setText(persianDateFormat.format(shownDate));
        date.setSelection(date.getText().toString().length());

    }
}
