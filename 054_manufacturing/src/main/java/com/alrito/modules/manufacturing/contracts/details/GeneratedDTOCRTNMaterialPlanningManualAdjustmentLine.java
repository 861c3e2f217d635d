/*
 * Extends the first production stage line with a carton specification reference and two string
 * keys, sourceLineId and stageLineNumber, all nullable properties that JAXB binds through their
 * accessors.
 */
package com.alrito.modules.manufacturing.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;


@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRTNMaterialPlanningManualAdjustmentLine extends DTOAbsCRTNFirstProductionStageLine implements java.io.Serializable {

 	private EntityReferenceData cartonSpecs;
 	public  EntityReferenceData getCartonSpecs() {  return cartonSpecs; }

	/**
	 * Kept as a String, so any link to another line is by text value only and is never resolved or
	 * checked here.
	 */
	private String sourceLineId;
 	public  String getSourceLineId() {  return sourceLineId; }

	private String stageLineNumber;
 	public  String getStageLineNumber() {  return stageLineNumber; }

 
		 public GeneratedDTOCRTNMaterialPlanningManualAdjustmentLine() {
		 }
 	
   

    public  void setCartonSpecs(EntityReferenceData param) { this.cartonSpecs = param; }
    public  void setSourceLineId(String param) { this.sourceLineId = param; }
    public  void setStageLineNumber(String param) { this.stageLineNumber = param; }

 	   
}
