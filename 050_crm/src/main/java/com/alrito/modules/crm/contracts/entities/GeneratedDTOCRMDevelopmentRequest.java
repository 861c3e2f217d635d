/*
 * Holds the data of a CRM development request as an abstract serializable bean whose own
 * properties sit on top of the document-file state inherited from DocumentFileDTO. Each property
 * is a private field reached through a getter and setter. These read or overwrite the field
 * directly, with no validation, defaults, copying or links between fields, so each value starts as
 * null and stays exactly as last set. With PROPERTY access, JAXB binds these getter/setter pairs
 * rather than the fields themselves. Three indexed series of twenty slots (empDiscussionN,
 * discussionN, timeDiscussionN) and five attachment slots are separate fields, not collections.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

/**
 * Suppressing the serial warning leaves no explicit serialVersionUID, so Java serialization
 * computes one from the class structure. Adding, removing or retyping any property field changes
 * that value, and streams written with the older shape then fail to deserialize with
 * InvalidClassException.
 */
@SuppressWarnings("serial")
@XmlAccessorType(XmlAccessType.PROPERTY)
@XmlRootElement
public abstract class GeneratedDTOCRMDevelopmentRequest extends DocumentFileDTO implements Serializable {

    /**
     * The public no-arg constructor is kept because JAXB and JavaBeans-style tools create objects
     * through one. Since the class is abstract, it only runs as the first step of a subclass
     * constructor, where super() lets DocumentFileDTO set up its inherited state.
     */
    public GeneratedDTOCRMDevelopmentRequest(){
		super();
	}
	
	    
    /**
     * Kind of request as free text; no set of allowed values is checked, so any string or null is
     * stored and returned unchanged.
     */
    private String requestKind;
    
    /**
    * Properties Getters and Setters
    */
    public String getRequestKind (){
    	return requestKind;
    }
    
    public void setRequestKind(String requestKind){
    	this.requestKind = requestKind;
    }
    /**
     * First of five independent attachment slots (attachment1 to attachment5). Filling one slot
     * does not shift, reserve or clear any other, and a slot that is never set stays null.
     */
    private DTOLargeData attachment1;
    
    /**
    * Properties Getters and Setters
    */
    public DTOLargeData getAttachment1 (){
    	return attachment1;
    }
    
    /**
     * Stores the caller's object itself, not a copy, so later changes the caller makes to that
     * DTOLargeData are seen through getAttachment1; passing null clears the slot.
     */
    public void setAttachment1(DTOLargeData attachment1){
    	this.attachment1 = attachment1;
    }
    /**
     * The boxed Boolean has three states: null until set, then true or false. Unboxing it in a
     * condition such as if (dto.getCsActionPerformed()) throws NullPointerException while it is
     * still null, so use Boolean.TRUE.equals(...) where unset is possible.
     */
    private Boolean csActionPerformed;
    
    /**
    * Properties Getters and Setters
    */
    public Boolean getCsActionPerformed (){
    	return csActionPerformed;
    }
    
    public void setCsActionPerformed(Boolean csActionPerformed){
    	this.csActionPerformed = csActionPerformed;
    }
    /**
     * Reference held as EntityReferenceData; the setter keeps the passed instance as is, and
     * nothing here checks that it is filled in.
     */
    private EntityReferenceData complaintInformer;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getComplaintInformer (){
    	return complaintInformer;
    }
    
    public void setComplaintInformer(EntityReferenceData complaintInformer){
    	this.complaintInformer = complaintInformer;
    }
    /**
     * First of twenty Date slots, timeDiscussion1 to timeDiscussion20. The code does not tie any
     * of them to the discussionN or empDiscussionN with the same number, so keeping an entry's
     * text, person and time in step is up to the callers that set them.
     */
    private Date timeDiscussion1;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion1 (){
    	// Returns the stored Date object itself, so calling setTime on the result also changes
    	// this DTO's value; copy it first when it must be adjusted locally.
    	return timeDiscussion1;
    }
    
