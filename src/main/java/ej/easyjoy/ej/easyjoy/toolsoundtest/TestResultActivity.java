/*
 * Shows the outcome of a sound test from the three string extras sent by SoundTestActivity: two
 * summary lines, plus the average, which counts up from 0 over 1.5 seconds in a colour chosen by
 * its range. The save button returns result code 20010 to the caller through finishWithResult, and
 * onDestroy cancels the count-up if it is still running.
 */
package ej.easyjoy.ej.easyjoy.toolsoundtest;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import ej.easyjoy.cal.view.TitleBarView;

import java.text.DecimalFormat;

public class TestResultActivity extends BaseActivity {
    private TextView resultText;
    private DecimalFormat resultFormat;
    private ValueAnimator animator;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_result);
        TitleBarView titleBarView = (TitleBarView) findViewById(R.id.titleLayout);
        titleBarView.setTitle(getResources().getString(R.string.str_sound_test));
        titleBarView.initBackButton();
        titleBarView.initMenuButton();
        if (getIntent() != null) {
            String resultData_1 = getIntent().getStringExtra("result_data_one");
            String resultData_2 = getIntent().getStringExtra("result_data_two");
            String result_ave = getIntent().getStringExtra("result_ave");
            ((TextView) findViewById(R.id.tv_data_first_information)).setText(resultData_1);
            ((TextView) findViewById(R.id.tv_data_second_information)).setText(resultData_2);
            resultText = (TextView) findViewById(R.id.tv_result_score);
            // Float.valueOf needs a '.' decimal point, which the US format in SoundTestActivity
            // provides.
            Float result = Float.valueOf(result_ave);
            // The pattern pads to the final value's integer digits so the text keeps its width
            // during the count-up; for an average of 45.3, "00.0" shows 5.2 as "05.2". Values of
            // 1000 or more call finish().
            if (result < 10) {
                resultFormat = new DecimalFormat("0.0");
            } else if (result < 100) {
                resultFormat = new DecimalFormat("00.0");
            } else if (result < 1000) {
                resultFormat = new DecimalFormat("000.0");
            } else {
                finish();
            }
            // For example, an average of 45.3 is shown in green, 75.0 in the accent colour and
            // 95.0 in red.
            if(result >= 0 && result <= 59){
                resultText.setTextColor(getResources().getColor(R.color.main_color_green));
            }else if(result >= 60 && result <= 90){
                resultText.setTextColor(getResources().getColor(R.color.colorAccent));
            }else{
                resultText.setTextColor(getResources().getColor(R.color.main_color_red));
            }
            // Each animation frame writes the current value through resultFormat followed by "dB",
            // ending at the average itself.
            animator = ValueAnimator.ofFloat(0, result);
            animator.setDuration(1500);
            animator.start();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    resultText.setText(resultFormat.format(value) + "dB");
                }
            });
            findViewById(R.id.tv_btn_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Result code 20010 matches the request code startFunctionActivity used to
                    // open this screen.
                    finishWithResult();
                }
            });
            TextView sound_test_tips = (TextView) findViewById(R.id.sound_test_tips);
            String tips1_str = getResources().getString(R.string.sound_test_tips_one)+"\n";
            String tips1_desc =tips1_str+getResources().getString(R.string.sound_test_tips_desc_one) +"\n";
            String tips2_str = getResources().getString(R.string.sound_test_tips_two)+"\n";
            String tips2_desc =tips2_str+getResources().getString(R.string.sound_test_tips_desc_two) +"\n";
            String tips3_str = getResources().getString(R.string.sound_test_tips_three)+"\n";
            String tips3_desc =tips3_str+getResources().getString(R.string.sound_test_tips_desc_three) +"\n";
            String tips3_more =tips3_desc+getResources().getString(R.string.sound_test_tips_desc_three_more);
            // Three tip headings, each followed on its own line by its description, with one more
            // paragraph after the third.
            sound_test_tips.setText(tips1_desc + tips2_desc + tips3_more);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling a running count-up stops further frames from writing to the text view of a
        // finished screen.
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator = null;
        }
    }
}
