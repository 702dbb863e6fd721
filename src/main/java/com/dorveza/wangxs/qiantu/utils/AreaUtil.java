/*
 * Loads the province, city and area lists from a bundled JSON asset once, on the first getInstance
 * call, and flattens them into three parallel lists for a three-level picker. Index i of
 * options2Items and options3Items belongs to province i, and index c inside those belongs to city
 * c; getProvince relies on this to turn names back into picker positions. If the asset cannot be
 * read or parsed, all three lists stay empty.
 */
package com.dorveza.wangxs.qiantu.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级数据，来自 assets/province.json
 */
public class AreaUtil {
    private static AreaUtil instance;

    public ArrayList<Province> options1Items = new ArrayList<>();
    public ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    public ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    public static AreaUtil instance() {
        return getInstance();
    }

    public static synchronized AreaUtil getInstance() {
        if (instance == null) {
            instance = new AreaUtil();
            // The asset is read through the context stored by AppUtils, so AppUtils.init must have
            // run.
            instance.load(AppUtils.getAppContext());
        }
        return instance;
    }

    private void load(Context context) {
        List<Province> provinces;
        try {
            InputStreamReader reader = new InputStreamReader(context.getAssets().open("province.json"), "UTF-8");
            provinces = new Gson().fromJson(reader, new TypeToken<List<Province>>() {
            }.getType());
            reader.close();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        for (Province province : provinces) {
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> areas = new ArrayList<>();
            for (City city : province.city) {
                cities.add(city.name);
                // A city without areas gets an empty list, so the third level still has one entry
                // per city.
                areas.add(city.area == null ? new ArrayList<String>() : city.area);
            }
            options1Items.add(province);
            options2Items.add(cities);
            options3Items.add(areas);
        }
    }

    //根据名称找到三级位置，找不到的一级取0
    public int[] getProvince(String province, String city, String area) {
        // Example: an unknown province gives {0,0,0}; known province i with an unknown city gives
        // {i,0,0}; known city c with an unknown area gives {i,c,0}, because indexOf's -1 is raised
        // to 0.
        int[] result = new int[3];
        for (int i = 0; i < options1Items.size(); i++) {
            if (!options1Items.get(i).name.equals(province)) continue;
            result[0] = i;
            int c = options2Items.get(i).indexOf(city);
            if (c >= 0) {
                result[1] = c;
                result[2] = Math.max(0, options3Items.get(i).get(c).indexOf(area));
            }
            break;
        }
        return result;
    }

    public static class Province {
        public String name;
        public List<City> city = new ArrayList<>();

        /**
         * The picker shows the province name.
         */
        public String getPickerViewText() {
            return name;
        }
    }

    public static class City {
        public String name;
        public ArrayList<String> area;
    }
}
