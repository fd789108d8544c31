/*
 * Hosts a PersonalTaxView and passes it the values that another screen returns for request code
 * EARMARKED_REQUEST_STATUS.
 */
package ej.easyjoy.cal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.cal.view.PersonalTaxView;
import ej.easyjoy.wxpay.cn.R;

public class PersonalTaxActivity extends BaseModuleActivity {
    public static final int EARMARKED_REQUEST_STATUS = 0x103;
    public static final int EARMARKED_BACK_STATUS = 0x102;

    private PersonalTaxView personalTaxView;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EARMARKED_REQUEST_STATUS) {
            if (resultCode == EARMARKED_BACK_STATUS) {
                int earmarkedCount = data.getIntExtra("earmarked_count", 0);
                int earmarkedValue = data.getIntExtra("earmarked_value", 0);
                personalTaxView.setEarmarked(earmarkedValue, earmarkedCount);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setModuleContentView(LayoutInflater.from(PersonalTaxActivity.this).inflate(R.layout.activity_personal_tax,null));
        setModuleTitle(getString(R.string.item_personal_tax));
        // personalTaxView must be assigned here, because onActivityResult calls it directly.
        personalTaxView = findViewById(R.id.personal_tax_view);
        personalTaxView.setActivity(PersonalTaxActivity.this);
    }
}
