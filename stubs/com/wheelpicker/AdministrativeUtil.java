// Stand-in for the "wheelpicker" library's loader of the administrative map. Reads
// assets/administrative_areas.json, the province/city/area list of the npm package china-area-data
// 5.0.1 (MIT, see assets/administrative_areas.LICENSE.txt):
// {"86": {provinceCode: name}, provinceCode: {cityCode: name}, cityCode: {areaCode: name}}.
package com.wheelpicker;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public final class AdministrativeUtil {
    static final String ASSET = "administrative_areas.json";

    private static AdministrativeMap cached;

    private AdministrativeUtil() {
    }

    /** Blocking (reads and parses the asset the first time): call it off the main thread. */
    public static synchronized AdministrativeMap loadCity(Context context) {
        if (cached != null) {
            return cached;
        }
        AdministrativeMap map = new AdministrativeMap();
        try {
            JSONObject root = new JSONObject(readAsset(context));
            JSONObject provinces = root.getJSONObject("86");
            for (Iterator<String> p = provinces.keys(); p.hasNext(); ) {
                String provinceCode = p.next();
                AdministrativeMap.Province province =
                        new AdministrativeMap.Province(provinces.getString(provinceCode), provinceCode);
                JSONObject cities = root.optJSONObject(provinceCode);
                if (cities != null) {
                    for (Iterator<String> c = cities.keys(); c.hasNext(); ) {
                        String cityCode = c.next();
                        AdministrativeMap.City city =
                                new AdministrativeMap.City(cities.getString(cityCode), cityCode);
                        JSONObject areas = root.optJSONObject(cityCode);
                        if (areas != null) {
                            for (Iterator<String> a = areas.keys(); a.hasNext(); ) {
                                String areaCode = a.next();
                                city.areas.add(new AdministrativeMap.Area(areas.getString(areaCode), areaCode));
                            }
                        }
                        province.cities.add(city);
                    }
                }
                map.provinces.add(province);
            }
        } catch (IOException | JSONException e) {
            // An unreadable list leaves the map empty: the picker then has nothing to offer.
            return map;
        }
        cached = map;
        return map;
    }

    private static String readAsset(Context context) throws IOException {
        try (InputStream in = context.getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
