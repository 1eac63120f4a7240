/*
 * Builds monthly income and expense totals from all stored checks for a chart, with one ChartData
 * bucket per Persian calendar month. buildChartData creates buckets from the earliest due date's
 * month to the latest, adds each check's price to its month, and returns the buckets in month
 * order.
 */
package com.prirevo.yadavarecheck2.data.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.TreeMap;

import modules.PublicModules;

import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

public class ChartData {

    private double income;
    private double expense;
    private String label;
    /**
     * Offset of the bucket from the first month; it is used to restore chronological order after
     * the TreeMap.
     */
    private int monthIndex;

    private ChartData(String label, int monthIndex) {
        this.label = label;
        this.monthIndex = monthIndex;
    }

    private void setLabel(String label) {
        this.label = label;
    }

    private int getMonthIndex() {
        return monthIndex;
    }

    public double getExpense() {
        return expense;
    }

    public double getIncome() {
        return income;
    }

    public String getLabel() {
        return label;
    }

    public static ArrayList<ChartData> buildChartData() {
        ArrayList<ChartData> data = new ArrayList<>();
        ArrayList<Check> checks = Check.getChecks("ALL");
        TreeMap<String, ChartData> dateMap = new TreeMap<>();

        if (checks.size() == 0)
            return new ArrayList<>();

        // Sorting by due date makes the first and last elements the ends of the month range.
        Collections.sort(checks, (left, right) -> Long.compare(left.getDueDate(), right.getDueDate()));

        PersianDate firstDate = new PersianDate(checks.get(0).getDueDate());
        PersianDate lastDate = new PersianDate(checks.get(checks.size() - 1).getDueDate());
        lastDate.setShDay(lastDate.getMonthLength());
        // at least twelve months are shown
        int monthCount = Math.max((((lastDate.getShYear() - firstDate.getShYear()) * 12) + lastDate.getShMonth()) - firstDate.getShMonth(), 11) + 1;
        PersianDateFormat format = new PersianDateFormat("Y F");
        for (int i = 0; i < monthCount; i++) {
            // Each bucket's key is formatted from the first element of the range that
            // PublicModules.getMonthTimeRange returns for offset i from the first check's time.
            long[] timeRange = PublicModules.getMonthTimeRange(firstDate.getTime(), i);
            String tmpDateKey = format.format(new PersianDate(timeRange[0]));
            String tmpDateLabel = format.format(new PersianDate(timeRange[0]));
            ChartData chartData = new ChartData(PublicModules.toPersianDigits(tmpDateLabel), i);
            dateMap.put(tmpDateKey, chartData);
        }
        for (Check check : checks) {
            // A check's due date is formatted the same "Y F" way, so it finds its month's bucket;
            // a check whose month has no bucket adds nothing.
            String chkDateKey = format.format(new PersianDate(check.getDueDate()));
            ChartData tmpData = dateMap.get(chkDateKey);
            if (tmpData != null)
                tmpData.setLabel(PublicModules.toPersianDigits(chkDateKey));
            // Guarantee and revoked checks still update the label but add to neither total; modes
            // other than PAY and RECEIVE are also ignored.
            if (check.getState().equals("GUARANTEE") || check.getState().equals("REVOKED"))
                continue;
            switch (check.getCheckMode()) {
                case "PAY":
                    if (tmpData != null)
                        tmpData.expense += check.getPrice();
                    break;
                case "RECEIVE":
                    if (tmpData != null)
                        tmpData.income += check.getPrice();
                    break;
            }
        }
        data.addAll(dateMap.values());
        // TreeMap orders by key text, which is not calendar order, so the buckets are re-sorted by
        // monthIndex.
        Collections.sort(data, (left, right) -> Integer.compare(left.getMonthIndex(), right.getMonthIndex()));
        return data;
    }
}
