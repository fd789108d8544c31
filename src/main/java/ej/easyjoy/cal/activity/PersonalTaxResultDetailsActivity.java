/*
 * Shows the breakdown of a personal tax result. Three summary strings and five string lists arrive
 * as intent extras. The summaries go straight into text views, and the lists are handed together
 * to PersonalTaxResultDetailsAdapter to fill the rows of the ListView.
 */
package ej.easyjoy.cal.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import ej.easyjoy.cal.adapter.PersonalTaxResultDetailsAdapter;
import ej.easyjoy.wxpay.cn.R;

import java.util.ArrayList;

public class PersonalTaxResultDetailsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_tax_result_details);

        ((FrameLayout) findViewById(R.id.backbtn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button closes this screen.
                finish();
            }
        });
        Intent intent = getIntent();
        String preMoney = intent.getStringExtra("preMoney");
        String insurance = intent.getStringExtra("insurance");
        String special = intent.getStringExtra("special");


        ((TextView) findViewById(R.id.pre_money_view)).setText(preMoney);
        ((TextView) findViewById(R.id.insurance_view)).setText(insurance);
        ((TextView) findViewById(R.id.special_view)).setText(special);
        // getStringArrayListExtra returns null for an absent key, and whatever is returned goes to
        // the adapter unchanged.
        ArrayList<String> money = intent.getStringArrayListExtra("money");
        ArrayList<String> shouldTaxs = intent.getStringArrayListExtra("shouldTaxs");
        ArrayList<String> personalTax = intent.getStringArrayListExtra("personalTax");
        ArrayList<String> rates = intent.getStringArrayListExtra("rates");
        ArrayList<String> quickDeductions = intent.getStringArrayListExtra("quickDeductions");
        ListView listView = findViewById(R.id.content_list_view);
        // A null divider removes the separator lines between rows.
        listView.setDivider(null);
        PersonalTaxResultDetailsAdapter adapter = new PersonalTaxResultDetailsAdapter(this);
        // The lists are passed in this fixed order, which must match the parameter order of
        // setData.
        adapter.setData(money, shouldTaxs, personalTax, rates, quickDeductions);
        listView.setAdapter(adapter);
    }

}
