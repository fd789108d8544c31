/*
 * Shows a four-tab tools screen. onCreate first checks by reflection that the ad SDK class is on
 * the classpath. Once per process, guarded by the static initialized flag, it opens the "gdt_mock"
 * preferences and stores the SDK manager's app ID and init state, both read by reflection. It then
 * links a TabLayout to a ViewPager of four fragments and reselects the tab index saved under
 * "selectTab". onResume passes true and onPause passes false to the mock float window manager's
 * needHide.
 */
package com.qq.e.union.tools;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.qq.e.union.tools.e.c;
import com.qq.e.union.tools.e.d_2;
import com.qq.e.union.tools.e.f_2;
import com.qq.e.union.tools.view.MockFloatWindowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ToolsActivity extends FragmentActivity {

  /**
   * Static, so the reflection and storage setup in onCreate runs once per process rather than once
   * per activity instance; nothing here resets it.
   */
  public static boolean initialized;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.gdt_activity_tools);
    // The SDK is probed by name so this screen builds without it. When the SDK is absent a long
    // toast is shown and finish() is requested, but finish() only schedules the close, so the rest
    // of onCreate still runs.
    try {
      Class.forName("com.qq.e.comm.managers.GDTAdSdk");
    } catch (ClassNotFoundException e) {
      Toast.makeText(ToolsActivity.this, "请在工程中接入优量汇SDK后再启用tools工具！",
          Toast.LENGTH_LONG).show();
      finish();
    }
    if (!initialized) {
      /* 初始化本地存储 */
      if (!com.qq.e.union.tools.g.b.b) {
        com.qq.e.union.tools.g.b.a = getSharedPreferences("gdt_mock", 0);
        com.qq.e.union.tools.g.b.b = true;
      }
      // Defaults that remain if reflection fails or finds nothing: init state "false" and no app
      // ID.
      String isInit = "false";
      String appId = null;
      try {
        Class<?> GDTAdSdkClass = Class.forName("com.qq.e.comm.managers.GDTAdSdk");
        // The static getGDTAdManger accessor is invoked with a null receiver. Every declared field
        // of the returned object is then scanned: any Boolean field holding true sets isInit to
        // "true", and each String field overwrites appId, so the last String in declaration order
        // wins. Any exception ends the scan early and keeps what was found so far; unboxing a null
        // Boolean is one such exception.
        Object gdtAdManager = GDTAdSdkClass.getMethod("getGDTAdManger").invoke(null, new Object[]{});
        Field[] fields = gdtAdManager.getClass().getDeclaredFields();
        for (Field fd : fields) {
          fd.setAccessible(true);
          if (Boolean.class.equals(fd.getType())) {
            if ((Boolean) fd.get(gdtAdManager)) {
              isInit = "true";
            }
          }
          if (String.class.equals(fd.getType())) {
            appId = (String) fd.get(gdtAdManager);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
      // A null or empty app ID is stored as the literal text "null"; isInit is always stored as
      // "true" or "false".
      com.qq.e.union.tools.g.b.a("appId", !TextUtils.isEmpty(appId) ? appId : "null");
      com.qq.e.union.tools.g.b.a("isInit", isInit);
      // Set only after both values are stored, so a later instance skips the whole block.
      initialized = true;
    }

    final TabLayout tabLayout = findViewById(R.id.tabLayout);
    // Tab order must match the fragment list below, because the same titles array is also handed
    // to the adapter.
    final String[] titles = new String[]{"基础信息", "广告配置", "状态检查", "自助排查"};
    tabLayout.a(tabLayout.b().b(titles[0]));
    tabLayout.a(tabLayout.b().b(titles[1]));
    tabLayout.a(tabLayout.b().b(titles[2]));
    tabLayout.a(tabLayout.b().b(titles[3]));
    ViewPager viewPager = findViewById(R.id.viewPager);
    List<Fragment> fragments = new ArrayList<>();
    fragments.add(new com.qq.e.union.tools.e.b());
    fragments.add(new d_2());
    fragments.add(new c());
    fragments.add(new f_2());
    // The pager gets a TabLayout.h built on tabLayout and, further down, tabLayout gets a b built
    // on the pager, so each side holds a listener from the other.
    viewPager.addOnPageChangeListener(new TabLayout.h(tabLayout));
    viewPager.setAdapter(new a(ToolsActivity.this,
        getSupportFragmentManager(), fragments, titles));
    tabLayout.a(new b(ToolsActivity.this, viewPager));
    // Runs last, after both listeners are attached. The saved index defaults to 0 when "selectTab"
    // has never been written.
    tabLayout.b(com.qq.e.union.tools.g.b.a.getInt("selectTab", 0)).g();
  }

  @Override
  public void onPause() {
    super.onPause();
    MockFloatWindowManager.getInstance().needHide(false);
  }

  @Override
  public void onResume() {
    super.onResume();
    MockFloatWindowManager.getInstance().needHide(true);
  }

}
