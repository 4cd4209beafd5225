/*
 * Holds yearly bookkeeping totals as two int entry counts and three float amounts, with plain
 * getters and setters and no logic tying them together.
 */
package com.selbedex.administrator.dongproject.model;

import java.io.Serializable;

public class AccountBookYearModel implements Serializable {

    private int incomeNum;
    private int spendingNum;
    private float income;
    private float spending;
    /**
     * Balance is stored as given, and nothing here computes it from income minus spending. Float
     * keeps only about seven significant digits, so large amounts may not be exact.
     */
    private float balance;

    public int getIncomeNum() {
        return incomeNum;
    }

    public void setIncomeNum(int incomeNum) {
        this.incomeNum = incomeNum;
    }

    public int getSpendingNum() {
        return spendingNum;
    }

    public void setSpendingNum(int spendingNum) {
        this.spendingNum = spendingNum;
    }

    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    public float getSpending() {
        return spending;
    }

    public void setSpending(float spending) {
        this.spending = spending;
    }

    public float getBalance() {
        return balance;
    }

    public void setBalance(float balance) {
        this.balance = balance;
    }
}
