/*
 * Hosts a RelationCalView, built with the current dark-mode flag, as the module's content under
 * the item_qqch title.
 */
package ej.easyjoy.cal.activity;

import android.os.Bundle;

import com.zenravik.relation.RelationCalView;

import ej.easyjoy.base.BaseModuleActivity;
import ej.easyjoy.wxpay.cn.R;

public class GuanXiActivity extends BaseModuleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelationCalView relationCalView = new RelationCalView(this, isDark());
        setModuleContentView(relationCalView);
        setModuleTitle(getString(R.string.item_qqch));
    }
}
