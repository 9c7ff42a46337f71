/*
 * Serializable record of a dealer category with private text fields reached through getters and
 * setters; no method checks or converts any value.
 */
package com.galvofen.ubox.bean;

import java.io.Serializable;

/**
 * 经销商等级
 */

public class DealerCategoryBean implements Serializable {
   private String dealerCategoryName;
   /**
    * Kept as text, so ordering it as a number needs parsing first.
    */
   private String level;
   private String dealerCategoryNameEn;
   /**
    * ID
    */
   private String id;
   /**
    * A free string; no constant set limits it here.
    */
   private String type;
   /**
    * Both contract amounts are stored as strings, and no numeric check is made when they are set.
    */
   private String committedContractAmount;
   private String minContractAmount;

   /**
    * Leaves every field null until a setter runs.
    */
   public DealerCategoryBean() {
   }


   public String getDealerCategoryName() {
      return dealerCategoryName;
   }

   public void setDealerCategoryName(String dealerCategoryName) {
      this.dealerCategoryName = dealerCategoryName;
   }

   public String getLevel() {
      return level;
   }

   public void setLevel(String level) {
      this.level = level;
   }

   public String getDealerCategoryNameEn() {
      return dealerCategoryNameEn;
   }

   public void setDealerCategoryNameEn(String dealerCategoryNameEn) {
      this.dealerCategoryNameEn = dealerCategoryNameEn;
   }

   public String getId() {
      return id;
   }

   public void setId(String id) {
      this.id = id;
   }

   public String getType() {
      return type;
   }

   public void setType(String type) {
      this.type = type;
   }

   public String getCommittedContractAmount() {
      return committedContractAmount;
   }

   public void setCommittedContractAmount(String committedContractAmount) {
      this.committedContractAmount = committedContractAmount;
   }

   public String getMinContractAmount() {
      return minContractAmount;
   }

   public void setMinContractAmount(String minContractAmount) {
      this.minContractAmount = minContractAmount;
   }
}
