// Working replacement of TinyPinyin (com.github.promeg) for this app: upper-case pinyin without tones through pinyin4j, city words first.
package com.github.promeg.pinyinhelper;

import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Pinyin {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();
    private static Config config = new Config();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    public static class Config {
        private final List<CnCityDict> dicts = new ArrayList<>();

        public Config with(CnCityDict dict) {
            dicts.add(dict);
            return this;
        }
    }

    public static Config newConfig() {
        return new Config();
    }

    public static void init(Config newConfig) {
        config = newConfig;
    }

    public static String toPinyin(String str, String separator) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < str.length(); ) {
            String[] word = null;
            for (CnCityDict dict : config.dicts) {
                for (Map.Entry<String, String[]> e : dict.mapping().entrySet()) {
                    if (str.startsWith(e.getKey(), i) && (word == null || e.getValue().length > word.length)) word = e.getValue();
                }
            }
            if (word == null) word = new String[]{toPinyin(str.charAt(i))};
            for (String syllable : word) {
                if (out.length() > 0) out.append(separator);
                out.append(syllable);
            }
            i += word.length;
        }
        return out.toString();
    }

    public static String toPinyin(char c) {
        try {
            // Each character takes the first reading pinyin4j gives, where the library reads its
            // own built-in table.
            String[] readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            return readings == null || readings.length == 0 ? String.valueOf(c) : readings[0];
        } catch (Exception e) {
            return String.valueOf(c);
        }
    }
}
