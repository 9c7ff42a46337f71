/*
 * Flat record of a dealer's company, contact and region data, held as sixty-five public string
 * fields with no methods. Numbers, dates and coordinates are all kept as text.
 */
package com.galvofen.ubox.bean;

public class HomeDealer {


    public String committedContractAmount;
    public String contractType;
    public String contractTypeName;
    /**
     * Counts such as this one, storeNum and personNum are strings and need parsing before any
     * arithmetic.
     */
    public String juniorClientNum;
    /**
     * Area, region and place data arrive as separate id and name fields, and nothing here keeps
     * each pair consistent.
     */
    public String areaProvinceId;
    public String areaCityId;
    public String companyShortName;
    public String companyName;
    public String areaCityName;
    public String commercialOfficerPhone;
    public String commercialOfficerMail;
    public String areaProvinceName;
    public String placeCityName;
    /**
     * foundingTime, deadline and applyTime are text, and no format is enforced here.
     */
    public String foundingTime;
    public String almostYearRevenue;
    public String customerClassificationCode;
    public String regionRegionId;
    public String detailedAddress;
    public String id;
    /**
     * longitude and latitude are strings; converting them to numbers is left to users of this
     * record.
     */
    public String longitude;
    public String dealerName;
    public String taxpayerType;
    public String legalPersonName;
    public String generalManagerName;
    public String regionSecId;
    public String recommendParentDealerName;
    public String legalPersonPhone;
    public String legalPersonMail;
    /**
     * registeredFund and almostYearRevenue are also text.
     */
    public String registeredFund;
    public String taxId;
    public String userId;
    public String regionSecName;
    public String postcode;
    public String storeNum;
    public String faxNumber;
    public String dealerCategoryName;
    public String recommendYushiSellName;
    public String areaDistrictName;
    public String personNum;
    public String url;
    public String commercialOfficerName;
    public String areaDistrictId;
    public String level;
    public String generalManagerMail;
    public String dealerNo;
    public String technicalDirectorMail;
    public String dealerRoleCode;
    public String regionCityId;
    public String latitude;
    public String generalManagerPhone;
    public String securityProductProportion;
    public String dealerCategoryId;
    public String dealerRoleName;
    public String deadline;
    public String customerClassificationName;
    public String applyTime;
    public String regionCityName;
    public String technicalDirectorPhone;
    public String regionMarketId;
    public String regionMarketName;
    public String generalNumber;
    public String technicalDirectorName;
    public String regionDeptId;
    public String regionDeptName;
    public String regionRegionName;


}
