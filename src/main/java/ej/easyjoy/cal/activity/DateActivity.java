/*
 * Works out how many days lie between a start date and an end date that the user picks. onCreate
 * sets both epoch-millisecond fields to the current time and writes their labels. Tapping a label
 * opens a picker dialog, whose confirm button stores the chosen date back into the matching field
 * and refreshes that label. Tapping the calculate view runs process(), which turns the two
 * timestamps into the result text. datePickerShow is a separate path that fills the Date fields
 * and writes to whichever label mCurClickView points at.
 */
package ej.easyjoy.cal.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.cal.constant.ViewUtils;
import ej.easyjoy.cal.wheelview.MyDatePicker;
import ej.easyjoy.utils.TimeUtils;
import ej.easyjoy.wxpay.cn.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

public class DateActivity extends BaseModuleActivity implements View.OnClickListener {

    /**
     * Display modes for each side: DATE_MODEL shows and picks solar dates and LUNAR_MODEL lunar
     * ones, compared against startTimeModel and endTimeModel.
     */
    private static final int DATE_MODEL = 0;
    private static final int LUNAR_MODEL = 1;

    private TextView mStartDate;
    private TextView mEndDate;
    private TextView mResult;
    private TextView mCalView;

    /**
     * Pattern for solar labels and for the datePickerShow labels, giving year, month and day with
     * Chinese unit characters after each.
     */
    private SimpleDateFormat mSdf = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Filled only by the MyDatePicker change callback in datePickerShow, and read by its confirm
     * button; process() never reads them.
     */
    private Date mStartTime;
    private Date mEndTime;
    private TextView mCurClickView;
    /**
     * Epoch milliseconds of the chosen start and end dates; these are the values process()
     * compares.
     */
    private long startTime;
    private long endTime;
    /**
     * A new picker is built on every showDatePicker call, and the button listeners read this
     * field, so they always act on the most recent picker.
     */
    private TimePickerView pvTime;
    private boolean isStartTime = true;
    private boolean isLunarQuery = false;
    private int startTimeModel = DATE_MODEL;
    private int endTimeModel = DATE_MODEL;
    /**
     * Side codes passed to updateTimeView to choose which label and timestamp to render.
     */
    private static final int START_PICKER_DATE = 0;
    private static final int END_PICKER_DATE = 1;

    private int getTimeModel(boolean isStartTime) {
        if (isStartTime) {
            return startTimeModel;
        } else {
            return endTimeModel;
        }
    }

    /**
     * The day count comes from TimeUtils.getDifferDay(startTime, endTime) and is placed into the
     * two_date_between string resource, which therefore needs an integer format specifier.
     */
    private void process() {

        int days = TimeUtils.getDifferDay(startTime, endTime);

        mResult.setText(String.format(getResources().getString(R.string.two_date_between), days));
    }

