/*
 * Carries the data of a restaurant voucher on top of DocumentFileDTO: a meal date, references to a
 * guest, a restaurant and a tour, head counts, and free text for meals and extras. It is abstract
 * and Serializable, and JAXB binds it through its getter and setter pairs. All fields start as
 * null, and setters store values as given with no validation.
 */
package com.alrito.modules.travel.contracts.entities;

import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * Travel Restaurant Voucher
 **/


@SuppressWarnings("unused")
@XmlRootElement()
@XmlAccessorType(XmlAccessType.PROPERTY)
abstract public class GeneratedDTOTRRestaurantVoucher extends DocumentFileDTO implements Serializable {

     /**
      * java.util.Date is mutable and the getter returns the stored object, so changing it through
      * the getter changes this voucher.
      */
     private Date mealDate;
     private com.alrito.common.flatobjects.EntityReferenceData guest;
     private com.alrito.common.flatobjects.EntityReferenceData restaurant;
     private com.alrito.common.flatobjects.EntityReferenceData tour;
     /**
      * The counts are boxed Integers, so null means not set; unboxing a null into an int throws
      * NullPointerException.
      */
     private Integer adult;
     private Integer child;
     /**
      * Pax is stored on its own: with adult 2 and child 1, pax stays whatever was last passed to
      * setPax, for example 5, because no code here derives it.
      */
     private Integer pax;
     private String extras;
     private String meals;

     public Date getMealDate() {
            return mealDate;
     }

     public com.alrito.common.flatobjects.EntityReferenceData getGuest() {
            return guest;
     }

     public com.alrito.common.flatobjects.EntityReferenceData getRestaurant() {
            return restaurant;
     }

     public com.alrito.common.flatobjects.EntityReferenceData getTour() {
            return tour;
     }

     public Integer getAdult() {
            return adult;
     }

     public Integer getChild() {
            return child;
     }

     public Integer getPax() {
            return pax;
     }

     public String getExtras() {
            return extras;
     }

     public String getMeals() {
            return meals;
     }

     public void setAdult(Integer adult) {
            this.adult=adult;
     }

     public void setChild(Integer child) {
            this.child=child;
     }

     public void setExtras(String extras) {
            this.extras=extras;
     }

     public void setGuest(com.alrito.common.flatobjects.EntityReferenceData guest) {
            this.guest=guest;
     }

     public void setMealDate(Date mealDate) {
            this.mealDate=mealDate;
     }

     public void setMeals(String meals) {
            this.meals=meals;
     }

     public void setPax(Integer pax) {
            this.pax=pax;
     }

     public void setRestaurant(com.alrito.common.flatobjects.EntityReferenceData restaurant) {
            this.restaurant=restaurant;
     }

     public void setTour(com.alrito.common.flatobjects.EntityReferenceData tour) {
            this.tour=tour;
     }

}