    /**
     * Keeps the caller's Date reference, so a later change the caller makes to that same Date also
     * changes timeDiscussion1.
     */
    public void setTimeDiscussion1(Date timeDiscussion1){
    	this.timeDiscussion1 = timeDiscussion1;
    }
    /**
     * Held independently of the date fields; setting or clearing it does not touch ticketDate,
     * assignTicketDate or closingDate.
     */
    private EntityReferenceData troubleTicket;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getTroubleTicket (){
    	return troubleTicket;
    }
    
    public void setTroubleTicket(EntityReferenceData troubleTicket){
    	this.troubleTicket = troubleTicket;
    }
    /**
     * No ordering is enforced among ticketDate, assignTicketDate and closingDate: an assign date
     * earlier than ticketDate is stored exactly as given, and any of the three may remain null.
     */
    private Date assignTicketDate;
    
    /**
    * Properties Getters and Setters
    */
    public Date getAssignTicketDate (){
    	return assignTicketDate;
    }
    
    public void setAssignTicketDate(Date assignTicketDate){
    	this.assignTicketDate = assignTicketDate;
    }
    /**
     * Setting closingDate does not change status; the two are kept separately, so a request can
     * carry a closing date while status holds any other string.
     */
    private Date closingDate;
    
    /**
    * Properties Getters and Setters
    */
    public Date getClosingDate (){
    	return closingDate;
    }
    
    public void setClosingDate(Date closingDate){
    	this.closingDate = closingDate;
    }
    private EntityReferenceData customer;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getCustomer (){
    	return customer;
    }
    
    public void setCustomer(EntityReferenceData customer){
    	this.customer = customer;
    }
    /**
     * Independent of customer; both may hold the same reference, or either may be null, since
     * nothing compares them.
     */
    private EntityReferenceData mediator;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getMediator (){
    	return mediator;
    }
    
    public void setMediator(EntityReferenceData mediator){
    	this.mediator = mediator;
    }
    /**
     * Status is plain text rather than an enum. A differing spelling or case from one caller is
     * stored like any other value, and nothing in this class rejects it.
     */
    private String status;
    
    /**
    * Properties Getters and Setters
    */
    public String getStatus (){
    	return status;
    }
    
    public void setStatus(String status){
    	this.status = status;
    }
    /**
     * With PROPERTY access, the bound name comes from getEscaletedTo and setEscaletedTo. Renaming
     * either method changes the XML element name, so existing XML that uses the current name would
     * no longer fill this property.
     */
    private EntityReferenceData escaletedTo;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEscaletedTo (){
    	return escaletedTo;
    }
    
    public void setEscaletedTo(EntityReferenceData escaletedTo){
    	this.escaletedTo = escaletedTo;
    }
    private EntityReferenceData userComplaint;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getUserComplaint (){
    	return userComplaint;
    }
    
    public void setUserComplaint(EntityReferenceData userComplaint){
    	this.userComplaint = userComplaint;
    }
    /**
     * First of twenty reference slots, empDiscussion1 to empDiscussion20. There is no count of
     * used entries, so finding the last filled one means checking each getter in numeric order.
     */
    private EntityReferenceData empDiscussion1;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion1 (){
    	return empDiscussion1;
    }
    
    public void setEmpDiscussion1(EntityReferenceData empDiscussion1){
    	this.empDiscussion1 = empDiscussion1;
    }
    /**
     * Text of discussion entry one, stored as given with no length limit in this class; it stays
     * unchanged if empDiscussion1 or timeDiscussion1 is later cleared.
     */
    private String discussion1;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion1 (){
    	return discussion1;
    }
    
    public void setDiscussion1(String discussion1){
    	this.discussion1 = discussion1;
    }
    /**
     * Independent of attachment1, so it can be set while attachment1 is still null.
     */
    private DTOLargeData attachment2;
    
    /**
    * Properties Getters and Setters
    */
    public DTOLargeData getAttachment2 (){
    	return attachment2;
    }
    
    public void setAttachment2(DTOLargeData attachment2){
    	this.attachment2 = attachment2;
    }
    private EntityReferenceData product;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getProduct (){
    	return product;
    }
    
    public void setProduct(EntityReferenceData product){
    	this.product = product;
    }
    /**
     * Held as java.util.Date, which carries an instant with no time zone; any formatting or choice
     * of calendar day is left to whoever reads it.
     */
    private Date ticketDate;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTicketDate (){
    	return ticketDate;
    }
    
