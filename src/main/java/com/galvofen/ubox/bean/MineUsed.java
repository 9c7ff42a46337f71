/*
 * Holds an int icon and a labe text, both set by the constructor.
 */
package com.galvofen.ubox.bean;

public class MineUsed {
    public int icon;
    public String labe;

    public MineUsed(int icon,String labe){
        this.icon=icon;
        this.labe=labe;
    }
}
