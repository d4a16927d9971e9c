/*
 * Parses a bundled JSON asset of nested label/value entries into three static lookup tables: a
 * province array, a province-to-cities map and a city-to-areas map, each entry formatted as
 * "label-value". Callers must run getData before reading the tables, since they start empty or
 * null. The maps are keyed by those same formatted strings, so one level's chosen entry is used to
 * look up the next level's list. The maps are never cleared, so repeated calls overwrite keys but
 * keep stale ones.
 */
package com.obriza.client.picker;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class AddressBean {
    /**
     * Keyed by the formatted province string; a province without "children" gets no entry, so
     * looking it up returns null.
     */
    public static Map<String, String[]> mCityBeen = new HashMap<>();
    /**
     * Keyed by the formatted city string alone, so two cities with identical label and value under
     * different provinces overwrite each other here.
     */
    public static Map<String, String[]> mAreaBeen = new HashMap<>();
    public static String[] mShenBeen;

    // Fills the static province/city/area tables from assets; the returned list is always null.
    public static List<AddressBean> getData(Context context) {
        try {
            InputStream inputStream = context.getResources().getAssets().open("address.json");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder stringBuilder = new StringBuilder();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bufferedReader.close();
            JSONArray jsonArray = new JSONArray(stringBuilder.toString());
            mShenBeen = new String[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                // For label "A" and value "1" this yields "A-1", the same format used as map keys
                // below.
                String shenProvinceName = String.format("%s-%s", jsonObject.getString("label"), jsonObject.getString("value"));
                mShenBeen[i] = shenProvinceName;
                if (jsonObject.has("children")) {
                    JSONArray citys = jsonObject.getJSONArray("children");
                    String[] cityNames = new String[citys.length()];
                    for (int j = 0; j < citys.length(); j++) {
                        JSONObject cityOb = citys.getJSONObject(j);
                        String cityName = String.format("%s-%s", cityOb.getString("label"), cityOb.getString("value"));
                        cityNames[j] = cityName;
                        if (cityOb.has("children")) {
                            JSONArray areas = cityOb.getJSONArray("children");
                            String[] areaNames = new String[areas.length()];
                            for (int k = 0; k < areas.length(); k++) {
                                JSONObject areaOb = areas.getJSONObject(k);
                                String areaName = String.format("%s-%s", areaOb.getString("label"), areaOb.getString("value"));
                                areaNames[k] = areaName;
                            }
                            mAreaBeen.put(cityName, areaNames);
                        }
                    }
                    mCityBeen.put(shenProvinceName, cityNames);
                }
            }
            return null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
