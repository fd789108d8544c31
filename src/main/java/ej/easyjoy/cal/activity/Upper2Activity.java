/*
 * Converts an amount typed on an on-screen digit keypad into Chinese uppercase money words. Every
 * key goes through onClick, which edits the input text. Unless the field ends up empty, onClick
 * parses the text and shows the output of number2CNMontrayUnit. The conversion rounds to cents and
 * then walks the digits upward from the lowest kept one, pairing each digit with a unit from
 * CN_UPPER_MONETRAY_UNIT.
 */
package ej.easyjoy.cal.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.cal.adapter.CalAdapter;
import ej.easyjoy.cal.view.CalEditText;
import ej.easyjoy.wxpay.cn.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Upper2Activity extends BaseModuleActivity implements View.OnClickListener {
    private boolean bInit = false;
    private static final int MONEY_PRECISION = 2;

    private static final String CN_FULL = "";
    private static final String CN_NEGATIVE = "负";
    private static final String CN_ZEOR_FULL = "零圆";

    /**
     * Index i holds the view id of key i; onCreate and onClick both rely on this order to map a
     * key to its digit.
     */
    private static final int[] numberViewId = new int[] {
        R.id.number_0, R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4,
            R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8, R.id.number_9
    };

    private static final String[] CN_UPPER_NUMBER =
            { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };

    /**
     * Indexed by digit position counted from the cents: 0 is 分, 1 is 角 and 2 is 圆. Groups of 拾佰仟
     * follow, with 萬 at 6, 亿 at 10 and 兆 at 14.
     */
    private static final String[] CN_UPPER_MONETRAY_UNIT = { "分", "角", "圆", "拾", "佰",
              "仟", "萬", "拾", "佰", "仟", "亿", "拾", "佰", "仟", "兆", "拾", "佰", "仟" };

    private RecyclerView mList;
    private Spinner mSpinner;
    private ImageView[] mNumberList;
    private CalEditText mInput;
    private TextView mResult;
    private ImageView mClear;
    private ImageView mClearAll;
    private View mBack;
    private ImageView mDot;

    private List<String> mUnitList = new ArrayList<>();
    private List<CalAdapter.Data> mData = new ArrayList<>();
    private CalAdapter mAdapter;
    private int mSelected;



    /**
     * setScale(0, 4) rounds half up, so 12.345 becomes 1235 cents. Zero cents start the walk at
     * the 圆 position, and a zero 分 alone starts it at 角. getZero keeps a run of zeros to a single
     * 零.
     */
    public String number2CNMontrayUnit(BigDecimal numberOfMoney) {
        StringBuffer sb = new StringBuffer();
        // -1, 0, or 1 as the value of this BigDecimal is negative, zero, or positive.
        int signum = numberOfMoney.signum();
        // 零元整的情况
        if (signum == 0) {
            return CN_ZEOR_FULL + getString(R.string.zheng_s);
        }
        // 这里会进行金额的四舍五入
        long number = numberOfMoney.movePointRight(MONEY_PRECISION)
                .setScale(0, 4).abs().longValue();
        // 得到小数点后两位值
        long scale = number % 100;
        int numUnit = 0;
        int numIndex = 0;
        boolean getZero = false;
        // 判断最后两位数，一共有四种情况：00 = 0, 01 = 1, 10, 11
        if (!(scale > 0)) {
            numIndex = 2;
            number = number / 100;
            getZero = true;
        }
        // Example: 1001.50 gives 100150 and scale 50, so the walk starts at 角 with 10015. It
        // yields 伍角, then 壹圆, then one 零 for the hundreds, nothing for the tens, and 壹仟, ending as
        // 壹仟零壹圆伍角.
        if ((scale > 0) && (!(scale % 10 > 0))) {
            numIndex = 1;
            number = number / 10;
            getZero = true;
        }
        int zeroSize = 0;
        while (true) {
            if (number <= 0) {
                break;
            }
            // 每次获取到最后一个数
            numUnit = (int) (number % 10);
            if (numUnit > 0) {
                if ((numIndex == 9) && (zeroSize >= 3)) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[6]);
                }
                if ((numIndex == 13) && (zeroSize >= 3)) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[10]);
                }
                sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                sb.insert(0, CN_UPPER_NUMBER[numUnit]);
                // 从最后一位数开始，每次中间的值连续为0的时候，直到获取到的值继续有0
                getZero = false;
                zeroSize = 0;
            } else {
                ++zeroSize;
                if (!(getZero)) {
                    sb.insert(0, CN_UPPER_NUMBER[numUnit]);
                }
                // 最后一位数为0的时候，仍加上相应的位
                if (numIndex == 2) {
                    if (number > 0) {
                        sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                    }
                } else if (((numIndex - 2) % 4 == 0) && (number % 1000 > 0)) {
                    sb.insert(0, CN_UPPER_MONETRAY_UNIT[numIndex]);
                }
                getZero = true;
            }
            // 让number每次除以10来一次次获取最后一位数
            number = number / 10;
            ++numIndex;
        }
        // 如果signum == -1，则说明输入的数字为负数，就在最前面追加特殊字符：负
        if (signum == -1) {
            sb.insert(0, CN_NEGATIVE);
        }
        // 输入的数字小数点后两位为"00"的情况，则要在最后追加特殊字符：整
        if (!(scale > 0)) {
            sb.append(getString(R.string.zheng_s));
        }
        return sb.toString();
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < 10; i++) {
            // A lone "0" is replaced by the pressed digit, so pressing 5 gives "5", not "05".
            if (v == mNumberList[i]) {
                if (mInput.getText().toString().equals("0")) {
                    mInput.setText("");
                }
                mInput.append(String.valueOf(i));
            }
        }
        if (v == mDot) {
            // A dot on an empty field adds a leading 0, giving "0.", which parses as 0 and shows
            // 零圆 followed by the zheng_s text.
            if (TextUtils.isEmpty(mInput.getText())) {
                mInput.setText("0");
            }
            mInput.append(".");
        } else if (v == mClear) {
            // Backspace on a single character leaves "0" rather than an empty field, so the result
            // keeps updating.
            if(mInput.getText().length() == 1){
                mInput.setText("0");
            } else if (mInput.getText().length() > 0) {
                mInput.setText(mInput.getText().subSequence(0, mInput.getText().length() - 1));
            }
        } else if (v == mClearAll) {
            mInput.setText("0");
            mResult.setText("0");
            mInput.setText("");
            mResult.setText(getString(R.string.upper_tips));
        }

        if (TextUtils.isEmpty(mInput.getText())) return;

        if (TextUtils.isEmpty(mInput.getText().toString())) {
            mInput.setText("0");
            mResult.setText("0");
        }

        // BigDecimal.valueOf goes through Double.toString, so 12.5 converts as 12.5 rather than as
        // its binary expansion. A trailing dot such as "3." still parses, as 3.
        String string = number2CNMontrayUnit(BigDecimal.valueOf(Double.valueOf(mInput.getText().toString())));

        mResult.setText(string);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setModuleContentView(LayoutInflater.from(Upper2Activity.this).inflate(R.layout.activity_upper_layout,null));
        setModuleTitle(getString(R.string.item_dxje));
        mList = findViewById(ej.easyjoy.multicalculator.cn.R.id.l8);
        mInput = findViewById(R.id.input);
        mResult = findViewById(R.id.result);
        // The decimal limit passed here, 2, equals MONEY_PRECISION.
        mInput.setDecimalMaxBit(2);
        mNumberList = new ImageView[10];
        // Each digit key's position in mNumberList is the digit onClick appends for it.
        for (int i = 0; i < 10; i++) {
            mNumberList[i] = findViewById(numberViewId[i]);
            mNumberList[i].setOnClickListener(Upper2Activity.this);
        }
        mClear = findViewById(R.id.clear);
        mClearAll = findViewById(R.id.clearall);
        mDot = findViewById(R.id.dot);
        mClear.setOnClickListener(Upper2Activity.this);
        mClearAll.setOnClickListener(Upper2Activity.this);
        mDot.setOnClickListener(Upper2Activity.this);
    }

}
