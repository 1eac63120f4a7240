/*
 * Plain holder for one summary row of checks. It carries counts of pending and rejected checks,
 * received and paid totals, the highest price, and a selection flag.
 */
package com.prirevo.yadavarecheck2.data.model;

/**
 * One summary row: label, year and month are fixed at construction, the rest are set later and
 * start at 0 or false.
 */
public class CheckSummary {
    private String label;

    private int year;
    private int month;
    private int pendingCount;
    private int rejectedCount;
    /**
     * Nothing in this class assigns count, so getCount returns 0.
     */
    private int count;
    /**
     * Totals and the highest price are doubles that are read and written only through their
     * accessors.
     */
    private double receivedTotal;
    private double paidTotal;
    private double highestPrice;

    public int getCount() {
        return count;
    }

    public double getHighestPrice() {
        return highestPrice;
    }

    public void setHighestPrice(double highestPrice) {
        this.highestPrice = highestPrice;
    }

    public String getLabel() {
        return label;
    }

    public int getMonth() {
        return month;
    }

    public double getReceivedTotal() {
        return receivedTotal;
    }

    public void setReceivedTotal(double receivedTotal) {
        this.receivedTotal = receivedTotal;
    }

    public int getPendingCount() {
        return pendingCount;
    }

    public double getPaidTotal() {
        return paidTotal;
    }

    public int getRejectedCount() {
        return rejectedCount;
    }

    public int getYear() {
        return year;
    }

    public CheckSummary(String label, int year, int month) {
        this.label = label;
        this.year = year;
        this.month = month;
    }

    public void setPendingCount(int pendingCount) {
        this.pendingCount = pendingCount;
    }

    public void setPaidTotal(double paidTotal) {
        this.paidTotal = paidTotal;
    }

    /**
     * Starts false; only setSelected changes it.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setRejectedCount(int rejectedCount) {
        this.rejectedCount = rejectedCount;
    }

}
