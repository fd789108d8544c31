package ej.easyjoy.cal.constant;

/**
 * 房贷对象
 */

public class HouseLoan {

    /**
     * One period of a repayment schedule; every value is kept as a string.
     */
    public String number;// 期数。
    public String monthsTotal;// 每期还款金额
    public String monthsPrincipal;// 每期还本金额
    public String monthsInterest;// 每期还利息金额
    public String surplusTotal;// 剩余金额
}
