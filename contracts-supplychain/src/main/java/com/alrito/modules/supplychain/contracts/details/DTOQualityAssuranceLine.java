package com.alrito.modules.supplychain.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import com.alrito.contracts.common.dtos.SuggestionProvidedItem;
import com.alrito.modules.supplychain.contracts.valueobjects.DTOItemSpecificDimensions;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.math.BigDecimal;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOQualityAssuranceLine extends DTODetailLineWithAdditional implements Serializable {

	private BigDecimal acceptedQty;
	private String answer;
	private String answerType;
	private EntityReferenceData checkResult;
	private EntityReferenceData choices;
	private EntityReferenceData dateAnswer;
	private EntityReferenceData item;
	private Integer largestNumber;
	private EntityReferenceData largestOperator;
	private Integer leastNumber;
	private EntityReferenceData leastOperator;
	private EntityReferenceData numberAnswer;
	private Integer operationSeq;
	private EntityReferenceData qualityEngineer;
	private BigDecimal quantity;
	private SuggestionProvidedItem question;
	private EntityReferenceData questionClassification;
	private EntityReferenceData reference;
	private BigDecimal rejectedQty;
	private String remark;
	private DTOItemSpecificDimensions specificDimensions;
	private EntityReferenceData technicalSpecifications;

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

	public EntityReferenceData getCheckResult() {
		return checkResult;
	}

	public void setCheckResult(EntityReferenceData checkResult) {
		this.checkResult = checkResult;
	}

	public EntityReferenceData getChoices() {
		return choices;
	}

	public void setChoices(EntityReferenceData choices) {
		this.choices = choices;
	}

	public EntityReferenceData getDateAnswer() {
		return dateAnswer;
	}

	public void setDateAnswer(EntityReferenceData dateAnswer) {
		this.dateAnswer = dateAnswer;
	}

	public EntityReferenceData getItem() {
		return item;
	}

	public void setItem(EntityReferenceData item) {
		this.item = item;
	}

	public Integer getLargestNumber() {
		return largestNumber;
	}

	public void setLargestNumber(Integer largestNumber) {
		this.largestNumber = largestNumber;
	}

	public EntityReferenceData getLargestOperator() {
		return largestOperator;
	}

	public void setLargestOperator(EntityReferenceData largestOperator) {
		this.largestOperator = largestOperator;
	}

	public Integer getLeastNumber() {
		return leastNumber;
	}

	public void setLeastNumber(Integer leastNumber) {
		this.leastNumber = leastNumber;
	}

	public EntityReferenceData getLeastOperator() {
		return leastOperator;
	}

	public void setLeastOperator(EntityReferenceData leastOperator) {
		this.leastOperator = leastOperator;
	}

	public EntityReferenceData getNumberAnswer() {
		return numberAnswer;
	}

	public void setNumberAnswer(EntityReferenceData numberAnswer) {
		this.numberAnswer = numberAnswer;
	}

	public Integer getOperationSeq() {
		return operationSeq;
	}

	public void setOperationSeq(Integer operationSeq) {
		this.operationSeq = operationSeq;
	}

	public EntityReferenceData getQualityEngineer() {
		return qualityEngineer;
	}

	public void setQualityEngineer(EntityReferenceData qualityEngineer) {
		this.qualityEngineer = qualityEngineer;
	}

	public BigDecimal getQuantity() {
		return quantity;
	}

	public void setQuantity(BigDecimal quantity) {
		this.quantity = quantity;
	}

	public SuggestionProvidedItem getQuestion() {
		return question;
	}

	public void setQuestion(SuggestionProvidedItem question) {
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
}
