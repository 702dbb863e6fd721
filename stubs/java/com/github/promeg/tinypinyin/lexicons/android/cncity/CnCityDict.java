// Working replacement of the TinyPinyin city lexicon for this app: readings of city names whose characters have more than one reading.
package com.github.promeg.tinypinyin.lexicons.android.cncity;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class CnCityDict {
    private static CnCityDict instance;
    private final Map<String, String[]> words = new HashMap<>();

    private CnCityDict() {
        String[] entries = {"重庆:CHONG,QING", "长沙:CHANG,SHA", "长春:CHANG,CHUN", "长治:CHANG,ZHI", "厦门:XIA,MEN",
                "蚌埠:BENG,BU", "六安:LU,AN", "丽水:LI,SHUI", "丽江:LI,JIANG", "大理:DA,LI", "东莞:DONG,GUAN", "番禺:PAN,YU",
                "乐山:LE,SHAN", "单县:SHAN,XIAN", "曾都:ZENG,DU", "朝阳:CHAO,YANG", "盖州:GAI,ZHOU", "铅山:YAN,SHAN", "莘县:SHEN,XIAN"};
        for (String entry : entries) {
            String[] parts = entry.split(":");
            words.put(parts[0], parts[1].split(","));
        }
    }

    public static CnCityDict getInstance(Context context) {
        if (instance == null) instance = new CnCityDict();
        return instance;
    }

    public Map<String, String[]> mapping() {
        return words;
    }
}