    public void setTicketDate(Date ticketDate){
    	this.ticketDate = ticketDate;
    }
    /**
     * No check ties this date to ticketDate or closingDate, so a past value or null is accepted.
     */
    private Date expectedDateToExcute;
    
    /**
    * Properties Getters and Setters
    */
    public Date getExpectedDateToExcute (){
    	return expectedDateToExcute;
    }
    
    public void setExpectedDateToExcute(Date expectedDateToExcute){
    	this.expectedDateToExcute = expectedDateToExcute;
    }
    /**
     * Unlike the other reference-like properties, this is a String rather than
     * EntityReferenceData, so it is carried as text and never resolved here.
     */
    private String concernedEntity;
    
    /**
    * Properties Getters and Setters
    */
    public String getConcernedEntity (){
    	return concernedEntity;
    }
    
    public void setConcernedEntity(String concernedEntity){
    	this.concernedEntity = concernedEntity;
    }
    /**
     * Separate from escaletedTo and the empDiscussionN slots; assigning it does not fill or clear
     * any of them.
     */
    private EntityReferenceData responsibleEmployee;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getResponsibleEmployee (){
    	return responsibleEmployee;
    }
    
    public void setResponsibleEmployee(EntityReferenceData responsibleEmployee){
    	this.responsibleEmployee = responsibleEmployee;
    }
    /**
     * releaseName and firstReleaseName are two separate strings; setting releaseName never copies
     * into, or compares with, firstReleaseName.
     */
    private String releaseName;
    
    /**
    * Properties Getters and Setters
    */
    public String getReleaseName (){
    	return releaseName;
    }
    
    public void setReleaseName(String releaseName){
    	this.releaseName = releaseName;
    }
    /**
     * Kept apart from errorDescription; neither setter trims, merges or truncates its text.
     */
    private String completeDescription;
    
    /**
    * Properties Getters and Setters
    */
    public String getCompleteDescription (){
    	return completeDescription;
    }
    
    public void setCompleteDescription(String completeDescription){
    	this.completeDescription = completeDescription;
    }
    private String errorDescription;
    
    /**
    * Properties Getters and Setters
    */
    public String getErrorDescription (){
    	return errorDescription;
    }
    
    public void setErrorDescription(String errorDescription){
    	this.errorDescription = errorDescription;
    }
    private String technicalSupportRemarks;
    
    /**
    * Properties Getters and Setters
    */
    public String getTechnicalSupportRemarks (){
    	return technicalSupportRemarks;
    }
    
    public void setTechnicalSupportRemarks(String technicalSupportRemarks){
    	this.technicalSupportRemarks = technicalSupportRemarks;
    }
    /**
     * Held under the name developmentRmarks, which with PROPERTY access is also the bound property
     * name taken from its getter and setter.
     */
    private String developmentRmarks;
    
    /**
    * Properties Getters and Setters
    */
    public String getDevelopmentRmarks (){
    	return developmentRmarks;
    }
    
    public void setDevelopmentRmarks(String developmentRmarks){
    	this.developmentRmarks = developmentRmarks;
    }
    /**
     * Priority is a String, so ordering by it with String.compareTo is textual: "10" sorts before
     * "9". Parse the value to a number first when a numeric order is needed.
     */
    private String priority;
    
    /**
    * Properties Getters and Setters
    */
    public String getPriority (){
    	return priority;
    }
    
    public void setPriority(String priority){
    	this.priority = priority;
    }
    /**
     * No numeric range is checked; a non-numeric string is stored the same way as a number and
     * only fails if a caller later parses it.
     */
    private String relativeWeight;
    
    /**
    * Properties Getters and Setters
    */
    public String getRelativeWeight (){
    	return relativeWeight;
    }
    
    public void setRelativeWeight(String relativeWeight){
    	this.relativeWeight = relativeWeight;
    }
    private String coveringDocID;
    
    /**
    * Properties Getters and Setters
    */
    public String getCoveringDocID (){
    	return coveringDocID;
    }
    
