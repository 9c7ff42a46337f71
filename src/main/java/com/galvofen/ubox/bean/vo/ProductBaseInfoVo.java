/*
 * Holds the basic listing data of one product as ten strings, including identifiers, model,
 * release time, image, price and promotion. Every value, even the price and release time, is text,
 * so formatting and arithmetic are left to the caller. Objects are filled through the ten-argument
 * constructor or the setters, and each getter returns the stored value unchanged.
 */
package com.galvofen.ubox.bean.vo;

/**
 * Describe: 包装产品信息
 */


public class ProductBaseInfoVo {
    private String bomCode;
    private String productModel;
    private String releaseTime;
    /**
     * Stored separately from bomCode; nothing here relates the two codes.
     */
    private String aggBomCode;
    private String masterImage;
    private String reconmmend;
    private String id;
    private String productName;
    private String productPrice;
    private String promotion;
    public ProductBaseInfoVo(){}

    /**
     * Parameter order matches field order; all ten are strings, so a swapped pair such as
     * productName and productPrice compiles without warning.
     */
    public ProductBaseInfoVo(String bomCode, String productModel, String releaseTime, String aggBomCode, String masterImage, String reconmmend, String id, String productName, String productPrice, String promotion) {
        this.bomCode = bomCode;
        this.productModel = productModel;
        this.releaseTime = releaseTime;
        this.aggBomCode = aggBomCode;
        this.masterImage = masterImage;
        this.reconmmend = reconmmend;
        this.id = id;
        this.productName = productName;
        this.productPrice = productPrice;
        this.promotion = promotion;
    }

    public void setBomCode(String bomCode){
        this.bomCode = bomCode;
    }
    public String getBomCode(){
        return bomCode;
    }
    public void setProductModel(String productModel){
        this.productModel = productModel;
    }
    public String getProductModel(){
        return productModel;
    }
    public void setReleaseTime(String releaseTime){
        this.releaseTime = releaseTime;
    }
    public String getReleaseTime(){
        return releaseTime;
    }
    public void setAggBomCode(String aggBomCode){
        this.aggBomCode = aggBomCode;
    }
    public String getAggBomCode(){
        return aggBomCode;
    }
    public void setMasterImage(String masterImage){
        this.masterImage = masterImage;
    }
    public String getMasterImage(){
        return masterImage;
    }
    /**
     * Renaming this field or its accessors changes the bean property name reconmmend that
     * property-based mappers see.
     */
    public void setReconmmend(String reconmmend){
        this.reconmmend = reconmmend;
    }
    public String getReconmmend(){
        return reconmmend;
    }
    public void setId(String id){
        this.id = id;
    }
    public String getId(){
        return id;
    }
    public void setProductName(String productName){
        this.productName = productName;
    }
    public String getProductName(){
        return productName;
    }
    /**
     * The price is text, so no currency or decimal handling happens here.
     */
    public void setProductPrice(String productPrice){
        this.productPrice = productPrice;
    }
    public String getProductPrice(){
        return productPrice;
    }
    public void setPromotion(String promotion){
        this.promotion = promotion;
    }
    public String getPromotion(){
        return promotion;
    }

}
