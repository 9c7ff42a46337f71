/*
 * Serializable description of a published app version. isUpdate, isForce, publishTime and number
 * are strings, so callers must parse them or compare them as text.
 */
package com.galvofen.ubox.bean;

import java.io.Serializable;

public class VersionBean implements Serializable {
    /** id */
    public String id;
    /** 内容 */
    public String content;
    /** app类型 */
    public String appType;
    /** 下载url */
    public String downloadUrl;
    /** 名称 */
    public String name;
    /** 是否需要更新 */
    public String isUpdate;
    /** 是否强制更新 */
    public String isForce;
    /** 发布时间 */
    public String publishTime;
    /** 版本号 */
    public String number;
}