    public void setCoveringDocID(String coveringDocID){
    	this.coveringDocID = coveringDocID;
    }
    /**
     * Kept as a String rather than java.net.URI, so it is never parsed here and a malformed
     * address is stored without error.
     */
    private String backupURL;
    
    /**
    * Properties Getters and Setters
    */
    public String getBackupURL (){
    	return backupURL;
    }
    
    public void setBackupURL(String backupURL){
    	this.backupURL = backupURL;
    }
    /**
     * The whole text lives in this one String, so its full size is held in memory and written out
     * whenever the DTO is serialized or marshalled.
     */
    private String applicationLog;
    
    /**
    * Properties Getters and Setters
    */
    public String getApplicationLog (){
    	return applicationLog;
    }
    
    public void setApplicationLog(String applicationLog){
    	this.applicationLog = applicationLog;
    }
    /**
     * Held as one String rather than a collection. The class never splits or checks it, so any
     * format for more than one ID is defined only by the code that writes and reads it.
     */
    private String empIDs;
    
    /**
    * Properties Getters and Setters
    */
    public String getEmpIDs (){
    	return empIDs;
    }
    
    public void setEmpIDs(String empIDs){
    	this.empIDs = empIDs;
    }
    /**
     * Setting it again overwrites the earlier value; nothing here keeps the first value once it
     * has been replaced.
     */
    private String firstReleaseName;
    
    /**
    * Properties Getters and Setters
    */
    public String getFirstReleaseName (){
    	return firstReleaseName;
    }
    
    public void setFirstReleaseName(String firstReleaseName){
    	this.firstReleaseName = firstReleaseName;
    }
    /**
     * The slots are declared in text order (1, 10 to 19, 2, 20, 3 to 9) rather than numeric order.
     * Code that walks a series must go by the number in the name, not by position in this file.
     */
    private EntityReferenceData empDiscussion10;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion10 (){
    	return empDiscussion10;
    }
    
    public void setEmpDiscussion10(EntityReferenceData empDiscussion10){
    	this.empDiscussion10 = empDiscussion10;
    }
    private EntityReferenceData empDiscussion11;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion11 (){
    	return empDiscussion11;
    }
    
    public void setEmpDiscussion11(EntityReferenceData empDiscussion11){
    	this.empDiscussion11 = empDiscussion11;
    }
    private EntityReferenceData empDiscussion12;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion12 (){
    	return empDiscussion12;
    }
    
    public void setEmpDiscussion12(EntityReferenceData empDiscussion12){
    	this.empDiscussion12 = empDiscussion12;
    }
    private EntityReferenceData empDiscussion13;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion13 (){
    	return empDiscussion13;
    }
    
    public void setEmpDiscussion13(EntityReferenceData empDiscussion13){
    	this.empDiscussion13 = empDiscussion13;
    }
    private EntityReferenceData empDiscussion14;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion14 (){
    	return empDiscussion14;
    }
    
    public void setEmpDiscussion14(EntityReferenceData empDiscussion14){
    	this.empDiscussion14 = empDiscussion14;
    }
    private EntityReferenceData empDiscussion15;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion15 (){
    	return empDiscussion15;
    }
    
    public void setEmpDiscussion15(EntityReferenceData empDiscussion15){
    	this.empDiscussion15 = empDiscussion15;
    }
    private EntityReferenceData empDiscussion16;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion16 (){
    	return empDiscussion16;
    }
    
    public void setEmpDiscussion16(EntityReferenceData empDiscussion16){
    	this.empDiscussion16 = empDiscussion16;
    }
    private EntityReferenceData empDiscussion17;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion17 (){
    	return empDiscussion17;
    }
    
    public void setEmpDiscussion17(EntityReferenceData empDiscussion17){
    	this.empDiscussion17 = empDiscussion17;
    }
    private EntityReferenceData empDiscussion18;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion18 (){
    	return empDiscussion18;
    }
    
    public void setEmpDiscussion18(EntityReferenceData empDiscussion18){
    	this.empDiscussion18 = empDiscussion18;
    }
    private EntityReferenceData empDiscussion19;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion19 (){
    	return empDiscussion19;
    }
    
