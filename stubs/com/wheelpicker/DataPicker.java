// Stand-in for the "wheelpicker" library's cascading address picker. Shows province / city / area
// in three plain NumberPickers inside an AlertDialog; a city or area column with nothing to choose
// is hidden.
package com.wheelpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

public final class DataPicker {

    public interface OnAddressPickListener {
        /** city and area are null when the chosen province (or city) has none. */
        void onAddressPicked(AdministrativeMap.Province province, AdministrativeMap.City city,
                AdministrativeMap.Area area);
    }

    private DataPicker() {
    }

    /**
     * initial: the province/city/area to start on (any may be null); the columns start on the first
     * entry otherwise. Returns the shown dialog.
     */
    public static AlertDialog pickAddress(Context context, final AdministrativeMap map,
            AdministrativeMap.Province initialProvince, AdministrativeMap.City initialCity,
            AdministrativeMap.Area initialArea, final OnAddressPickListener listener) {
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker provinceView = column(context, columns);
        final NumberPicker cityView = column(context, columns);
        final NumberPicker areaView = column(context, columns);

        fill(provinceView, map.provinces, Math.max(0, map.provinces.indexOf(initialProvince)));
        final Runnable fillAreas = () -> {
            AdministrativeMap.City city = selected(cityView, selectedCities(map, provinceView));
            List<AdministrativeMap.Area> areas = city == null ? null : city.areas;
            fill(areaView, areas, areas == null ? 0 : Math.max(0, areas.indexOf(initialArea)));
        };
        final Runnable fillCities = () -> {
            List<AdministrativeMap.City> cities = selectedCities(map, provinceView);
            fill(cityView, cities, cities == null ? 0 : Math.max(0, cities.indexOf(initialCity)));
            fillAreas.run();
        };
        fillCities.run();
        provinceView.setOnValueChangedListener((picker, oldValue, newValue) -> fillCities.run());
        cityView.setOnValueChangedListener((picker, oldValue, newValue) -> fillAreas.run());

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(columns)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    if (map.provinces.isEmpty()) {
                        return;
                    }
                    AdministrativeMap.Province province = map.provinces.get(provinceView.getValue());
                    AdministrativeMap.City city = selected(cityView, province.cities);
                    AdministrativeMap.Area area = city == null ? null : selected(areaView, city.areas);
                    listener.onAddressPicked(province, city, area);
                })
                .create();
        dialog.show();
        return dialog;
    }

    private static NumberPicker column(Context context, LinearLayout parent) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        return picker;
    }

    private static List<AdministrativeMap.City> selectedCities(AdministrativeMap map, NumberPicker provinceView) {
        return map.provinces.isEmpty() ? null : map.provinces.get(provinceView.getValue()).cities;
    }

    private static <T> T selected(NumberPicker view, List<T> items) {
        if (items == null || items.isEmpty() || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        return items.get(Math.min(view.getValue(), items.size() - 1));
    }

    private static void fill(NumberPicker view, List<?> items, int value) {
        if (items == null || items.isEmpty()) {
            view.setVisibility(View.GONE);
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).toString();
        }
        // displayedValues must never be shorter than the range, so the range is cut first.
        view.setDisplayedValues(null);
        view.setMinValue(0);
        view.setMaxValue(names.length - 1);
        view.setDisplayedValues(names);
        view.setValue(Math.min(value, names.length - 1));
        view.setVisibility(View.VISIBLE);
    }
}
