/*
 * Shows one of two card images, chosen by the "type" intent extra. A value of 0, or a missing
 * extra, shows the small card frame; any other value shows the large one. After layout, each image
 * is sized to 98% of its frame's width, with a height of 1.4888 times that width.
 */
package ej.easyjoy.cal.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import ej.easyjoy.wxpay.cn.R;
import ej.easyjoy.cal.view.TitleBarView;

public class PicActivity extends BaseActivity implements View.OnClickListener {
    private ImageView primaryImage;
    private ImageView secondaryImage;
    private FrameLayout primaryFrame;
    private FrameLayout secondaryFrame;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic);

        primaryFrame = findViewById(R.id.frame_layout_card);
        secondaryFrame = findViewById(R.id.frame_layout_card_end);
        primaryImage = findViewById(R.id.image);
        secondaryImage = findViewById(R.id.image_end);

        // Posted so getWidth() returns the measured width; before layout it is 0. A frame hidden
        // with GONE still measures 0, so its image gets 0 by 0.
        primaryFrame.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) primaryImage.getLayoutParams();
                // A 1000 px frame gives a width of 980 and a height of (int)(980 × 1.4888), which
                // is 1459.
                int width = (int)(primaryFrame.getWidth() * 0.98f);
                layoutParams.width = width;
                layoutParams.height = (int)((float) width * 1.4888f);
                primaryImage.setLayoutParams(layoutParams);
            }
        });
        secondaryFrame.post(new Runnable() {
            @Override
            public void run() {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) secondaryImage.getLayoutParams();
                int width = (int)(secondaryFrame.getWidth() * 0.98f);
                layoutParams.width = width;
                layoutParams.height = (int)((float) width * 1.4888f);
                secondaryImage.setLayoutParams(layoutParams);
            }
        });

        TitleBarView titleBarView = findViewById(R.id.title_bar);
        // getIntExtra returns 0 when the extra is absent, so the small card is the default.
        if (getIntent().getIntExtra("type", 0) == 0) {
            primaryImage.setBackgroundResource(R.drawable.img_car_little);
            primaryFrame.setVisibility(View.VISIBLE);
            secondaryFrame.setVisibility(View.GONE);
            titleBarView.setTitle(getResources().getString(R.string.little_card));
        } else {
            secondaryImage.setBackgroundResource(R.drawable.img_car_big);
            primaryFrame.setVisibility(View.GONE);
            secondaryFrame.setVisibility(View.VISIBLE);
            titleBarView.setTitle(getResources().getString(R.string.big_card));
        }
    }
}
