/*
 * Describes an external repair document on top of the DocumentFileDTO base. It holds four line
 * lists (repair details, payment lines, scheduled payment lines and external payment lines), an
 * invoice money value and six attachments. It also holds references named supplier, subsidiary,
 * purchasesMan, paymentTemplate, taxPlan and ref6 to ref10, plus three tax flags, a due date,
 * description6 to description10 and a ledger transaction request id. Nothing is computed: every
 * value is held as set and returned as is. Each field has both a getter and a setter, which JAXB
 * property access turns into one XML property.
 */
package com.alrito.modules.srvcenter.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.contracts.common.dtos.DocumentFileDTO;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOInvoiceMoney;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCExRepPaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCExRepScheduledPayLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCExRpExteranlPaymentLine;
import com.alrito.modules.srvcenter.contracts.details.DTOSrvCExternalRepairLine;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSrvCExternalRepair extends DocumentFileDTO implements Serializable {

	/**
	 * The four lists are created empty with each object, so their getters return null only after a
	 * setter was passed null.
	 */
	private List<DTOSrvCExRepPaymentLine> paymentLines = new ArrayList<DTOSrvCExRepPaymentLine>();	
	private List<DTOSrvCExRepScheduledPayLine> scheduleLines = new ArrayList<DTOSrvCExRepScheduledPayLine>();	
	private List<DTOSrvCExRpExteranlPaymentLine> externalPaymentLines = new ArrayList<DTOSrvCExRpExteranlPaymentLine>();	
	private List<DTOSrvCExternalRepairLine> details = new ArrayList<DTOSrvCExternalRepairLine>();	
	/**
	 * Every non-list field below starts as null and stays so until its setter runs.
	 */
	private DTOInvoiceMoney money;
	/**
	 * The six attachment slots, attachment and attachment1 to attachment5, are each set and read
	 * on their own, with nothing tying them together.
	 */
	private DTOLargeData attachment;
	private DTOLargeData attachment1;
	private DTOLargeData attachment2;
	private DTOLargeData attachment3;
	private DTOLargeData attachment4;
	private DTOLargeData attachment5;
	private EntityReferenceData paymentTemplate;
	private EntityReferenceData purchasesMan;
	/**
	 * Under JAXB property access, getRef10 and setRef10 form a property named ref10 by the bean
	 * naming rule, and the same holds for ref6 to ref9.
	 */
	private EntityReferenceData ref10;
	private EntityReferenceData ref6;
	private EntityReferenceData ref7;
	private EntityReferenceData ref8;
	private EntityReferenceData ref9;
	private EntityReferenceData subsidiary;
	private EntityReferenceData supplier;
	private EntityReferenceData taxPlan;
	/**
	 * These Boolean wrappers allow a third state, null, which they hold until set. Unboxing one
	 * into a boolean while it is still null throws NullPointerException.
	 */
	private Boolean allowEditingHdrTaxInDetails;
	private Boolean modifiableTax;
	private Boolean taxable;
	/**
	 * java.util.Date is mutable and is stored and returned without copying, so changing the Date a
	 * caller passed in or got back also changes this due date.
	 */
	private Date dueDate;
	private String description10;
	private String description6;
	private String description7;
	private String description8;
	private String description9;
	private String ledgerTransReqId;

	public GeneratedDTOSrvCExternalRepair() {
		super();   
	}

	// getters ------------------------------------------------
		public Boolean getAllowEditingHdrTaxInDetails(){
			return this.allowEditingHdrTaxInDetails;
		}
		public Boolean getModifiableTax(){
			return this.modifiableTax;
		}
		public Boolean getTaxable(){
			return this.taxable;
		}
		


		/**
		 * Returns the held DTOInvoiceMoney object itself; this class does not compute or check any
		 * amount.
		 */
		public DTOInvoiceMoney getMoney(){
			return this.money;
		}

		public DTOLargeData getAttachment(){
			return this.attachment;
		}
		public DTOLargeData getAttachment1(){
			return this.attachment1;
		}
		public DTOLargeData getAttachment2(){
			return this.attachment2;
		}
		public DTOLargeData getAttachment3(){
			return this.attachment3;
		}
		public DTOLargeData getAttachment4(){
			return this.attachment4;
		}
		public DTOLargeData getAttachment5(){
			return this.attachment5;
		}
		public Date getDueDate(){
			return this.dueDate;
		}
		public EntityReferenceData getPaymentTemplate(){
			return this.paymentTemplate;
		}
		public EntityReferenceData getPurchasesMan(){
			return this.purchasesMan;
		}
		public EntityReferenceData getRef10(){
			return this.ref10;
		}
		public EntityReferenceData getRef6(){
			return this.ref6;
		}
		public EntityReferenceData getRef7(){
			return this.ref7;
		}
		public EntityReferenceData getRef8(){
			return this.ref8;
		}
		public EntityReferenceData getRef9(){
			return this.ref9;
		}
		public EntityReferenceData getSubsidiary(){
			return this.subsidiary;
		}
		public EntityReferenceData getSupplier(){
			return this.supplier;
		}
		public EntityReferenceData getTaxPlan(){
			return this.taxPlan;
		}

		/**
		 * List getters return the stored lists themselves, so adding lines through
		 * getPaymentLines, for example, changes this document in place.
		 */
		public List<DTOSrvCExRepPaymentLine> getPaymentLines(){
			return this.paymentLines;
		}
		public List<DTOSrvCExRepScheduledPayLine> getScheduleLines(){
			return this.scheduleLines;
		}
		public List<DTOSrvCExRpExteranlPaymentLine> getExternalPaymentLines(){
			return this.externalPaymentLines;
		}
		public List<DTOSrvCExternalRepairLine> getDetails(){
			return this.details;
		}
		public String getDescription10(){
			return this.description10;
		}
		public String getDescription6(){
			return this.description6;
		}
		public String getDescription7(){
			return this.description7;
		}
		public String getDescription8(){
			return this.description8;
		}
		public String getDescription9(){
			return this.description9;
		}
		/**
		 * Returns the id as a plain String with no format check, and an empty string and null stay
		 * distinct values.
		 */
		public String getLedgerTransReqId(){
			return this.ledgerTransReqId;
		}

		//setters -------------------------------------------
		public void setAllowEditingHdrTaxInDetails(Boolean allowEditingHdrTaxInDetails){
			this.allowEditingHdrTaxInDetails = allowEditingHdrTaxInDetails;
		}
		public void setAttachment(DTOLargeData attachment){
			this.attachment = attachment;
		}
		public void setAttachment1(DTOLargeData attachment1){
			this.attachment1 = attachment1;
		}
		public void setAttachment2(DTOLargeData attachment2){
			this.attachment2 = attachment2;
		}
		public void setAttachment3(DTOLargeData attachment3){
			this.attachment3 = attachment3;
		}
		public void setAttachment4(DTOLargeData attachment4){
			this.attachment4 = attachment4;
		}
		public void setAttachment5(DTOLargeData attachment5){
			this.attachment5 = attachment5;
		}
		public void setDescription10(String description10){
			this.description10 = description10;
		}
		public void setDescription6(String description6){
			this.description6 = description6;
		}
		public void setDescription7(String description7){
			this.description7 = description7;
		}
		public void setDescription8(String description8){
			this.description8 = description8;
		}
		public void setDescription9(String description9){
			this.description9 = description9;
		}
		/**
		 * List setters swap in the caller's reference instead of copying it, so both sides then
		 * share one list. A later setter call drops the earlier list entirely.
		 */
		public void setDetails(List<DTOSrvCExternalRepairLine> entities){
			this.details = entities;
		}
		public void setDueDate(Date dueDate){
			this.dueDate = dueDate;
		}
		public void setExternalPaymentLines(List<DTOSrvCExRpExteranlPaymentLine> entities){
			this.externalPaymentLines = entities;
		}
		public void setLedgerTransReqId(String ledgerTransReqId){
			this.ledgerTransReqId = ledgerTransReqId;
		}
		public void setModifiableTax(Boolean modifiableTax){
			this.modifiableTax = modifiableTax;
		}

		public void setMoney(DTOInvoiceMoney money){
			this.money = money;
		}
		public void setPaymentLines(List<DTOSrvCExRepPaymentLine> entities){
			this.paymentLines = entities;
		}
		public void setPaymentTemplate(EntityReferenceData paymentTemplate){
			this.paymentTemplate = paymentTemplate;
		}
		public void setPurchasesMan(EntityReferenceData purchasesMan){
			this.purchasesMan = purchasesMan;
		}
		public void setRef10(EntityReferenceData ref10){
			this.ref10 = ref10;
		}
		public void setRef6(EntityReferenceData ref6){
			this.ref6 = ref6;
		}
		public void setRef7(EntityReferenceData ref7){
			this.ref7 = ref7;
		}
		public void setRef8(EntityReferenceData ref8){
			this.ref8 = ref8;
		}
		public void setRef9(EntityReferenceData ref9){
			this.ref9 = ref9;
		}
		public void setScheduleLines(List<DTOSrvCExRepScheduledPayLine> entities){
			this.scheduleLines = entities;
		}
		public void setSubsidiary(EntityReferenceData subsidiary){
			this.subsidiary = subsidiary;
		}
		/**
		 * The parameter is named referenceData, but it is stored as the supplier reference like
		 * the other reference setters.
		 */
		public void setSupplier(EntityReferenceData referenceData){
			this.supplier = referenceData;
		}
		/**
		 * Setting taxPlan does not touch taxable, modifiableTax or allowEditingHdrTaxInDetails.
		 * Each tax value is set separately, and nothing here keeps them consistent.
		 */
		public void setTaxPlan(EntityReferenceData taxPlan){
			this.taxPlan = taxPlan;
		}
		public void setTaxable(Boolean taxable){
			this.taxable = taxable;
		}
}
