/*
 * Holds the dealer authentication form as fifteen String fields with getters and setters, and
 * checks that the required ones are filled. validateAuthInfoForm reads every declared field by
 * reflection, skips names listed in OPTIONAL_FIELDS, and on the first null or blank value shows a
 * toast naming that field and returns false. The required set is therefore every instance field
 * not in that list.
 */
package com.galvofen.ubox.ui.authentication.m;

import com.galvofen.ubox.utils.ToastUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Authorized Information Entity Classes
 */
public class AuthInfoForm {
    // lastName
    private String lastName;
    // firstName
    private String firstName;
    // Company name
    private String companyName;
    // Country name
    private String countryName;
    // State name
    private String stateName;
    // Company address
    private String companyAddress;
    // VAT Number
    private String vatNumber;
    // License Number
    private String businessLicense;
    // Other parent dealer name
    private String otherParentDealerName;
    // Sales Products
    private String productSaleName;
    // Dealer type
    private String dealerTypeName;
    // Website
    private String website;
    // Number of Employees
    private String employeeNum;
    // Business scope
    private String businessRange;
    // Date of Apply
    private String applyDate;

    // Optional fields skipped by validation
    final static List<String> OPTIONAL_FIELDS = new ArrayList<>();
    static {
        // Entries are matched by exact Java field name, so renaming website, employeeNum,
        // businessRange or applyDate without updating them here makes that field required, and any
        // newly added field is required unless it is listed here.
        OPTIONAL_FIELDS.add("website");
        OPTIONAL_FIELDS.add("employeeNum");
        OPTIONAL_FIELDS.add("businessRange");
        OPTIONAL_FIELDS.add("applyDate");
    }

    /**
     * Leaves every field null, so such a form fails validation at the first required field
     * reached.
     */
    public AuthInfoForm() {
    }

    /**
     * All fifteen parameters are Strings in declaration order, so swapping two of them compiles
     * without error and puts the values in the wrong fields.
     */
    public AuthInfoForm(String lastName, String firstName, String companyName, String countryName, String stateName, String companyAddress, String vatNumber, String businessLicense, String otherParentDealerName, String productSaleName, String dealerTypeName, String website, String employeeNum, String businessRange, String applyDate) {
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

    /**
     * Validate the information to be submitted
     *
     * @param authInfoForm form to validate
     * @return true if every required field is filled, false otherwise
     */
    public static boolean validateAuthInfoForm(AuthInfoForm authInfoForm) {
        // Holds the text for one failing field only, since the loop returns at the first one.
        StringBuilder message = new StringBuilder();
        // Reflection also returns the static OPTIONAL_FIELDS list itself; it is not in the skip list, so it
        // is read too, but it is never null, so it never fails the check.
        Field[] fields = AuthInfoForm.class.getDeclaredFields();
        // getDeclaredFields returns fields in no guaranteed order, so when several required fields
        // are empty, which one is reported may vary.
        for (Field field : fields) {
            // Optional names are skipped before any read, so their values, even null, never affect
            // the result.
            if (OPTIONAL_FIELDS.contains(field.getName())) {
                continue;
            }
            try {
                field.setAccessible(true);
                // A null authInfoForm makes this throw NullPointerException at the first instance
                // field read, which the catch below does not handle.
                Object value = field.get(authInfoForm);
                // Whitespace counts as empty: firstName set to "  " trims to "" and fails just
                // like null, and the toast then reads "firstName cannot be empty. ".
                if (value == null || value.toString().trim().isEmpty()) {
                    message.append(field.getName());
                    message.append(" cannot be empty. ");
                    ToastUtils.showText(message.toString());
                    return false;
                }
            } catch (IllegalAccessException e) {
                // An unreadable field is only logged and treated as filled, so the loop goes on
                // and can still return true.
                e.printStackTrace();
            }
        }
        // Reached only when each field that was read held non-null, non-blank text.
        return true;
    }
}
