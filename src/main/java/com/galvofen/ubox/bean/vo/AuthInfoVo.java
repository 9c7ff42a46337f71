/*
 * Holds one dealer applicant's profile as twenty-four strings: personal name, company details,
 * dealer relationships, product lines, signing terms and contact data. Every value, including
 * dates, counts and levels, is kept as text, so no parsing or validation happens here. Fields are
 * filled either all at once through the long constructor or one by one through setters, and each
 * getter returns the stored value unchanged.
 */
package com.galvofen.ubox.bean.vo;

public class AuthInfoVo {
	/**
	 * The name parts are stored separately from contactName; nothing here keeps them in step.
	 */
	private String lastName;
	private String firstName;
	private String companyName; //公司名称
	private String countryName; //国家
	private String stateName; // 州/省份
	private String companyAddress; //公司地址
	private String vatNumber; //VAT号码
	private String businessLicense; //营业执照
	private String otherParentDealerName; //直属经销商
	private String productSaleName; //销售产品线
	private String dealerTypeName; //经销商类型
	private String website; //公司网址
	/**
	 * A count held as text, so non-numeric values are accepted as they are.
	 */
	private String employeeNum; //员工数量
	private String businessRange; //经营范围
	/**
	 * Kept as a string, so its format is whatever the producer supplied; no ordering against
	 * signStartTime or signEndTime is checked.
	 */
	private String applyDate; //申请日期
	private String level; //经销商等级
	private String signType; //签约类型
	/**
	 * signStartTime and signEndTime are independent strings; nothing ensures the start comes
	 * before the end.
	 */
	private String signStartTime; //签约开始日期
	private String signEndTime; //签约结束日期
	/**
	 * Stored separately from dealerTypeName, which carries the same existing label; setting one
	 * does not update the other.
	 */
	private String dealerType;//经销商类型

	private String productCooperationType; //配套产品线
	private String contactName;//用户姓名
	/**
	 * Kept independent of otherParentDealerName; the class neither combines the two nor chooses
	 * between them.
	 */
	private String parentDealerName;//上级经销商企业名称
	private String email;//邮箱

	/**
	 * Leaves every field null; callers then fill only the values they have through setters.
	 */
	public AuthInfoVo() {
		super();
	}

	/**
	 * Takes all twenty-four values in field declaration order; because every parameter is a
	 * String, a misordered argument at a call site compiles and silently lands in the wrong field.
	 */
	public AuthInfoVo(String lastName, String firstName, String companyName,
			String countryName, String stateName, String companyAddress,
			String vatNumber, String businessLicense,
			String otherParentDealerName, String productSaleName,
			String dealerTypeName, String website, String employeeNum,
			String businessRange, String applyDate, String level,
			String signType, String signStartTime, String signEndTime,
			String dealerType, String productCooperationType, String contactName, String parentDealerName, String email) {
		super();
		this.lastName = lastName;
		this.firstName = firstName;
		this.companyName = companyName;
		this.countryName = countryName;
		this.stateName = stateName;
		this.companyAddress = companyAddress;
		this.vatNumber = vatNumber;
		this.businessLicense = businessLicense;
		this.otherParentDealerName = otherParentDealerName;
		this.productSaleName = productSaleName;
		this.dealerTypeName = dealerTypeName;
		this.website = website;
		this.employeeNum = employeeNum;
		this.businessRange = businessRange;
		this.applyDate = applyDate;
		this.level = level;
		this.signType = signType;
		this.signStartTime = signStartTime;
		this.signEndTime = signEndTime;
		this.dealerType = dealerType;
		this.productCooperationType = productCooperationType;
		this.contactName = contactName;
		this.parentDealerName = parentDealerName;
		this.email = email;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getCompanyAddress() {
		return companyAddress;
	}

	public void setCompanyAddress(String companyAddress) {
		this.companyAddress = companyAddress;
	}

	public String getVatNumber() {
		return vatNumber;
	}

	public void setVatNumber(String vatNumber) {
		this.vatNumber = vatNumber;
	}

	public String getBusinessLicense() {
		return businessLicense;
	}

	public void setBusinessLicense(String businessLicense) {
		this.businessLicense = businessLicense;
	}

	public String getOtherParentDealerName() {
		return otherParentDealerName;
	}

	public void setOtherParentDealerName(String otherParentDealerName) {
		this.otherParentDealerName = otherParentDealerName;
	}

	public String getProductSaleName() {
		return productSaleName;
	}

	public void setProductSaleName(String productSaleName) {
		this.productSaleName = productSaleName;
	}

	public String getDealerTypeName() {
		return dealerTypeName;
	}

	public void setDealerTypeName(String dealerTypeName) {
		this.dealerTypeName = dealerTypeName;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public String getEmployeeNum() {
		return employeeNum;
	}

	public void setEmployeeNum(String employeeNum) {
		this.employeeNum = employeeNum;
	}

	public String getBusinessRange() {
		return businessRange;
	}

	public void setBusinessRange(String businessRange) {
		this.businessRange = businessRange;
	}

	public String getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(String applyDate) {
		this.applyDate = applyDate;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getSignStartTime() {
		return signStartTime;
	}

	public void setSignStartTime(String signStartTime) {
		this.signStartTime = signStartTime;
	}

	public String getSignEndTime() {
		return signEndTime;
	}

	public void setSignEndTime(String signEndTime) {
		this.signEndTime = signEndTime;
	}

	/**
	 * Returns the dealerType value, which is distinct from what getDealerTypeName returns.
	 */
	public String getDealerType() {
		return dealerType;
	}

	public void setDealerType(String dealerType) {
		this.dealerType = dealerType;
	}

	public String getProductCooperationType() {
		return productCooperationType;
	}

	public void setProductCooperationType(String productCooperationType) {
		this.productCooperationType = productCooperationType;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	/**
	 * Returns the parentDealerName value, not otherParentDealerName.
	 */
	public String getParentDealerName() {
		return parentDealerName;
	}

	public void setParentDealerName(String parentDealerName) {
		this.parentDealerName = parentDealerName;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * Stored as given; no format check is done.
	 */
	public void setEmail(String email) {
		this.email = email;
	}
}
