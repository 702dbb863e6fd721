// Working replacement of CityPicker (com.lljjcoder) for this app.
package com.lljjcoder.style.citypickerview;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.OptionsPickerView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

// Province, city and district wheels over a small built-in list; each row is a province followed
// by its cities as "city:district,district".
public class CityPickerView {
    /**
     * Only these few provinces, cities and districts are offered, where the library reads the
     * whole country's list from its bundled data.
     */
    private static final String[][] MAINLAND = {
            {"北京市", "北京市:东城区,西城区,朝阳区,海淀区"},
            {"上海市", "上海市:黄浦区,徐汇区,浦东新区"},
            {"广东省", "广州市:越秀区,天河区,海珠区", "深圳市:福田区,南山区,宝安区"},
            {"浙江省", "杭州市:上城区,西湖区,滨江区", "宁波市:海曙区,鄞州区"},
            {"四川省", "成都市:锦江区,武侯区,青羊区"},
    };
    private static final String[][] GAT = {
            {"香港特别行政区", "香港岛:中西区,湾仔区,东区", "九龙:油尖旺区,深水埗区"},
            {"澳门特别行政区", "澳门半岛:花地玛堂区,大堂区"},
            {"台湾省", "台北市:中正区,大安区,信义区"},
    };

    private Context mContext;
    private CityConfig mConfig = new CityConfig.Builder().build();
    private OnCityItemClickListener mListener;

    public void init(Context context) {
        mContext = context;
    }

    public void setConfig(CityConfig config) {
        mConfig = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        mListener = listener;
    }

    @SuppressWarnings("unchecked")
    public void showCityPicker() {
        final List<Object> provinces = new ArrayList<>();
        final List<List<Object>> cities = new ArrayList<>();
        final List<List<List<Object>>> districts = new ArrayList<>();
        List<String[]> rows = new ArrayList<>();
        for (String[] row : MAINLAND) rows.add(row);
        if (mConfig.isShowGAT()) for (String[] row : GAT) rows.add(row);
        for (String[] row : rows) {
            provinces.add(new ProvinceBean(row[0]));
            List<Object> cityList = new ArrayList<>();
            List<List<Object>> districtLists = new ArrayList<>();
            for (int i = 1; i < row.length; i++) {
                String[] parts = row[i].split(":");
                cityList.add(new CityBean(parts[0]));
                List<Object> districtList = new ArrayList<>();
                for (String d : parts[1].split(",")) districtList.add(new DistrictBean(d));
                districtLists.add(districtList);
            }
            cities.add(cityList);
            districts.add(districtLists);
        }
        // The wheels come from OptionsPickerView here, and onCancel is never called when the
        // picker is dismissed, unlike the library's own picker.
        OptionsPickerView<Object> picker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (mListener != null) {
                    mListener.onSelected((ProvinceBean) provinces.get(options1), (CityBean) cities.get(options1).get(options2),
                            (DistrictBean) districts.get(options1).get(options2).get(options3));
                }
            }
        }).setTitleText("选择城市").build();
        picker.setPicker(provinces, cities, districts);
        picker.show();
    }
}
