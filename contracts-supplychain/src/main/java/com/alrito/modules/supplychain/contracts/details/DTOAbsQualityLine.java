/*
 * Carries one quality-check line: a question with answers in text, number or reference form, the
 * previous answer in the same forms, two numbers with their operators, accepted, rejected and
 * default quantities, and item, date and dimension details. Every member except fetchItem is a
 * plain JAXB-bound property with no checks. The class therefore does not tie acceptedQty and
 * rejectedQty to quantity, and does not keep numberAnswer between leastNumber and largestNumber.
 * fetchItem is the only derived value: it unwraps the item reference and gives null when the
 * wrapper is absent.
 */
package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOInvItemRef;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOUserQuantity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAbsQualityLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * Plain BigDecimal, set independently of rejectedQty, defaultQty and the wrapped quantity; no
	 * sum or difference between them is kept here.
	 */
	private BigDecimal acceptedQty;
	/**
	 * Free-text answer. answerType is also a plain string, and the class itself never chooses
	 * among answer, numberAnswer and dateAnswer, so all three may be set at once or all left null.
	 */
	private String answer;
	private String answerType;
	private String checkResult;
	private String choices;
	/**
	 * Typed as an entity reference rather than a Date, as is datePreviousAnswer, unlike the Date
	 * fields further down.
	 */
	private EntityReferenceData dateAnswer;
	private EntityReferenceData datePreviousAnswer;
	private BigDecimal defaultQty;
	/**
	 * expiryDate, productionDate and retestDate each keep the caller's Date instance, so a later
	 * change to that object shows up on this line too.
	 */
	private Date expiryDate;
	private DTOInvItemRef item;
	/**
	 * Paired with largestOperator, as leastNumber is with leastOperator. The class stores both
	 * pairs but compares nothing against them, so an out-of-range numberAnswer is accepted as is.
	 */
	private BigDecimal largestNumber;
	private EntityReferenceData largestOperator;
	private BigDecimal leastNumber;
	private EntityReferenceData leastOperator;
	private BigDecimal numberAnswer;
	private BigDecimal numberPreviousAnswer;
	/**
	 * Boxed Integer, so an unset sequence stays null rather than 0; unboxing it into an int while
	 * it is unset throws NullPointerException.
	 */
	private Integer operationSeq;
	private String previousAnswer;
	private Date productionDate;
	private EntityReferenceData qualityCheckList;
	private EntityReferenceData qualityEngineer;
	/**
	 * Wrapped user quantity, held apart from the BigDecimal quantity fields above; nothing derives
	 * one from the other.
	 */
	private DTOUserQuantity quantity;
	private String question;
	private EntityReferenceData questionClassification;
	private EntityReferenceData reference;
	private BigDecimal rejectedQty;
	private String remark;
	private Date retestDate;
	private DTOItemSpecificDimensions specificDimensions;
	private EntityReferenceData technicalSpecifications;
	private String text1;
	private String text2;
	private String text3;

	public BigDecimal getAcceptedQty() {
		return acceptedQty;
	}

	public void setAcceptedQty(BigDecimal acceptedQty) {
		this.acceptedQty = acceptedQty;
	}

	public String getAnswer() {
		return answer;
	}

	public void setAnswer(String answer) {
		this.answer = answer;
	}

	public String getAnswerType() {
		return answerType;
	}

	public void setAnswerType(String answerType) {
		this.answerType = answerType;
	}

	public String getCheckResult() {
		return checkResult;
	}

	public void setCheckResult(String checkResult) {
		this.checkResult = checkResult;
	}

	public String getChoices() {
		return choices;
	}

	public void setChoices(String choices) {
		this.choices = choices;
	}

	public EntityReferenceData getDateAnswer() {
		return dateAnswer;
	}

	public void setDateAnswer(EntityReferenceData dateAnswer) {
		this.dateAnswer = dateAnswer;
	}

	public EntityReferenceData getDatePreviousAnswer() {
		return datePreviousAnswer;
	}

	public void setDatePreviousAnswer(EntityReferenceData datePreviousAnswer) {
		this.datePreviousAnswer = datePreviousAnswer;
	}

	public BigDecimal getDefaultQty() {
		return defaultQty;
	}

	public void setDefaultQty(BigDecimal defaultQty) {
		this.defaultQty = defaultQty;
	}

	public Date getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate) {
		this.expiryDate = expiryDate;
	}

	public DTOInvItemRef getItem() {
		return item;
	}

	public void setItem(DTOInvItemRef item) {
		this.item = item;
	}

	public BigDecimal getLargestNumber() {
		return largestNumber;
	}

	public void setLargestNumber(BigDecimal largestNumber) {
		this.largestNumber = largestNumber;
	}

	public EntityReferenceData getLargestOperator() {
		return largestOperator;
	}

	public void setLargestOperator(EntityReferenceData largestOperator) {
		this.largestOperator = largestOperator;
	}

	public BigDecimal getLeastNumber() {
		return leastNumber;
	}

	public void setLeastNumber(BigDecimal leastNumber) {
		this.leastNumber = leastNumber;
	}

	public EntityReferenceData getLeastOperator() {
		return leastOperator;
	}

	public void setLeastOperator(EntityReferenceData leastOperator) {
		this.leastOperator = leastOperator;
	}

	public BigDecimal getNumberAnswer() {
		return numberAnswer;
	}

	public void setNumberAnswer(BigDecimal numberAnswer) {
		this.numberAnswer = numberAnswer;
	}

	public BigDecimal getNumberPreviousAnswer() {
		return numberPreviousAnswer;
	}

	public void setNumberPreviousAnswer(BigDecimal numberPreviousAnswer) {
		this.numberPreviousAnswer = numberPreviousAnswer;
	}

	public Integer getOperationSeq() {
		return operationSeq;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}

	public String getPreviousAnswer() {
		return previousAnswer;
	}

	public void setPreviousAnswer(String previousAnswer) {
		this.previousAnswer = previousAnswer;
	}

	public Date getProductionDate() {
		return productionDate;
	}

	public void setProductionDate(Date productionDate) {
		this.productionDate = productionDate;
	}

	public EntityReferenceData getQualityCheckList() {
		return qualityCheckList;
	}

	public void setQualityCheckList(EntityReferenceData qualityCheckList) {
		this.qualityCheckList = qualityCheckList;
	}

	public EntityReferenceData getQualityEngineer() {
		return qualityEngineer;
	}

	public void setQualityEngineer(EntityReferenceData qualityEngineer) {
		this.qualityEngineer = qualityEngineer;
	}

	public DTOUserQuantity getQuantity() {
		return quantity;
	}

	public void setQuantity(DTOUserQuantity quantity) {
		this.quantity = quantity;
	}

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public EntityReferenceData getQuestionClassification() {
		return questionClassification;
	}

	public void setQuestionClassification(EntityReferenceData questionClassification) {
		this.questionClassification = questionClassification;
	}

	public EntityReferenceData getReference() {
		return reference;
	}

	public void setReference(EntityReferenceData reference) {
		this.reference = reference;
	}

	public BigDecimal getRejectedQty() {
		return rejectedQty;
	}

	public void setRejectedQty(BigDecimal rejectedQty) {
		this.rejectedQty = rejectedQty;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getRetestDate() {
		return retestDate;
	}

	public void setRetestDate(Date retestDate) {
		this.retestDate = retestDate;
	}

	public DTOItemSpecificDimensions getSpecificDimensions() {
		return specificDimensions;
	}

	public void setSpecificDimensions(DTOItemSpecificDimensions specificDimensions) {
		this.specificDimensions = specificDimensions;
	}

	public EntityReferenceData getTechnicalSpecifications() {
		return technicalSpecifications;
	}

	public void setTechnicalSpecifications(EntityReferenceData technicalSpecifications) {
		this.technicalSpecifications = technicalSpecifications;
	}

	public String getText1() {
		return text1;
	}

	public void setText1(String text1) {
		this.text1 = text1;
	}

	public String getText2() {
		return text2;
	}

	public void setText2(String text2) {
		this.text2 = text2;
	}

	public String getText3() {
		return text3;
	}

	public void setText3(String text3) {
		this.text3 = text3;
	}

	/**
	 * Null-safe unwrap of the item wrapper: returns null when item is unset, otherwise whatever
	 * the DTOInvItemRef holds as its item, which may itself be null. Example: after setItem(null),
	 * fetchItem() returns null instead of throwing; with an item set, it returns item.getItem()
	 * unchanged.
	 */
	public EntityReferenceData fetchItem() {
		return getItem() == null ? null : getItem().getItem();
	}
}
