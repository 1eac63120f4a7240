/*
 * Holds one set of check-search filters and hands them out through plain getters and setters. Text
 * filters start as empty strings, payee and bank as null, and amounts and dates at zero. The three
 * list getters fall back to a full default list while their field is null, so an unset list filter
 * reads as matching every value.
 */
package com.prirevo.yadavarecheck2.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Search filters for checks: fromDate and toDate bound the due date, dateFrom and dateTo the issue
 * date. Because it is Serializable, any Payee or Bank set here must be serializable as well.
 */
public class SearchOptions implements Serializable {
    public void setInFavorOf(String inFavorOf) {
        this.inFavorOf = inFavorOf;
    }

    public void setPayee(Payee payee) {
        this.payee = payee;
    }

    public void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDateTo(long dateTo) {
        this.dateTo = dateTo;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    public Bank getBank() {
        return bank;
    }

    /**
     * While colors is null, the seven default hex colours are returned in a new list on each call,
     * so editing that result does not change the options. Once a list has been set, that stored
     * list itself is returned, and edits to it show through.
     */
    public ArrayList<String> getColors() {
        if (colors != null)
            return colors;
        return new ArrayList<>(Arrays.asList("#fc635a", "#fcaf39", "#f9e53d", "#c3e742", "#56a5fb", "#c972f2", "#b6b6b6"));
    }

    /**
     * Unset types read as both PAY and RECEIVE, again as a new list on each call.
     */
    public ArrayList<String> getTypes() {
        if (types != null)
            return types;
        return new ArrayList<>(Arrays.asList("PAY", "RECEIVE"));
    }

    public String getCheckNumber() {
        return checkNumber;
    }

    /**
     * Same rule: an unset field reads as all six statuses.
     */
    public ArrayList<String> getStatuses() {
        if (statuses != null)
            return statuses;
        return new ArrayList<>(Arrays.asList("PENDING", "PASSED", "REJECTED", "SPENT", "GUARANTEE", "REVOKED"));
    }

    public String getToBackNumber() {
        return toBackNumber;
    }

    public long getToDate() {
        return toDate;
    }

    public String getFromBackNumber() {
        return fromBackNumber;
    }

    public long getDateFrom() {
        return dateFrom;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public String getInFavorOf() {
        return inFavorOf;
    }

    public Payee getPayee() {
        return payee;
    }

    public long getFromDate() {
        return fromDate;
    }

    public String getDescription() {
        return description;
    }

    public long getDateTo() {
        return dateTo;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setBank(Bank bank) {
        this.bank = bank;
    }

    /**
     * Stores the caller's list reference as is, without copying it; passing null brings back the
     * default list.
     */
    public void setColors(ArrayList<String> colors) {
        this.colors = colors;
    }

    public void setTypes(ArrayList<String> types) {
        this.types = types;
    }


    public void setCheckNumber(String checkNumber) {
        this.checkNumber = checkNumber;
    }

    public void setStatuses(ArrayList<String> statuses) {
        this.statuses = statuses;
    }

    public void setToBackNumber(String toBackNumber) {
        this.toBackNumber = toBackNumber;
    }

    public void setToDate(long toDate) {
        this.toDate = toDate;
    }

    public void setFromBackNumber(String fromBackNumber) {
        this.fromBackNumber = fromBackNumber;
    }

    public void setDateFrom(long dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    /**
     * The empty-string defaults mean these text filters are never null unless a setter is given
     * null.
     */
    private String inFavorOf = "";
    private String fromBackNumber = "";
    private String checkNumber = "";
    private String toBackNumber = "";
    private Payee payee;
    private Bank bank;
    private String description = "";
    /**
     * Zero is the value of both amounts and all four dates when their setters are never called.
     */
    private double minAmount;
    private double maxAmount;
    private long dateFrom;
    private long dateTo;
    private long fromDate;
    private long toDate;
    private ArrayList<String> statuses;
    private ArrayList<String> types;
    private ArrayList<String> colors;
}
