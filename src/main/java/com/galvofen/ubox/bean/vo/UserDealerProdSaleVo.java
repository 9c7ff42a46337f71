/*
 * Pairs a product-line display name with its code as two strings; the constructor takes the name
 * first and the code second, the reverse of the code-then-name order in UserDealerTypeVo.
 */
package com.galvofen.ubox.bean.vo;

/**
 * Describe:产品线
 */


public class UserDealerProdSaleVo {
	private String productSaleName;
	private String productSaleCode;
	
	public UserDealerProdSaleVo() {
		super();
	}

	public UserDealerProdSaleVo(String productSaleName, String productSaleCode) {
		super();
		this.productSaleName = productSaleName;
		this.productSaleCode = productSaleCode;
	}

	public String getProductSaleName() {
		return productSaleName;
	}
	public void setProductSaleName(String productSaleName) {
		this.productSaleName = productSaleName;
	}
	public String getProductSaleCode() {
		return productSaleCode;
	}
	public void setProductSaleCode(String productSaleCode) {
		this.productSaleCode = productSaleCode;
	}
	
	
}