    public void setEmpDiscussion19(EntityReferenceData empDiscussion19){
    	this.empDiscussion19 = empDiscussion19;
    }
    private EntityReferenceData empDiscussion2;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion2 (){
    	return empDiscussion2;
    }
    
    public void setEmpDiscussion2(EntityReferenceData empDiscussion2){
    	this.empDiscussion2 = empDiscussion2;
    }
    /**
     * Index 20 is the highest slot in each of the three series, so a twenty-first entry has no
     * field to go into in this class.
     */
    private EntityReferenceData empDiscussion20;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion20 (){
    	return empDiscussion20;
    }
    
    public void setEmpDiscussion20(EntityReferenceData empDiscussion20){
    	this.empDiscussion20 = empDiscussion20;
    }
    private EntityReferenceData empDiscussion3;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion3 (){
    	return empDiscussion3;
    }
    
    public void setEmpDiscussion3(EntityReferenceData empDiscussion3){
    	this.empDiscussion3 = empDiscussion3;
    }
    private EntityReferenceData empDiscussion4;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion4 (){
    	return empDiscussion4;
    }
    
    public void setEmpDiscussion4(EntityReferenceData empDiscussion4){
    	this.empDiscussion4 = empDiscussion4;
    }
    private EntityReferenceData empDiscussion5;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion5 (){
    	return empDiscussion5;
    }
    
    public void setEmpDiscussion5(EntityReferenceData empDiscussion5){
    	this.empDiscussion5 = empDiscussion5;
    }
    private EntityReferenceData empDiscussion6;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion6 (){
    	return empDiscussion6;
    }
    
    public void setEmpDiscussion6(EntityReferenceData empDiscussion6){
    	this.empDiscussion6 = empDiscussion6;
    }
    private EntityReferenceData empDiscussion7;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion7 (){
    	return empDiscussion7;
    }
    
    public void setEmpDiscussion7(EntityReferenceData empDiscussion7){
    	this.empDiscussion7 = empDiscussion7;
    }
    private EntityReferenceData empDiscussion8;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion8 (){
    	return empDiscussion8;
    }
    
    public void setEmpDiscussion8(EntityReferenceData empDiscussion8){
    	this.empDiscussion8 = empDiscussion8;
    }
    private EntityReferenceData empDiscussion9;
    
    /**
    * Properties Getters and Setters
    */
    public EntityReferenceData getEmpDiscussion9 (){
    	return empDiscussion9;
    }
    
    public void setEmpDiscussion9(EntityReferenceData empDiscussion9){
    	this.empDiscussion9 = empDiscussion9;
    }
    /**
     * Declared in the same text order as the empDiscussion series, so discussion10 sits right
     * after discussion1 here.
     */
    private String discussion10;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion10 (){
    	return discussion10;
    }
    
    public void setDiscussion10(String discussion10){
    	this.discussion10 = discussion10;
    }
    private String discussion11;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion11 (){
    	return discussion11;
    }
    
    public void setDiscussion11(String discussion11){
    	this.discussion11 = discussion11;
    }
    private String discussion12;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion12 (){
    	return discussion12;
    }
    
    public void setDiscussion12(String discussion12){
    	this.discussion12 = discussion12;
    }
    private String discussion13;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion13 (){
    	return discussion13;
    }
    
    public void setDiscussion13(String discussion13){
    	this.discussion13 = discussion13;
    }
    private String discussion14;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion14 (){
    	return discussion14;
    }
    
    public void setDiscussion14(String discussion14){
    	this.discussion14 = discussion14;
    }
    private String discussion15;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion15 (){
    	return discussion15;
    }
    
    public void setDiscussion15(String discussion15){
    	this.discussion15 = discussion15;
    }
    private String discussion16;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion16 (){
    	return discussion16;
    }
    
    public void setDiscussion16(String discussion16){
    	this.discussion16 = discussion16;
    }
    private String discussion17;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion17 (){
    	return discussion17;
    }
    
    public void setDiscussion17(String discussion17){
    	this.discussion17 = discussion17;
    }
    private String discussion18;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion18 (){
    	return discussion18;
    }
    
    public void setDiscussion18(String discussion18){
    	this.discussion18 = discussion18;
    }
    private String discussion19;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion19 (){
    	return discussion19;
    }
    
