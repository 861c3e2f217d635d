/*
 * Holds the data of one complaint as a JAXB-bound bean. Every field is private and reached only
 * through a getter/setter pair, and with PROPERTY access XML binding reads and writes through
 * those pairs, not the fields. Scalar strings, Boolean flags and dates sit beside
 * EntityReferenceData references, an address, a time period, large-data attachments and three
 * lists of child lines. The class is abstract, so a concrete subclass supplies the instance.
 * Nothing here validates, derives or cross-checks values, so keeping related fields consistent is
 * left to callers.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOAddress;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DTOTimePeriod;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.crm.contracts.details.DTOCRMComplainCommonProblemLine;
import com.alrito.modules.crm.contracts.details.DTOCRMComplainFollowUpLine;
import com.alrito.modules.crm.contracts.details.DTOCRMComplianSourceLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMComplaint extends DocumentFileDTO implements  Serializable {

	/**
	 * A free-form String with no format or uniqueness check; null until set.
	 */
	private String serialNumber;

	/**
	 * issue1 to issue10 are Boolean wrappers, so each has three states: null when never set, TRUE
	 * or FALSE. Code that unboxes one to a primitive boolean throws NullPointerException in the
	 * null case.
	 */
	private Boolean issue1;

	private Boolean issue2;

	private Boolean issue3;

	private Boolean issue4;

	private Boolean issue5;

	private Boolean issue6;

	private Boolean issue7;

	private Boolean issue8;

	private Boolean issue9;

	private Boolean issue10;

	/**
	 * Links to other records are held as EntityReferenceData values, not the records themselves,
	 * so this DTO carries only what that type stores about each target.
	 */
	private EntityReferenceData complaintType;

	private EntityReferenceData complaintSource;

	private Date deliveryDate;

	/**
	 * status, deliveryStatus, source and type are plain Strings; no set of allowed values is
	 * enforced in this class.
	 */
	private String status;

	/**
	 * receptionTime and receptionDate are separate Date fields, and no rule here keeps them on the
	 * same day.
	 */
	private Date receptionTime;

	private String deliveryStatus;

	private EntityReferenceData reciever;

	/**
	 * warrantyPeriod and warrantyEndDate are stored independently; setting one never recomputes
	 * the other.
	 */
	private DTOTimePeriod warrantyPeriod;

	private Date warrantyEndDate;

	private EntityReferenceData relatedTo1;

	private EntityReferenceData assignee;

	/**
	 * description6 to description20 are fifteen independent String slots, each null until set.
	 */
	private String description6;

	private String description7;

	private String description8;

	private String description9;

	private String description10;

	private String description11;

	private String description12;

	private String description13;

	private String description14;

	private String description15;

	private String description16;

	private String description17;

	private String description18;

	private String description19;

	private String description20;

	/**
	 * ref6 to ref10 are five independent reference slots with no ordering or uniqueness rule among
	 * them.
	 */
	private EntityReferenceData ref6;

	private EntityReferenceData ref7;

	private EntityReferenceData ref8;

	private EntityReferenceData ref9;

	private EntityReferenceData ref10;

	private EntityReferenceData product;

	private DTOAddress addressInformation;

	private EntityReferenceData responsibleEmployee;

	private EntityReferenceData mediator;

	private EntityReferenceData externalResponsible;

	private EntityReferenceData escalatedTo;

	/**
	 * Starts as an empty ArrayList, so a freshly built DTO returns an empty list, not null, and
	 * callers can add lines straight through the getter.
	 */
	private List<DTOCRMComplainCommonProblemLine> problemLines = new ArrayList<>();

	private String decsion;

	/**
	 * Also starts empty, like problemLines, for the same reason.
	 */
	private List<DTOCRMComplainFollowUpLine> followUpLines = new ArrayList<>();

	private Date receptionDate;

	/**
	 * startTimeToCall and endTimeToCall form a window only by convention; nothing checks that the
	 * start precedes the end.
	 */
	private Date startTimeToCall;

	private Date endTimeToCall;

	private EntityReferenceData customer;

	private EntityReferenceData relatedTo2;

	private String source;

	private EntityReferenceData invoice;

	/**
	 * attachment1 to attachment5 are five separate DTOLargeData slots, each null when no
	 * attachment is given.
	 */
	private DTOLargeData attachment1;

	private DTOLargeData attachment2;

	private DTOLargeData attachment3;

	private DTOLargeData attachment4;

	private DTOLargeData attachment5;

	private String type;

	/**
	 * Starts empty, like the other two line lists.
	 */
	private List<DTOCRMComplianSourceLine> sourcDetails = new ArrayList<>();

	/**
	 * Leaves every field declared here null except the three line lists, which their initializers
	 * have already set to empty lists.
	 */
	public GeneratedDTOCRMComplaint() { }


	/**
	 * Each issue getter returns the stored wrapper as it is, so it can return null; compare with
	 * Boolean.TRUE.equals(...) when null should count as false.
	 */
	public Boolean getIssue1() {
		return issue1;
	}

	public Boolean getIssue10() {
		return issue10;
	}

	public Boolean getIssue2() {
		return issue2;
	}

	public Boolean getIssue3() {
		return issue3;
	}

	public Boolean getIssue4() {
		return issue4;
	}

	public Boolean getIssue5() {
		return issue5;
	}

	public Boolean getIssue6() {
		return issue6;
	}

	public Boolean getIssue7() {
		return issue7;
	}

	public Boolean getIssue8() {
		return issue8;
	}

	public Boolean getIssue9() {
		return issue9;
	}

	public DTOAddress getAddressInformation() {
		return addressInformation;
	}

	public DTOLargeData getAttachment1() {
		return attachment1;
	}

	public DTOLargeData getAttachment2() {
		return attachment2;
	}

	public DTOLargeData getAttachment3() {
		return attachment3;
	}

	public DTOLargeData getAttachment4() {
		return attachment4;
	}

	public DTOLargeData getAttachment5() {
		return attachment5;
	}

	public DTOTimePeriod getWarrantyPeriod() {
		return warrantyPeriod;
	}

	/**
	 * The Date getters return the stored mutable instance itself, not a copy, so calling setTime
	 * on the result changes this DTO.
	 */
	public Date getDeliveryDate() {
		return deliveryDate;
	}

	public Date getEndTimeToCall() {
		return endTimeToCall;
	}

	public Date getReceptionDate() {
		return receptionDate;
	}

	public Date getReceptionTime() {
		return receptionTime;
	}

	public Date getStartTimeToCall() {
		return startTimeToCall;
	}

	public Date getWarrantyEndDate() {
		return warrantyEndDate;
	}

	public EntityReferenceData getAssignee() {
		return assignee;
	}

	public EntityReferenceData getComplaintSource() {
		return complaintSource;
	}

	public EntityReferenceData getComplaintType() {
		return complaintType;
	}

	public EntityReferenceData getCustomer() {
		return customer;
	}

	public EntityReferenceData getEscalatedTo() {
		return escalatedTo;
	}

	public EntityReferenceData getExternalResponsible() {
		return externalResponsible;
	}

	public EntityReferenceData getInvoice() {
		return invoice;
	}

	public EntityReferenceData getMediator() {
		return mediator;
	}

	public EntityReferenceData getProduct() {
		return product;
	}

	public EntityReferenceData getReciever() {
		return reciever;
	}

	public EntityReferenceData getRef10() {
		return ref10;
	}

	public EntityReferenceData getRef6() {
		return ref6;
	}

	public EntityReferenceData getRef7() {
		return ref7;
	}

	public EntityReferenceData getRef8() {
		return ref8;
	}

	public EntityReferenceData getRef9() {
		return ref9;
	}

	public EntityReferenceData getRelatedTo1() {
		return relatedTo1;
	}

	public EntityReferenceData getRelatedTo2() {
		return relatedTo2;
	}

	public EntityReferenceData getResponsibleEmployee() {
		return responsibleEmployee;
	}

	/**
	 * Returns the live list, so adding or removing lines through the result changes this DTO.
	 * After setProblemLines(null) it returns null, not an empty list.
	 */
	public List<DTOCRMComplainCommonProblemLine> getProblemLines() {
		return problemLines;
	}

	public List<DTOCRMComplainFollowUpLine> getFollowUpLines() {
		return followUpLines;
	}

	/**
	 * Returns the live list, with the same sharing and null behaviour as getProblemLines.
	 */
	public List<DTOCRMComplianSourceLine> getSourcDetails() {
		return sourcDetails;
	}

	public String getDecsion() {
		return decsion;
	}

	public String getDeliveryStatus() {
		return deliveryStatus;
	}

	public String getDescription10() {
		return description10;
	}

	public String getDescription11() {
		return description11;
	}

	public String getDescription12() {
		return description12;
	}

	public String getDescription13() {
		return description13;
	}

	public String getDescription14() {
		return description14;
	}

	public String getDescription15() {
		return description15;
	}

	public String getDescription16() {
		return description16;
	}

	public String getDescription17() {
		return description17;
	}

	public String getDescription18() {
		return description18;
	}

	public String getDescription19() {
		return description19;
	}

	public String getDescription20() {
		return description20;
	}

	public String getDescription6() {
		return description6;
	}

	public String getDescription7() {
		return description7;
	}

	public String getDescription8() {
		return description8;
	}

	public String getDescription9() {
		return description9;
	}

	public String getSerialNumber() {
		return serialNumber;
	}

	public String getSource() {
		return source;
	}

	public String getStatus() {
		return status;
	}

	public String getType() {
		return type;
	}

	public void setAddressInformation(DTOAddress addressInformation) {
		this.addressInformation = addressInformation;
	}

	public void setAssignee(EntityReferenceData assignee) {
		this.assignee = assignee;
	}

	public void setAttachment1(DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}

	public void setAttachment2(DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}

	public void setAttachment3(DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}

	public void setAttachment4(DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}

	public void setAttachment5(DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	public void setComplaintSource(EntityReferenceData complaintSource) {
		this.complaintSource = complaintSource;
	}

	public void setComplaintType(EntityReferenceData complaintType) {
		this.complaintType = complaintType;
	}

	public void setCustomer(EntityReferenceData customer) {
		this.customer = customer;
	}

	public void setDecsion(String decsion) {
		this.decsion = decsion;
	}

	public void setDeliveryDate(Date deliveryDate) {
		this.deliveryDate = deliveryDate;
	}

	public void setDeliveryStatus(String deliveryStatus) {
		this.deliveryStatus = deliveryStatus;
	}

	public void setDescription10(String description10) {
		this.description10 = description10;
	}

	public void setDescription11(String description11) {
		this.description11 = description11;
	}

	public void setDescription12(String description12) {
		this.description12 = description12;
	}

	public void setDescription13(String description13) {
		this.description13 = description13;
	}

	public void setDescription14(String description14) {
		this.description14 = description14;
	}

	public void setDescription15(String description15) {
		this.description15 = description15;
	}

	public void setDescription16(String description16) {
		this.description16 = description16;
	}

	public void setDescription17(String description17) {
		this.description17 = description17;
	}

	public void setDescription18(String description18) {
		this.description18 = description18;
	}

	public void setDescription19(String description19) {
		this.description19 = description19;
	}

	public void setDescription20(String description20) {
		this.description20 = description20;
	}

	public void setDescription6(String description6) {
		this.description6 = description6;
	}

	public void setDescription7(String description7) {
		this.description7 = description7;
	}

	public void setDescription8(String description8) {
		this.description8 = description8;
	}

	public void setDescription9(String description9) {
		this.description9 = description9;
	}

	/**
	 * Accepts any Date, including one before startTimeToCall, and accepts null.
	 */
	public void setEndTimeToCall(Date endTimeToCall) {
		this.endTimeToCall = endTimeToCall;
	}

	public void setEscalatedTo(EntityReferenceData escalatedTo) {
		this.escalatedTo = escalatedTo;
	}

	public void setExternalResponsible(EntityReferenceData externalResponsible) {
		this.externalResponsible = externalResponsible;
	}

	/**
	 * Stores the given list reference without copying it, so later changes to the caller's list
	 * show up here. Passing null replaces the initial empty list with null.
	 */
	public void setFollowUpLines(List<DTOCRMComplainFollowUpLine> followUpLines) {
		this.followUpLines = followUpLines;
	}

	public void setInvoice(EntityReferenceData invoice) {
		this.invoice = invoice;
	}

	/**
	 * Each issue setter accepts null, which returns the flag to its unset state.
	 */
	public void setIssue1(Boolean issue1) {
		this.issue1 = issue1;
	}

	public void setIssue10(Boolean issue10) {
		this.issue10 = issue10;
	}

	public void setIssue2(Boolean issue2) {
		this.issue2 = issue2;
	}

	public void setIssue3(Boolean issue3) {
		this.issue3 = issue3;
	}

	public void setIssue4(Boolean issue4) {
		this.issue4 = issue4;
	}

	public void setIssue5(Boolean issue5) {
		this.issue5 = issue5;
	}

	public void setIssue6(Boolean issue6) {
		this.issue6 = issue6;
	}

	public void setIssue7(Boolean issue7) {
		this.issue7 = issue7;
	}

	public void setIssue8(Boolean issue8) {
		this.issue8 = issue8;
	}

	public void setIssue9(Boolean issue9) {
		this.issue9 = issue9;
	}

	public void setMediator(EntityReferenceData mediator) {
		this.mediator = mediator;
	}

	/**
	 * Shares the caller's list, like setFollowUpLines. Passing null makes getProblemLines return
	 * null.
	 */
	public void setProblemLines(List<DTOCRMComplainCommonProblemLine> problemLines) {
		this.problemLines = problemLines;
	}

	public void setProduct(EntityReferenceData product) {
		this.product = product;
	}

	public void setReceptionDate(Date receptionDate) {
		this.receptionDate = receptionDate;
	}

	public void setReceptionTime(Date receptionTime) {
		this.receptionTime = receptionTime;
	}

	public void setReciever(EntityReferenceData reciever) {
		this.reciever = reciever;
	}

	public void setRef10(EntityReferenceData ref10) {
		this.ref10 = ref10;
	}

	public void setRef6(EntityReferenceData ref6) {
		this.ref6 = ref6;
	}

	public void setRef7(EntityReferenceData ref7) {
		this.ref7 = ref7;
	}

	public void setRef8(EntityReferenceData ref8) {
		this.ref8 = ref8;
	}

	public void setRef9(EntityReferenceData ref9) {
		this.ref9 = ref9;
	}

	public void setRelatedTo1(EntityReferenceData relatedTo1) {
		this.relatedTo1 = relatedTo1;
	}

	public void setRelatedTo2(EntityReferenceData relatedTo2) {
		this.relatedTo2 = relatedTo2;
	}

	public void setResponsibleEmployee(EntityReferenceData responsibleEmployee) {
		this.responsibleEmployee = responsibleEmployee;
	}

	public void setSerialNumber(String serialNumber) {
		this.serialNumber = serialNumber;
	}

	/**
	 * Shares the caller's list the same way; null is stored as given.
	 */
	public void setSourcDetails(List<DTOCRMComplianSourceLine> sourcDetails) {
		this.sourcDetails = sourcDetails;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setStartTimeToCall(Date startTimeToCall) {
		this.startTimeToCall = startTimeToCall;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Does not look at warrantyPeriod, so the two values can disagree.
	 */
	public void setWarrantyEndDate(Date warrantyEndDate) {
		this.warrantyEndDate = warrantyEndDate;
	}

	/**
	 * Does not update warrantyEndDate; a caller who changes the period must set the end date as
	 * well.
	 */
	public void setWarrantyPeriod(DTOTimePeriod warrantyPeriod) {
		this.warrantyPeriod = warrantyPeriod;
	}

}
