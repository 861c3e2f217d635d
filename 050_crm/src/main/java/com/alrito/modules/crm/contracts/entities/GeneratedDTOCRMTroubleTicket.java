/*
 * Holds the state of a CRM trouble ticket as a plain data object for JAXB XML binding and Java
 * serialization, with no logic beyond storing and returning values. The properties come in groups:
 * numbered slot families (attachments, numbers, entity references, descriptions, discussions,
 * remarks, flags, dates), single named ticket fields, and sixteen lists of line objects. Every
 * accessor pair reads or writes exactly one private field directly. As a result the object
 * enforces no ranges, allowed values or cross-field consistency, and callers own all of that.
 * Lists start empty, every other field declared here starts null, and getters return the stored
 * references rather than copies.
 */
package com.alrito.modules.crm.contracts.entities;

/**
 * Lets an instance be marshalled as the root element of an XML document. Because the class is
 * abstract, any instance JAXB handles is of a concrete subclass.
 */
@jakarta.xml.bind.annotation.XmlRootElement
@jakarta.xml.bind.annotation.XmlAccessorType(jakarta.xml.bind.annotation.XmlAccessType.PROPERTY)
public abstract class GeneratedDTOCRMTroubleTicket extends com.alrito.contracts.common.dtos.DocumentFileDTO  implements java.io.Serializable{

	/**
	 * JAXB creates objects through a no-arg constructor, and a subclass's no-arg constructor
	 * chains to this one. The list field initializers run after super() returns. A fresh instance
	 * therefore has every list declared here empty and every other field declared here null.
	 */
	public GeneratedDTOCRMTroubleTicket() {
		super();
	}


	/**
	 * Five fixed attachment slots rather than a list. Each slot is independent and may be null,
	 * and gaps are allowed: slot 1 can be empty while slot 2 holds data. Code that collects
	 * attachments has to check all five slots rather than stop at the first null.
	 */
	private com.alrito.contracts.common.dtos.DTOLargeData attachment1;

	private com.alrito.contracts.common.dtos.DTOLargeData attachment2;

	private com.alrito.contracts.common.dtos.DTOLargeData attachment3;

	private com.alrito.contracts.common.dtos.DTOLargeData attachment4;

	private com.alrito.contracts.common.dtos.DTOLargeData attachment5;

	/**
	 * Free text with no length or format check in this class. errorMessage below is treated the
	 * same way.
	 */
	private java.lang.String applicationLog;


	private java.lang.String errorMessage;


	/**
	 * Returns null until setErrorMessage is called. An empty string and null stay distinct,
	 * because neither accessor normalizes the value.
	 */
	public java.lang.String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(java.lang.String errorMessage) {
		this.errorMessage = errorMessage;
	}


	public java.lang.String getApplicationLog() {
		return applicationLog;
	}

	/**
	 * Stores the value as given, including null. String is immutable, so the stored log cannot
	 * change after it is set except through this setter.
	 */
	public void setApplicationLog(java.lang.String applicationLog) {
		this.applicationLog = applicationLog;
	}



	/**
	 * Returns the stored DTOLargeData reference itself, with no copy taken. If that object can be
	 * modified, changes made through the returned reference are changes to this ticket's first
	 * attachment. The same holds for slots 2 to 5.
	 */
	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment1() {
		return attachment1;
	}

	/**
	 * Passing null empties slot 1 without moving slots 2 to 5 down. Every attachment setter
	 * behaves this way, so slot positions stay fixed.
	 */
	public void setAttachment1(com.alrito.contracts.common.dtos.DTOLargeData attachment1) {
		this.attachment1 = attachment1;
	}


	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment2() {
		return attachment2;
	}

	public void setAttachment2(com.alrito.contracts.common.dtos.DTOLargeData attachment2) {
		this.attachment2 = attachment2;
	}


	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment3() {
		return attachment3;
	}

	public void setAttachment3(com.alrito.contracts.common.dtos.DTOLargeData attachment3) {
		this.attachment3 = attachment3;
	}


	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment4() {
		return attachment4;
	}

	public void setAttachment4(com.alrito.contracts.common.dtos.DTOLargeData attachment4) {
		this.attachment4 = attachment4;
	}


	public com.alrito.contracts.common.dtos.DTOLargeData getAttachment5() {
		return attachment5;
	}

	/**
	 * Slot 5 is the last one. A sixth attachment would need a new field plus a getter and setter
	 * pair before property access could carry it.
	 */
	public void setAttachment5(com.alrito.contracts.common.dtos.DTOLargeData attachment5) {
		this.attachment5 = attachment5;
	}

	/**
	 * Fifteen numeric slots, n6 to n20, held as BigDecimal. BigDecimal is immutable, so a value
	 * handed out by a getter cannot be altered through that reference. BigDecimal.equals also
	 * compares scale: new BigDecimal("2.0") and new BigDecimal("2.00") are not equal by equals,
	 * but compareTo returns 0. Code comparing these values should use compareTo.
	 */
	private java.math.BigDecimal n10;


	private java.math.BigDecimal n11;


	private java.math.BigDecimal n12;


	private java.math.BigDecimal n13;


	private java.math.BigDecimal n14;


	private java.math.BigDecimal n15;


	private java.math.BigDecimal n16;


	private java.math.BigDecimal n17;


	private java.math.BigDecimal n18;


	private java.math.BigDecimal n19;


	private java.math.BigDecimal n20;


	/**
	 * n6 to n9 come after n20 because the fields are listed in character-by-character name order,
	 * where "n20" sorts before "n6". Declaration order has no effect on how the accessors behave.
	 */
	private java.math.BigDecimal n6;


	private java.math.BigDecimal n7;


	private java.math.BigDecimal n8;


	private java.math.BigDecimal n9;


	/**
	 * Stored independently of executionLines, and nothing in this class sums the lines into this
	 * total. Whoever edits the lines has to update this value as well if the two are meant to
	 * agree. This class does not fix its unit.
	 */
	private java.math.BigDecimal totalExecutionTime;


	/**
	 * Returns null when the slot was never set. Arithmetic such as getN10().add(x) then throws
	 * NullPointerException, so callers should check for null or substitute a default first. The
	 * same applies to every BigDecimal getter here.
	 */
	public java.math.BigDecimal getN10() {
		return n10;
	}

	/**
	 * Accepts any BigDecimal, including negative values and any scale. No range or precision check
	 * is applied.
	 */
	public void setN10(java.math.BigDecimal n10) {
		this.n10 = n10;
	}


	public java.math.BigDecimal getN11() {
		return n11;
	}

	public void setN11(java.math.BigDecimal n11) {
		this.n11 = n11;
	}


	public java.math.BigDecimal getN12() {
		return n12;
	}

	public void setN12(java.math.BigDecimal n12) {
		this.n12 = n12;
	}


	public java.math.BigDecimal getN13() {
		return n13;
	}

	public void setN13(java.math.BigDecimal n13) {
		this.n13 = n13;
	}


	public java.math.BigDecimal getN14() {
		return n14;
	}

	public void setN14(java.math.BigDecimal n14) {
		this.n14 = n14;
	}


	public java.math.BigDecimal getN15() {
		return n15;
	}

	public void setN15(java.math.BigDecimal n15) {
		this.n15 = n15;
	}


	public java.math.BigDecimal getN16() {
		return n16;
	}

	public void setN16(java.math.BigDecimal n16) {
		this.n16 = n16;
	}


