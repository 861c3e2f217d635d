/*
 * Adds inspection data to the DTOAbstractSrvCenterJob base: the inspection lines, a batch number
 * and operation remarks, references to a service request and a template, and the date and type
 * expected for the next visit. Each value is held exactly as set, with no checks between fields.
 * JAXB property access binds each getter and setter pair as one XML property.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCInspectionDocLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCInspectionDoc extends DTOAbstractSrvCenterJob implements Serializable {

	/**
	 * Only this list has a starting value; the date, references and strings stay null until their
	 * setters run.
	 */
	private List<DTOSrvCInspectionDocLine> details = new ArrayList<DTOSrvCInspectionDocLine>();
	/**
	 * The Date is kept and returned as the same mutable object, so editing it outside this class
	 * changes the expected next visit date too.
	 */
	private Date expectedNextVisitDate;
	private EntityReferenceData expectedNextVisitType;
	private EntityReferenceData serviceRequest;
	private EntityReferenceData template;
	private String batchNum;
	private String operationRemarks;

	public GeneratedDTOSrvCInspectionDoc() {
		super();   
	}

	// getters ------------------------------------------------
		public Date getExpectedNextVisitDate(){
			return this.expectedNextVisitDate;
		}
		public EntityReferenceData getExpectedNextVisitType(){
			return this.expectedNextVisitType;
		}
		public EntityReferenceData getServiceRequest(){
			return this.serviceRequest;
		}
		public EntityReferenceData getTemplate(){
			return this.template;
		}

		public List<DTOSrvCInspectionDocLine> getDetails(){
			return this.details;
		}
		public String getBatchNum(){
			return this.batchNum;
		}
		public String getOperationRemarks(){
			return this.operationRemarks;
		}

		//setters -------------------------------------------
		public void setBatchNum(String batchNum){
			this.batchNum = batchNum;
		}
		public void setDetails(List<DTOSrvCInspectionDocLine> entities){
			this.details = entities;
		}
		/**
		 * Nothing compares this date with expectedNextVisitType or any other field, so a date may
		 * be set with no type, or a type with no date.
		 */
		public void setExpectedNextVisitDate(Date expectedNextVisitDate){
			this.expectedNextVisitDate = expectedNextVisitDate;
		}
		public void setExpectedNextVisitType(EntityReferenceData expectedNextVisitType){
			this.expectedNextVisitType = expectedNextVisitType;
		}
		public void setOperationRemarks(String operationRemarks){
			this.operationRemarks = operationRemarks;
		}
		public void setServiceRequest(EntityReferenceData serviceRequest){
			this.serviceRequest = serviceRequest;
		}
		public void setTemplate(EntityReferenceData template){
			this.template = template;
		}
}
