/*
 * Splits a list of checks into titled groups for an expandable list. The groups are one per
 * Persian calendar month between the first and last check's due dates, one per bank title, or a
 * single group holding everything. buildGroups fills a LinkedHashMap from key to check list, so
 * groups come out in the order their keys were first added. It then wraps each entry in a
 * CheckGroup with an icon. Afterwards, groups with no checks are dropped unless the
 * SHOW_WITHOUT_CHECK_MONTHS preference parses as true. getChildList and getChecks return the same
 * list object.
 */
package com.prirevo.yadavarecheck2.data.model;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.prirevo.yadavarecheck2.PreferencesHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import modules.PublicModules;

import saman.zamani.persiandate.PersianDate;

public class CheckGroup implements Parent<Check> {

    private String name;
    private List<Check> checks;
    private Drawable icon;


    /**
     * groupType is accepted but not stored. The given list is kept as it is, not copied, so later
     * changes to it show in the group.
     */
    public CheckGroup(String name, List<Check> checks, String groupType, Drawable icon) {
        this.name = name;
        this.checks = checks;
        this.icon = icon;

        this.setExpanded(true);
    }

    public void setExpanded(boolean b) {

    }

    /**
     * DATE_GROUP needs a non-empty list, since the first and last checks set the month range. An
     * unknown groupByType matches no case and gives an empty list.
     */
    public static ArrayList<CheckGroup> buildGroups(Context context,
                                                    ArrayList<Check> checks,
                                                    String groupByType) {
        LinkedHashMap<String, ArrayList<Check>> checkGroupList = new LinkedHashMap<>();
        ArrayList<CheckGroup> groups = new ArrayList<>();

        Drawable icon;
        switch (groupByType) {
            case "DATE_GROUP":
                PersianDate persianDate = new PersianDate(checks.get(0).getDueDate());
                PersianDate persianDateTo = new PersianDate(checks.get(checks.size() - 1).getDueDate());
                // This is the signed number of months from the first check's month to the last
                // one's. For 1402/2 down to 1401/11 it is (1401 - 1402) * 12 + 11 - 2 = -3, so the
                // loop below steps back three months.
                int monthCount = ((persianDateTo.getShYear() - persianDate.getShYear()) * 12) + persianDateTo.getShMonth() - persianDate.getShMonth();
                // Keys join year and month with no separator, e.g. year 1402 month 2 gives
                // "14022". The first check's month is always the first key.
                checkGroupList.put(persianDate.getShYear() + "" + persianDate.getShMonth(), new ArrayList<>());

                try {
                    // Walks one month at a time toward the last check's month, adding an empty
                    // list for each month. Tracing -3 from 1402/2 gives "14021", then month 1 - 1
                    // hits 0 so the year drops to 1401 with month 12 ("140112"), then "140111".
                    // Months with no checks still get a key here.
                    for (int i = 1; i <= Math.abs(monthCount); i++) {
                        // The day is set to 10 before each month change, so the first check's own
                        // day is not carried through the steps.
                        persianDate.setShDay(10);
                        if (monthCount > 0) {
                            persianDate.setShMonth(persianDate.getShMonth() + 1);
                        } else {
                            if (persianDate.getShMonth() - 1 == 0) {
                                persianDate.setShYear(persianDate.getShYear() - 1);
                                persianDate.setShMonth(12);
                            } else {
                                persianDate.setShMonth(persianDate.getShMonth() - 1);
                            }
                        }
                        checkGroupList.put(persianDate.getShYear() + "" + persianDate.getShMonth(), new ArrayList<>());
                    }
                } catch (Exception e) {
                }

                int index = 0;
                // Each check goes into the list for its own due month. A check whose month key was
                // not added above ends up in no group.
                while (index < checks.size()) {

                    PersianDate tempPersianDated = new PersianDate(checks.get(index).getDueDate());
                    String key = tempPersianDated.getShYear() + "" + tempPersianDated.getShMonth();
                    if (checkGroupList.containsKey(key)) {
                        ArrayList<Check> checkList = checkGroupList.get(key);
                        checkList.add(checks.get(index));

                        checkGroupList.put(key, checkList);
                    }
                    index++;
                }

                for (Iterator<Map.Entry<String, ArrayList<Check>>> it =
                     checkGroupList.entrySet().iterator(); it.hasNext(); ) {

                    Map.Entry<String, ArrayList<Check>> thisEntry = it.next();


                    ArrayList<Check> checkList = thisEntry.getValue();
                    // Every month group gets the same drawable resource.
                    icon = context.getResources().getDrawable(2131231082);
                    CheckGroup checkGroup =
                            new CheckGroup(String.valueOf(thisEntry.getKey()), checkList, groupByType, icon);

                    groups.add(checkGroup);

                    it.remove(); // avoids a ConcurrentModificationException
                }

                break;
            // Bank groups are keyed by bank title, so banks that share a title share one group.
            // Keys follow the order in which each title first appears in checks.
            case "Bnk_GROUP":
                for (int i = 0; i < checks.size(); i++) {
                    checkGroupList.put(Bank.getBankById(checks.get(i).getBankId()).getTitle(), new ArrayList<>());
                }

                for (int i = 0; i < checks.size(); i++) {
                    Check tempCheck = checks.get(i);
                    String key = Bank.getBankById(tempCheck.getBankId()).getTitle();
                    if (checkGroupList.containsKey(key)) {
                        ArrayList<Check> checkList = checkGroupList.get(key);
                        checkList.add(tempCheck);

                        checkGroupList.put(key, checkList);
                    } else {
                        checkGroupList.put(key, new ArrayList<Check>());
                    }
                }


                for (Iterator<Map.Entry<String, ArrayList<Check>>> it =
                     checkGroupList.entrySet().iterator(); it.hasNext();
                ) {

                    Map.Entry<String, ArrayList<Check>> thisEntry = it.next();

                    ArrayList<Check> checkList = thisEntry.getValue();


                    if (checkList.size() > 0) {
                        // The icon is decoded from the base64 logo of the first check's bank.
                        icon = new BitmapDrawable(context.getResources(), PublicModules.decodeBase64Bitmap(Bank.getBankById(checkList.get(0).getBankId()).getLogoSrc()));
                        CheckGroup checkGroup =
                                new CheckGroup(String.valueOf(thisEntry.getKey()),
                                        checkList,
                                        groupByType,
                                        icon);

                        groups.add(checkGroup);
                    }

                    it.remove(); // avoids a ConcurrentModificationException
                }
                break;
            // A single group named "NO_GROUP" wraps the caller's list itself.
            case "NO_GROUP":
                icon = context.getResources().getDrawable(2131231082);
                CheckGroup checkGroup =
                        new CheckGroup("NO_GROUP",
                                checks,
                                groupByType,
                                icon);

                groups.add(checkGroup);
                break;
        }

        // Boolean.parseBoolean gives false for null and for anything other than "true" in any
        // letter case. Empty groups are therefore removed unless the preference holds that word.
        if (!Boolean.parseBoolean(PreferencesHelper.getString("SHOW_WITHOUT_CHECK_MONTHS"))) {
            for (Iterator<CheckGroup> iterator = groups.iterator(); iterator.hasNext(); ) {
                CheckGroup group = iterator.next();
                if (group.getChecks().size() == 0) {
                    iterator.remove();
                }
            }
        }

        return groups;
    }

    @Override
    public List<Check> getChildList() {
        return checks;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Every group starts collapsed.
        return false;
    }

    public List<Check> getChecks() {
        return checks;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

}
