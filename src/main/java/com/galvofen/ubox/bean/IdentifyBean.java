/*
 * Describes one row of a form: a left label, a right value with its hint and key, and rightType
 * choosing among INPUT, SELECT and TEXT. The constructors set different subsets of fields. Fields
 * a constructor skips keep their defaults, so isRequired is false, rightType is SELECT and the
 * strings are null. A set of string key constants follows.
 */
package com.galvofen.ubox.bean;

import java.io.Serializable;

public class IdentifyBean implements Serializable {
    public boolean isRequired;//是否必填

    public static final int INPUT = 1; //输入
    public static final int SELECT = 2; //选择
    public static final int TEXT = 3; //不可编辑

    public String leftValue;
    public String rightValue;
    public String rightHint;
    public String rightKey;
    /**
     * This default is kept by the constructors that take no rightType: the label form, the key
     * form and the str-only form.
     */
    public int rightType = SELECT; //类型

    /**
     * Argument order is label, hint, value, which differs from the field order.
     */
    public IdentifyBean(String leftValue, String rightHint, String rightValue) {
        this.rightValue = rightValue;
        this.leftValue = leftValue;
        this.rightHint = rightHint;
    }

    /**
     * Sets only rightKey and str, with no label or value.
     */
    public IdentifyBean(String rightKey, String str) {
        this.rightKey = rightKey;
        this.str = str;
    }

    public IdentifyBean(boolean isRequired, String leftValue, String rightHint, String rightValue, int rightType) {
        this.isRequired = isRequired;
        this.rightType = rightType;
        this.rightValue = rightValue;
        this.leftValue = leftValue;
        this.rightHint = rightHint;
    }
    public IdentifyBean(boolean isRequired, String leftValue, String rightHint, int rightType) {
        this.isRequired = isRequired;
        this.rightType = rightType;
        this.leftValue = leftValue;
        this.rightHint = rightHint;
    }

    public IdentifyBean(boolean isRequired,String leftValue, String rightHint, int rightType,String rightKey) {
        this.isRequired = isRequired;
        this.rightType = rightType;
        this.rightValue = rightValue;
        this.leftValue = leftValue;
        this.rightHint = rightHint;
        this.rightKey = rightKey;
    }
    public IdentifyBean(boolean isRequired,String leftValue, String rightHint,String rightValue, int rightType,String rightKey) {
        this.isRequired = isRequired;
        this.rightType = rightType;
        this.rightValue = rightValue;
        this.leftValue = leftValue;
        this.rightHint = rightHint;
        this.rightKey = rightKey;
    }

    /**
     * Set only by the two constructors that take a bare string.
     */
    public String str;

    public IdentifyBean(String str) {
        this.str = str;
    }

    /**
     * Key constants; some values, such as level and taxpayerType, match field names in HomeDealer.
     */
    public static final String COUNTRY = "country";//国家
    public static final String SIGN_TYPE = "contractTypes";//签约类型
    public static final String CUSTOMERTYPE = "customertype";//客户类型
    public static final String BUSI_TYPE = "level";//集团类型
    public static final String CUSTOMER_CLASSIFICATION = "customer_classification";//集团类型
    public static final String TAX_CATEGORY = "taxpayerType";//纳税人种类
    public static final String BIND_MERCHANT = "bind_merchant";//绑定商户
    public static final String REGION = "region";//区域
    public static final String YJ_CITY = "yj_city";//一级地市


    public static final String JXS_BUSI_TYPE = "dealerGrades";//经销商等级

}
