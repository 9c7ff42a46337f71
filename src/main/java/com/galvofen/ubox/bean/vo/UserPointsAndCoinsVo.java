/*
 * Holds a club user's coin count, points level and points value as Integer objects, so each may be
 * null when unset. It has only the implicit no-argument constructor and is filled through setters.
 */
package com.galvofen.ubox.bean.vo;

/**
 * Describe: 俱乐部用户积分等级信息
 */
public class UserPointsAndCoinsVo {
    private Integer coinValue;     //听课币个数
    private Integer pointsLevel;     //等级
    private Integer pointsValue;     //积分值

    public Integer getCoinValue() {
        return coinValue;
    }

    public void setCoinValue(Integer coinValue) {
        this.coinValue = coinValue;
    }

    public Integer getPointsValue() {
        return pointsValue;
    }

    public void setPointsValue(Integer pointsValue) {
        this.pointsValue = pointsValue;
    }

    public Integer getPointsLevel() {
        return pointsLevel;
    }

    public void setPointsLevel(Integer pointsLevel) {
        this.pointsLevel = pointsLevel;
    }
}
