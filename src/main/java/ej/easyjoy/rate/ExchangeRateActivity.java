/*
 * Hosts the exchange-rate screen inside the shared module frame. It sets the title, installs the
 * inflated layout as content, and adds a menu whose refresh item asks the embedded
 * ExchangeRateFragment to reload rates and then closes the menu. The fragment is looked up by id
 * in onCreate, and the click handler checks it for null before use.
 */
package ej.easyjoy.rate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.wxpay.cn.R;

public class ExchangeRateActivity extends BaseModuleActivity {

    private ExchangeRateFragment exchangeRateFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setModuleTitle(getResources().getString(R.string.item_exchange_rate));
        View exchangeRateLayout = LayoutInflater.from(this).inflate(R.layout.activity_exchange_rate, null);
        exchangeRateFragment = (ExchangeRateFragment)getSupportFragmentManager().findFragmentById(R.id.rate_fragment);
        setModuleContentView(exchangeRateLayout);
        addElementMenuItem();
    }

    private void addElementMenuItem() {
        // The menu view goes to addCalMenuItem first; only its refresh item gets a listener here.
        View compassMenu = LayoutInflater.from(this).inflate(R.layout.compass_menu_item_layout, null, false);
        addCalMenuItem(compassMenu);
        TextView refreshMenu = compassMenu.findViewById(R.id.refresh_menu);
        refreshMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exchangeRateFragment != null) {
                    exchangeRateFragment.refreshRates();
                }
                dismissMenu();
            }
        });
    }
}
