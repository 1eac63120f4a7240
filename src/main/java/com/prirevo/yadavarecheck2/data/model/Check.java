/*
 * Maps the T_Checks table to Check objects, joining T_Payee and T_Banks when loading rows, and
 * keeps one check's column values as a list of typed column descriptors. Instance getters and
 * setters read and write those values by column name through the inherited entity methods. A few
 * fields (label, order, memo, timestamp and four flags) live only in memory and in the parcel
 * form. Static methods open the shared DBManager database, run SQL, and turn each result row into
 * a Check with a Payee and a Bank attached. Updating, deleting and a remind-flagged insert also
 * reschedule reminders through CheckReminder, and deleting cancels the notification ids stored for
 * the check in a JSON preference.
 */
package com.prirevo.yadavarecheck2.data.model;

import android.database.Cursor;
import android.os.Parcel;
import android.os.Parcelable;

import com.prirevo.yadavarecheck2.PreferencesHelper;
import com.prirevo.yadavarecheck2.YadAvareCheck;
import com.prirevo.yadavarecheck2.data.db.DBManager;
import com.prirevo.yadavarecheck2.data.model.enums.AutoFillTypes;
import com.prirevo.yadavarecheck2.data.model.enums.CheckMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import modules.PublicModules;

import org.json.JSONException;
import org.json.JSONObject;

import saman.zamani.persiandate.PersianDate;

/**
 * Cloneable is backed by clone() below, which builds a fresh Check from the column values through
 * a constructor instead of copying fields, so several values are reset in the copy.
 */
public class Check extends TX_Entity implements Parcelable, Cloneable {
    /**
     * Holds the 23 column descriptors in CheckCol order and is handed to the parent class through
     * getColumns(). Every constructor fills it with the same default list, and all the column
     * getters and setters here reach values in it by column name.
     */
    private ArrayList<DBCol> columns;
    /**
     * Bank and payee are filled by the list queries from the joined T_Banks and T_Payee columns.
     * They are not written by insert or update here and not parceled, so a Check rebuilt from a
     * Parcel has both null.
     */
    private Bank bank;
    private Payee payee;
    /**
     * Text kept only in memory; every constructor sets it to an empty string, and neither
     * writeToParcel nor clone carries it over.
     */
    private String label;
    /**
     * Memo is parceled but is not one of the table columns, so it is lost once the object is
     * discarded.
     */
    public String memo;
    /**
     * Every constructor sets this to -1; only setOrder changes it, and it is neither parceled nor
     * stored.
     */
    private int order;
    /**
     * Parceled but not a table column; it stays 0 until setTimestamp is called.
     */
    private long timestamp;
    /**
     * In-memory flags written to the parcel as single bytes in the order selected, archived,
     * flagged, reminded, and never written to T_Checks. flagged and reminded rely on the Java
     * default of false in the non-parcel constructors.
     */
    public boolean selected, archived, flagged, reminded;
    /**
     * Set only as a side effect of setSpentTo, so it matches pyeSpentTo only when that setter was
     * used. It stays null in the constructors that never call setSpentTo and after unparceling.
     */
    private Payee spentToPayee;

    @Override
    String getTableName() {
        // The static queries below spell out the same table name in their SQL text, so renaming
        // the table means changing those strings as well.
        return "T_Checks";
    }

    @Override
    ArrayList<DBCol> getColumns() {
        // Returns the live list, not a copy, so anything written through the returned list is what
        // every getter in this class reads afterwards.
        return columns;
    }

    @Override
    public void update(String[] updatedColsNames) {
        super.update(updatedColsNames);
        // A new Thread is started on every call, so several quick updates start several
        // rescheduling runs that can overlap.
        new Thread(CheckReminder::scheduleNotifications).start();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(columns);
        // Each boolean becomes one byte, 1 for true and 0 for false.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (archived ? 1 : 0));
        dest.writeByte((byte) (flagged ? 1 : 0));
        dest.writeByte((byte) (reminded ? 1 : 0));
        dest.writeLong(timestamp);
        dest.writeString(memo);
    }

    /**
     * Builds the default column list first and then replaces it with the list read from the
     * parcel, so the defaults only matter if the parcel carries an incomplete list. Fields
     * writeToParcel leaves out end up at the values set here or at Java defaults.
     */
    protected Check(Parcel in) {
        // The fourth argument numbers the columns 1 to 23 in the same order as CheckCol. ID is the
        // only column whose last flag is true, and ID and RowAddedDate are the only ones whose two
        // middle flags are false.
        columns = new ArrayList<>(Arrays.asList(
                new DBCol(0, CheckCol.id.getColumnName(), Types.INTEGER, 1, false, false, true),
                new DBCol(0, CheckCol.chkPrice.getColumnName(), Types.DOUBLE, 2, true, true, false),
                new DBCol(0, CheckCol.chkDueDate.getColumnName(), Types.LONG, 3, true, true, false),
                new DBCol(0, CheckCol.pyeRecipOrPayer.getColumnName(), Types.INTEGER, 4, true, true, false),
                new DBCol("", CheckCol.pyeInCase.getColumnName(), Types.STRING, 5, true, true, false),
                new DBCol(0, CheckCol.pyeSpentTo.getColumnName(), Types.INTEGER, 6, true, true, false),
                new DBCol("", CheckCol.chkAccountNo.getColumnName(), Types.STRING, 7, true, true, false),
                new DBCol(0, CheckCol.chkIssuedDate.getColumnName(), Types.LONG, 8, true, true, false),
                new DBCol("", CheckCol.chkDescription.getColumnName(), Types.STRING, 9, true, true, false),
                new DBCol("", CheckCol.chkCheckNo.getColumnName(), Types.STRING, 10, true, true, false),
                new DBCol(0, CheckCol.chkBackNo.getColumnName(), Types.INTEGER, 11, true, true, false),
                new DBCol(0, CheckCol.bnkID.getColumnName(), Types.INTEGER, 12, true, true, false),
                new DBCol("", CheckCol.chkBranch.getColumnName(), Types.STRING, 13, true, true, false),
                new DBCol("", CheckCol.chkCity.getColumnName(), Types.STRING, 14, true, true, false),
                new DBCol("", CheckCol.chkFrontImage.getColumnName(), Types.STRING, 15, true, true, false),
                new DBCol("", CheckCol.chkBackImage.getColumnName(), Types.STRING, 16, true, true, false),
                new DBCol("#b6b6b6", CheckCol.chkColor.getColumnName(), Types.STRING, 17, true, true, false),
                new DBCol(PreferencesHelper.getString("CHECK_TYPE"), CheckCol.chkCheckMode.getColumnName(), Types.STRING, 18, true, true, false),
                new DBCol("PENDING", CheckCol.chkState.getColumnName(), Types.STRING, 19, true, true, false),
                new DBCol(true, CheckCol.chkHasNotification.getColumnName(), Types.BOOLEAN, 20, true, true, false),
                new DBCol(0, CheckCol.chkIsDeleted.getColumnName(), Types.INTEGER, 21, true, true, false),
                new DBCol("", CheckCol.chkInquiry.getColumnName(), Types.STRING, 22, true, true, false),
                new DBCol(0, CheckCol.RowAddedDate.getColumnName(), Types.LONG, 23, false, false, false)
        ));
        label = "";
        order = -1;
        selected = false;
        archived = false;
        // Reads must follow the order of writeToParcel exactly; reading a value out of turn would
        // shift every value after it.
        columns = in.createTypedArrayList(DBCol.CREATOR);
        // Any nonzero byte reads as true, matching the 1 or 0 written for each flag.
        selected = in.readByte() != 0;
        archived = in.readByte() != 0;
        flagged = in.readByte() != 0;
        reminded = in.readByte() != 0;
        timestamp = in.readLong();
        memo = in.readString();
    }

    /**
     * Maps each logical column to its T_Checks column name. Only id differs from its constant's
     * name, being stored as "ID". Adding a column means adding a constant here, an entry in every
     * constructor's list, and a read in the row-loading code of the static queries.
     */
    public enum CheckCol {
        id("ID"),
        chkPrice("chkPrice"),
        chkDueDate("chkDueDate"),
        pyeRecipOrPayer("pyeRecipOrPayer"),
        pyeInCase("pyeInCase"),
        pyeSpentTo("pyeSpentTo"),
        chkAccountNo("chkAccountNo"),
        chkIssuedDate("chkIssuedDate"),
        chkDescription("chkDescription"),
        chkCheckNo("chkCheckNo"),
        chkBackNo("chkBackNo"),
        bnkID("bnkID"),
        chkBranch("chkBranch"),
        chkCity("chkCity"),
        chkFrontImage("chkFrontImage"),
        chkBackImage("chkBackImage"),
        chkColor("chkColor"),
        chkCheckMode("chkCheckMode"),
        chkState("chkState"),
        chkHasNotification("chkHasNotification"),
        chkIsDeleted("chkIsDeleted"),
        chkInquiry("chkInquiry"),
        RowAddedDate("RowAddedDate");

        private final String columnName;

        CheckCol(String colName) {
            columnName = colName;
        }

        public String getColumnName() {
            return columnName;
        }
    }

    public boolean isDeleted() {
        // Soft-delete marker: setDeleted stores 1 or 0, and any stored number other than 1 counts
        // as not deleted.
        return super.getInt(CheckCol.chkIsDeleted.getColumnName()) == 1;
    }

