/*
 * Declares four plain constants with no fields or methods.
 */
package com.prirevo.yadavarecheck2.data.model.enums;

public enum  AutoFillTypes {
     SPENT_TO, CITY, BRANCH, ACCOUNT_NO
}
