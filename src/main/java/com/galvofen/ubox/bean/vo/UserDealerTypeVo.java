/*
 * Pairs a dealer type code with its display name; the constructor takes the code first, then the
 * name, and both values are stored and returned as given without checks.
 */
package com.galvofen.ubox.bean.vo;

/**
 * Describe: 经销商类型
 */


public class UserDealerTypeVo {
	private String dealerTypeCode;
	private String dealerTypeName;
	public UserDealerTypeVo() {
		super();
	}
	
	public UserDealerTypeVo(String dealerTypeCode, String dealerTypeName) {
		super();
		this.dealerTypeCode = dealerTypeCode;
		this.dealerTypeName = dealerTypeName;
	}

	public String getDealerTypeCode() {
		return dealerTypeCode;
	}
	public void setDealerTypeCode(String dealerTypeCode) {
		this.dealerTypeCode = dealerTypeCode;
	}
	public String getDealerTypeName() {
		return dealerTypeName;
	}
	public void setDealerTypeName(String dealerTypeName) {
		this.dealerTypeName = dealerTypeName;
	}
	
}