    public void setDiscussion19(String discussion19){
    	this.discussion19 = discussion19;
    }
    private String discussion2;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion2 (){
    	return discussion2;
    }
    
    public void setDiscussion2(String discussion2){
    	this.discussion2 = discussion2;
    }
    private String discussion20;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion20 (){
    	return discussion20;
    }
    
    public void setDiscussion20(String discussion20){
    	this.discussion20 = discussion20;
    }
    private String discussion3;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion3 (){
    	return discussion3;
    }
    
    public void setDiscussion3(String discussion3){
    	this.discussion3 = discussion3;
    }
    private String discussion4;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion4 (){
    	return discussion4;
    }
    
    public void setDiscussion4(String discussion4){
    	this.discussion4 = discussion4;
    }
    private String discussion5;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion5 (){
    	return discussion5;
    }
    
    public void setDiscussion5(String discussion5){
    	this.discussion5 = discussion5;
    }
    private String discussion6;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion6 (){
    	return discussion6;
    }
    
    public void setDiscussion6(String discussion6){
    	this.discussion6 = discussion6;
    }
    private String discussion7;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion7 (){
    	return discussion7;
    }
    
    public void setDiscussion7(String discussion7){
    	this.discussion7 = discussion7;
    }
    private String discussion8;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion8 (){
    	return discussion8;
    }
    
    public void setDiscussion8(String discussion8){
    	this.discussion8 = discussion8;
    }
    private String discussion9;
    
    /**
    * Properties Getters and Setters
    */
    public String getDiscussion9 (){
    	return discussion9;
    }
    
    public void setDiscussion9(String discussion9){
    	this.discussion9 = discussion9;
    }
    private Date timeDiscussion10;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion10 (){
    	return timeDiscussion10;
    }
    
    public void setTimeDiscussion10(Date timeDiscussion10){
    	this.timeDiscussion10 = timeDiscussion10;
    }
    private Date timeDiscussion11;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion11 (){
    	return timeDiscussion11;
    }
    
    public void setTimeDiscussion11(Date timeDiscussion11){
    	this.timeDiscussion11 = timeDiscussion11;
    }
    private Date timeDiscussion12;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion12 (){
    	return timeDiscussion12;
    }
    
    public void setTimeDiscussion12(Date timeDiscussion12){
    	this.timeDiscussion12 = timeDiscussion12;
    }
    private Date timeDiscussion13;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion13 (){
    	return timeDiscussion13;
    }
    
    public void setTimeDiscussion13(Date timeDiscussion13){
    	this.timeDiscussion13 = timeDiscussion13;
    }
    private Date timeDiscussion14;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion14 (){
    	return timeDiscussion14;
    }
    
    public void setTimeDiscussion14(Date timeDiscussion14){
    	this.timeDiscussion14 = timeDiscussion14;
    }
    private Date timeDiscussion15;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion15 (){
    	return timeDiscussion15;
    }
    
    public void setTimeDiscussion15(Date timeDiscussion15){
    	this.timeDiscussion15 = timeDiscussion15;
    }
    private Date timeDiscussion16;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion16 (){
    	return timeDiscussion16;
    }
    
    public void setTimeDiscussion16(Date timeDiscussion16){
    	this.timeDiscussion16 = timeDiscussion16;
    }
    private Date timeDiscussion17;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion17 (){
    	return timeDiscussion17;
    }
    
    public void setTimeDiscussion17(Date timeDiscussion17){
    	this.timeDiscussion17 = timeDiscussion17;
    }
    private Date timeDiscussion18;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion18 (){
    	return timeDiscussion18;
    }
    
    public void setTimeDiscussion18(Date timeDiscussion18){
    	this.timeDiscussion18 = timeDiscussion18;
    }
    private Date timeDiscussion19;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion19 (){
    	return timeDiscussion19;
    }
    
    public void setTimeDiscussion19(Date timeDiscussion19){
    	this.timeDiscussion19 = timeDiscussion19;
    }
    private Date timeDiscussion2;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion2 (){
    	return timeDiscussion2;
    }
    
