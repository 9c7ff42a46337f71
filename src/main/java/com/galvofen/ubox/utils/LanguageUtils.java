/*
 * Maps the app language chosen through MultiLanguages to a code by passing its language and
 * country parts, for example "zh" and "CN", to LanguageEnum.getCodeByLanguage.
 */
package com.galvofen.ubox.utils;

import com.galvofen.ubox.bean.enums.LanguageEnum;
import com.hjq.language.MultiLanguages;

import java.util.Locale;

/**
 * 语言相关工具类
 *
 */
public class LanguageUtils {

    /**
     * 获取当前语言代码
     * 根据当前语言环境返回对应的语言代码
     */
    public static String getLanguageCode() {
        Locale locale = MultiLanguages.getAppLanguage();
        String language = locale.getLanguage();

        String country = locale.getCountry();

        return LanguageEnum.getCodeByLanguage(language, country);
    }

}
