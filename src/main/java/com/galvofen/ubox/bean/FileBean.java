/*
 * Pairs a file's url with its file name as public strings.
 */
package com.galvofen.ubox.bean;

public class FileBean {

    public String url;
    public String fileName;
}
