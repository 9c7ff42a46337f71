/*
 * Holds a user's points summary as seven strings: pointsLevel, expPoints, minPoints, name,
 * nextPoints, needPoints and coinCount. All numbers are text, so this class does no arithmetic and
 * keeps no relationship between them. Values arrive through the seven-argument constructor or the
 * setters and come back unchanged.
 */
package com.galvofen.ubox.bean.vo;

public class UserPointsVo {
    private String pointsLevel;
    private String expPoints;
    private String minPoints;
    private String name;
    private String nextPoints;
    private String needPoints;
    private String coinCount;
    public UserPointsVo(){}

    /**
     * Arguments follow field order; since all seven are strings, a misordered call compiles and
     * stores values in the wrong fields.
     */
    public UserPointsVo(String pointsLevel, String expPoints, String minPoints, String name, String nextPoints, String needPoints, String coinCount) {
        this.pointsLevel = pointsLevel;
        this.expPoints = expPoints;
        this.minPoints = minPoints;
        this.name = name;
        this.nextPoints = nextPoints;
        this.needPoints = needPoints;
        this.coinCount = coinCount;
    }

    public String getPointsLevel() {
        return pointsLevel;
    }

    public void setPointsLevel(String pointsLevel) {
        this.pointsLevel = pointsLevel;
    }

    public String getExpPoints() {
        return expPoints;
    }

    public void setExpPoints(String expPoints) {
        this.expPoints = expPoints;
    }

    public String getMinPoints() {
        return minPoints;
    }

    public void setMinPoints(String minPoints) {
        this.minPoints = minPoints;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNextPoints() {
        return nextPoints;
    }

    public void setNextPoints(String nextPoints) {
        this.nextPoints = nextPoints;
    }

    /**
     * Returned as stored; nothing derives it from the other point fields.
     */
    public String getNeedPoints() {
        return needPoints;
    }

    public void setNeedPoints(String needPoints) {
        this.needPoints = needPoints;
    }

    public String getCoinCount() {
        return coinCount;
    }

    public void setCoinCount(String coinCount) {
        this.coinCount = coinCount;
    }
}
