/*
 * Declares an empty type; its instances carry no data.
 */
package com.galvofen.ubox.bean;

public class BindWechatResultBean {

}
