/*
 * Records one integration task as a plain set of properties on top of DTOLocalEntity: request and
 * response payloads kept as JSON text, error fields, status strings, submission and execution
 * dates, a trial counter, and references to an origin and a requester. The accessors only store
 * and return fields. Changing the status, counting retries and stamping dates are all left to the
 * callers.
 */
package com.alrito.modules.frm.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOIPSIntegrationTask extends DTOLocalEntity implements Serializable {

/**
 * The error texts, the JSON payloads, status and taskType are all plain Strings. Nothing here
 * parses the JSON or limits status or taskType to a fixed set of values.
 */
private String errorDescription;
    private String errorMessage;
    /**
     * java.util.Date is mutable and is stored and returned by reference. Changing a Date obtained
     * from getExecutionDate or getSubmitionDate therefore also changes this task.
     */
    private Date executionDate;
    private String lastShipmentStatus;
    private String mailItemOrReceptacleId;
    private EntityReferenceData origin;
    private String requestJSON;
    private EntityReferenceData requester;
    private String responseJSON;
    private String status;
    private Date submitionDate;
    private String taskType;
    /**
     * trials is an Integer that starts as null, not 0. Code that increments it, for example trials
     * + 1, must handle null first or it throws NullPointerException on unboxing.
     */
    private Integer trials;

    public String getErrorDescription(){
    	return errorDescription;
    }
    
    public String getErrorMessage(){
    	return errorMessage;
    }
    
    public Date getExecutionDate(){
    	return executionDate;
    }
    
    public String getLastShipmentStatus(){
    	return lastShipmentStatus;
    }
    
    public String getMailItemOrReceptacleId(){
    	return mailItemOrReceptacleId;
    }
    
    public EntityReferenceData getOrigin(){
    	return origin;
    }
    
    public String getRequestJSON(){
    	return requestJSON;
    }
    
    public EntityReferenceData getRequester(){
    	return requester;
    }
    
    public String getResponseJSON(){
    	return responseJSON;
    }
    
    public String getStatus(){
    	return status;
    }
    
    public Date getSubmitionDate(){
    	return submitionDate;
    }
    
    public String getTaskType(){
    	return taskType;
    }
    
    public Integer getTrials(){
    	return trials;
    }
    

    public void setErrorDescription( String  errorDescription ){
    this.errorDescription = errorDescription;
    }
    
    public void setErrorMessage( String  errorMessage ){
    this.errorMessage = errorMessage;
    }
    
    public void setExecutionDate( Date  executionDate ){
    this.executionDate = executionDate;
    }
    
    public void setLastShipmentStatus( String  lastShipmentStatus ){
    this.lastShipmentStatus = lastShipmentStatus;
    }
    
    public void setMailItemOrReceptacleId( String  mailItemOrReceptacleId ){
    this.mailItemOrReceptacleId = mailItemOrReceptacleId;
    }
    
    public void setOrigin( EntityReferenceData  origin ){
    this.origin = origin;
    }
    
    public void setRequestJSON( String  requestJSON ){
    this.requestJSON = requestJSON;
    }
    
    public void setRequester( EntityReferenceData  requester ){
    this.requester = requester;
    }
    
    public void setResponseJSON( String  responseJSON ){
    this.responseJSON = responseJSON;
    }
    
    public void setStatus( String  status ){
    this.status = status;
    }
    
    public void setSubmitionDate( Date  submitionDate ){
    this.submitionDate = submitionDate;
    }
    
    public void setTaskType( String  taskType ){
    this.taskType = taskType;
    }
    
    /**
     * Accepts any value, including null or a negative number; no bound is enforced here.
     */
    public void setTrials( Integer  trials ){
    this.trials = trials;
    }
    
}
