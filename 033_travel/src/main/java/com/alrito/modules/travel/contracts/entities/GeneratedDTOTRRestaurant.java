/*
 * Carries the master-file data of a restaurant on top of MasterFileDTO: contact details, five
 * attachment slots, subsidiary-account and tax value objects, several EntityReferenceData
 * references, a list of contact lines and a bank account number. It is abstract and Serializable,
 * and JAXB binds it through its properties, so each getter and setter pair becomes one mapped
 * property. Every field except contacts is null until its setter runs, while contacts starts as an
 * empty list. Getters return the stored objects themselves and setters assign references without
 * copying, so callers share state with the DTO.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.travel.contracts.details.DTOTRRestaurantContactInfoLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Travel Restaurant
 **/


@SuppressWarnings("unused")
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOTRRestaurant extends MasterFileDTO implements Serializable {

     /**
      * This field is null on a new instance, so code that reads getContactInfo must handle that
      * case.
      */
     private com.alrito.contracts.common.dtos.DTOContactInfo contactInfo;
     /**
      * The attachment fields, numbered 1 to 4 plus one without a number, are five independent
      * slots; nothing here fills them in order or keeps them distinct.
      */
     private com.alrito.contracts.common.dtos.DTOLargeData attachment1;
     private com.alrito.contracts.common.dtos.DTOLargeData attachment2;
     private com.alrito.contracts.common.dtos.DTOLargeData attachment3;
     private com.alrito.contracts.common.dtos.DTOLargeData attachment4;
     private com.alrito.contracts.common.dtos.DTOLargeData attachment;
     private com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts;
     private com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo taxInfo;
     /**
      * Each EntityReferenceData field stays null until its setter is called, and no check here
      * ties city to country or any reference to another.
      */
     private com.alrito.common.flatobjects.EntityReferenceData bankAccountCurrency;
     private com.alrito.common.flatobjects.EntityReferenceData city;
     private com.alrito.common.flatobjects.EntityReferenceData country;
     private com.alrito.common.flatobjects.EntityReferenceData restaurantClass;
     private com.alrito.common.flatobjects.EntityReferenceData salesMan;
     /**
      * This is the only collection that is set up at construction, so getContacts returns an empty
      * list on a new instance while the other getters return null.
      */
     private List<DTOTRRestaurantContactInfoLine> contacts = new ArrayList<>();
     /**
      * The number is kept as a String, so leading zeros or separators are stored exactly as given,
      * with no format check here.
      */
     private String bankAccountNumber;

     public com.alrito.contracts.common.dtos.DTOContactInfo getContactInfo() {
            return contactInfo;
     }

     /**
      * Returns the attachment without a number, which is a separate field from attachment1 through
      * attachment4.
      */
     public com.alrito.contracts.common.dtos.DTOLargeData getAttachment() {
            return attachment;
     }

     public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
            return attachment1;
     }

     public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
            return attachment2;
     }

     public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
            return attachment3;
     }

     public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
            return attachment4;
     }

     public com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner getSubsidiaryAccounts() {
            return subsidiaryAccounts;
     }

     public com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo getTaxInfo() {
            return taxInfo;
     }

     public com.alrito.common.flatobjects.EntityReferenceData getBankAccountCurrency() {
            return bankAccountCurrency;
     }

     public com.alrito.common.flatobjects.EntityReferenceData getCity() {
            return city;
     }

     public com.alrito.common.flatobjects.EntityReferenceData getCountry() {
            return country;
     }

     public com.alrito.common.flatobjects.EntityReferenceData getRestaurantClass() {
            return restaurantClass;
     }

     public com.alrito.common.flatobjects.EntityReferenceData getSalesMan() {
            return salesMan;
     }

     /**
      * Returns the field itself, so adding contact lines to the result updates this restaurant.
      */
     public List<DTOTRRestaurantContactInfoLine> getContacts() {
            return contacts;
     }

     public String getBankAccountNumber() {
            return bankAccountNumber;
     }

     /**
      * Replaces only the attachment without a number; the numbered slots keep their values.
      */
     public void setAttachment(com.alrito.contracts.common.dtos.DTOLargeData attachment) {
            this.attachment=attachment;
     }

     public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
            this.attachment1=attachment1;
     }

     public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
            this.attachment2=attachment2;
     }

     public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
            this.attachment3=attachment3;
     }

     public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
            this.attachment4=attachment4;
     }

     public void setBankAccountCurrency(com.alrito.common.flatobjects.EntityReferenceData bankAccountCurrency) {
            this.bankAccountCurrency=bankAccountCurrency;
     }

     /**
      * Stores the value unchanged; bankAccountCurrency is set separately and is not derived from
      * this value.
      */
     public void setBankAccountNumber(String bankAccountNumber) {
            this.bankAccountNumber=bankAccountNumber;
     }

     public void setCity(com.alrito.common.flatobjects.EntityReferenceData city) {
            this.city=city;
     }

     public void setContactInfo(com.alrito.contracts.common.dtos.DTOContactInfo contactInfo) {
            this.contactInfo=contactInfo;
     }

     /**
      * Stores the given list reference; passing null makes getContacts return null afterwards.
      */
     public void setContacts(List<DTOTRRestaurantContactInfoLine> contacts) {
            this.contacts=contacts;
     }

     public void setCountry(com.alrito.common.flatobjects.EntityReferenceData country) {
            this.country=country;
     }

     public void setRestaurantClass(com.alrito.common.flatobjects.EntityReferenceData restaurantClass) {
            this.restaurantClass=restaurantClass;
     }

     public void setSalesMan(com.alrito.common.flatobjects.EntityReferenceData salesMan) {
            this.salesMan=salesMan;
     }

     public void setSubsidiaryAccounts(com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner subsidiaryAccounts) {
            this.subsidiaryAccounts=subsidiaryAccounts;
     }

     public void setTaxInfo(com.alrito.modules.commonbasic.contracts.valueobjects.DTOTaxInfo taxInfo) {
            this.taxInfo=taxInfo;
     }

}
