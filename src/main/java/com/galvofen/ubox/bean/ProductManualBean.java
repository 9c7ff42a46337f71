/*
 * Holds one manual entry as six strings, set in this constructor order: fileName, handbookName,
 * handbookFile, handbookNum, id and fileType. Every argument is a String, so swapping two of them
 * still compiles.
 */
package com.galvofen.ubox.bean;

public class ProductManualBean {
    public String fileName;
    public String handbookName;
    public String handbookFile;
    public String handbookNum;
    public String id;
    public String fileType;

    public ProductManualBean(String fileName, String handbookName, String handbookFile, String handbookNum, String id, String fileType) {
        this.fileName = fileName;
        this.handbookName = handbookName;
        this.handbookFile = handbookFile;
        this.handbookNum = handbookNum;
        this.id = id;
        this.fileType = fileType;
    }
}
