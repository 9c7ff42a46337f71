/*
 * Pairs two String-keyed maps: left maps each key to a string, right maps a key to a list of
 * FunctionVo entries. The class does not check that the two maps hold the same keys, and both stay
 * null after the empty constructor.
 */
package com.galvofen.ubox.bean.vo;

import java.util.List;
import java.util.Map;

/**
 * Describe: 获取组别对应的功能集合
 */


public class FunctionGroupVo {
    private Map<String, String> left;
    private Map<String, List<FunctionVo>> right;

    public FunctionGroupVo(){}
    public FunctionGroupVo(Map<String, String> left, Map<String, List<FunctionVo>> right) {
        this.left = left;
        this.right = right;
    }

    public Map<String, String> getLeft() {
        return left;
    }

    public void setLeft(Map<String, String> left) {
        this.left = left;
    }

    public Map<String, List<FunctionVo>> getRight() {
        return right;
    }

    public void setRight(Map<String, List<FunctionVo>> right) {
        this.right = right;
    }
}
