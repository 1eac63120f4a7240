/*
 * Formats amounts as digit-grouped strings followed by a currency name or symbol. The currency is
 * either chosen by the caller or taken from the index stored under "CASH_TYPE_INDEX" through
 * X_ModulesPh. currentCurrency maps that index to a Currency whose name and symbol are loaded from
 * string resources through the Context. format groups digits with the "fa" locale for Rial and
 * Toman and "en" otherwise, and stores the text in a CurrencyResult; formatString cleans a string
 * and then goes through format.
 */
package modules.localization;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.prirevo.lib_modules.R;
import com.prirevo.x_utils.X_ModulesPh;

import modules.PublicModules;

public class xCurrency {
    /**
     * Read by the inner Currency class to resolve its string resources, so Currency and
     * CurrencyResult objects can only be created through an xCurrency instance.
     */
    private Context context;


    public xCurrency(Context context) {
        this.context = context;
    }

    /**
     * Formats a number into a three-digit separated string, followed by the currency name or symbol
     * depending on the form.
     *
     * @param value      Number to format.
     * @param changeType Currency to use, or null for the stored setting.
     * @return the formatted result
     */
    public CurrencyResult format(double value, @Nullable CurrencyType changeType, CurrencyForm type) {
        CurrencyResult result = new CurrencyResult(value);
        Currency currency = currentCurrency();
        // The override applies to a Currency built fresh for this call, so the stored setting is
        // not written.
        if (changeType != null) {
            currency.setType(changeType);
        }
        String locale = currency.getType() == CurrencyType.Rial || currency.getType() == CurrencyType.Toman ? "fa" : "en";
        // For example, with stored index 3 and changeType null, the currency is USD, the locale
        // "en", and Short appends a space and the USD symbol resource to the grouped number.
        switch (type) {
            case None:
                result.setSeparated(PublicModules.formatNumber(result.getValue(), true, locale));
                break;
            case Full:
                result.setSeparated(PublicModules.formatNumber(result.getValue(), true, locale) + " " + currency.getFullName());
                break;
            case Short:
                result.setSeparated(PublicModules.formatNumber(result.getValue(), true, locale) + " " + currency.getSymbol());
                break;
        }
        return result;
    }


    /**
     * Same as {@link #format}, for a numeric string; its digits are normalized and commas removed first.
     *
     * @param value Number to format.
     * @return the formatted result
     */
    public CurrencyResult formatString(String value, @Nullable CurrencyType changeType, CurrencyForm type) {
        // Commas are stripped after digit conversion so Double.parseDouble sees a plain number.
        // Text that still isn't numeric makes parseDouble throw NumberFormatException.
        value = PublicModules.toEnglishDigits(value);
        value = value.replace(",", "");

        return format(Double.parseDouble(value), changeType, type);
    }


    /**
     * Currency selected in the stored settings.
     *
     * @return Currency
     */
    public Currency currentCurrency() {
        // The stored value is a string parsed as an int. Index 0 and any index without a case both
        // give Rial: "4" gives EUR and "9" gives Rial.
        switch (Integer.parseInt(X_ModulesPh.Companion.getString("CASH_TYPE_INDEX"))) {
            case 0:
            default:
                return new Currency(CurrencyType.Rial);
            case 1:
                return new Currency(CurrencyType.Toman);
            case 2:
                return new Currency(CurrencyType.AED);
            case 3:
                return new Currency(CurrencyType.USD);
            case 4:
                return new Currency(CurrencyType.EUR);
            case 5:
                return new Currency(CurrencyType.TRY);
            case 6:
                return new Currency(CurrencyType.CNY);
            case 7:
                return new Currency(CurrencyType.AFN);
        }
    }


    /**
     * Whether the stored currency is Rial or Toman.
     *
     * @return Boolean
     */
    public boolean isRialOrToman() {
        // Only indexes 0 and 1 give true; this reads the stored setting directly rather than going
        // through currentCurrency.
        int cashTypeIndex = Integer.parseInt(X_ModulesPh.Companion.getString("CASH_TYPE_INDEX"));
        return (cashTypeIndex == 0 || cashTypeIndex == 1);
    }


    /**
     * Each constant carries the CASH_TYPE_INDEX value that currentCurrency maps to it, plus string
     * resource ids for its full name and its symbol.
     */
    public enum CurrencyType {
        Rial(0, R.string.rial_full
                , R.string.rial_symbol),
        Toman(1, R.string.toman_full, R.string.toman_symbol),
        AED(2, R.string.aed_full, R.string.aed_symbol),
        USD(3, R.string.usd_full, R.string.usd_symbol),
        EUR(4, R.string.eur_full, R.string.eur_symbol),
        TRY(5, R.string.tryy_full, R.string.tryy_symbol),
        CNY(6, R.string.cny_full, R.string.cny_symbol),
        AFN(7, R.string.afn_full, R.string.afn_symbol);

        private int fullNameRes;
        private int symbolRes;

        CurrencyType(int typeName, int fullNameRes, int symbolRes) {
            this.fullNameRes = fullNameRes;
            this.symbolRes = symbolRes;
        }
    }

    public enum CurrencyForm {
        None,
        Short,
        Full;
    }

    /**
     * Inner class, so its constructor and setType can use the enclosing xCurrency's context to
     * load names.
     */
    public class Currency {
        private CurrencyType type;
        private String fullName;
        private String symbol;

        public Currency(CurrencyType type) {
            this.type = type;
            this.fullName = context.getString(type.fullNameRes);
            this.symbol = context.getString(type.symbolRes);
        }

        public String getFullName() {
            return fullName;
        }

        public String getSymbol() {
            return symbol;
        }

        public CurrencyType getType() {
            return type;
        }

        /**
         * Reloads both strings so fullName and symbol always match the new type.
         */
        public void setType(CurrencyType type) {
            this.type = type;
            this.fullName = context.getString(type.fullNameRes);
            this.symbol = context.getString(type.symbolRes);

        }
    }

    /**
     * Pairs the raw amount with its formatted text; separated stays null until format sets it.
     */
    public class CurrencyResult {
        private double value;
        private String separated;

        public CurrencyResult(double value) {
            this.value = value;
        }

        public double getValue() {
            return value;
        }

        public String getSeparated() {
            return separated;
        }

        public void setSeparated(String separated) {
            Log.i("TAG", "setSeparated: ");
            this.separated = separated;
        }
    }
}
