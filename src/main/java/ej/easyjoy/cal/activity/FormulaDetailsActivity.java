/*
 * Shows a formula sheet as a vertical stack of images loaded from the app's assets. The title, the
 * image name prefix and the image count come from intent extras. Each image is scaled by the ratio
 * of screen width to a 480-pixel reference width.
 */
package ej.easyjoy.cal.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.cal.adapter.FormulaAdatper;
import ej.easyjoy.cal.constant.Tools;
import ej.easyjoy.wxpay.cn.R;

import java.util.List;

public class FormulaDetailsActivity extends BaseModuleActivity implements View.OnClickListener {
    private LinearLayout contentLayout;
    private List<FormulaAdatper.Data> mData;

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        setModuleContentView(LayoutInflater.from(this).inflate(R.layout.activity_formula_details_layout, null));
        setModuleTitle(title);
        contentLayout = findViewById(R.id.content_layout);
        addContent();
    }

    private void addContent() {
        Intent intent = getIntent();
        String picName = intent.getStringExtra("picName");
        // Defaults to 0 when the extra is absent, so no images are added.
        int picNum = intent.getIntExtra("picNum", 0);
        for (int i=0;i<picNum;i++) {
            ImageView imageView = new ImageView(this);

            // Files are numbered from 1: a prefix p with picNum 3 loads p1.png, p2.png and p3.png.
            Bitmap bitmap = Tools.getImageFromAssetsFile(this, picName + (i + 1) + ".png");
            float original_height = bitmap.getHeight();
            float original_width = bitmap.getWidth();
            int window_width = Tools.getScreenWidth(this);
            // On a 1080-pixel-wide screen the scale is 2.25, so a 400x200 image is laid out at
            // 900x450.
            float scale = (float)(Tools.getScreenWidth(this)) / (float)(480);

            imageView.setImageBitmap(bitmap);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            params.width = (int)(original_width * scale);
            params.height = (int)(original_height * scale);
            // Width and height share one factor, so FIT_XY stretching to the params keeps the
            // image's proportions.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            contentLayout.addView(imageView, params);
        }
    }
}