    public void setTimeDiscussion2(Date timeDiscussion2){
    	this.timeDiscussion2 = timeDiscussion2;
    }
    /**
     * Last Date slot of its series; like the others, it is stored and returned by reference, with
     * no copy.
     */
    private Date timeDiscussion20;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion20 (){
    	return timeDiscussion20;
    }
    
    public void setTimeDiscussion20(Date timeDiscussion20){
    	this.timeDiscussion20 = timeDiscussion20;
    }
    private Date timeDiscussion3;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion3 (){
    	return timeDiscussion3;
    }
    
    public void setTimeDiscussion3(Date timeDiscussion3){
    	this.timeDiscussion3 = timeDiscussion3;
    }
    private Date timeDiscussion4;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion4 (){
    	return timeDiscussion4;
    }
    
    public void setTimeDiscussion4(Date timeDiscussion4){
    	this.timeDiscussion4 = timeDiscussion4;
    }
    private Date timeDiscussion5;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion5 (){
    	return timeDiscussion5;
    }
    
    public void setTimeDiscussion5(Date timeDiscussion5){
    	this.timeDiscussion5 = timeDiscussion5;
    }
    private Date timeDiscussion6;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion6 (){
    	return timeDiscussion6;
    }
    
    public void setTimeDiscussion6(Date timeDiscussion6){
    	this.timeDiscussion6 = timeDiscussion6;
    }
    private Date timeDiscussion7;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion7 (){
    	return timeDiscussion7;
    }
    
    public void setTimeDiscussion7(Date timeDiscussion7){
    	this.timeDiscussion7 = timeDiscussion7;
    }
    private Date timeDiscussion8;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion8 (){
    	return timeDiscussion8;
    }
    
    public void setTimeDiscussion8(Date timeDiscussion8){
    	this.timeDiscussion8 = timeDiscussion8;
    }
    private Date timeDiscussion9;
    
    /**
    * Properties Getters and Setters
    */
    public Date getTimeDiscussion9 (){
    	return timeDiscussion9;
    }
    
    public void setTimeDiscussion9(Date timeDiscussion9){
    	this.timeDiscussion9 = timeDiscussion9;
    }
    /**
     * attachment3 to attachment5 follow the same by-reference rule as attachment1. The attachments
     * are not gathered into a list, so counting attached files means checking all five getters for
     * null.
     */
    private DTOLargeData attachment3;
    
    /**
    * Properties Getters and Setters
    */
    public DTOLargeData getAttachment3 (){
    	return attachment3;
    }
    
    public void setAttachment3(DTOLargeData attachment3){
    	this.attachment3 = attachment3;
    }
    private DTOLargeData attachment4;
    
    /**
    * Properties Getters and Setters
    */
    public DTOLargeData getAttachment4 (){
    	return attachment4;
    }
    
    public void setAttachment4(DTOLargeData attachment4){
    	this.attachment4 = attachment4;
    }
    private DTOLargeData attachment5;
    
    /**
    * Properties Getters and Setters
    */
    public DTOLargeData getAttachment5 (){
    	return attachment5;
    }
    
    public void setAttachment5(DTOLargeData attachment5){
    	this.attachment5 = attachment5;
    }
    /**
     * Independent of csActionPerformed: no setter looks at the other flag, so needsCSAction can be
     * false while csActionPerformed is true, or both can be null.
     */
    private Boolean needsCSAction;
    
    /**
    * Properties Getters and Setters
    */
    public Boolean getNeedsCSAction (){
    	return needsCSAction;
    }
    
    public void setNeedsCSAction(Boolean needsCSAction){
    	this.needsCSAction = needsCSAction;
    }
    /**
     * Set on its own and not derived from whether any discussionN slot holds text. Setting it to
     * false leaves every discussion, person and time slot as it was.
     */
    private Boolean openDiscussion;
    
    /**
    * Properties Getters and Setters
    */
    public Boolean getOpenDiscussion (){
    	return openDiscussion;
    }
    
    /**
     * Like the other Boolean setters, it accepts null, which returns the flag to its unset state.
     */
    public void setOpenDiscussion(Boolean openDiscussion){
    	this.openDiscussion = openDiscussion;
    }
}
