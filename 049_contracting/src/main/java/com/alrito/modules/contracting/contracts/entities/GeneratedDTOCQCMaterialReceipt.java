/*
 * Carries a material receipt as a DocumentFileDTO with a receiving date, a list of receipt lines
 * and five text fields, each read and written through a plain getter and setter.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOCQCMaterialReceiptLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

// this is generated class
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCQCMaterialReceipt extends DocumentFileDTO implements Serializable {
   /**
    * receivingDate is a mutable java.util.Date stored by reference, so changing the Date object
    * passed to the setter also changes this record.
    */
   private Date receivingDate;
   /**
    * Empty by default, so getDetails yields a list even before setDetails is called.
    */
   private List<DTOCQCMaterialReceiptLine> details = new ArrayList<>();;
   /**
    * The field is capitalised, but under property access JAXB names the element from
    * getLocation/setLocation, so the field name does not reach the XML.
    */
   private String Location;
   private String bcNo;
   private String fein;
   private String pscaNo;
   private String vendor;
   public Date getReceivingDate() {
       return receivingDate;
   }


   public List<DTOCQCMaterialReceiptLine> getDetails() {
       return details;
   }

   public String getBcNo() {
       return bcNo;
   }

   public String getFein() {
       return fein;
   }

   public String getLocation() {
       return Location;
   }

   public String getPscaNo() {
       return pscaNo;
   }

   public String getVendor() {
       return vendor;
   }

   public void setBcNo(String bcNo) {
       this.bcNo = bcNo;
   }

   public void setDetails(List<DTOCQCMaterialReceiptLine> details) {
       this.details = details;
   }

   public void setFein(String fein) {
       this.fein = fein;
   }

   public void setLocation(String Location) {
       this.Location = Location;
   }

   public void setPscaNo(String pscaNo) {
       this.pscaNo = pscaNo;
   }

   public void setReceivingDate(Date receivingDate) {
       this.receivingDate = receivingDate;
   }

   public void setVendor(String vendor) {
       this.vendor = vendor;
   }
}