	public java.math.BigDecimal getN17() {
		return n17;
	}

	public void setN17(java.math.BigDecimal n17) {
		this.n17 = n17;
	}


	public java.math.BigDecimal getN18() {
		return n18;
	}

	public void setN18(java.math.BigDecimal n18) {
		this.n18 = n18;
	}


	public java.math.BigDecimal getN19() {
		return n19;
	}

	public void setN19(java.math.BigDecimal n19) {
		this.n19 = n19;
	}


	public java.math.BigDecimal getN20() {
		return n20;
	}

	public void setN20(java.math.BigDecimal n20) {
		this.n20 = n20;
	}


	public java.math.BigDecimal getN6() {
		return n6;
	}

	public void setN6(java.math.BigDecimal n6) {
		this.n6 = n6;
	}


	public java.math.BigDecimal getN7() {
		return n7;
	}

	public void setN7(java.math.BigDecimal n7) {
		this.n7 = n7;
	}


	public java.math.BigDecimal getN8() {
		return n8;
	}

	public void setN8(java.math.BigDecimal n8) {
		this.n8 = n8;
	}


	public java.math.BigDecimal getN9() {
		return n9;
	}

	public void setN9(java.math.BigDecimal n9) {
		this.n9 = n9;
	}


	/**
	 * Returns exactly the value last passed to setTotalExecutionTime. No rounding or scale change
	 * happens on either side.
	 */
	public java.math.BigDecimal getTotalExecutionTime() {
		return totalExecutionTime;
	}

	public void setTotalExecutionTime(java.math.BigDecimal totalExecutionTime) {
		this.totalExecutionTime = totalExecutionTime;
	}

	
	/**
	 * Thirty-eight single references to other entities, each an EntityReferenceData or null. They
	 * are independent slots: setting customer does not touch customerContact. Nothing here checks
	 * that a reference points at an entity that exists.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData complaint;
	
	/**
	 * coveringDocID and coveringType further down are separate Strings. This class neither derives
	 * them from this reference nor keeps them in step with it.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData coveringDocument;
	
	private com.alrito.common.flatobjects.EntityReferenceData customer;
	
	/**
	 * Separate from the contact field of type DTOContactInfo further down. The two are not linked
	 * here, so updating one leaves the other as it was.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData customerContact;
	
	private com.alrito.common.flatobjects.EntityReferenceData developmentRequest;
	
	/**
	 * empDiscussion1 to empDiscussion20 use the same numbering as discussion1 to discussion20 and
	 * timeDiscussion1 to timeDiscussion20. However, nothing in this class ties index 3 of one
	 * group to index 3 of another. Keeping the three groups aligned is up to callers.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion1;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion10;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion11;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion12;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion13;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion14;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion15;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion16;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion17;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion18;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion19;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion2;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion20;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion3;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion4;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion5;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion6;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion7;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion8;
	
	private com.alrito.common.flatobjects.EntityReferenceData empDiscussion9;
	
	/**
	 * Under property access, the XML property name is spelled exactly as in
	 * getEscaletedTo/setEscaletedTo. Changing that spelling changes the element name that existing
	 * XML uses.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData escaletedTo;
	
	private com.alrito.common.flatobjects.EntityReferenceData externalResponsible;
	
	private com.alrito.common.flatobjects.EntityReferenceData mediator;
	
	private com.alrito.common.flatobjects.EntityReferenceData product;
	
	/**
	 * Reference slots numbered 6 to 10. ref10 is listed first only because "ref10" sorts before
	 * "ref6" by character.
	 */
	private com.alrito.common.flatobjects.EntityReferenceData ref10;
	
	private com.alrito.common.flatobjects.EntityReferenceData ref6;
	
	private com.alrito.common.flatobjects.EntityReferenceData ref7;
	
	private com.alrito.common.flatobjects.EntityReferenceData ref8;
	
	private com.alrito.common.flatobjects.EntityReferenceData ref9;
	
	private com.alrito.common.flatobjects.EntityReferenceData relatedTo1;
	
	private com.alrito.common.flatobjects.EntityReferenceData relatedTo2;
	
	private com.alrito.common.flatobjects.EntityReferenceData responsible;
	