    private void showDatePicker(final boolean isStartTime) {
        // Saves the picked date's milliseconds for the side that opened the picker and redraws
        // that label in its current mode; the result text is not updated until the calculate view
        // is tapped again.
        TimePickerBuilder timePickerBuilder = new TimePickerBuilder(DateActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (isStartTime) {
                    startTime = date.getTime();
                    updateTimeView(START_PICKER_DATE, startTimeModel == LUNAR_MODEL);
                } else {
                    endTime = date.getTime();
                    updateTimeView(END_PICKER_DATE, endTimeModel == LUNAR_MODEL);
                }
            }
        }).setLayoutRes(R.layout.calendar_date_picker_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                LinearLayout layoutDialog = v.findViewById(R.id.root_dialog);
                TextView sureBtn = v.findViewById(R.id.confirm_button);
                TextView cancelBtn = v.findViewById(R.id.cancel_button);
                // A click listener, even an empty one, makes the root clickable, so taps on the
                // dialog background are taken by it and not passed to the views beneath.
                layoutDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                sureBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker call onTimeSelect with the currently shown
                        // date; it runs before dismiss so the value is stored while the picker is
                        // still live.
                        pvTime.returnData();
                        pvTime.dismiss();
                    }
                });
                cancelBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvTime.dismiss();
                    }
                });
            }
        });
        // isDialog(true) is needed because getDialog() below is only used in dialog mode, and
        // isCyclic lets the wheels wrap from the last value back to the first.
        pvTime = timePickerBuilder.setLunarCalendar(getTimeModel(isStartTime) == LUNAR_MODEL).isCyclic(true).isDialog(true).build();

        // Starts the wheels on the side's stored timestamp, so reopening a picker shows the date
        // that was last confirmed.
        Calendar calendar = Calendar.getInstance();
        if (isStartTime) {
            calendar.setTimeInMillis(startTime);
            pvTime.setLunarCalendar(startTimeModel == LUNAR_MODEL);
        } else {
            calendar.setTimeInMillis(endTime);
            pvTime.setLunarCalendar(endTimeModel == LUNAR_MODEL);
        }
        pvTime.setDate(calendar);

        final Dialog dialog1 = pvTime.getDialog();
        // Not cancelable, so Back and outside taps leave it open and only the confirm or cancel
        // button closes it.
        dialog1.setCancelable(false);
        Window window = dialog1.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // Divides before multiplying, so any remainder is dropped first: a max width of 1080
            // gives 864, and 1079 gives 215 * 4 = 860.
            lp.width = ViewUtils.INSTANCE.getMaxWidth(this) / 5 * 4;
            window.setAttributes(lp);
        }
        pvTime.show();
    }

    /**
     * Lunar labels come from TimeUtils.getLunarDate and are built from its year, month and day
     * fields with a "lunar" prefix; solar labels use mSdf with a "Gregorian" prefix.
     */
    private void updateTimeView(int type, boolean isLunar) {
        if (type == START_PICKER_DATE) {
            if (isLunar) {
                TimeUtils.ChineseDate lunarDate = TimeUtils.getLunarDate(startTime);
                mStartDate.setText("农历："+lunarDate.year + "年" + lunarDate.month+"月"+lunarDate.day+"日");
            }else {
                mStartDate.setText("公历："+mSdf.format(new Date(startTime)));
            }
        } else {
            if (isLunar) {
                TimeUtils.ChineseDate lunarDate = TimeUtils.getLunarDate(endTime);
                mEndDate.setText("农历："+lunarDate.year + "年" + lunarDate.month+"月"+lunarDate.day+"日");
            }else {
                mEndDate.setText("公历："+mSdf.format(new Date(endTime)));
            }
        }
    }

    protected void datePickerShow() {
        Dialog dlg = new Dialog(this, R.style.dialog_Transparent);
        View view = null;

        view = LayoutInflater.from(this).inflate(R.layout.datepick_layout_dialog, null);

        dlg.setContentView(view);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dlg.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = (display.getWidth() - 80); // 宽度为屏幕宽度减80
        dlg.getWindow().setAttributes(p);
        MyDatePicker myDatePicker = dlg.findViewById(R.id.datepicker_layout);
        TextView btnSure = dlg.findViewById(R.id.datepicker_btsure);
        myDatePicker.setOnChangeListener(new MyDatePicker.OnChangeListener() {

            @Override
            public void onChange(int year, int month, int day, int dayCount) {
                if (mCurClickView == mStartDate) {
                    // The deprecated Date(int, int, int) constructor counts years from 1900, so a
                    // pick of 2024, 3, 15 becomes Date(124, 2, 15), local midnight on 15 March.
                    mStartTime = new Date(year - 1900, month - 1, day); //month 起始时间从0开始，所以选中M月 month-1
                } else {
                    mEndTime = new Date(year - 1900, month - 1, day);
                }
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurClickView == mStartDate) {
                    mCurClickView.setText(mSdf.format(mStartTime));
                } else {
                    mCurClickView.setText(mSdf.format(mEndTime));
                }
                dlg.dismiss();
            }
        });

        dlg.setCancelable(false);
        dlg.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dlg, int keyCode, KeyEvent arg2) {
                // The dialog is not cancelable, so this handler is what lets Back close it;
                // returning false still leaves the key event unconsumed.
                if (keyCode == KeyEvent.KEYCODE_BACK)
                    dlg.dismiss();
                return false;
            }
        });

        dlg.show();
        // Called after show; turning on cancel-on-touch-outside also makes the dialog cancelable
        // again, so an outside tap closes it.
        dlg.setCanceledOnTouchOutside(true);

    }

    /**
     * Both dates are moved to the start of their day, turned into whole seconds as ints, and the
     * difference is divided by 86400: 1 March to 4 March gives 259200 / 86400 = 3. If date2 is
     * earlier, the result is negative.
     */
    public int getDateSpace(Date date1, Date date2) {

        Calendar fromCalendar = Calendar.getInstance();
        Calendar toCalendar = Calendar.getInstance();
        fromCalendar.setTime(date1);
        toCalendar.setTime(date2);
        fromCalendar.set(Calendar.HOUR_OF_DAY, 0);
        fromCalendar.set(Calendar.MINUTE, 0);
        fromCalendar.set(Calendar.SECOND, 0);
        toCalendar.set(Calendar.HOUR_OF_DAY, 0);
        toCalendar.set(Calendar.MINUTE, 0);
        toCalendar.set(Calendar.SECOND, 0);
        Integer toCalendarTimes = (int) (toCalendar.getTime().getTime() / 1000);
        Integer fromCalendarTimes = (int) (fromCalendar.getTime().getTime() / 1000);
        int bewteenDays = ((toCalendarTimes - fromCalendarTimes) / 3600 / 24);
        return bewteenDays;
    }

    private View mBack;

    @Override
    public void onClick(View v) {
        if (v == mBack) {
            finish();
        } else if (v == mStartDate) {
            showDatePicker(true);
        } else if (v == mEndDate) {
            showDatePicker(false);
        } else if (v == mCalView) {
            process();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setModuleContentView(LayoutInflater.from(this).inflate(R.layout.activity_date_layout_1, null));
        setModuleTitle(getString(R.string.item_rqjs));
        mStartDate = findViewById(R.id.start_date_text);
        mEndDate = findViewById(R.id.end_date_text);
        mCalView = findViewById(R.id.cal);
        mResult = findViewById(R.id.result);

        mEndDate.setOnClickListener(this);
        mCalView.setOnClickListener(this);
        mStartDate.setOnClickListener(this);
        setCanShowBanner(true);
        // Both sides start at the current moment, so both labels show today until the user picks a
        // date.
        startTime = System.currentTimeMillis();
        endTime = System.currentTimeMillis();
        updateTimeView(START_PICKER_DATE, startTimeModel == LUNAR_MODEL);
        updateTimeView(END_PICKER_DATE, endTimeModel == LUNAR_MODEL);
    }
}
