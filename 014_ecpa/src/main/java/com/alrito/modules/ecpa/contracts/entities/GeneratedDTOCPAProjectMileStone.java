/*
 * Describes one milestone on top of MasterFileDTO: two dates, three BigDecimal measures, and
 * references to a responsible party and a project. Each value is reached through a getter and
 * setter that XML binding uses under property access. Values are stored exactly as given, with
 * nothing derived or checked.
 */
package com.alrito.modules.ecpa.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCPAProjectMileStone extends MasterFileDTO implements Serializable {

/**
 * Deliveries and both percentages are BigDecimal with no range check, so values above 100 or below
 * zero are kept unchanged.
 */
private java.math.BigDecimal deliveries;
private java.math.BigDecimal mileStoneFinishedPercen;
private java.math.BigDecimal mileStonePercenOfProj;
/**
 * java.util.Date is mutable, and the accessors pass the same object in and out, so changing a
 * returned date also changes this milestone.
 */
private java.util.Date mileStoneEndDate;
private java.util.Date mileStoneStartDate;
private EntityReferenceData actualResponsible;
/**
 * Points to a project only through reference data; setting it does not touch any project's
 * milestone list.
 */
private EntityReferenceData cpaProject;

    public GeneratedDTOCPAProjectMileStone() {
    }

     public EntityReferenceData getActualResponsible() {
        return actualResponsible;
    }

    
     public EntityReferenceData getCpaProject() {
        return cpaProject;
    }

    
     public java.math.BigDecimal getDeliveries() {
        return deliveries;
    }

    
     public java.util.Date getMileStoneEndDate() {
        return mileStoneEndDate;
    }

    
     public java.math.BigDecimal getMileStoneFinishedPercen() {
        return mileStoneFinishedPercen;
    }

    
     public java.math.BigDecimal getMileStonePercenOfProj() {
        return mileStonePercenOfProj;
    }

    
   public java.util.Date getMileStoneStartDate() {
        return mileStoneStartDate;
    }

   
     public void setActualResponsible(EntityReferenceData value) {
        this.actualResponsible = value;
    }

   public void setCpaProject(EntityReferenceData value) {
        this.cpaProject = value;
    }

   public void setDeliveries(java.math.BigDecimal value) {
        this.deliveries = value;
    }

   public void setMileStoneEndDate(java.util.Date value) {
        this.mileStoneEndDate = value;
    }

   public void setMileStoneFinishedPercen(java.math.BigDecimal value) {
        this.mileStoneFinishedPercen = value;
    }

   public void setMileStonePercenOfProj(java.math.BigDecimal value) {
        this.mileStonePercenOfProj = value;
    }

   /**
    * No check that the start date comes before mileStoneEndDate, so either order is stored.
    */
   public void setMileStoneStartDate(java.util.Date value) {
        this.mileStoneStartDate = value;
    }
    
}
