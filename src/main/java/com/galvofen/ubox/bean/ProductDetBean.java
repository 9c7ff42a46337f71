/*
 * Holds one detail row: an int icon plus name, typy, size and an isDownLoad flag kept as a string,
 * all set by the constructor.
 */
package com.galvofen.ubox.bean;

public class ProductDetBean {
    public int icon;
    public String name;
    public String typy;
    public String size;
    public String isDownLoad;

    public ProductDetBean(int icon, String name, String typy, String size, String isDownLoad) {
        this.icon = icon;
        this.name = name;
        this.typy = typy;
        this.size = size;
        this.isDownLoad = isDownLoad;
    }
}
