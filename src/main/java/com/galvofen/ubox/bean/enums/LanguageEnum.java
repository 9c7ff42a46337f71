/*
 * Lists supported UI languages, each with a language tag, an optional region, a locale code and a
 * native display name. The two static lookups scan the constants in declaration order and match
 * language and region exactly. When nothing matches they fall back to US.
 */
package com.galvofen.ubox.bean.enums;

/**
 * 语言枚举类
 *
 */
public enum LanguageEnum {

    /**
     * 自动模式
     */
    AUTO("auto", "", "auto", "auto"),
    /**
     * 中文简体(中国)-简体中文
     */
    CN("zh", "CN", "zh_CN", "简体中文"),
    /**
     * 中文繁體(中国)-繁體中文
     */
    ZH_TW("zh", "TW", "zh_TW", "繁體中文"),
    /**
     * 美国-English US
     */
    US("en", "", "en_US", "English"),
    /**
     * 沙特阿拉伯-العربية
     */
    SA("ar", "", "ar_SA", "العربية"),
    /**
     * 越南-Tiếng Việt
     */
    VN("vi", "", "vi_VN", "Tiếng Việt"),
    /**
     * 印度尼西亚-Bahasa Indonesia
     */
    IN("in", "", "id_ID", "Bahasa Indonesia"),
    /**
     * 泰国-แบบไทย
     */
    TH("th", "", "th_TH", "แบบไทย"),
    /**
     * 韩国-한국인
     */
    KO("ko", "", "ko_KR", "한국인"),
    /**
     * 西班牙-español
     */
    ES("es", "", "es_ES", "español"),
    /**
     * 葡萄牙-Português
     */
    PT("pt", "", "pt_BR", "Português"),
    /**
     * 法国-Français
     */
    FR("fr", "", "fr_FR", "Français"),
    /**
     * 义大利-Italiano
     */
    IT("it", "", "it_IT", "Italiano"),
    /**
     * 俄语-Русский
     */
    RU("ru", "", "ru_RU", "Русский"),
    /**
     * 日语-日本語
     */
    JA("ja", "", "ja_JP", "日本語"),
    /**
     * 波兰语-Polski
     */
    PL("pl", "", "pl_PL", "Polski"),
    /**
     * 德语-Deutsch
     */
    DE("de", "", "de_DE", "Deutsch"),
    /**
     * 孟加拉语
     */
    BN("bn", "", "bn_BD", "বাংলা"),
    /**
     * 哈萨克斯坦
     */
    KK("kk", "", "kk_KZ", "қазақ"),
    /**
     * 土耳其
     */
    Tr("tr", "", "tr_TR", "Türkçe");

    /**
     * Region is empty for every constant except CN and ZH_TW, so lookups for other languages must
     * pass an empty string, not null.
     */
    private String language;
    private String region;
    private String code;
    private String description;
    LanguageEnum(String language, String region, String code, String description) {
        this.language = language;
        this.region = region;
        this.code = code;
        this.description = description;
    }

    public String getLanguage() {
        return language;
    }

    public String getRegion() {
        return region;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the code of the first exact match, else en_US. For example, (zh, TW) gives zh_TW.
     * (zh, empty) matches neither Chinese entry and gives en_US. (in, empty) gives id_ID. A null
     * language or region never equals a stored value, so it also falls back.
     */
    public static String getCodeByLanguage(String language, String region){
        LanguageEnum[] values = LanguageEnum.values();
        for (LanguageEnum value : values) {
            if (value.getLanguage().equals(language) && value.getRegion().equals(region)){
                return value.getCode();
            }
        }
        return US.getCode();
    }

    /**
     * Does the same scan as getCodeByLanguage but returns the constant, so (auto, empty) yields
     * AUTO and unmatched input yields US.
     */
    public static LanguageEnum getLanguageInfo(String language, String region){
        LanguageEnum[] values = LanguageEnum.values();
        for (LanguageEnum value : values) {
            if (value.getLanguage().equals(language) && value.getRegion().equals(region)){
                return value;
            }
        }
        return US;
    }
}
