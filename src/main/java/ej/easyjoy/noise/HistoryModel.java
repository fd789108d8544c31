/*
 * Holds one noise measurement record as strings, together with the column names Database uses to
 * store each field.
 */
package ej.easyjoy.noise;

public class HistoryModel {
    boolean isOpen = false;
    static final String COLUMN_PLACE = "COLUMN_PLACE";
    static final String COLUMN_STARTTIME = "COLUMN_STARTTIME"; // 开始时间
    static final String COLUMN_ENDTIME = "COLUMN_ENDTIME"; // 结束时间
    static final String COLUMN_BETWEEN = "COLUMN_BETWEEN"; // 间隔
    static final String COLUMN_MAX = "COLUMN_MAX"; // 最大值
    static final String COLUMN_MIN = "COLUMN_MIN"; // 最小值
    static final String COLUMN_AVG = "COLUMN_AVG"; // 平均值
    static final String COLUMN_ID = "COLUMN_ID";

    /**
     * Defaults to the current time in milliseconds as text, so each new record gets a distinct key
     * unless two are created in the same millisecond.
     */
    public String id = String.valueOf(System.currentTimeMillis());
    public String place = "";
    public String startTime;
    public String endTime;
    public String between;
    public String max;
    public String min;
    public String avg;
}
