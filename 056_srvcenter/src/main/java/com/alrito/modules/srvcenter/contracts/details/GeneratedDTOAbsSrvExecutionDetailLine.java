/*
 * Describes one service execution line: a period split into from/to date and time fields, a net
 * time, an attachment, references to job order, product, resource, operation, task, work center
 * and up to five technicians, plus remarks, source document and status texts. As an abstract
 * subclass of DTODetailLineWithAdditional, it adds only bean properties. With PROPERTY access,
 * JAXB maps each getter/setter pair to an XML element of the same name. No method derives one
 * field from another.
 */
package com.alrito.modules.srvcenter.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.DTOLargeData;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract  class GeneratedDTOAbsSrvExecutionDetailLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * netTime is stored as given. Nothing relates it to the from and to fields, so it can disagree
	 * with the period they describe.
	 */
	private BigDecimal netTime;
	private DTOLargeData attachment;
	/**
	 * Each of fromDate, fromTime, toDate and toTime is a full java.util.Date instant, and the
	 * setter keeps the caller's object, so mutating that object later changes this line.
	 */
	private Date fromDate;
	private Date fromTime;
	private Date toDate;
	private Date toTime;
	private EntityReferenceData jobOrder;
	private EntityReferenceData product;
	private EntityReferenceData resource;
	private EntityReferenceData srvcOperation;
	private EntityReferenceData task;
	/**
	 * The first technician slot has no number suffix, and technician2 to technician5 follow it;
	 * each is independent and may be null.
	 */
	private EntityReferenceData technician2;
	private EntityReferenceData technician3;
	private EntityReferenceData technician4;
	private EntityReferenceData technician5;
	private EntityReferenceData technician;
	private EntityReferenceData workCenter;
	/**
	 * remarks, sourceDocument and status are plain strings, accepted without format checks.
	 */
	private String remarks;
	private String sourceDocument;
	private String status;
	
	public BigDecimal getNetTime(){
		return this.netTime;
	}
	public DTOLargeData getAttachment(){
		return this.attachment;
	}
	public Date getFromDate(){
		return this.fromDate;
	}
	public Date getFromTime(){
		return this.fromTime;
	}
	public Date getToDate(){
		return this.toDate;
	}
	public Date getToTime(){
		return this.toTime;
	}
	public EntityReferenceData getJobOrder(){
		return this.jobOrder;
	}
	public EntityReferenceData getProduct(){
		return this.product;
	}
	public EntityReferenceData getResource(){
		return this.resource;
	}
	public EntityReferenceData getSrvcOperation(){
		return this.srvcOperation;
	}
	public EntityReferenceData getTask(){
		return this.task;
	}
	public EntityReferenceData getTechnician(){
		return this.technician;
	}
	public EntityReferenceData getTechnician2(){
		return this.technician2;
	}
	public EntityReferenceData getTechnician3(){
		return this.technician3;
	}
	public EntityReferenceData getTechnician4(){
		return this.technician4;
	}
	public EntityReferenceData getTechnician5(){
		return this.technician5;
	}
	public EntityReferenceData getWorkCenter(){
		return this.workCenter;
	}
	public String getRemarks(){
		return this.remarks;
	}
	public String getSourceDocument(){
		return this.sourceDocument;
	}
	public String getStatus(){
		return this.status;
	}
	/**
	 * Setters are ordered alphabetically, which places setTechnician before setTechnician2. Each
	 * one replaces only its own field.
	 */
	public void setAttachment(DTOLargeData val){
		this.attachment= val;
	}
	public void setFromDate(Date val){
		this.fromDate= val;
	}
	public void setFromTime(Date val){
		this.fromTime= val;
	}
	public void setJobOrder(EntityReferenceData val){
		this.jobOrder= val;
	}
	public void setNetTime(BigDecimal val){
		this.netTime= val;
	}
	public void setProduct(EntityReferenceData val){
		this.product= val;
	}
	public void setRemarks(String val){
		this.remarks= val;
	}
	public void setResource(EntityReferenceData val){
		this.resource= val;
	}
	public void setSourceDocument(String val){
		this.sourceDocument= val;
	}
	public void setSrvcOperation(EntityReferenceData val){
		this.srvcOperation= val;
	}
	public void setStatus(String val){
		this.status= val;
	}
	public void setTask(EntityReferenceData val){
		this.task= val;
	}
	public void setTechnician(EntityReferenceData val){
		this.technician= val;
	}
	public void setTechnician2(EntityReferenceData val){
		this.technician2= val;
	}
	public void setTechnician3(EntityReferenceData val){
		this.technician3= val;
	}
	public void setTechnician4(EntityReferenceData val){
		this.technician4= val;
	}
	public void setTechnician5(EntityReferenceData val){
		this.technician5= val;
	}
	public void setToDate(Date val){
		this.toDate= val;
	}
	public void setToTime(Date val){
		this.toTime= val;
	}
	public void setWorkCenter(EntityReferenceData val){
		this.workCenter= val;
	}

}
