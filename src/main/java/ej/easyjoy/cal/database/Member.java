/*
 * Holds one membership row as plain strings: state, recharge date and next date, each null until
 * DBService fills it from the table.
 */
package ej.easyjoy.cal.database;

public class Member {
    private String memberState;
    private String rechargeTime;
    private String nextTime;

    public String getMemberState() {
        return memberState;
    }

    public String getNextTime() {
        return nextTime;
    }

    public String getRechargeTime() {
        return rechargeTime;
    }

    public void setMemberState(String memberState) {
        this.memberState = memberState;
    }

    public void setNextTime(String nextTime) {
        this.nextTime = nextTime;
    }

    public void setRechargeTime(String rechargeTime) {
        this.rechargeTime = rechargeTime;
    }
}
