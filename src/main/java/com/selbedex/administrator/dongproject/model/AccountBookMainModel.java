/*
 * Holds a list of month summaries together with one year summary; both fields start null and are
 * filled only by the setters or a field-based deserializer.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;
import java.util.List;

public class AccountBookMainModel implements Serializable {

    private List<AccountBookMonthModel> month;
    private AccountBookYearModel year;

    public List<AccountBookMonthModel> getMonth() {
        return month;
    }

    public void setMonth(List<AccountBookMonthModel> month) {
        this.month = month;
    }

    public AccountBookYearModel getYear() {
        return year;
    }

    public void setYear(AccountBookYearModel year) {
        this.year = year;
    }
}