	private com.alrito.common.flatobjects.EntityReferenceData userComplaint;

	
	/**
	 * Like every reference getter here, this returns the stored reference or null. It performs no
	 * lookup or loading of the referenced entity.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getComplaint() {
		return complaint;
	}
	/**
	 * Stores the argument as is, and null clears the reference. Every reference setter in this
	 * class works the same way.
	 */
	public void setComplaint(com.alrito.common.flatobjects.EntityReferenceData complaint) {
		this.complaint = complaint;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getCoveringDocument() {
		return coveringDocument;
	}
	public void setCoveringDocument(com.alrito.common.flatobjects.EntityReferenceData coveringDocument) {
		this.coveringDocument = coveringDocument;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getCustomer() {
		return customer;
	}
	public void setCustomer(com.alrito.common.flatobjects.EntityReferenceData customer) {
		this.customer = customer;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getCustomerContact() {
		return customerContact;
	}
	public void setCustomerContact(com.alrito.common.flatobjects.EntityReferenceData customerContact) {
		this.customerContact = customerContact;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getDevelopmentRequest() {
		return developmentRequest;
	}
	public void setDevelopmentRequest(com.alrito.common.flatobjects.EntityReferenceData developmentRequest) {
		this.developmentRequest = developmentRequest;
	}
	

	/**
	 * First of twenty discussion-employee slots. The class offers no indexed access, so visiting
	 * all twenty means calling each getter by name.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion1() {
		return empDiscussion1;
	}
	public void setEmpDiscussion1(com.alrito.common.flatobjects.EntityReferenceData empDiscussion1) {
		this.empDiscussion1 = empDiscussion1;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion10() {
		return empDiscussion10;
	}
	public void setEmpDiscussion10(com.alrito.common.flatobjects.EntityReferenceData empDiscussion10) {
		this.empDiscussion10 = empDiscussion10;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion11() {
		return empDiscussion11;
	}
	public void setEmpDiscussion11(com.alrito.common.flatobjects.EntityReferenceData empDiscussion11) {
		this.empDiscussion11 = empDiscussion11;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion12() {
		return empDiscussion12;
	}
	public void setEmpDiscussion12(com.alrito.common.flatobjects.EntityReferenceData empDiscussion12) {
		this.empDiscussion12 = empDiscussion12;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion13() {
		return empDiscussion13;
	}
	public void setEmpDiscussion13(com.alrito.common.flatobjects.EntityReferenceData empDiscussion13) {
		this.empDiscussion13 = empDiscussion13;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion14() {
		return empDiscussion14;
	}
	public void setEmpDiscussion14(com.alrito.common.flatobjects.EntityReferenceData empDiscussion14) {
		this.empDiscussion14 = empDiscussion14;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion15() {
		return empDiscussion15;
	}
	public void setEmpDiscussion15(com.alrito.common.flatobjects.EntityReferenceData empDiscussion15) {
		this.empDiscussion15 = empDiscussion15;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion16() {
		return empDiscussion16;
	}
	public void setEmpDiscussion16(com.alrito.common.flatobjects.EntityReferenceData empDiscussion16) {
		this.empDiscussion16 = empDiscussion16;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion17() {
		return empDiscussion17;
	}
	public void setEmpDiscussion17(com.alrito.common.flatobjects.EntityReferenceData empDiscussion17) {
		this.empDiscussion17 = empDiscussion17;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion18() {
		return empDiscussion18;
	}
	public void setEmpDiscussion18(com.alrito.common.flatobjects.EntityReferenceData empDiscussion18) {
		this.empDiscussion18 = empDiscussion18;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion19() {
		return empDiscussion19;
	}
	public void setEmpDiscussion19(com.alrito.common.flatobjects.EntityReferenceData empDiscussion19) {
		this.empDiscussion19 = empDiscussion19;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion2() {
		return empDiscussion2;
	}
	public void setEmpDiscussion2(com.alrito.common.flatobjects.EntityReferenceData empDiscussion2) {
		this.empDiscussion2 = empDiscussion2;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion20() {
		return empDiscussion20;
	}
	public void setEmpDiscussion20(com.alrito.common.flatobjects.EntityReferenceData empDiscussion20) {
		this.empDiscussion20 = empDiscussion20;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion3() {
		return empDiscussion3;
	}
	public void setEmpDiscussion3(com.alrito.common.flatobjects.EntityReferenceData empDiscussion3) {
		this.empDiscussion3 = empDiscussion3;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion4() {
		return empDiscussion4;
	}
	public void setEmpDiscussion4(com.alrito.common.flatobjects.EntityReferenceData empDiscussion4) {
		this.empDiscussion4 = empDiscussion4;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion5() {
		return empDiscussion5;
	}
	public void setEmpDiscussion5(com.alrito.common.flatobjects.EntityReferenceData empDiscussion5) {
		this.empDiscussion5 = empDiscussion5;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion6() {
		return empDiscussion6;
	}
	public void setEmpDiscussion6(com.alrito.common.flatobjects.EntityReferenceData empDiscussion6) {
		this.empDiscussion6 = empDiscussion6;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion7() {
		return empDiscussion7;
	}
	public void setEmpDiscussion7(com.alrito.common.flatobjects.EntityReferenceData empDiscussion7) {
		this.empDiscussion7 = empDiscussion7;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion8() {
		return empDiscussion8;
	}
	public void setEmpDiscussion8(com.alrito.common.flatobjects.EntityReferenceData empDiscussion8) {
		this.empDiscussion8 = empDiscussion8;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getEmpDiscussion9() {
		return empDiscussion9;
	}
	public void setEmpDiscussion9(com.alrito.common.flatobjects.EntityReferenceData empDiscussion9) {
		this.empDiscussion9 = empDiscussion9;
	}
	

	/**
	 * Returns the stored reference without any check against responsible or externalResponsible.
	 * Several of these person references can point at the same entity, or at none.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getEscaletedTo() {
		return escaletedTo;
	}
	public void setEscaletedTo(com.alrito.common.flatobjects.EntityReferenceData escaletedTo) {
		this.escaletedTo = escaletedTo;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getExternalResponsible() {
		return externalResponsible;
	}
	public void setExternalResponsible(com.alrito.common.flatobjects.EntityReferenceData externalResponsible) {
		this.externalResponsible = externalResponsible;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getMediator() {
		return mediator;
	}
	public void setMediator(com.alrito.common.flatobjects.EntityReferenceData mediator) {
		this.mediator = mediator;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getProduct() {
		return product;
	}
	public void setProduct(com.alrito.common.flatobjects.EntityReferenceData product) {
		this.product = product;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getRef10() {
		return ref10;
	}
	public void setRef10(com.alrito.common.flatobjects.EntityReferenceData ref10) {
		this.ref10 = ref10;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getRef6() {
		return ref6;
	}
	public void setRef6(com.alrito.common.flatobjects.EntityReferenceData ref6) {
		this.ref6 = ref6;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getRef7() {
		return ref7;
	}
	public void setRef7(com.alrito.common.flatobjects.EntityReferenceData ref7) {
		this.ref7 = ref7;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getRef8() {
		return ref8;
	}
	public void setRef8(com.alrito.common.flatobjects.EntityReferenceData ref8) {
		this.ref8 = ref8;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getRef9() {
		return ref9;
	}
	public void setRef9(com.alrito.common.flatobjects.EntityReferenceData ref9) {
		this.ref9 = ref9;
	}
	

	/**
	 * Two fixed related-to slots. A third relation would need another field and accessor pair.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getRelatedTo1() {
		return relatedTo1;
	}
	public void setRelatedTo1(com.alrito.common.flatobjects.EntityReferenceData relatedTo1) {
		this.relatedTo1 = relatedTo1;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getRelatedTo2() {
		return relatedTo2;
	}
	public void setRelatedTo2(com.alrito.common.flatobjects.EntityReferenceData relatedTo2) {
		this.relatedTo2 = relatedTo2;
	}
	

	/**
	 * Independent of externalResponsible and escaletedTo. Reassigning responsibility here does not
	 * clear or change the other two.
	 */
	public com.alrito.common.flatobjects.EntityReferenceData getResponsible() {
		return responsible;
	}
	public void setResponsible(com.alrito.common.flatobjects.EntityReferenceData responsible) {
		this.responsible = responsible;
	}
	

	public com.alrito.common.flatobjects.EntityReferenceData getUserComplaint() {
		return userComplaint;
	}
	public void setUserComplaint(com.alrito.common.flatobjects.EntityReferenceData userComplaint) {
		this.userComplaint = userComplaint;
	}
	
	
	/**
	 * Starts as an empty ArrayList, so a new ticket reports zero execution lines rather than null.
	 * getExecutionLines returns null only after setExecutionLines(null).
	 */
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketExecutionLine> executionLines = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketExecutionLine>();

	
	/**
	 * Returns the live list, not a copy. Callers add or remove lines in place, so
	 * getExecutionLines().add(line) on a list of two leaves the ticket carrying three lines.
	 */
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketExecutionLine> getExecutionLines() {
		return executionLines;
	}
	
	/**
	 * Replaces the list reference without copying, after which the ticket and the caller share one
	 * list and later changes through either are seen by both. Null is accepted and replaces the
	 * empty default.
	 */
	public void setExecutionLines(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketExecutionLine> executionLines) {
		this.executionLines = executionLines;
	}
	
	
	/**
	 * Thirteen detail lists, details1 to details13, each typed to its own line class. Like
	 * executionLines, each starts empty and its getter returns the live list.
	 */
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine10> details10 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine10>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine10> getDetails10() {
		return details10;
	}
	
	/**
	 * Replacing details10 leaves the other twelve detail lists and the execution lines untouched.
	 * No list is cleared or synced as a side effect.
	 */
	public void setDetails10(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine10> details10) {
		this.details10 = details10;
	}
	
	
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine11> details11 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine11>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine11> getDetails11() {
		return details11;
	}
	
	public void setDetails11(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine11> details11) {
		this.details11 = details11;
	}
	
	
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine12> details12 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine12>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine12> getDetails12() {
		return details12;
	}
	
	public void setDetails12(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine12> details12) {
		this.details12 = details12;
	}
	
	
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine13> details13 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine13>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine13> getDetails13() {
		return details13;
	}
	
	public void setDetails13(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine13> details13) {
		this.details13 = details13;
	}
	
	
	/**
	 * details1 appears after details13 for the same name-order reason as the numbered fields.
	 * Behaviour does not depend on this order.
	 */
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine1> details1 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine1>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine1> getDetails1() {
		return details1;
	}
	
	public void setDetails1(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine1> details1) {
		this.details1 = details1;
	}
	
	
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine2> details2 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine2>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine2> getDetails2() {
		return details2;
	}
	
	public void setDetails2(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine2> details2) {
		this.details2 = details2;
	}
	
	
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine3> details3 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine3>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine3> getDetails3() {
		return details3;
	}
	
	public void setDetails3(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine3> details3) {
		this.details3 = details3;
	}
	
	
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine4> details4 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine4>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine4> getDetails4() {
		return details4;
	}
	
	public void setDetails4(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine4> details4) {
		this.details4 = details4;
	}
	
	
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine5> details5 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine5>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine5> getDetails5() {
		return details5;
	}
	
	public void setDetails5(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine5> details5) {
		this.details5 = details5;
	}
	
	
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine6> details6 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine6>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine6> getDetails6() {
		return details6;
	}
	
	public void setDetails6(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine6> details6) {
		this.details6 = details6;
	}
	
	
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine7> details7 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine7>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine7> getDetails7() {
		return details7;
	}
	
	public void setDetails7(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine7> details7) {
		this.details7 = details7;
	}
	
	
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine8> details8 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine8>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine8> getDetails8() {
		return details8;
	}
	
	public void setDetails8(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine8> details8) {
		this.details8 = details8;
	}
	
	
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine9> details9 = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine9>();

	
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine9> getDetails9() {
		return details9;
	}
	
	public void setDetails9(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketLine9> details9) {
		this.details9 = details9;
	}
	
	
	/**
	 * Remark lines kept as a list. This list is separate from the twenty remark1 to remark20
	 * String fields below, and neither is filled from the other.
	 */
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketRemarksLine> remakLines = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketRemarksLine>();

	
	/**
	 * Returns the live list. Under property access, the XML name for this list is remakLines,
	 * taken from this getter's spelling.
	 */
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketRemarksLine> getRemakLines() {
		return remakLines;
	}
	
	public void setRemakLines(java.util.List<com.alrito.modules.crm.contracts.details.DTOCRMTroubleTicketRemarksLine> remakLines) {
		this.remakLines = remakLines;
	}
	
	
	/**
	 * Employee line list, kept next to the empIDs String further down. Nothing here builds one
	 * from the other, so an employee added to this list does not appear in empIDs.
	 */
	private java.util.List<com.alrito.modules.crm.contracts.details.DTOTicketEmployeeLine> employees = new java.util.ArrayList<com.alrito.modules.crm.contracts.details.DTOTicketEmployeeLine>();

	
	/**
	 * Returns the live list, so callers edit employees in place. Sorting it through this reference
	 * reorders the ticket's own list.
	 */
	public java.util.List<com.alrito.modules.crm.contracts.details.DTOTicketEmployeeLine> getEmployees() {
		return employees;
	}
	
	public void setEmployees(java.util.List<com.alrito.modules.crm.contracts.details.DTOTicketEmployeeLine> employees) {
		this.employees = employees;
	}
	
	

	
	/**
	 * Plain text held alongside the coveringDocument reference. It is stored exactly as set, with
	 * no lookup and no format check.
	 */
	private java.lang.String coveringDocID;
	
	private java.lang.String coveringType;
	
	/**
	 * Twenty-five text slots, description6 to description30. Each is free text or null, with no
	 * length limit applied by this class.
	 */
	private java.lang.String description10;
	
	private java.lang.String description11;
	
	private java.lang.String description12;
	
	private java.lang.String description13;
	
	private java.lang.String description14;
	
	private java.lang.String description15;
	
	private java.lang.String description16;
	
	private java.lang.String description17;
	
	private java.lang.String description18;
	
	private java.lang.String description19;
	
	private java.lang.String description20;
	
	private java.lang.String description21;
	
	private java.lang.String description22;
	
	private java.lang.String description23;
	
	private java.lang.String description24;
	
	private java.lang.String description25;
	
	private java.lang.String description26;
	
	private java.lang.String description27;
	
	private java.lang.String description28;
	
	private java.lang.String description29;
	
	private java.lang.String description30;
	
	private java.lang.String description6;
	
	private java.lang.String description7;
	
	private java.lang.String description8;
	
	private java.lang.String description9;
	
	/**
	 * Twenty discussion text slots. Each is independent of its empDiscussion reference and
	 * timeDiscussion date with the same number.
	 */
	private java.lang.String discussion1;
	
	private java.lang.String discussion10;
	
	private java.lang.String discussion11;
	
	private java.lang.String discussion12;
	
	private java.lang.String discussion13;
	
	private java.lang.String discussion14;
	
	private java.lang.String discussion15;
	
	private java.lang.String discussion16;
	
	private java.lang.String discussion17;
	
	private java.lang.String discussion18;
	
	private java.lang.String discussion19;
	
	private java.lang.String discussion2;
	
	private java.lang.String discussion20;
	
	private java.lang.String discussion3;
	
	private java.lang.String discussion4;
	
	private java.lang.String discussion5;
	
	private java.lang.String discussion6;
	
	private java.lang.String discussion7;
	
	private java.lang.String discussion8;
	
	private java.lang.String discussion9;
	
	/**
	 * All employee identifiers held in one String. This class neither parses it nor checks it
	 * against the employees list.
	 */
	private java.lang.String empIDs;
	
	/**
	 * Held as text, not as a number, so any String is accepted, including text that is not
	 * numeric.
	 */
	private java.lang.String relativeWeight;
	
	/**
	 * Twenty remark text slots, separate from the remakLines list. Setting remark1 adds nothing to
	 * that list.
	 */
	private java.lang.String remark1;
	
	private java.lang.String remark10;
	
	private java.lang.String remark11;
	
	private java.lang.String remark12;
	
	private java.lang.String remark13;
	
	private java.lang.String remark14;
	
	private java.lang.String remark15;
	
	private java.lang.String remark16;
	
	private java.lang.String remark17;
	
	private java.lang.String remark18;
	
	private java.lang.String remark19;
	
	private java.lang.String remark2;
	
	private java.lang.String remark20;
	
	private java.lang.String remark3;
	
	private java.lang.String remark4;
	
	private java.lang.String remark5;
	
	private java.lang.String remark6;
	
	private java.lang.String remark7;
	
	private java.lang.String remark8;
	
	private java.lang.String remark9;
	
	/**
	 * Kept as a String, so an input such as "00123" keeps its leading zeros exactly as given. It
	 * is not converted to a number.
	 */
	private java.lang.String serialNumber;
	
	/**
	 * Any String is accepted, with no list of allowed values and no transition rule. userStatus
	 * below is a second, independent status field that this one neither drives nor mirrors.
	 */
	private java.lang.String status;
	
	/**
	 * A single free-text field for support remarks. It is separate from both the remarkN slots and
	 * the remark line list.
	 */
	private java.lang.String techSupportRemarks;
	
	/**
	 * Severity is stored as text rather than as an enum or number. Ordering tickets by severity
	 * needs a mapping supplied by the caller.
	 */
	private java.lang.String theSeverity;
	
	private java.lang.String ticketType;
	
	private java.lang.String userStatus;

	
	/**
	 * Returns the stored text or null. It is not derived from coveringDocument and does not change
	 * when that reference is replaced.
	 */
	public java.lang.String getCoveringDocID() {
		return coveringDocID;
	}
	public void setCoveringDocID(java.lang.String coveringDocID) {
		this.coveringDocID = coveringDocID;
	}
	

	public java.lang.String getCoveringType() {
		return coveringType;
	}
	public void setCoveringType(java.lang.String coveringType) {
		this.coveringType = coveringType;
	}
	

	public java.lang.String getDescription10() {
		return description10;
	}
	public void setDescription10(java.lang.String description10) {
		this.description10 = description10;
	}
	

	public java.lang.String getDescription11() {
		return description11;
	}
	public void setDescription11(java.lang.String description11) {
		this.description11 = description11;
	}
	

	public java.lang.String getDescription12() {
		return description12;
	}
	public void setDescription12(java.lang.String description12) {
		this.description12 = description12;
	}
	

	public java.lang.String getDescription13() {
		return description13;
	}
	public void setDescription13(java.lang.String description13) {
		this.description13 = description13;
	}
	

	public java.lang.String getDescription14() {
		return description14;
	}
	public void setDescription14(java.lang.String description14) {
		this.description14 = description14;
	}
	

	public java.lang.String getDescription15() {
		return description15;
	}
	public void setDescription15(java.lang.String description15) {
		this.description15 = description15;
	}
	

	public java.lang.String getDescription16() {
		return description16;
	}
	public void setDescription16(java.lang.String description16) {
		this.description16 = description16;
	}
	

	public java.lang.String getDescription17() {
		return description17;
	}
	public void setDescription17(java.lang.String description17) {
		this.description17 = description17;
	}
	

	public java.lang.String getDescription18() {
		return description18;
	}
	public void setDescription18(java.lang.String description18) {
		this.description18 = description18;
	}
	

	public java.lang.String getDescription19() {
		return description19;
	}
	public void setDescription19(java.lang.String description19) {
		this.description19 = description19;
	}
	

	public java.lang.String getDescription20() {
		return description20;
	}
	public void setDescription20(java.lang.String description20) {
		this.description20 = description20;
	}
	

	public java.lang.String getDescription21() {
		return description21;
	}
	public void setDescription21(java.lang.String description21) {
		this.description21 = description21;
	}
	

	public java.lang.String getDescription22() {
		return description22;
	}
	public void setDescription22(java.lang.String description22) {
		this.description22 = description22;
	}
	

	public java.lang.String getDescription23() {
		return description23;
	}
	public void setDescription23(java.lang.String description23) {
		this.description23 = description23;
	}
	

	public java.lang.String getDescription24() {
		return description24;
	}
	public void setDescription24(java.lang.String description24) {
		this.description24 = description24;
	}
	

	public java.lang.String getDescription25() {
		return description25;
	}
	public void setDescription25(java.lang.String description25) {
		this.description25 = description25;
	}
	

	public java.lang.String getDescription26() {
		return description26;
	}
	public void setDescription26(java.lang.String description26) {
		this.description26 = description26;
	}
	

	public java.lang.String getDescription27() {
		return description27;
	}
	public void setDescription27(java.lang.String description27) {
		this.description27 = description27;
	}
	

	public java.lang.String getDescription28() {
		return description28;
	}
	public void setDescription28(java.lang.String description28) {
		this.description28 = description28;
	}
	

	public java.lang.String getDescription29() {
		return description29;
	}
	public void setDescription29(java.lang.String description29) {
		this.description29 = description29;
	}
	

	public java.lang.String getDescription30() {
		return description30;
	}
	public void setDescription30(java.lang.String description30) {
		this.description30 = description30;
	}
	

	public java.lang.String getDescription6() {
		return description6;
	}
	public void setDescription6(java.lang.String description6) {
		this.description6 = description6;
	}
	

	public java.lang.String getDescription7() {
		return description7;
	}
	public void setDescription7(java.lang.String description7) {
		this.description7 = description7;
	}
	

	public java.lang.String getDescription8() {
		return description8;
	}
	public void setDescription8(java.lang.String description8) {
		this.description8 = description8;
	}
	

	public java.lang.String getDescription9() {
		return description9;
	}
	public void setDescription9(java.lang.String description9) {
		this.description9 = description9;
	}
	

	public java.lang.String getDiscussion1() {
		return discussion1;
	}
	public void setDiscussion1(java.lang.String discussion1) {
		this.discussion1 = discussion1;
	}
	

	public java.lang.String getDiscussion10() {
		return discussion10;
	}
	public void setDiscussion10(java.lang.String discussion10) {
		this.discussion10 = discussion10;
	}
	

	public java.lang.String getDiscussion11() {
		return discussion11;
	}
	public void setDiscussion11(java.lang.String discussion11) {
		this.discussion11 = discussion11;
	}
	

	public java.lang.String getDiscussion12() {
		return discussion12;
	}
	public void setDiscussion12(java.lang.String discussion12) {
		this.discussion12 = discussion12;
	}
	

	public java.lang.String getDiscussion13() {
		return discussion13;
	}
	public void setDiscussion13(java.lang.String discussion13) {
		this.discussion13 = discussion13;
	}
	

	public java.lang.String getDiscussion14() {
		return discussion14;
	}
	public void setDiscussion14(java.lang.String discussion14) {
		this.discussion14 = discussion14;
	}
	

	public java.lang.String getDiscussion15() {
		return discussion15;
	}
	public void setDiscussion15(java.lang.String discussion15) {
		this.discussion15 = discussion15;
	}
	

	public java.lang.String getDiscussion16() {
		return discussion16;
	}
	public void setDiscussion16(java.lang.String discussion16) {
		this.discussion16 = discussion16;
	}
	

	public java.lang.String getDiscussion17() {
		return discussion17;
	}
	public void setDiscussion17(java.lang.String discussion17) {
		this.discussion17 = discussion17;
	}
	

	public java.lang.String getDiscussion18() {
		return discussion18;
	}
	public void setDiscussion18(java.lang.String discussion18) {
		this.discussion18 = discussion18;
	}
	

	public java.lang.String getDiscussion19() {
		return discussion19;
	}
	public void setDiscussion19(java.lang.String discussion19) {
		this.discussion19 = discussion19;
	}
	

	public java.lang.String getDiscussion2() {
		return discussion2;
	}
	public void setDiscussion2(java.lang.String discussion2) {
		this.discussion2 = discussion2;
	}
	

	public java.lang.String getDiscussion20() {
		return discussion20;
	}
	public void setDiscussion20(java.lang.String discussion20) {
		this.discussion20 = discussion20;
	}
	

	public java.lang.String getDiscussion3() {
		return discussion3;
	}
	public void setDiscussion3(java.lang.String discussion3) {
		this.discussion3 = discussion3;
	}
	

	public java.lang.String getDiscussion4() {
		return discussion4;
	}
	public void setDiscussion4(java.lang.String discussion4) {
		this.discussion4 = discussion4;
	}
	

	public java.lang.String getDiscussion5() {
		return discussion5;
	}
	public void setDiscussion5(java.lang.String discussion5) {
		this.discussion5 = discussion5;
	}
	

	public java.lang.String getDiscussion6() {
		return discussion6;
	}
	public void setDiscussion6(java.lang.String discussion6) {
		this.discussion6 = discussion6;
	}
	

	public java.lang.String getDiscussion7() {
		return discussion7;
	}
	public void setDiscussion7(java.lang.String discussion7) {
		this.discussion7 = discussion7;
	}
	

	public java.lang.String getDiscussion8() {
		return discussion8;
	}
	public void setDiscussion8(java.lang.String discussion8) {
		this.discussion8 = discussion8;
	}
	

	public java.lang.String getDiscussion9() {
		return discussion9;
	}
	public void setDiscussion9(java.lang.String discussion9) {
		this.discussion9 = discussion9;
	}
	

	/**
	 * Returns the String exactly as stored. Splitting or parsing it, for example into separate
	 * IDs, is left to the caller.
	 */
	public java.lang.String getEmpIDs() {
		return empIDs;
	}
	public void setEmpIDs(java.lang.String empIDs) {
		this.empIDs = empIDs;
	}
	

	/**
	 * Returns the text as stored. Converting it with new BigDecimal(getRelativeWeight()) throws
	 * NumberFormatException for text such as "high", and NullPointerException when the field was
	 * never set.
	 */
	public java.lang.String getRelativeWeight() {
		return relativeWeight;
	}
	public void setRelativeWeight(java.lang.String relativeWeight) {
		this.relativeWeight = relativeWeight;
	}
	

	public java.lang.String getRemark1() {
		return remark1;
	}
	public void setRemark1(java.lang.String remark1) {
		this.remark1 = remark1;
	}
	

	public java.lang.String getRemark10() {
		return remark10;
	}
	public void setRemark10(java.lang.String remark10) {
		this.remark10 = remark10;
	}
	

	public java.lang.String getRemark11() {
		return remark11;
	}
	public void setRemark11(java.lang.String remark11) {
		this.remark11 = remark11;
	}
	

	public java.lang.String getRemark12() {
		return remark12;
	}
	public void setRemark12(java.lang.String remark12) {
		this.remark12 = remark12;
	}
	

	public java.lang.String getRemark13() {
		return remark13;
	}
	public void setRemark13(java.lang.String remark13) {
		this.remark13 = remark13;
	}
	

	public java.lang.String getRemark14() {
		return remark14;
	}
	public void setRemark14(java.lang.String remark14) {
		this.remark14 = remark14;
	}
	

	public java.lang.String getRemark15() {
		return remark15;
	}
	public void setRemark15(java.lang.String remark15) {
		this.remark15 = remark15;
	}
	

	public java.lang.String getRemark16() {
		return remark16;
	}
	public void setRemark16(java.lang.String remark16) {
		this.remark16 = remark16;
	}
	

	public java.lang.String getRemark17() {
		return remark17;
	}
	public void setRemark17(java.lang.String remark17) {
		this.remark17 = remark17;
	}
	

	public java.lang.String getRemark18() {
		return remark18;
	}
	public void setRemark18(java.lang.String remark18) {
		this.remark18 = remark18;
	}
	

	public java.lang.String getRemark19() {
		return remark19;
	}
	public void setRemark19(java.lang.String remark19) {
		this.remark19 = remark19;
	}
	

	public java.lang.String getRemark2() {
		return remark2;
	}
	public void setRemark2(java.lang.String remark2) {
		this.remark2 = remark2;
	}
	

	public java.lang.String getRemark20() {
		return remark20;
	}
	public void setRemark20(java.lang.String remark20) {
		this.remark20 = remark20;
	}
	

	public java.lang.String getRemark3() {
		return remark3;
	}
	public void setRemark3(java.lang.String remark3) {
		this.remark3 = remark3;
	}
	

	public java.lang.String getRemark4() {
		return remark4;
	}
	public void setRemark4(java.lang.String remark4) {
		this.remark4 = remark4;
	}
	

	public java.lang.String getRemark5() {
		return remark5;
	}
	public void setRemark5(java.lang.String remark5) {
		this.remark5 = remark5;
	}
	

	public java.lang.String getRemark6() {
		return remark6;
	}
	public void setRemark6(java.lang.String remark6) {
		this.remark6 = remark6;
	}
	

	public java.lang.String getRemark7() {
		return remark7;
	}
	public void setRemark7(java.lang.String remark7) {
		this.remark7 = remark7;
	}
	

	public java.lang.String getRemark8() {
		return remark8;
	}
	public void setRemark8(java.lang.String remark8) {
		this.remark8 = remark8;
	}
	

	public java.lang.String getRemark9() {
		return remark9;
	}
	public void setRemark9(java.lang.String remark9) {
		this.remark9 = remark9;
	}
	

	/**
	 * Returns the stored String unchanged. Comparisons against another serial number should use
	 * equals, because "123" and "0123" are different strings.
	 */
	public java.lang.String getSerialNumber() {
		return serialNumber;
	}
	public void setSerialNumber(java.lang.String serialNumber) {
		this.serialNumber = serialNumber;
	}
	

	/**
	 * Compare the result with equals rather than ==, because setStatus keeps whatever String
	 * instance it was given.
	 */
	public java.lang.String getStatus() {
		return status;
	}
	/**
	 * No transition check runs here: any status may follow any other. Neither closingDate nor
	 * userStatus is changed when the status changes.
	 */
	public void setStatus(java.lang.String status) {
		this.status = status;
	}
	

	public java.lang.String getTechSupportRemarks() {
		return techSupportRemarks;
	}
	public void setTechSupportRemarks(java.lang.String techSupportRemarks) {
		this.techSupportRemarks = techSupportRemarks;
	}
	

	public java.lang.String getTheSeverity() {
		return theSeverity;
	}
	public void setTheSeverity(java.lang.String theSeverity) {
		this.theSeverity = theSeverity;
	}
	

	public java.lang.String getTicketType() {
		return ticketType;
	}
	/**
	 * Stores any text. Nothing in this class selects which detail lists or slots apply based on
	 * the ticket type.
	 */
	public void setTicketType(java.lang.String ticketType) {
		this.ticketType = ticketType;
	}
	

	public java.lang.String getUserStatus() {
		return userStatus;
	}
	public void setUserStatus(java.lang.String userStatus) {
		this.userStatus = userStatus;
	}
	

	/**
	 * Twenty Boolean wrapper flags, b1 to b20, each with three states: TRUE, FALSE or null when
	 * unset. Unboxing a null flag, as in if (getB1()), throws NullPointerException.
	 * Boolean.TRUE.equals(getB1()) treats null as false without throwing.
	 */
	private java.lang.Boolean b1;
	private java.lang.Boolean b10;
	private java.lang.Boolean b11;
	private java.lang.Boolean b12;
	private java.lang.Boolean b13;
	private java.lang.Boolean b14;
	private java.lang.Boolean b15;
	private java.lang.Boolean b16;
	private java.lang.Boolean b17;
	private java.lang.Boolean b18;
	private java.lang.Boolean b19;
	private java.lang.Boolean b2;
	private java.lang.Boolean b20;
	private java.lang.Boolean b3;
	private java.lang.Boolean b4;
	private java.lang.Boolean b5;
	private java.lang.Boolean b6;
	private java.lang.Boolean b7;
	private java.lang.Boolean b8;
	private java.lang.Boolean b9; 

	/**
	 * Returns null, not false, for a flag that was never set. Callers must decide how to treat
	 * that third state.
	 */
	public java.lang.Boolean getB1() {
		return b1;
	}
	/**
	 * Accepts null, which puts the flag back into the unset state rather than making it false.
	 */
	public void setB1(java.lang.Boolean b1) {
		this.b1 = b1;
	}
	public java.lang.Boolean getB10() {
		return b10;
	}
	public void setB10(java.lang.Boolean b10) {
		this.b10 = b10;
	}
	public java.lang.Boolean getB11() {
		return b11;
	}
	public void setB11(java.lang.Boolean b11) {
		this.b11 = b11;
	}
	public java.lang.Boolean getB12() {
		return b12;
	}
	public void setB12(java.lang.Boolean b12) {
		this.b12 = b12;
	}
	public java.lang.Boolean getB13() {
		return b13;
	}
	public void setB13(java.lang.Boolean b13) {
		this.b13 = b13;
	}
	public java.lang.Boolean getB14() {
		return b14;
	}
	public void setB14(java.lang.Boolean b14) {
		this.b14 = b14;
	}
	public java.lang.Boolean getB15() {
		return b15;
	}
	public void setB15(java.lang.Boolean b15) {
		this.b15 = b15;
	}
	public java.lang.Boolean getB16() {
		return b16;
	}
	public void setB16(java.lang.Boolean b16) {
		this.b16 = b16;
	}
	public java.lang.Boolean getB17() {
		return b17;
	}
	public void setB17(java.lang.Boolean b17) {
		this.b17 = b17;
	}
	public java.lang.Boolean getB18() {
		return b18;
	}
	public void setB18(java.lang.Boolean b18) {
		this.b18 = b18;
	}
	public java.lang.Boolean getB19() {
		return b19;
	}
	public void setB19(java.lang.Boolean b19) {
		this.b19 = b19;
	}
	public java.lang.Boolean getB2() {
		return b2;
	}
	public void setB2(java.lang.Boolean b2) {
		this.b2 = b2;
	}
	public java.lang.Boolean getB20() {
		return b20;
	}
	public void setB20(java.lang.Boolean b20) {
		this.b20 = b20;
	}
	public java.lang.Boolean getB3() {
		return b3;
	}
	public void setB3(java.lang.Boolean b3) {
		this.b3 = b3;
	}
	public java.lang.Boolean getB4() {
		return b4;
	}
	public void setB4(java.lang.Boolean b4) {
		this.b4 = b4;
	}
	public java.lang.Boolean getB5() {
		return b5;
	}
	public void setB5(java.lang.Boolean b5) {
		this.b5 = b5;
	}
	public java.lang.Boolean getB6() {
		return b6;
	}
	public void setB6(java.lang.Boolean b6) {
		this.b6 = b6;
	}
	public java.lang.Boolean getB7() {
		return b7;
	}
	public void setB7(java.lang.Boolean b7) {
		this.b7 = b7;
	}
	public java.lang.Boolean getB8() {
		return b8;
	}
	public void setB8(java.lang.Boolean b8) {
		this.b8 = b8;
	}
	public java.lang.Boolean getB9() {
		return b9;
	}
	public void setB9(java.lang.Boolean b9) {
		// b9 is the last accessor of the flag group, which follows name order in the same way as
		// the other numbered groups.
		this.b9 = b9;
	}  

	/**
	 * A single contact-info object held directly, not as an entity reference. It is independent of
	 * customerContact above.
	 */
	private com.alrito.contracts.common.dtos.DTOContactInfo contact;

	/**
	 * Returns the stored DTOContactInfo itself, with no copy taken. Any changes made through it
	 * affect this ticket's contact.
	 */
	public com.alrito.contracts.common.dtos.DTOContactInfo getContact() {
		return contact;
	}

	public void setContact(com.alrito.contracts.common.dtos.DTOContactInfo contact) {
		this.contact = contact;
	}




	/**
	 * java.util.Date is mutable and neither accessor copies it. A caller who keeps the Date passed
	 * to a setter, or one returned by a getter, and calls setTime on it changes this ticket's
	 * value without calling any setter.
	 */
	private java.util.Date closingDate;
	private java.util.Date date10;
	private java.util.Date date11;
	private java.util.Date date12;
	private java.util.Date date13;
	private java.util.Date date14;
	private java.util.Date date15;
	private java.util.Date date16;
	private java.util.Date date17;
	private java.util.Date date18;
	private java.util.Date date19;
	private java.util.Date date20;
	private java.util.Date date6;
	private java.util.Date date7;
	private java.util.Date date8;
	private java.util.Date date9;
	/**
	 * No ordering among the dates is enforced. expectedExecutionDate may precede ticketDate, and
	 * closingDate may be set while the status says otherwise.
	 */
	private java.util.Date expectedExecutionDate;
	private java.util.Date ticketDate;
	/**
	 * Twenty discussion timestamps, numbered like the discussion text and empDiscussion slots but
	 * not linked to them in code.
	 */
	private java.util.Date timeDiscussion1;
	private java.util.Date timeDiscussion10;
	private java.util.Date timeDiscussion11;
	private java.util.Date timeDiscussion12;
	private java.util.Date timeDiscussion13;
	private java.util.Date timeDiscussion14;
	private java.util.Date timeDiscussion15;
	private java.util.Date timeDiscussion16;
	private java.util.Date timeDiscussion17;
	private java.util.Date timeDiscussion18;
	private java.util.Date timeDiscussion19;
	private java.util.Date timeDiscussion2;
	private java.util.Date timeDiscussion20;
	private java.util.Date timeDiscussion3;
	private java.util.Date timeDiscussion4;
	private java.util.Date timeDiscussion5;
	private java.util.Date timeDiscussion6;
	private java.util.Date timeDiscussion7;
	private java.util.Date timeDiscussion8;
	private java.util.Date timeDiscussion9;

	/**
	 * Returns null while the ticket has no closing date recorded. Callers computing a duration
	 * such as getClosingDate().getTime() - getTicketDate().getTime() must check both for null
	 * first.
	 */
	public java.util.Date getClosingDate() {
		return closingDate;
	}

	/**
	 * Keeps the caller's Date instance. A later setTime on that same object moves the closing date
	 * stored here as well.
	 */
	public void setClosingDate(java.util.Date closingDate) {
		this.closingDate = closingDate;
	}

	public java.util.Date getDate10() {
		return date10;
	}

	public void setDate10(java.util.Date date10) {
		this.date10 = date10;
	}

	public java.util.Date getDate11() {
		return date11;
	}

	public void setDate11(java.util.Date date11) {
		this.date11 = date11;
	}

	public java.util.Date getDate12() {
		return date12;
	}

	public void setDate12(java.util.Date date12) {
		this.date12 = date12;
	}

	public java.util.Date getDate13() {
		return date13;
	}

	public void setDate13(java.util.Date date13) {
		this.date13 = date13;
	}

	public java.util.Date getDate14() {
		return date14;
	}

	public void setDate14(java.util.Date date14) {
		this.date14 = date14;
	}

	public java.util.Date getDate15() {
		return date15;
	}

	public void setDate15(java.util.Date date15) {
		this.date15 = date15;
	}

	public java.util.Date getDate16() {
		return date16;
	}

	public void setDate16(java.util.Date date16) {
		this.date16 = date16;
	}

	public java.util.Date getDate17() {
		return date17;
	}

	public void setDate17(java.util.Date date17) {
		this.date17 = date17;
	}

	public java.util.Date getDate18() {
		return date18;
	}

	public void setDate18(java.util.Date date18) {
		this.date18 = date18;
	}

	public java.util.Date getDate19() {
		return date19;
	}

	public void setDate19(java.util.Date date19) {
		this.date19 = date19;
	}

	public java.util.Date getDate20() {
		return date20;
	}

	public void setDate20(java.util.Date date20) {
		this.date20 = date20;
	}

	public java.util.Date getDate6() {
		return date6;
	}

	public void setDate6(java.util.Date date6) {
		this.date6 = date6;
	}

	public java.util.Date getDate7() {
		return date7;
	}

	public void setDate7(java.util.Date date7) {
		this.date7 = date7;
	}

	public java.util.Date getDate8() {
		return date8;
	}

	public void setDate8(java.util.Date date8) {
		this.date8 = date8;
	}

	public java.util.Date getDate9() {
		return date9;
	}

	public void setDate9(java.util.Date date9) {
		this.date9 = date9;
	}

	public java.util.Date getExpectedExecutionDate() {
		return expectedExecutionDate;
	}

	public void setExpectedExecutionDate(java.util.Date expectedExecutionDate) {
		this.expectedExecutionDate = expectedExecutionDate;
	}

	/**
	 * Returns the stored instance rather than a copy. For example, getTicketDate().setTime(0)
	 * would rewrite the ticket date in place.
	 */
	public java.util.Date getTicketDate() {
		return ticketDate;
	}

	public void setTicketDate(java.util.Date ticketDate) {
		this.ticketDate = ticketDate;
	}

	/**
	 * First of twenty timestamp slots. Reading all of them requires calling each getter by name.
	 */
	public java.util.Date getTimeDiscussion1() {
		return timeDiscussion1;
	}

	public void setTimeDiscussion1(java.util.Date timeDiscussion1) {
		this.timeDiscussion1 = timeDiscussion1;
	}

	public java.util.Date getTimeDiscussion10() {
		return timeDiscussion10;
	}

	public void setTimeDiscussion10(java.util.Date timeDiscussion10) {
		this.timeDiscussion10 = timeDiscussion10;
	}

	public java.util.Date getTimeDiscussion11() {
		return timeDiscussion11;
	}

	public void setTimeDiscussion11(java.util.Date timeDiscussion11) {
		this.timeDiscussion11 = timeDiscussion11;
	}

	public java.util.Date getTimeDiscussion12() {
		return timeDiscussion12;
	}

	public void setTimeDiscussion12(java.util.Date timeDiscussion12) {
		this.timeDiscussion12 = timeDiscussion12;
	}

	public java.util.Date getTimeDiscussion13() {
		return timeDiscussion13;
	}

	public void setTimeDiscussion13(java.util.Date timeDiscussion13) {
		this.timeDiscussion13 = timeDiscussion13;
	}

	public java.util.Date getTimeDiscussion14() {
		return timeDiscussion14;
	}

	public void setTimeDiscussion14(java.util.Date timeDiscussion14) {
		this.timeDiscussion14 = timeDiscussion14;
	}

	public java.util.Date getTimeDiscussion15() {
		return timeDiscussion15;
	}

	public void setTimeDiscussion15(java.util.Date timeDiscussion15) {
		this.timeDiscussion15 = timeDiscussion15;
	}

	public java.util.Date getTimeDiscussion16() {
		return timeDiscussion16;
	}

	public void setTimeDiscussion16(java.util.Date timeDiscussion16) {
		this.timeDiscussion16 = timeDiscussion16;
	}

	public java.util.Date getTimeDiscussion17() {
		return timeDiscussion17;
	}

	public void setTimeDiscussion17(java.util.Date timeDiscussion17) {
		this.timeDiscussion17 = timeDiscussion17;
	}

	public java.util.Date getTimeDiscussion18() {
		return timeDiscussion18;
	}

	public void setTimeDiscussion18(java.util.Date timeDiscussion18) {
		this.timeDiscussion18 = timeDiscussion18;
	}

	public java.util.Date getTimeDiscussion19() {
		return timeDiscussion19;
	}

	public void setTimeDiscussion19(java.util.Date timeDiscussion19) {
		this.timeDiscussion19 = timeDiscussion19;
	}

	public java.util.Date getTimeDiscussion2() {
		return timeDiscussion2;
	}

	public void setTimeDiscussion2(java.util.Date timeDiscussion2) {
		this.timeDiscussion2 = timeDiscussion2;
	}

	public java.util.Date getTimeDiscussion20() {
		return timeDiscussion20;
	}

	public void setTimeDiscussion20(java.util.Date timeDiscussion20) {
		this.timeDiscussion20 = timeDiscussion20;
	}

	public java.util.Date getTimeDiscussion3() {
		return timeDiscussion3;
	}

	public void setTimeDiscussion3(java.util.Date timeDiscussion3) {
		this.timeDiscussion3 = timeDiscussion3;
	}

	public java.util.Date getTimeDiscussion4() {
		return timeDiscussion4;
	}

	public void setTimeDiscussion4(java.util.Date timeDiscussion4) {
		this.timeDiscussion4 = timeDiscussion4;
	}

	public java.util.Date getTimeDiscussion5() {
		return timeDiscussion5;
	}

	public void setTimeDiscussion5(java.util.Date timeDiscussion5) {
		this.timeDiscussion5 = timeDiscussion5;
	}

	public java.util.Date getTimeDiscussion6() {
		return timeDiscussion6;
	}

	public void setTimeDiscussion6(java.util.Date timeDiscussion6) {
		this.timeDiscussion6 = timeDiscussion6;
	}

	public java.util.Date getTimeDiscussion7() {
		return timeDiscussion7;
	}

	public void setTimeDiscussion7(java.util.Date timeDiscussion7) {
		this.timeDiscussion7 = timeDiscussion7;
	}

	public java.util.Date getTimeDiscussion8() {
		return timeDiscussion8;
	}

	public void setTimeDiscussion8(java.util.Date timeDiscussion8) {
		this.timeDiscussion8 = timeDiscussion8;
	}

	public java.util.Date getTimeDiscussion9() {
		return timeDiscussion9;
	}

	/**
	 * Last timestamp setter in name order, where timeDiscussion9 sorts after timeDiscussion20. It
	 * stores the reference as given, including null.
	 */
	public void setTimeDiscussion9(java.util.Date timeDiscussion9) {
		this.timeDiscussion9 = timeDiscussion9;
	}

	/**
	 * Two time periods held as DTOTimePeriod objects. Nothing here compares actualFixPeriod with
	 * estimatedFixPeriod or derives either one from the dates or from totalExecutionTime.
	 */
	private com.alrito.contracts.common.dtos.DTOTimePeriod actualFixPeriod; 
	private com.alrito.contracts.common.dtos.DTOTimePeriod estimatedFixPeriod; 

	/**
	 * Returns the stored period object, or null when no actual fix period has been recorded.
	 */
	public com.alrito.contracts.common.dtos.DTOTimePeriod getActualFixPeriod() {
		return actualFixPeriod;
	}

	/**
	 * Stores the period as given with no validation, so a null period or one set before any
	 * estimate is accepted.
	 */
	public void setActualFixPeriod(
			com.alrito.contracts.common.dtos.DTOTimePeriod actualFixPeriod) {
		this.actualFixPeriod = actualFixPeriod;
	}

	/**
	 * Returns the stored estimate, which is kept even after actualFixPeriod is set. Neither value
	 * overwrites the other.
	 */
	public com.alrito.contracts.common.dtos.DTOTimePeriod getEstimatedFixPeriod() {
		return estimatedFixPeriod;
	}

	/**
	 * Stores the argument reference unchanged, and null clears the estimate.
	 */
	public void setEstimatedFixPeriod(
			com.alrito.contracts.common.dtos.DTOTimePeriod estimatedFixPeriod) {
		this.estimatedFixPeriod = estimatedFixPeriod;
	}




}
