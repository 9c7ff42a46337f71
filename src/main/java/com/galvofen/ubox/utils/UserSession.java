/*
 * Process-wide holder of the logged-in user and login-screen preferences, stored through
 * PrefsUtils. The user is kept as JSON under USER_INFO_KEY and cached in memory once parsed, so
 * getUserInfo, getUserId and isLoggedIn read storage only until a record parses. saveUserInfo and
 * clearUserInfo write the JSON and the authStatus key together, keeping the two in step. The
 * account getters read storage on every call and map null or empty to "".
 */
package com.galvofen.ubox.utils;

import android.text.TextUtils;

import com.galvofen.ubox.bean.UserInfo;

/**
 * 用户 Session 管理类
 */
public class UserSession {

    public static final String USER_INFO_KEY = "user_info";
    public static final String CACHE_KEY = "csbv";

    private UserInfo userInfo;
    private String cachedValue;

    private UserSession() {}

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily, and
     * class initialization builds it once even with concurrent callers.
     */
    private static class SingletonHolder {
        private static final UserSession INSTANCE = new UserSession();
    }

    public static UserSession getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        if (userInfo != null) {
            return userInfo;
        }
        String userStr = PrefsUtils.getString(USER_INFO_KEY);
        if (TextUtils.isEmpty(userStr)) {
            return null;
        }
        // If fromJson yields null, the field stays null and the next call reads storage again.
        userInfo = JsonUtils.fromJson(userStr, UserInfo.class);
        return userInfo;
    }

    /**
     * 保存用户信息
     */
    public UserInfo saveUserInfo(UserInfo info) {
        this.userInfo = info;
        // info must be non-null because isAuth is read next: "1" stores AUTHSUCCESS, while "0" or
        // null stores "".
        PrefsUtils.saveStringSync(USER_INFO_KEY, JsonUtils.toJson(info, false));
        // the web bridge's checkUser reads the auth state under this key
        PrefsUtils.saveStringSync("authStatus", "1".equals(info.isAuth) ? "AUTHSUCCESS" : "");
        return userInfo;
    }

    /**
     * 清除用户信息
     */
    public void clearUserInfo() {
        // The key is overwritten with "" rather than removed; getUserInfo treats empty as no user
        // and returns null.
        PrefsUtils.saveStringSync(USER_INFO_KEY, "");
        PrefsUtils.saveStringSync("authStatus", "");
        userInfo = null;
    }

    /**
     * 获取用户ID
     */
    public String getUserId() {
        // Uses the same lazy load as getUserInfo, but returns "" instead of null when nothing is
        // stored or parsing fails; it can still return null when the record has no id.
        if (userInfo != null) {
            return userInfo.id;
        }
        String userStr = PrefsUtils.getString(USER_INFO_KEY);
        if (TextUtils.isEmpty(userStr)) {
            return "";
        }
        userInfo = JsonUtils.fromJson(userStr, UserInfo.class);
        if (userInfo == null) {
            return "";
        }
        return userInfo.id;
    }

    /**
     * 判断是否已登录
     */
    public boolean isLoggedIn() {
        UserInfo info = getUserInfo();
        // A stored user with an empty token counts as logged out.
        return info != null && !TextUtils.isEmpty(info.token);
    }

    /**
     * 获取缓存值
     */
    public String getCacheValue() {
        // Only setCacheValue fills cachedValue, so before any set every call reads storage again.
        if (cachedValue != null) {
            return cachedValue;
        }
        String v = PrefsUtils.getString(CACHE_KEY);
        return TextUtils.isEmpty(v) ? "" : v;
    }

    /**
     * 设置缓存值
     */
    public void setCacheValue(String value) {
        this.cachedValue = value;
        PrefsUtils.saveStringSync(CACHE_KEY, value);
    }

    /**
     * 获取账号
     */
    public String getAccount() {
        String acc = PrefsUtils.getString("account");
        return TextUtils.isEmpty(acc) ? "" : acc;
    }

    /**
     * 设置账号
     */
    public void setAccount(String account) {
        PrefsUtils.saveStringSync("account", account);
    }

    /**
     * 获取记住的账号
     */
    public String getRememberedAccount() {
        String rem = PrefsUtils.getString("langrem");
        return TextUtils.isEmpty(rem) ? "" : rem;
    }

    /**
     * 设置记住的账号
     */
    public void setRememberedAccount(String rem) {
        PrefsUtils.saveStringSync("langrem", rem);
    }

    /**
     * 获取 langrem 的选择状态
     */
    public boolean isRememberedAccountSelected() {
        return PrefsUtils.getBoolean("langremSelect", false);
    }

    /**
     * 设置 langrem 的选择状态
     */
    public void setRememberedAccountSelected(boolean value) {
        PrefsUtils.saveBoolean("langremSelect", value);
    }

    /**
     * 获取"记住账号"选择状态
     */
    public boolean isAccountSelected() {
        return PrefsUtils.getBoolean("accountSelect", false);
    }

    /**
     * 设置"记住账号"选择状态
     */
    public void setAccountSelected(boolean value) {
        PrefsUtils.saveBoolean("accountSelect", value);
    }
}