    public void setBankId(int value) {
        // Changes only the stored bank id; the cached Bank object from setBank is not updated to
        // match.
        super.setValue(CheckCol.bnkID.getColumnName(), value);
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getMemo() {
        return memo;
    }

    public void setBank(Bank bank) {
        // Only attaches the object. bnkID is not changed here, so setBankId must also be called
        // for the link to be stored.
        this.bank = bank;
    }

    public void setPayee(Payee payee) {
        // Only attaches the object. pyeRecipOrPayer is not changed here, so setRecipOrPayer must
        // also be called for the link to be stored.
        this.payee = payee;
    }

    public void setAccountNo(String value) {
        super.setValue(CheckCol.chkAccountNo.getColumnName(), value);
    }

    public void setBackImage(String value) {
        super.setValue(CheckCol.chkBackImage.getColumnName(), value);
    }

    public void setBackNo(int value) {
        super.setValue(CheckCol.chkBackNo.getColumnName(), value);
    }

    public void setBranch(String value) {
        super.setValue(CheckCol.chkBranch.getColumnName(), value);
    }

    public void setCheckMode(String value) {
        // Overrides the mode read from the CHECK_TYPE preference when the object was built. The
        // PAY and RECEIVE filters in the static queries compare this column against the key
        // returned by CheckMode.getModeKey.
        super.setValue(CheckCol.chkCheckMode.getColumnName(), value);
    }

    public void setCheckNo(String value) {
        super.setValue(CheckCol.chkCheckNo.getColumnName(), value);
    }

    public void setCity(String value) {
        super.setValue(CheckCol.chkCity.getColumnName(), value);
    }

    public int getBankId() {
        return super.getInt(CheckCol.bnkID.getColumnName());
    }

    public void setColor(String value) {
        super.setValue(CheckCol.chkColor.getColumnName(), value);
    }

    public String getLabel() {
        return label;
    }

    public void setDescription(String value) {
        super.setValue(CheckCol.chkDescription.getColumnName(), value);
    }

    public Bank getBank() {
        return bank;
    }

    public void setDueDate(long value) {
        super.setValue(CheckCol.chkDueDate.getColumnName(), value);
    }

    public Payee getPayee() {
        return payee;
    }

    public void setFrontImage(String value) {
        super.setValue(CheckCol.chkFrontImage.getColumnName(), value);
    }

    public void setHasNotification(boolean value) {
        // The column is declared BOOLEAN, while the list queries read it back as text and count
        // only the exact string "1" as true.
        super.setValue(CheckCol.chkHasNotification.getColumnName(), value);
    }

    public String getAccountNo() {
        return super.getString(CheckCol.chkAccountNo.getColumnName());
    }

    public void setInquiry(String value) {
        super.setValue(CheckCol.chkInquiry.getColumnName(), value);
    }

    public void setDeleted(boolean value) {
        // Stores 1 or 0 in an INTEGER column rather than a boolean, matching the chkIsDeleted = 0
        // and = 1 filters used by the static queries.
        super.setValue(CheckCol.chkIsDeleted.getColumnName(), value ? 1 : 0);
    }

    public String getBackImage() {
        // Stored names may lack an extension: any non-empty name not ending in .jpg or .png gets
        // .png appended. For example "back_7" gives "back_7.png", "back_7.jpg" is returned
        // unchanged, "scan.jpeg" gives "scan.jpeg.png", and an empty name stays empty.
        String path = super.getString(CheckCol.chkBackImage.getColumnName());
        if (!path.isEmpty() && !path.endsWith(".jpg") && !path.endsWith(".png"))
            path = path.concat(".png");
        return path;
    }

    public void setIssuedDate(long value) {
        super.setValue(CheckCol.chkIssuedDate.getColumnName(), value);
    }

    public int getBackNo() {
        return super.getInt(CheckCol.chkBackNo.getColumnName());
    }

    public void setPrice(double value) {
        super.setValue(CheckCol.chkPrice.getColumnName(), value);
    }

    public String getBranch() {
        return super.getString(CheckCol.chkBranch.getColumnName());
    }

    public void setState(String value) {
        // The default is "PENDING". getPendingSum and getDueChecks select only PENDING rows, and
        // getSpentChecks selects only SPENT rows.
        super.setValue(CheckCol.chkState.getColumnName(), value);
    }

    public String getCheckMode() {
        return super.getString(CheckCol.chkCheckMode.getColumnName());
    }

    public void setId(int value) {
        // Id 0 is the default, and findByNumber treats a result with id 0 as not found.
        super.setValue(CheckCol.id.getColumnName(), value);
    }

    public void setOrder(int order) {
        // Only changes the in-memory order; it is not stored or parceled.
        this.order = order;
    }

    public String getCheckNo() {
        return super.getString(CheckCol.chkCheckNo.getColumnName());
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public Object clone() {
        // Builds a new Check through the 18-argument constructor, so id, back number, inquiry, the
        // deleted flag and the added date stay at their defaults. Label, order, memo, timestamp,
        // the flags, bank and payee are not carried over. Image names pass through the getters, so
        // a stored "front_3" becomes "front_3.png" in the copy. The constructor's setSpentTo call
        // also looks the spent-to payee up again.
        return new Check(getPrice(), getDueDate(), getRecipOrPayer(), getPyeInCase(), getSpentTo(),
                getAccountNo(), getIssuedDate(), getDescription(), getCheckNo(), getBankId(),
                getBranch(), getCity(), getFrontImage(), getBackImage(), getColor(), getCheckMode(),
                getState(), hasNotification());
    }

    public String getCity() {
        return super.getString(CheckCol.chkCity.getColumnName());
    }

    public void setPyeInCase(String value) {
        super.setValue(CheckCol.pyeInCase.getColumnName(), value);
    }

    public String getColor() {
        return super.getString(CheckCol.chkColor.getColumnName());
    }

    public void setRecipOrPayer(int value) {
        // The list queries join T_Payee on this id to build the attached Payee.
        super.setValue(CheckCol.pyeRecipOrPayer.getColumnName(), value);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        Check check = (Check) obj;
        boolean result = true;
        try {
            if (check.getId() != getId() ||
                    check.getPrice() != getPrice() ||
                    check.getDueDate() != getDueDate() ||
                    check.getRecipOrPayer() != getRecipOrPayer() ||
                    !check.getPyeInCase().equals(getPyeInCase()) ||
                    check.getSpentTo() != getSpentTo() ||
                    !check.getAccountNo().equals(getAccountNo()) ||
                    check.getIssuedDate() != getIssuedDate() ||
                    !check.getDescription().equals(getDescription()) ||
                    !check.getCheckNo().equals(getCheckNo()) ||
                    check.getBankId() != getBankId() ||
                    !check.getBranch().equals(getBranch()) ||
                    !check.getCity().equals(getCity()) ||
                    !check.getFrontImage().equals(getFrontImage()) ||
                    !check.getBackImage().equals(getBackImage()) ||
                    !check.getColor().equals(getColor()) ||
                    !check.getCheckMode().equals(getCheckMode()) ||
                    !check.getState().equals(getState()) ||
                    check.hasNotification() != hasNotification())
                result = false;
        } catch (NullPointerException ignored) {
        }
        return result;
    }

    public String getDescription() {
        return super.getString(CheckCol.chkDescription.getColumnName());
    }

    public void setSpentTo(int spentTo) {
        // Besides storing the id, this resolves the payee through Payee.getById and caches it. As
        // a result every row loaded by the list queries, and every use of the 18-argument
        // constructor, makes one such call.
        super.setValue(CheckCol.pyeSpentTo.getColumnName(), spentTo);
        setSpentToPayee(Payee.getById(spentTo));
    }

    public long getDueDate() {
        return super.getLong(CheckCol.chkDueDate.getColumnName());
    }

    public void setRowAddedDate(long value) {
        super.setValue(CheckCol.RowAddedDate.getColumnName(), value);
    }

    public String getFrontImage() {
        // Uses the same extension rule as getBackImage. delete() and clone() both see these
        // adjusted names, not the raw stored ones.
        String path = super.getString(CheckCol.chkFrontImage.getColumnName());
        if (!path.isEmpty() && !path.endsWith(".jpg") && !path.endsWith(".png"))
            path = path.concat(".png");
        return path;
    }

    public boolean hasNotification() {
        // Reads the boolean through the parent; the default for a new Check is true.
        return super.getBoolean(CheckCol.chkHasNotification.getColumnName());
    }

    public String getInquiry() {
        return super.getString(CheckCol.chkInquiry.getColumnName());
    }

    public long getIssuedDate() {
        return super.getLong(CheckCol.chkIssuedDate.getColumnName());
    }

    @Override
    public void delete() {
        if (isDeleted()) {
            // Image names are taken before super.delete() runs, with the .png rule applied, so the
            // files removed carry the names the getters report.
            String[] imagePaths = new String[]{getFrontImage(), getBackImage()};
            super.delete();
            for (String path : imagePaths) {
                // An empty name means no image was attached, so no file is looked up for it.
                if (!path.equals("")) {
                    // Names are resolved against YadAvareCheck.imagesDirectory, and a file that
                    // does not exist is skipped.
                    File file = new File(YadAvareCheck.imagesDirectory, path);
                    if (file.exists())
                        file.delete();
                }
            }
        } else {
            // Only the chkIsDeleted column is written. The overridden update() starts its own
            // rescheduling thread, so this path starts two such threads, counting the one at the
            // end of this method.
            setDeleted(true);
            update(new String[]{CheckCol.chkIsDeleted.getColumnName()});
        }
        try {
            // SCHEDULED_NOTIFICATIONS holds a JSON object keyed by check id whose values are
            // semicolon-separated notification ids. For example, with {"17":"170;171"}, deleting
            // check 17 cancels notifications 170 and 171 and saves the object back without the key
            // "17".
            JSONObject notiKeys = new JSONObject(PreferencesHelper.getString("SCHEDULED_NOTIFICATIONS"));
            // An empty object or a check with no entry leaves the preference untouched.
            if (notiKeys.length() > 0) {
                if (notiKeys.has(String.valueOf(getId()))) {
                    String[] ids = notiKeys.getString(String.valueOf(getId())).split(";");
                    for (String id : ids)
                        YadAvareCheck.notificationUtils.cancelNotification(Integer.parseInt(id));
                    notiKeys.remove(String.valueOf(getId()));
                    PreferencesHelper.putString("SCHEDULED_NOTIFICATIONS", notiKeys.toString());
                }
            }
        } catch (JSONException jsonException) {
            // Text that is not a JSON object lands here. Nothing is cancelled or saved, and the
            // rescheduling below still runs.
            jsonException.printStackTrace();
        }
        // This runs after both branches and after the preference has been rewritten, so this
        // check's entry is already gone when the thread starts.
        new Thread(CheckReminder::scheduleNotifications).start();
    }

    public double getPrice() {
        return super.getDouble(CheckCol.chkPrice.getColumnName());
    }

    public String getState() {
        return super.getString(CheckCol.chkState.getColumnName());
    }

    public int getId() {
        return super.getInt(CheckCol.id.getColumnName());
    }

    public int getOrder() {
        return order;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPyeInCase() {
        return super.getString(CheckCol.pyeInCase.getColumnName());
    }

    public int getRecipOrPayer() {
        return super.getInt(CheckCol.pyeRecipOrPayer.getColumnName());
    }

    public int getSpentTo() {
        return super.getInt(CheckCol.pyeSpentTo.getColumnName());
    }

    public Payee getSpentToPayee() {
        return spentToPayee;
    }

    private void setSpentToPayee(Payee payee) {
        this.spentToPayee = payee;
    }

    /**
     * All default values are introduced here
     */
    public Check() {
        // Every constructor builds this same 23-entry list. The defaults are zero for numbers,
        // empty strings, color #b6b6b6, state PENDING, notifications on and not deleted. The check
        // mode comes from the CHECK_TYPE preference, read each time a Check is built, so changing
        // that preference changes the mode of later new checks.
        columns = new ArrayList<>(Arrays.asList(
                new DBCol(0, CheckCol.id.getColumnName(), Types.INTEGER, 1, false, false, true),
                new DBCol(0, CheckCol.chkPrice.getColumnName(), Types.DOUBLE, 2, true, true, false),
                new DBCol(0, CheckCol.chkDueDate.getColumnName(), Types.LONG, 3, true, true, false),
                new DBCol(0, CheckCol.pyeRecipOrPayer.getColumnName(), Types.INTEGER, 4, true, true, false),
                new DBCol("", CheckCol.pyeInCase.getColumnName(), Types.STRING, 5, true, true, false),
                new DBCol(0, CheckCol.pyeSpentTo.getColumnName(), Types.INTEGER, 6, true, true, false),
                new DBCol("", CheckCol.chkAccountNo.getColumnName(), Types.STRING, 7, true, true, false),
                new DBCol(0, CheckCol.chkIssuedDate.getColumnName(), Types.LONG, 8, true, true, false),
                new DBCol("", CheckCol.chkDescription.getColumnName(), Types.STRING, 9, true, true, false),
                new DBCol("", CheckCol.chkCheckNo.getColumnName(), Types.STRING, 10, true, true, false),
                new DBCol(0, CheckCol.chkBackNo.getColumnName(), Types.INTEGER, 11, true, true, false),
                new DBCol(0, CheckCol.bnkID.getColumnName(), Types.INTEGER, 12, true, true, false),
                new DBCol("", CheckCol.chkBranch.getColumnName(), Types.STRING, 13, true, true, false),
                new DBCol("", CheckCol.chkCity.getColumnName(), Types.STRING, 14, true, true, false),
                new DBCol("", CheckCol.chkFrontImage.getColumnName(), Types.STRING, 15, true, true, false),
                new DBCol("", CheckCol.chkBackImage.getColumnName(), Types.STRING, 16, true, true, false),
                new DBCol("#b6b6b6", CheckCol.chkColor.getColumnName(), Types.STRING, 17, true, true, false),
                new DBCol(PreferencesHelper.getString("CHECK_TYPE"), CheckCol.chkCheckMode.getColumnName(), Types.STRING, 18, true, true, false),
                new DBCol("PENDING", CheckCol.chkState.getColumnName(), Types.STRING, 19, true, true, false),
                new DBCol(true, CheckCol.chkHasNotification.getColumnName(), Types.BOOLEAN, 20, true, true, false),
                new DBCol(0, CheckCol.chkIsDeleted.getColumnName(), Types.INTEGER, 21, true, true, false),
                new DBCol("", CheckCol.chkInquiry.getColumnName(), Types.STRING, 22, true, true, false),
                new DBCol(0, CheckCol.RowAddedDate.getColumnName(), Types.LONG, 23, false, false, false)
        ));
        // Label, order and two of the flags are set explicitly. flagged, reminded, memo, timestamp
        // and the three object references keep their Java defaults.
        label = "";
        order = -1;
        selected = false;
        archived = false;
    }

    /**
     * Empty check to find a check with the inquiry number.
     *
     * @param inquiry The inquiry number of the desired check.
     */
    public Check(String inquiry, int bankId) {
        // Starts from the defaults and sets only the inquiry and the bank id on top of them; no
        // database lookup happens here.
        columns = new ArrayList<>(Arrays.asList(
                new DBCol(0, CheckCol.id.getColumnName(), Types.INTEGER, 1, false, false, true),
                new DBCol(0, CheckCol.chkPrice.getColumnName(), Types.DOUBLE, 2, true, true, false),
                new DBCol(0, CheckCol.chkDueDate.getColumnName(), Types.LONG, 3, true, true, false),
                new DBCol(0, CheckCol.pyeRecipOrPayer.getColumnName(), Types.INTEGER, 4, true, true, false),
                new DBCol("", CheckCol.pyeInCase.getColumnName(), Types.STRING, 5, true, true, false),
                new DBCol(0, CheckCol.pyeSpentTo.getColumnName(), Types.INTEGER, 6, true, true, false),
                new DBCol("", CheckCol.chkAccountNo.getColumnName(), Types.STRING, 7, true, true, false),
                new DBCol(0, CheckCol.chkIssuedDate.getColumnName(), Types.LONG, 8, true, true, false),
                new DBCol("", CheckCol.chkDescription.getColumnName(), Types.STRING, 9, true, true, false),
                new DBCol("", CheckCol.chkCheckNo.getColumnName(), Types.STRING, 10, true, true, false),
                new DBCol(0, CheckCol.chkBackNo.getColumnName(), Types.INTEGER, 11, true, true, false),
                new DBCol(0, CheckCol.bnkID.getColumnName(), Types.INTEGER, 12, true, true, false),
                new DBCol("", CheckCol.chkBranch.getColumnName(), Types.STRING, 13, true, true, false),
                new DBCol("", CheckCol.chkCity.getColumnName(), Types.STRING, 14, true, true, false),
                new DBCol("", CheckCol.chkFrontImage.getColumnName(), Types.STRING, 15, true, true, false),
                new DBCol("", CheckCol.chkBackImage.getColumnName(), Types.STRING, 16, true, true, false),
                new DBCol("#b6b6b6", CheckCol.chkColor.getColumnName(), Types.STRING, 17, true, true, false),
                new DBCol(PreferencesHelper.getString("CHECK_TYPE"), CheckCol.chkCheckMode.getColumnName(), Types.STRING, 18, true, true, false),
                new DBCol("PENDING", CheckCol.chkState.getColumnName(), Types.STRING, 19, true, true, false),
                new DBCol(true, CheckCol.chkHasNotification.getColumnName(), Types.BOOLEAN, 20, true, true, false),
                new DBCol(0, CheckCol.chkIsDeleted.getColumnName(), Types.INTEGER, 21, true, true, false),
                new DBCol("", CheckCol.chkInquiry.getColumnName(), Types.STRING, 22, true, true, false),
                new DBCol(0, CheckCol.RowAddedDate.getColumnName(), Types.LONG, 23, false, false, false)
        ));
        label = "";
        order = -1;
        selected = false;
        archived = false;

        setInquiry(inquiry);
        setBankId(bankId);
    }

    /**
     * Empty check to find check set parameter.
     */
    public Check(double price, long dueDate, int bankId, String check_Type, String state) {
        // Sets price, due date, bank, mode and state on top of the defaults. check_Type replaces
        // the CHECK_TYPE preference value read while the list was built.
        columns = new ArrayList<>(Arrays.asList(
                new DBCol(0, CheckCol.id.getColumnName(), Types.INTEGER, 1, false, false, true),
                new DBCol(0, CheckCol.chkPrice.getColumnName(), Types.DOUBLE, 2, true, true, false),
                new DBCol(0, CheckCol.chkDueDate.getColumnName(), Types.LONG, 3, true, true, false),
                new DBCol(0, CheckCol.pyeRecipOrPayer.getColumnName(), Types.INTEGER, 4, true, true, false),
                new DBCol("", CheckCol.pyeInCase.getColumnName(), Types.STRING, 5, true, true, false),
                new DBCol(0, CheckCol.pyeSpentTo.getColumnName(), Types.INTEGER, 6, true, true, false),
                new DBCol("", CheckCol.chkAccountNo.getColumnName(), Types.STRING, 7, true, true, false),
                new DBCol(0, CheckCol.chkIssuedDate.getColumnName(), Types.LONG, 8, true, true, false),
                new DBCol("", CheckCol.chkDescription.getColumnName(), Types.STRING, 9, true, true, false),
                new DBCol("", CheckCol.chkCheckNo.getColumnName(), Types.STRING, 10, true, true, false),
                new DBCol(0, CheckCol.chkBackNo.getColumnName(), Types.INTEGER, 11, true, true, false),
                new DBCol(0, CheckCol.bnkID.getColumnName(), Types.INTEGER, 12, true, true, false),
                new DBCol("", CheckCol.chkBranch.getColumnName(), Types.STRING, 13, true, true, false),
                new DBCol("", CheckCol.chkCity.getColumnName(), Types.STRING, 14, true, true, false),
                new DBCol("", CheckCol.chkFrontImage.getColumnName(), Types.STRING, 15, true, true, false),
                new DBCol("", CheckCol.chkBackImage.getColumnName(), Types.STRING, 16, true, true, false),
                new DBCol("#b6b6b6", CheckCol.chkColor.getColumnName(), Types.STRING, 17, true, true, false),
                new DBCol(PreferencesHelper.getString("CHECK_TYPE"), CheckCol.chkCheckMode.getColumnName(), Types.STRING, 18, true, true, false),
                new DBCol("PENDING", CheckCol.chkState.getColumnName(), Types.STRING, 19, true, true, false),
                new DBCol(true, CheckCol.chkHasNotification.getColumnName(), Types.BOOLEAN, 20, true, true, false),
                new DBCol(0, CheckCol.chkIsDeleted.getColumnName(), Types.INTEGER, 21, true, true, false),
                new DBCol("", CheckCol.chkInquiry.getColumnName(), Types.STRING, 22, true, true, false),
                new DBCol(0, CheckCol.RowAddedDate.getColumnName(), Types.LONG, 23, false, false, false)
        ));
        label = "";
        this.order = -1;
        selected = false;
        archived = false;

        setPrice(price);
        setDueDate(dueDate);
        setBankId(bankId);
        setCheckMode(check_Type);
        setState(state);
    }

    public Check(double chkPrice, long chkDueDate, int pyeRecipOrPayer, String pyeInCase, int pyeSpentTo, String chkAccountNo,
                 long chkIssuedDate, String chkDescription, String chkCheckNo, int bnkID, String chkBranch,
                 String chkCity, String chkFrontImage, String chkBackImage, String chkColor, String chkCheckMode, String chkState,
                 boolean chkHasNotification) {
        // Sets every column except id, back number, inquiry, deleted flag and added date, which
        // keep their defaults. This is the constructor clone() uses, and its setSpentTo call also
        // resolves the spent-to payee.
        columns = new ArrayList<>(Arrays.asList(
                new DBCol(0, CheckCol.id.getColumnName(), Types.INTEGER, 1, false, false, true),
                new DBCol(0, CheckCol.chkPrice.getColumnName(), Types.DOUBLE, 2, true, true, false),
                new DBCol(0, CheckCol.chkDueDate.getColumnName(), Types.LONG, 3, true, true, false),
                new DBCol(0, CheckCol.pyeRecipOrPayer.getColumnName(), Types.INTEGER, 4, true, true, false),
                new DBCol("", CheckCol.pyeInCase.getColumnName(), Types.STRING, 5, true, true, false),
                new DBCol(0, CheckCol.pyeSpentTo.getColumnName(), Types.INTEGER, 6, true, true, false),
                new DBCol("", CheckCol.chkAccountNo.getColumnName(), Types.STRING, 7, true, true, false),
                new DBCol(0, CheckCol.chkIssuedDate.getColumnName(), Types.LONG, 8, true, true, false),
                new DBCol("", CheckCol.chkDescription.getColumnName(), Types.STRING, 9, true, true, false),
                new DBCol("", CheckCol.chkCheckNo.getColumnName(), Types.STRING, 10, true, true, false),
                new DBCol(0, CheckCol.chkBackNo.getColumnName(), Types.INTEGER, 11, true, true, false),
                new DBCol(0, CheckCol.bnkID.getColumnName(), Types.INTEGER, 12, true, true, false),
                new DBCol("", CheckCol.chkBranch.getColumnName(), Types.STRING, 13, true, true, false),
                new DBCol("", CheckCol.chkCity.getColumnName(), Types.STRING, 14, true, true, false),
                new DBCol("", CheckCol.chkFrontImage.getColumnName(), Types.STRING, 15, true, true, false),
                new DBCol("", CheckCol.chkBackImage.getColumnName(), Types.STRING, 16, true, true, false),
                new DBCol("#b6b6b6", CheckCol.chkColor.getColumnName(), Types.STRING, 17, true, true, false),
                new DBCol(PreferencesHelper.getString("CHECK_TYPE"), CheckCol.chkCheckMode.getColumnName(), Types.STRING, 18, true, true, false),
                new DBCol("PENDING", CheckCol.chkState.getColumnName(), Types.STRING, 19, true, true, false),
                new DBCol(true, CheckCol.chkHasNotification.getColumnName(), Types.BOOLEAN, 20, true, true, false),
                new DBCol(0, CheckCol.chkIsDeleted.getColumnName(), Types.INTEGER, 21, true, true, false),
                new DBCol("", CheckCol.chkInquiry.getColumnName(), Types.STRING, 22, true, true, false),
                new DBCol(0, CheckCol.RowAddedDate.getColumnName(), Types.LONG, 23, false, false, false)
        ));
        label = "";
        this.order = -1;
        selected = false;
        archived = false;

        setPrice(chkPrice);
        setDueDate(chkDueDate);
        setRecipOrPayer(pyeRecipOrPayer);
        setPyeInCase(pyeInCase);
        setSpentTo(pyeSpentTo);
        setAccountNo(chkAccountNo);
        setIssuedDate(chkIssuedDate);
        setDescription(chkDescription);
        setCheckNo(chkCheckNo);
        setBankId(bnkID);
        setBranch(chkBranch);
        setCity(chkCity);
        setFrontImage(chkFrontImage);
        setBackImage(chkBackImage);
        setColor(chkColor);
        setCheckMode(chkCheckMode);
        setState(chkState);
        setHasNotification(chkHasNotification);
    }

    /**
     * Required by the Parcelable contract. Android uses it to rebuild a Check through the
     * protected Parcel constructor, and newArray only allocates an empty array of the requested
     * size.
     */
    public static final Creator<Check> CREATOR = new Creator<Check>() {
        @Override
        public Check createFromParcel(Parcel in) {
            return new Check(in);
        }

        @Override
        public Check[] newArray(int size) {
            return new Check[size];
        }
    };

    /**
     * Suggests the next back number: one more than the largest stored chkBackNo across all rows,
     * soft-deleted ones included, unless the CHECK_BACK_NUMBER preference is higher.
     */
    public static int getNextBackNo() {
        // Each static method opens the shared DBManager.database first. Cursors are closed before
        // returning, but the database itself is not closed here.
        DBManager.openReadableDatabase();
        // CheckCol.chkBackNo is concatenated directly, which prints the enum constant's name; it
        // matches the column because the name and the column name are spelled alike.
        Cursor c = DBManager.database.rawQuery("SELECT MAX(" + CheckCol.chkBackNo + ") FROM T_Checks", null);
        // MAX without GROUP BY always yields exactly one row, so moveToFirst has a row to read
        // even on an empty table.
        c.moveToFirst();
        int result = c.getInt(0);
        c.close();
        // For example, a stored maximum of 41 and a preference of "30" give 42, while a maximum of
        // 41 and a preference of "50" give 50. A preference that is not an integer, such as an
        // empty or too long one, counts as 0.
        int backNumber;
        try {
            backNumber = Integer.parseInt(PreferencesHelper.getString("CHECK_BACK_NUMBER"));
        } catch (NumberFormatException e) {
            backNumber = 0;
        }
        return Math.max(backNumber, result + 1);
    }

    public static double getPendingBalance() {
        // Net total of pending, non-deleted checks: the received total minus the paid total. For
        // example, pending receivables of 500 and payables of 200 give 300, while more paid than
        // received gives a negative result.
        return getPendingSum("RECEIVE") - getPendingSum("PAY");
    }

    // Sum of the pending, non-deleted checks of the given mode due after the start of the range.
    private static double getPendingSum(String type) {
        DBManager.openReadableDatabase();
        // Only times[0] is used, so there is no upper bound and checks due any time after the
        // start of the range are summed.
        long[] times = PublicModules.getYearTimeRange(1);
        // IFNULL turns the NULL that SUM returns over no rows into 0, so getDouble reads 0 for a
        // mode with no matches. The mode name is converted to its stored key through CheckMode
        // before it is quoted into the SQL.
        String query = "SELECT IFNULL(SUM(" + CheckCol.chkPrice.getColumnName() + "),0) FROM T_Checks " +
                "WHERE " + CheckCol.chkIsDeleted.getColumnName() + " = 0 AND " + CheckCol.chkState.getColumnName() + " = 'PENDING' " +
                "AND " + CheckCol.chkCheckMode.getColumnName() + " = '" + CheckMode.getModeKey(CheckMode.getModeIndex(type)) + "' " +
                "AND chkDueDate >" + times[0];

        Cursor c = DBManager.database.rawQuery(query, null);
        c.moveToFirst();
        double result = c.getDouble(0);
        c.close();
        return result;
    }

    public static void deleteAll() {
        // Removes every row, soft-deleted or not, in one statement. Unlike delete(), it leaves
        // image files, the notification preference and the reminder schedule as they are.
        DBManager.openWritableDatabase();
        DBManager.database.execSQL("DELETE FROM T_Checks");
    }

    public static ArrayList<Check> getChecks(String type) {
        // Loads checks with their payee and bank attached. "PAY" and "RECEIVE" select non-deleted
        // checks of that mode, and "ALL" selects every non-deleted check. Any other string leaves
        // the WHERE clause empty, so soft-deleted rows come back too.
        ArrayList<Check> checks = new ArrayList<>();
        String where = "";
        switch (type) {
            case "PAY":
            case "RECEIVE":
                where = " WHERE " + CheckCol.chkCheckMode.getColumnName() + " = '" +
                        CheckMode.getModeKey(CheckMode.getModeIndex(type)) + "' AND " +
                        CheckCol.chkIsDeleted.getColumnName() + " = 0";
                break;
            case "ALL":
                where = " WHERE " + CheckCol.chkIsDeleted.getColumnName() + " = 0";
                break;
        }
        DBManager.openReadableDatabase();
        // T_Checks, T_Payee and T_Banks each contribute an ID column, so the three ids are read
        // through the C_ID, P_ID and B_ID aliases rather than by the shared name. The LEFT JOIN
        // keeps checks whose payee or bank row is missing.
        String query = "SELECT C.ID as 'C_ID',P.ID as 'P_ID',B.ID as 'B_ID',* FROM T_Checks as C " +
                "LEFT JOIN T_Payee as P ON C.pyeRecipOrPayer = P.ID " +
                "LEFT JOIN T_Banks as B ON C.bnkID = B.ID" + where;

        Cursor cursor = DBManager.database.rawQuery(query, null);
        // On an empty result isAfterLast is already true, so the loop body never runs and an empty
        // list is returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each row starts from a default Check, then all 23 columns are copied over from the
            // cursor.
            Check check = new Check();
            check.setId(cursor.getInt(cursor.getColumnIndex("C_ID")));
            check.setPrice(cursor.getDouble(cursor.getColumnIndex(CheckCol.chkPrice.getColumnName())));
            check.setDueDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkDueDate.getColumnName())));
            check.setRecipOrPayer(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeRecipOrPayer.getColumnName())));
            check.setPyeInCase(cursor.getString(cursor.getColumnIndex(CheckCol.pyeInCase.getColumnName())));
            check.setSpentTo(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeSpentTo.getColumnName())));
            check.setAccountNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkAccountNo.getColumnName())));
            check.setIssuedDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkIssuedDate.getColumnName())));
            check.setDescription(cursor.getString(cursor.getColumnIndex(CheckCol.chkDescription.getColumnName())));
            check.setCheckNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckNo.getColumnName())));
            check.setBackNo(cursor.getInt(cursor.getColumnIndex(CheckCol.chkBackNo.getColumnName())));
            check.setBankId(cursor.getInt(cursor.getColumnIndex(CheckCol.bnkID.getColumnName())));
            check.setBranch(cursor.getString(cursor.getColumnIndex(CheckCol.chkBranch.getColumnName())));
            check.setCity(cursor.getString(cursor.getColumnIndex(CheckCol.chkCity.getColumnName())));
            check.setFrontImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkFrontImage.getColumnName())));
            check.setBackImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkBackImage.getColumnName())));
            check.setColor(cursor.getString(cursor.getColumnIndex(CheckCol.chkColor.getColumnName())));
            check.setCheckMode(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckMode.getColumnName())));
            check.setState(cursor.getString(cursor.getColumnIndex(CheckCol.chkState.getColumnName())));
            // Boolean columns are read as text, and only the exact string "1" counts as true; any
            // other stored text reads as false.
            check.setHasNotification(cursor.getString(cursor.getColumnIndex(CheckCol.chkHasNotification.getColumnName())).equals("1"));
            check.setDeleted(cursor.getString(cursor.getColumnIndex(CheckCol.chkIsDeleted.getColumnName())).equals("1"));
            check.setRowAddedDate(cursor.getInt(cursor.getColumnIndex(CheckCol.RowAddedDate.getColumnName())));
            check.setInquiry(cursor.getString(cursor.getColumnIndex(CheckCol.chkInquiry.getColumnName())));

            // Payee and Bank are built from the joined columns in this row instead of being looked
            // up separately. For a check with no matching row, the LEFT JOIN leaves these columns
            // NULL.
            Payee payee = new Payee();
            payee.setId(cursor.getInt(cursor.getColumnIndex("P_ID")));
            payee.setName(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeName.getColumnName())));
            payee.setAccount(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount.getColumnName())));
            payee.setAccount2(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount2.getColumnName())));
            payee.setPhone(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyePhone.getColumnName())));
            payee.setActive(cursor.getInt(cursor.getColumnIndex(Payee.PayeeCol.pyeIsActive.getColumnName())) == 1);
            payee.setNationalCode(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeNationalCode.getColumnName())));
            payee.setRowAddedDate(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.RowAddedDate.getColumnName())));
            check.setPayee(payee);

            Bank bank = new Bank();
            bank.setId(cursor.getInt(cursor.getColumnIndex("B_ID")));
            bank.setTitle(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkTitle.getLabel())));
            bank.setLogoSrc(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkLogoSrc.getLabel())));
            bank.setDeleted(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.isDeleted.getLabel())) == 1);
            bank.setOrder(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.bnkOrder.getLabel())));
            bank.setIbanCode(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkIbanCode.getLabel())));
            check.setBank(bank);

            checks.add(check);
            cursor.moveToNext();
        }
        cursor.close();
        // Collections.sort is stable, so checks with equal due dates keep the order the cursor
        // returned them in; the earliest due date comes first.
        Collections.sort(checks, (check1, check2) -> Long.compare(check1.getDueDate(), check2.getDueDate()));
        return checks;
    }

    public static ArrayList<Check> getSpentChecks() {
        // Returns non-deleted checks in state SPENT, of either mode, mapped the same way as in
        // getChecks. The list stays in cursor order because no sort is applied.
        ArrayList<Check> archives = new ArrayList<>();
        String query = "SELECT C.ID as 'C_ID',P.ID as 'P_ID',B.ID as 'B_ID',* FROM T_Checks C " +
                "LEFT JOIN T_Payee P ON C.pyeRecipOrPayer = P.ID " +
                "LEFT JOIN T_Banks B ON C.bnkID = B.ID " +
                "WHERE " + CheckCol.chkState.getColumnName() + " = 'SPENT' AND " +
                CheckCol.chkIsDeleted.getColumnName() + " = 0 ";

        DBManager.openReadableDatabase();
        Cursor cursor = DBManager.database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Check check = new Check();
            check.setId(cursor.getInt(cursor.getColumnIndex("C_ID")));
            check.setPrice(cursor.getDouble(cursor.getColumnIndex(CheckCol.chkPrice.getColumnName())));
            check.setDueDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkDueDate.getColumnName())));
            check.setRecipOrPayer(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeRecipOrPayer.getColumnName())));
            check.setPyeInCase(cursor.getString(cursor.getColumnIndex(CheckCol.pyeInCase.getColumnName())));
            check.setSpentTo(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeSpentTo.getColumnName())));
            check.setAccountNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkAccountNo.getColumnName())));
            check.setIssuedDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkIssuedDate.getColumnName())));
            check.setDescription(cursor.getString(cursor.getColumnIndex(CheckCol.chkDescription.getColumnName())));
            check.setCheckNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckNo.getColumnName())));
            check.setBackNo(cursor.getInt(cursor.getColumnIndex(CheckCol.chkBackNo.getColumnName())));
            check.setBankId(cursor.getInt(cursor.getColumnIndex(CheckCol.bnkID.getColumnName())));
            check.setBranch(cursor.getString(cursor.getColumnIndex(CheckCol.chkBranch.getColumnName())));
            check.setCity(cursor.getString(cursor.getColumnIndex(CheckCol.chkCity.getColumnName())));
            check.setFrontImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkFrontImage.getColumnName())));
            check.setBackImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkBackImage.getColumnName())));
            check.setColor(cursor.getString(cursor.getColumnIndex(CheckCol.chkColor.getColumnName())));
            check.setCheckMode(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckMode.getColumnName())));
            check.setState(cursor.getString(cursor.getColumnIndex(CheckCol.chkState.getColumnName())));
            check.setHasNotification(cursor.getString(cursor.getColumnIndex(CheckCol.chkHasNotification.getColumnName())).equals("1"));
            check.setDeleted(cursor.getString(cursor.getColumnIndex(CheckCol.chkIsDeleted.getColumnName())).equals("1"));
            check.setRowAddedDate(cursor.getInt(cursor.getColumnIndex(CheckCol.RowAddedDate.getColumnName())));
            check.setInquiry(cursor.getString(cursor.getColumnIndex(CheckCol.chkInquiry.getColumnName())));
            Payee payee = new Payee();
            payee.setId(cursor.getInt(cursor.getColumnIndex("P_ID")));
            payee.setName(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeName.getColumnName())));
            payee.setAccount(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount.getColumnName())));
            payee.setAccount2(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount2.getColumnName())));
            payee.setPhone(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyePhone.getColumnName())));
            payee.setActive(cursor.getInt(cursor.getColumnIndex(Payee.PayeeCol.pyeIsActive.getColumnName())) == 1);
            payee.setNationalCode(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeNationalCode.getColumnName())));
            payee.setRowAddedDate(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.RowAddedDate.getColumnName())));
            check.setPayee(payee);

            Bank bank = new Bank();
            bank.setId(cursor.getInt(cursor.getColumnIndex("B_ID")));
            bank.setTitle(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkTitle.getLabel())));
            bank.setLogoSrc(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkLogoSrc.getLabel())));
            bank.setDeleted(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.isDeleted.getLabel())) == 1);
            bank.setOrder(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.bnkOrder.getLabel())));
            bank.setIbanCode(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkIbanCode.getLabel())));
            check.setBank(bank);
            archives.add(check);
            cursor.moveToNext();
        }
        cursor.close();
        return archives;
    }

    public static ArrayList<Check> getDeletedChecks(String type) {
        // Mirrors getChecks for soft-deleted rows (chkIsDeleted = 1). The same type strings pick
        // one mode or all, and any other string drops the filter so live checks come back as well.
        // Unlike getChecks, no sort is applied.
        ArrayList<Check> checks = new ArrayList<>();
        String where = "";
        switch (type) {
            case "PAY":
            case "RECEIVE":
                where = " WHERE " + CheckCol.chkCheckMode.getColumnName() + " = '" +
                        CheckMode.getModeKey(CheckMode.getModeIndex(type)) + "' AND " +
                        CheckCol.chkIsDeleted.getColumnName() + " = 1";
                break;
            case "ALL":
                where = " WHERE " + CheckCol.chkIsDeleted.getColumnName() + " = 1";
        }
        DBManager.openReadableDatabase();
        String query = "SELECT C.ID as 'C_ID',P.ID as 'P_ID',B.ID as 'B_ID',* FROM T_Checks C " +
                "LEFT JOIN T_Payee P ON C.pyeRecipOrPayer = P.ID " +
                "LEFT JOIN T_Banks B ON C.bnkID = B.ID" + where;

        Cursor cursor = DBManager.database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Check check = new Check();
            check.setId(cursor.getInt(cursor.getColumnIndex("C_ID")));
            check.setPrice(cursor.getDouble(cursor.getColumnIndex(CheckCol.chkPrice.getColumnName())));
            check.setDueDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkDueDate.getColumnName())));
            check.setRecipOrPayer(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeRecipOrPayer.getColumnName())));
            check.setPyeInCase(cursor.getString(cursor.getColumnIndex(CheckCol.pyeInCase.getColumnName())));
            check.setSpentTo(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeSpentTo.getColumnName())));
            check.setAccountNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkAccountNo.getColumnName())));
            check.setIssuedDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkIssuedDate.getColumnName())));
            check.setDescription(cursor.getString(cursor.getColumnIndex(CheckCol.chkDescription.getColumnName())));
            check.setCheckNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckNo.getColumnName())));
            check.setBackNo(cursor.getInt(cursor.getColumnIndex(CheckCol.chkBackNo.getColumnName())));
            check.setBankId(cursor.getInt(cursor.getColumnIndex(CheckCol.bnkID.getColumnName())));
            check.setBranch(cursor.getString(cursor.getColumnIndex(CheckCol.chkBranch.getColumnName())));
            check.setCity(cursor.getString(cursor.getColumnIndex(CheckCol.chkCity.getColumnName())));
            check.setFrontImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkFrontImage.getColumnName())));
            check.setBackImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkBackImage.getColumnName())));
            check.setColor(cursor.getString(cursor.getColumnIndex(CheckCol.chkColor.getColumnName())));
            check.setCheckMode(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckMode.getColumnName())));
            check.setState(cursor.getString(cursor.getColumnIndex(CheckCol.chkState.getColumnName())));
            check.setHasNotification(cursor.getString(cursor.getColumnIndex(CheckCol.chkHasNotification.getColumnName())).equals("1"));
            check.setDeleted(cursor.getString(cursor.getColumnIndex(CheckCol.chkIsDeleted.getColumnName())).equals("1"));
            check.setRowAddedDate(cursor.getInt(cursor.getColumnIndex(CheckCol.RowAddedDate.getColumnName())));
            check.setInquiry(cursor.getString(cursor.getColumnIndex(CheckCol.chkInquiry.getColumnName())));

            Payee payee = new Payee();
            payee.setId(cursor.getInt(cursor.getColumnIndex("P_ID")));
            payee.setName(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeName.getColumnName())));
            payee.setAccount(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount.getColumnName())));
            payee.setAccount2(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount2.getColumnName())));
            payee.setPhone(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyePhone.getColumnName())));
            payee.setActive(cursor.getInt(cursor.getColumnIndex(Payee.PayeeCol.pyeIsActive.getColumnName())) == 1);
            payee.setNationalCode(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeNationalCode.getColumnName())));
            payee.setRowAddedDate(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.RowAddedDate.getColumnName())));
            check.setPayee(payee);

            Bank bank = new Bank();
            bank.setId(cursor.getInt(cursor.getColumnIndex("B_ID")));
            bank.setTitle(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkTitle.getLabel())));
            bank.setLogoSrc(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkLogoSrc.getLabel())));
            bank.setDeleted(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.isDeleted.getLabel())) == 1);
            bank.setOrder(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.bnkOrder.getLabel())));
            bank.setIbanCode(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkIbanCode.getLabel())));
            check.setBank(bank);
            checks.add(check);
            cursor.moveToNext();
        }
        cursor.close();
        return checks;
    }

    public static ArrayList<String> getAutoFills(AutoFillTypes type) {
        // Gathers the distinct, non-empty values of one T_Checks column, each passed through
        // PublicModules.toPersianDigits. Duplicates are detected on the converted text, and each
        // value keeps the position of its first occurrence.
        ArrayList<String> autoFills = new ArrayList<>();
        String col = null, table = null;
        DBManager.openReadableDatabase();
        switch (type) {
            case BRANCH:
                col = CheckCol.chkBranch.getColumnName();
                table = "T_Checks";
                break;
            case SPENT_TO:
                // SPENT_TO suggestions come from the pyeInCase text column, not from pyeSpentTo,
                // which holds a numeric id.
                col = CheckCol.pyeInCase.getColumnName();
                table = "T_Checks";
                break;
            case CITY:
                col = CheckCol.chkCity.getColumnName();
                table = "T_Checks";
                break;
            case ACCOUNT_NO:
                col = CheckCol.chkAccountNo.getColumnName();
                table = "T_Checks";
                break;
        }
        // The query has no filter, so values from soft-deleted checks are suggested as well.
        Cursor cursor = DBManager.database.rawQuery("SELECT " + col + " FROM " + table, null);
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                String autoFill = PublicModules.toPersianDigits(cursor.getString(cursor.getColumnIndex(col)));
                // contains is a linear scan, so collecting n distinct values takes on the order of
                // n squared comparisons.
                if (!autoFill.isEmpty() && !autoFills.contains(autoFill))
                    autoFills.add(autoFill);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return autoFills;
    }

    public static Check findByNumber(String number) {
        // Finds a non-deleted check whose check number or inquiry equals the given text. When
        // several rows match, only the first one the cursor returns is used. When nothing matches,
        // null is returned because the default Check keeps id 0.
        Check result = new Check();
        DBManager.openReadableDatabase();
        String query = "SELECT C.ID as 'C_ID',P.ID as 'P_ID',B.ID as 'B_ID',* FROM T_Checks C " +
                "LEFT JOIN T_Payee P ON C.pyeRecipOrPayer = P.ID " +
                "LEFT JOIN T_Banks B ON C.bnkID = B.ID" +
                " WHERE (" + CheckCol.chkCheckNo.getColumnName() + " = ? OR " +
                CheckCol.chkInquiry.getColumnName() + " = ?) " +
                "AND " + CheckCol.chkIsDeleted.getColumnName() + " = 0";

        // The same value is bound to both placeholders rather than concatenated into the SQL.
        // String.valueOf turns a null argument into the text "null", which is then matched
        // literally.
        Cursor cursor = DBManager.database.rawQuery(query, new String[]{String.valueOf(number), String.valueOf(number)});
        cursor.moveToFirst();
        // The count guard keeps the column reads from running when moveToFirst found no row.
        if (cursor.getCount() > 0) {
            result.setId(cursor.getInt(cursor.getColumnIndex("C_ID")));
            result.setPrice(cursor.getDouble(cursor.getColumnIndex(CheckCol.chkPrice.getColumnName())));
            result.setDueDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkDueDate.getColumnName())));
            result.setRecipOrPayer(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeRecipOrPayer.getColumnName())));
            result.setPyeInCase(cursor.getString(cursor.getColumnIndex(CheckCol.pyeInCase.getColumnName())));
            result.setSpentTo(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeSpentTo.getColumnName())));
            result.setAccountNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkAccountNo.getColumnName())));
            result.setIssuedDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkIssuedDate.getColumnName())));
            result.setDescription(cursor.getString(cursor.getColumnIndex(CheckCol.chkDescription.getColumnName())));
            result.setCheckNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckNo.getColumnName())));
            result.setBackNo(cursor.getInt(cursor.getColumnIndex(CheckCol.chkBackNo.getColumnName())));
            result.setBankId(cursor.getInt(cursor.getColumnIndex(CheckCol.bnkID.getColumnName())));
            result.setBranch(cursor.getString(cursor.getColumnIndex(CheckCol.chkBranch.getColumnName())));
            result.setCity(cursor.getString(cursor.getColumnIndex(CheckCol.chkCity.getColumnName())));
            result.setFrontImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkFrontImage.getColumnName())));
            result.setBackImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkBackImage.getColumnName())));
            result.setColor(cursor.getString(cursor.getColumnIndex(CheckCol.chkColor.getColumnName())));
            result.setCheckMode(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckMode.getColumnName())));
            result.setState(cursor.getString(cursor.getColumnIndex(CheckCol.chkState.getColumnName())));
            result.setHasNotification(cursor.getString(cursor.getColumnIndex(CheckCol.chkHasNotification.getColumnName())).equals("1"));
            result.setDeleted(cursor.getString(cursor.getColumnIndex(CheckCol.chkIsDeleted.getColumnName())).equals("1"));
            result.setRowAddedDate(cursor.getInt(cursor.getColumnIndex(CheckCol.RowAddedDate.getColumnName())));
            result.setInquiry(cursor.getString(cursor.getColumnIndex(CheckCol.chkInquiry.getColumnName())));

            Payee payee = new Payee();
            payee.setId(cursor.getInt(cursor.getColumnIndex("P_ID")));
            payee.setName(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeName.getColumnName())));
            payee.setAccount(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount.getColumnName())));
            payee.setAccount2(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount2.getColumnName())));
            payee.setPhone(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyePhone.getColumnName())));
            payee.setActive(cursor.getInt(cursor.getColumnIndex(Payee.PayeeCol.pyeIsActive.getColumnName())) == 1);
            payee.setNationalCode(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeNationalCode.getColumnName())));
            payee.setRowAddedDate(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.RowAddedDate.getColumnName())));
            result.setPayee(payee);

            Bank bank = new Bank();
            bank.setId(cursor.getInt(cursor.getColumnIndex("B_ID")));
            bank.setTitle(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkTitle.getLabel())));
            bank.setLogoSrc(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkLogoSrc.getLabel())));
            bank.setDeleted(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.isDeleted.getLabel())) == 1);
            bank.setOrder(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.bnkOrder.getLabel())));
            bank.setIbanCode(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkIbanCode.getLabel())));
            result.setBank(bank);
        }
        cursor.close();
        // A matched row whose ID is 0 would also give null here.
        return result.getId() == 0 ? null : result;
    }

    public static int getCount(String type, boolean isDeleted) {
        // Counts rows using the same type filter as getChecks, choosing live rows (isDeleted
        // false) or soft-deleted rows (true). An unrecognised type drops the WHERE clause, so
        // isDeleted is ignored and the whole table is counted. For example, getCount("ALL", true)
        // counts every flagged row of both modes.
        String where = "";
        switch (type) {
            case "PAY":
            case "RECEIVE":
                where = " WHERE " + CheckCol.chkCheckMode.getColumnName() + " = '" +
                        CheckMode.getModeKey(CheckMode.getModeIndex(type)) + "' AND " +
                        CheckCol.chkIsDeleted.getColumnName() + " = " + (isDeleted ? 1 : 0);
                break;
            case "ALL":
                where = " WHERE " + CheckCol.chkIsDeleted.getColumnName() + " = " + (isDeleted ? 1 : 0);
                break;
        }
        DBManager.openReadableDatabase();
        // COUNT(*) returns one row even on an empty table, so reading column 0 gives 0 there.
        Cursor c = DBManager.database.rawQuery("SELECT COUNT(*) FROM T_Checks" + where, null);
        c.moveToFirst();
        int result = c.getInt(0);
        c.close();
        return result;
    }

    public static ArrayList<Check> getDueChecks() {
        // Returns pending, non-deleted checks due at or before the second element of
        // PublicModules.getTodayTimeRange(). There is no lower bound, so overdue checks from
        // earlier days are included. No sort is applied.
        ArrayList<Check> checks = new ArrayList<>();
        long[] times = PublicModules.getTodayTimeRange();
        DBManager.openReadableDatabase();
        String query = "SELECT C.ID as 'C_ID',P.ID as 'P_ID',B.ID as 'B_ID',* FROM T_Checks C " +
                "LEFT JOIN T_Payee P ON C.pyeRecipOrPayer = P.ID " +
                "LEFT JOIN T_Banks B ON C.bnkID = B.ID " +
                "WHERE chkIsDeleted = 0 AND chkState = 'PENDING' AND chkDueDate <=" + times[1];
        Cursor cursor = DBManager.database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Check check = new Check();
            check.setId(cursor.getInt(cursor.getColumnIndex("C_ID")));
            check.setPrice(cursor.getDouble(cursor.getColumnIndex(CheckCol.chkPrice.getColumnName())));
            check.setDueDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkDueDate.getColumnName())));
            check.setRecipOrPayer(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeRecipOrPayer.getColumnName())));
            check.setPyeInCase(cursor.getString(cursor.getColumnIndex(CheckCol.pyeInCase.getColumnName())));
            check.setSpentTo(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeSpentTo.getColumnName())));
            check.setAccountNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkAccountNo.getColumnName())));
            check.setIssuedDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkIssuedDate.getColumnName())));
            check.setDescription(cursor.getString(cursor.getColumnIndex(CheckCol.chkDescription.getColumnName())));
            check.setCheckNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckNo.getColumnName())));
            check.setBackNo(cursor.getInt(cursor.getColumnIndex(CheckCol.chkBackNo.getColumnName())));
            check.setBankId(cursor.getInt(cursor.getColumnIndex(CheckCol.bnkID.getColumnName())));
            check.setBranch(cursor.getString(cursor.getColumnIndex(CheckCol.chkBranch.getColumnName())));
            check.setCity(cursor.getString(cursor.getColumnIndex(CheckCol.chkCity.getColumnName())));
            check.setFrontImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkFrontImage.getColumnName())));
            check.setBackImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkBackImage.getColumnName())));
            check.setColor(cursor.getString(cursor.getColumnIndex(CheckCol.chkColor.getColumnName())));
            check.setCheckMode(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckMode.getColumnName())));
            check.setState(cursor.getString(cursor.getColumnIndex(CheckCol.chkState.getColumnName())));
            check.setHasNotification(cursor.getString(cursor.getColumnIndex(CheckCol.chkHasNotification.getColumnName())).equals("1"));
            check.setDeleted(cursor.getString(cursor.getColumnIndex(CheckCol.chkIsDeleted.getColumnName())).equals("1"));
            check.setRowAddedDate(cursor.getInt(cursor.getColumnIndex(CheckCol.RowAddedDate.getColumnName())));
            check.setInquiry(cursor.getString(cursor.getColumnIndex(CheckCol.chkInquiry.getColumnName())));

            Payee payee = new Payee();
            payee.setId(cursor.getInt(cursor.getColumnIndex("P_ID")));
            payee.setName(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeName.getColumnName())));
            payee.setAccount(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount.getColumnName())));
            payee.setAccount2(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount2.getColumnName())));
            payee.setPhone(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyePhone.getColumnName())));
            payee.setActive(cursor.getInt(cursor.getColumnIndex(Payee.PayeeCol.pyeIsActive.getColumnName())) == 1);
            payee.setNationalCode(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeNationalCode.getColumnName())));
            payee.setRowAddedDate(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.RowAddedDate.getColumnName())));
            check.setPayee(payee);

            Bank bank = new Bank();
            bank.setId(cursor.getInt(cursor.getColumnIndex("B_ID")));
            bank.setTitle(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkTitle.getLabel())));
            bank.setLogoSrc(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkLogoSrc.getLabel())));
            bank.setDeleted(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.isDeleted.getLabel())) == 1);
            bank.setOrder(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.bnkOrder.getLabel())));
            bank.setIbanCode(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkIbanCode.getLabel())));
            check.setBank(bank);

            checks.add(check);
            cursor.moveToNext();
        }
        cursor.close();
        return checks;
    }

    public static ArrayList<Check> getOldChecks() {
        // Lists non-deleted checks in any state whose due date falls before a cutoff computed from
        // the current PersianDate.
        ArrayList<Check> checks = new ArrayList<>();
        PersianDate today = new PersianDate();
        // Shamsi month and day are set to 1 and the clock to 00:00:00, which moves the cutoff to
        // the start of day 1 of month 1 of the current Shamsi year, to the second. For a date in
        // month 7, for example, the cutoff moves back to month 1, day 1.
        today.setShMonth(1);
        today.setShDay(1);
        today.setHour(0);
        today.setMinute(0);
        today.setSecond(0);
        DBManager.openReadableDatabase();
        // Non-deleted checks in any state that are due strictly before today.getTime(). The date
        // is adjusted by the calls above before the query is built.
        String query = "SELECT C.ID as 'C_ID',P.ID as 'P_ID',B.ID as 'B_ID',* FROM T_Checks C " +
                "LEFT JOIN T_Payee P ON C.pyeRecipOrPayer = P.ID " +
                "LEFT JOIN T_Banks B ON C.bnkID = B.ID " +
                "WHERE " + CheckCol.chkIsDeleted.getColumnName() + " = 0 " +
                "AND chkDueDate <" + today.getTime();
        Cursor cursor = DBManager.database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Check check = new Check();
            check.setId(cursor.getInt(cursor.getColumnIndex("C_ID")));
            check.setPrice(cursor.getDouble(cursor.getColumnIndex(CheckCol.chkPrice.getColumnName())));
            check.setDueDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkDueDate.getColumnName())));
            check.setRecipOrPayer(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeRecipOrPayer.getColumnName())));
            check.setPyeInCase(cursor.getString(cursor.getColumnIndex(CheckCol.pyeInCase.getColumnName())));
            check.setSpentTo(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeSpentTo.getColumnName())));
            check.setAccountNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkAccountNo.getColumnName())));
            check.setIssuedDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkIssuedDate.getColumnName())));
            check.setDescription(cursor.getString(cursor.getColumnIndex(CheckCol.chkDescription.getColumnName())));
            check.setCheckNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckNo.getColumnName())));
            check.setBackNo(cursor.getInt(cursor.getColumnIndex(CheckCol.chkBackNo.getColumnName())));
            check.setBankId(cursor.getInt(cursor.getColumnIndex(CheckCol.bnkID.getColumnName())));
            check.setBranch(cursor.getString(cursor.getColumnIndex(CheckCol.chkBranch.getColumnName())));
            check.setCity(cursor.getString(cursor.getColumnIndex(CheckCol.chkCity.getColumnName())));
            check.setFrontImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkFrontImage.getColumnName())));
            check.setBackImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkBackImage.getColumnName())));
            check.setColor(cursor.getString(cursor.getColumnIndex(CheckCol.chkColor.getColumnName())));
            check.setCheckMode(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckMode.getColumnName())));
            check.setState(cursor.getString(cursor.getColumnIndex(CheckCol.chkState.getColumnName())));
            check.setHasNotification(cursor.getString(cursor.getColumnIndex(CheckCol.chkHasNotification.getColumnName())).equals("1"));
            check.setDeleted(cursor.getString(cursor.getColumnIndex(CheckCol.chkIsDeleted.getColumnName())).equals("1"));
            check.setRowAddedDate(cursor.getInt(cursor.getColumnIndex(CheckCol.RowAddedDate.getColumnName())));
            check.setInquiry(cursor.getString(cursor.getColumnIndex(CheckCol.chkInquiry.getColumnName())));

            Payee payee = new Payee();
            payee.setId(cursor.getInt(cursor.getColumnIndex("P_ID")));
            payee.setName(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeName.getColumnName())));
            payee.setAccount(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount.getColumnName())));
            payee.setAccount2(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount2.getColumnName())));
            payee.setPhone(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyePhone.getColumnName())));
            payee.setActive(cursor.getInt(cursor.getColumnIndex(Payee.PayeeCol.pyeIsActive.getColumnName())) == 1);
            payee.setNationalCode(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeNationalCode.getColumnName())));
            payee.setRowAddedDate(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.RowAddedDate.getColumnName())));
            check.setPayee(payee);

            Bank bank = new Bank();
            bank.setId(cursor.getInt(cursor.getColumnIndex("B_ID")));
            bank.setTitle(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkTitle.getLabel())));
            bank.setLogoSrc(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkLogoSrc.getLabel())));
            bank.setDeleted(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.isDeleted.getLabel())) == 1);
            bank.setOrder(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.bnkOrder.getLabel())));
            bank.setIbanCode(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkIbanCode.getLabel())));
            check.setBank(bank);

            checks.add(check);
            cursor.moveToNext();
        }
        cursor.close();
        return checks;
    }

    public boolean isReminderDue(Check check) {
        // Judges the check passed in, not this one, so it can be called on any Check instance.
        List<String> check_types = new ArrayList<>(Arrays.asList("PAY", "RECEIVE"));
        List<String> states = new ArrayList<>(Arrays.asList("PENDING", "REJECTED", "SPENT", "PASSED"));
        // True only when notifications are on, the check is not soft-deleted, its stored mode is
        // literally "PAY" or "RECEIVE", and its state is one of the four listed. For example, a
        // PENDING PAY check with notifications off gives false.
        return check.hasNotification() &&
                !check.isDeleted() &&
                check_types.contains(check.getCheckMode()) &&
                states.contains(check.getState());
    }

    public static ArrayList<Check> getChecksBetween(long minDate, long maxDate) {
        // Uses a half-open range: a check due exactly at minDate is included, and one due exactly
        // at maxDate is not, so adjacent ranges such as [a, b) and [b, c) never share a check.
        // Soft-deleted rows are excluded, every state is kept, and no sort is applied.
        ArrayList<Check> checks = new ArrayList<>();
        DBManager.openReadableDatabase();
        String query = "SELECT C.ID as 'C_ID',P.ID as 'P_ID',B.ID as 'B_ID',* FROM T_Checks C " +
                "LEFT JOIN T_Payee P ON C.pyeRecipOrPayer = P.ID " +
                "LEFT JOIN T_Banks B ON C.bnkID = B.ID " +
                "WHERE " + CheckCol.chkIsDeleted.getColumnName() + " = 0 " +
                "AND chkDueDate >=" + minDate + " AND chkDueDate <" + maxDate;
        Cursor cursor = DBManager.database.rawQuery(query, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            Check check = new Check();
            check.setId(cursor.getInt(cursor.getColumnIndex("C_ID")));
            check.setPrice(cursor.getDouble(cursor.getColumnIndex(CheckCol.chkPrice.getColumnName())));
            check.setDueDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkDueDate.getColumnName())));
            check.setRecipOrPayer(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeRecipOrPayer.getColumnName())));
            check.setPyeInCase(cursor.getString(cursor.getColumnIndex(CheckCol.pyeInCase.getColumnName())));
            check.setSpentTo(cursor.getInt(cursor.getColumnIndex(CheckCol.pyeSpentTo.getColumnName())));
            check.setAccountNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkAccountNo.getColumnName())));
            check.setIssuedDate(cursor.getLong(cursor.getColumnIndex(CheckCol.chkIssuedDate.getColumnName())));
            check.setDescription(cursor.getString(cursor.getColumnIndex(CheckCol.chkDescription.getColumnName())));
            check.setCheckNo(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckNo.getColumnName())));
            check.setBackNo(cursor.getInt(cursor.getColumnIndex(CheckCol.chkBackNo.getColumnName())));
            check.setBankId(cursor.getInt(cursor.getColumnIndex(CheckCol.bnkID.getColumnName())));
            check.setBranch(cursor.getString(cursor.getColumnIndex(CheckCol.chkBranch.getColumnName())));
            check.setCity(cursor.getString(cursor.getColumnIndex(CheckCol.chkCity.getColumnName())));
            check.setFrontImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkFrontImage.getColumnName())));
            check.setBackImage(cursor.getString(cursor.getColumnIndex(CheckCol.chkBackImage.getColumnName())));
            check.setColor(cursor.getString(cursor.getColumnIndex(CheckCol.chkColor.getColumnName())));
            check.setCheckMode(cursor.getString(cursor.getColumnIndex(CheckCol.chkCheckMode.getColumnName())));
            check.setState(cursor.getString(cursor.getColumnIndex(CheckCol.chkState.getColumnName())));
            check.setHasNotification(cursor.getString(cursor.getColumnIndex(CheckCol.chkHasNotification.getColumnName())).equals("1"));
            check.setDeleted(cursor.getString(cursor.getColumnIndex(CheckCol.chkIsDeleted.getColumnName())).equals("1"));
            check.setRowAddedDate(cursor.getInt(cursor.getColumnIndex(CheckCol.RowAddedDate.getColumnName())));
            check.setInquiry(cursor.getString(cursor.getColumnIndex(CheckCol.chkInquiry.getColumnName())));

            Payee payee = new Payee();
            payee.setId(cursor.getInt(cursor.getColumnIndex("P_ID")));
            payee.setName(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeName.getColumnName())));
            payee.setAccount(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount.getColumnName())));
            payee.setAccount2(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeAccount2.getColumnName())));
            payee.setPhone(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyePhone.getColumnName())));
            payee.setActive(cursor.getInt(cursor.getColumnIndex(Payee.PayeeCol.pyeIsActive.getColumnName())) == 1);
            payee.setNationalCode(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.pyeNationalCode.getColumnName())));
            payee.setRowAddedDate(cursor.getString(cursor.getColumnIndex(Payee.PayeeCol.RowAddedDate.getColumnName())));
            check.setPayee(payee);

            Bank bank = new Bank();
            bank.setId(cursor.getInt(cursor.getColumnIndex("B_ID")));
            bank.setTitle(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkTitle.getLabel())));
            bank.setLogoSrc(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkLogoSrc.getLabel())));
            bank.setDeleted(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.isDeleted.getLabel())) == 1);
            bank.setOrder(cursor.getInt(cursor.getColumnIndex(Bank.BankCol.bnkOrder.getLabel())));
            bank.setIbanCode(cursor.getString(cursor.getColumnIndex(Bank.BankCol.bnkIbanCode.getLabel())));
            check.setBank(bank);

            checks.add(check);
            cursor.moveToNext();
        }
        cursor.close();
        return checks;
    }

    /**
     * Inserts this check and, if requested, reschedules the reminders.
     *
     * @param remind If true, reschedules the reminders after inserting.
     * @return The result of the insert.
     */
    public int insert(boolean remind) {
        // Inserts first, so reminders are only rescheduled once the row exists.
        int result = insert();
        // Unlike update() and delete(), which start a new thread, rescheduling here runs on the
        // calling thread before the insert result is returned, so the call blocks until it
        // finishes.
        if (remind)
            CheckReminder.scheduleNotifications();
        return result;
    }
}
