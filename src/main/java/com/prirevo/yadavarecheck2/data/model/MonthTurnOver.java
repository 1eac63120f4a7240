/*
 * Holds one month's paid and received amounts and counts, and picks a hex color string for the
 * month. The color comes either from comparing received against paid, or from placing the month's
 * total in one of three bands between a minimum and a maximum. The color stays null until one of
 * the apply methods runs.
 */
package com.prirevo.yadavarecheck2.data.model;

public class MonthTurnOver {
    private String monthName;

    private int month;
    private int year;

    private double paidAmount;
    private double receivedAmount;

    private int receivedCount;
    private int paidCount;

    private String color;

    /**
     * Leaves the month name, year and month unset. This class has no setters for them, so only the
     * three-argument constructor fills them.
     */
    public MonthTurnOver() {
    }

    /**
     * Returns 1 or 2 unchanged; any other value gives -1.
     */
    public static int normalizeSlot(int chkMode) {
        switch (chkMode) {
            case 1:
            case 2:
                return chkMode;
            default:
                return -1;
        }
    }

    public void applyStatusColor() {
        // A month with no amounts gets its own color before any comparison. Otherwise, received
        // below paid picks one color and anything else, ties included, picks the other. E.g.
        // received 50 with paid 80 takes the first branch.
        if (getTotalAmount() == 0) {
            setColor("#EEEEEE");
            return;
        }

        if (getReceivedAmount() < getPaidAmount()) {
            setColor("#E62C00");
        } else {
            setColor("#45CF1A");
        }
    }

    /**
     * Splits the range into three equal steps. The bands are compared to minimum + step and
     * minimum + step * 2. With maximum 90 and minimum 0, the step is 30 and the bands are [0,30),
     * [30,60) and [60,90]. A total outside every band keeps its old color.
     */
    public void applyHeatColor(double maximum, double minimum) {
        double step = (maximum - minimum) / 3.0;

        // This is checked before the bands, so a zero total gets its own color even when minimum
        // is 0.
        if (getTotalAmount() == 0) {
            setColor("#C0EEFF");
            return;
        }

        if (getTotalAmount() >= minimum && getTotalAmount() < minimum + step) {
            setColor("#06BBFF");
            return;
        }

        if (getTotalAmount() >= minimum + step && getTotalAmount() < minimum + step * 2) {
            setColor("#028DC1");
            return;
        }

        // When maximum equals minimum, the step is 0 and the first two bands are empty. A total
        // equal to both, e.g. 40 with maximum and minimum 40, then falls in this last band.
        if (getTotalAmount() >= minimum + step * 2 && getTotalAmount() <= maximum) {
            setColor("#035B7C");
        }
    }

    //region getters
    public String getColor() {
        return color;
    }

    public String getMonthName() {
        return monthName;
    }

    public int getMonth() {
        return month;
    }

    public int getReceivedCount() {
        return receivedCount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public int getPaidCount() {
        return paidCount;
    }

    public double getReceivedAmount() {
        return receivedAmount;
    }

    /**
     * Sum of both directions, the value that both color methods test.
     */
    public double getTotalAmount() {
        return getReceivedAmount() + getPaidAmount();
    }

    public int getYear() {
        return year;
    }

    //endregion

    //region setters
    public void setColor(String color) {
        this.color = color;
    }

    public void setReceivedCount(int receivedCount) {
        this.receivedCount = receivedCount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setPaidCount(int paidCount) {
        this.paidCount = paidCount;
    }

    public void setReceivedAmount(double receivedAmount) {
        this.receivedAmount = receivedAmount;
    }

    //endregion

    public MonthTurnOver(String monthName, int year, int month) {
        this.monthName = monthName;
        this.year = year;
        this.month = month;
    }
}
