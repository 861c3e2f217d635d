/*
 * Holds one cleaning-and-flushing record on top of DocumentFileDTO: two entity references for
 * engineers, a list of detail lines and seven text fields. Every accessor is a plain read or write
 * of one field, with no validation, and JAXB maps each property through its getter/setter pair.
 */
package com.alrito.modules.contracting.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.contracting.contracts.details.DTOCQCCleaningAndFlushingLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

// this is generated class
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("unused")
public abstract class GeneratedDTOCQCCleaningAndFlushing extends DocumentFileDTO implements Serializable {
   private EntityReferenceData qualityContEngineer;
   private EntityReferenceData siteEngineer;
   /**
    * The list starts empty, so getDetails returns a usable list on a fresh object; it becomes null
    * only if setDetails is passed null.
    */
   private List<DTOCQCCleaningAndFlushingLine> details = new ArrayList<>();;
   private String area;
   private String building;
   private String consultant;
   private String drawingNo;
   private String owner;
   private String specificationNo;
   /**
    * typeOfFluidUsed, like the other text fields, takes any string, including empty or null.
    */
   private String typeOfFluidUsed;
   public EntityReferenceData getQualityContEngineer() {
       return qualityContEngineer;
   }

   public EntityReferenceData getSiteEngineer() {
       return siteEngineer;
   }


   /**
    * Returns the stored list itself, so lines a caller adds or removes change this record
    * directly.
    */
   public List<DTOCQCCleaningAndFlushingLine> getDetails() {
       return details;
   }

   public String getArea() {
       return area;
   }

   public String getBuilding() {
       return building;
   }

   public String getConsultant() {
       return consultant;
   }

   public String getDrawingNo() {
       return drawingNo;
   }

   public String getOwner() {
       return owner;
   }

   public String getSpecificationNo() {
       return specificationNo;
   }

   public String getTypeOfFluidUsed() {
       return typeOfFluidUsed;
   }

   public void setArea(String area) {
       this.area = area;
   }

   public void setBuilding(String building) {
       this.building = building;
   }

   public void setConsultant(String consultant) {
       this.consultant = consultant;
   }

   /**
    * Keeps the caller's list reference instead of copying it, so later changes the caller makes to
    * that list show up here too.
    */
   public void setDetails(List<DTOCQCCleaningAndFlushingLine> details) {
       this.details = details;
   }

   public void setDrawingNo(String drawingNo) {
       this.drawingNo = drawingNo;
   }

   public void setOwner(String owner) {
       this.owner = owner;
   }

   public void setQualityContEngineer(EntityReferenceData qualityContEngineer) {
       this.qualityContEngineer = qualityContEngineer;
   }

   public void setSiteEngineer(EntityReferenceData siteEngineer) {
       this.siteEngineer = siteEngineer;
   }

   public void setSpecificationNo(String specificationNo) {
       this.specificationNo = specificationNo;
   }

   public void setTypeOfFluidUsed(String typeOfFluidUsed) {
       this.typeOfFluidUsed = typeOfFluidUsed;
   }
}
