/*
 * Groups template references named by online payment outcome: payment, success, error, bad
 * transaction, expired link, totally paid and unsupported type. It also holds one Boolean flag.
 * Values are only stored and returned through getter and setter pairs bound to XML, and none
 * defaults to another.
 */
package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTODefaultOnlinePaymentTemplatesResponse implements Serializable {

	/**
	 * Each reference starts null; this class has no fallback, so a caller that needs one when a
	 * template is missing must supply it.
	 */
	private EntityReferenceData badTransactionTemplate;
	private EntityReferenceData errorTemplate;
	private EntityReferenceData expiredLinkTemplate;
	/**
	 * Unlike every other field here this is a nullable Boolean, so it holds a yes, no or unset
	 * value rather than a template reference.
	 */
	private Boolean notFoundDocumentTemplate;
	private EntityReferenceData paymentTemplate;
	private EntityReferenceData successTemplate;
	private EntityReferenceData totallyPaidTemplate;
	private EntityReferenceData typeNotSupportedForPaymentTemplate;

	public EntityReferenceData getBadTransactionTemplate() {
		return badTransactionTemplate;
	}

	public void setBadTransactionTemplate(EntityReferenceData badTransactionTemplate) {
		this.badTransactionTemplate = badTransactionTemplate;
	}

	public EntityReferenceData getErrorTemplate() {
		return errorTemplate;
	}

	public void setErrorTemplate(EntityReferenceData errorTemplate) {
		this.errorTemplate = errorTemplate;
	}

	public EntityReferenceData getExpiredLinkTemplate() {
		return expiredLinkTemplate;
	}

	public void setExpiredLinkTemplate(EntityReferenceData expiredLinkTemplate) {
		this.expiredLinkTemplate = expiredLinkTemplate;
	}

	/**
	 * Returns the boxed value, so a null reaches callers unchanged when the flag was never set.
	 */
	public Boolean getNotFoundDocumentTemplate() {
		return notFoundDocumentTemplate;
	}

	public void setNotFoundDocumentTemplate(Boolean notFoundDocumentTemplate) {
		this.notFoundDocumentTemplate = notFoundDocumentTemplate;
	}

	public EntityReferenceData getPaymentTemplate() {
		return paymentTemplate;
	}

	public void setPaymentTemplate(EntityReferenceData paymentTemplate) {
		this.paymentTemplate = paymentTemplate;
	}

	public EntityReferenceData getSuccessTemplate() {
		return successTemplate;
	}

	public void setSuccessTemplate(EntityReferenceData successTemplate) {
		this.successTemplate = successTemplate;
	}

	public EntityReferenceData getTotallyPaidTemplate() {
		return totallyPaidTemplate;
	}

	public void setTotallyPaidTemplate(EntityReferenceData totallyPaidTemplate) {
		this.totallyPaidTemplate = totallyPaidTemplate;
	}

	public EntityReferenceData getTypeNotSupportedForPaymentTemplate() {
		return typeNotSupportedForPaymentTemplate;
	}

	public void setTypeNotSupportedForPaymentTemplate(EntityReferenceData typeNotSupportedForPaymentTemplate) {
		this.typeNotSupportedForPaymentTemplate = typeNotSupportedForPaymentTemplate;
	}
}
