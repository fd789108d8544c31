/*
 * Shows the house loan screen within the base module frame by inflating its layout as the module
 * content and titling it from string resources.
 */
package ej.easyjoy.house;

import android.os.Bundle;
import android.view.LayoutInflater;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.wxpay.cn.R;

public class HouseLoanActivity extends BaseModuleActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null parent means the layout root's own layout_ attributes are not applied at
        // inflation.
        setModuleContentView(LayoutInflater.from(this).inflate(R.layout.activity_house_loan, null));
        setModuleTitle(getResources().getString(R.string.item_house_loan));

    }
}
