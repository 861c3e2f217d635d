/*
 * Holds one Alwatania invoice log record: references to a config and a document, an invoice type,
 * code and serial number, and the request body. It also holds the HTTP status, response text,
 * success flag and send date. The abstract class only stores and returns these through getter and
 * setter pairs, which JAXB binds under property access, and it derives nothing.
 */
package com.alrito.modules.integrations.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.Date;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOAlwataniaInvoiceLog extends DTOLocalEntity implements Serializable {
	/**
	 * success and httpStatus are set separately, and nothing here keeps them consistent. A record
	 * can therefore hold success true with any status, or leave either one null.
	 */
	private Boolean success;
	private Date sendDate;
	private EntityReferenceData config;
	private EntityReferenceData document;
	private Integer httpStatus;
	private String code;
	private String invoiceType;
	/**
	 * requestBody and response are kept whole as plain Strings; this class neither trims nor
	 * parses them.
	 */
	private String requestBody;
	private String response;
	private String serialNo;

	public Boolean getSuccess() {
		return success;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public EntityReferenceData getConfig() {
		return config;
	}

	public EntityReferenceData getDocument() {
		return document;
	}

	public Integer getHttpStatus() {
		return httpStatus;
	}

	public String getCode() {
		return code;
	}

	public String getInvoiceType() {
		return invoiceType;
	}

	public String getRequestBody() {
		return requestBody;
	}

	public String getResponse() {
		return response;
	}

	public String getSerialNo() {
		return serialNo;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setConfig(EntityReferenceData config) {
		this.config = config;
	}

	public void setDocument(EntityReferenceData document) {
		this.document = document;
	}

	public void setHttpStatus(Integer httpStatus) {
		this.httpStatus = httpStatus;
	}

	public void setInvoiceType(String invoiceType) {
		this.invoiceType = invoiceType;
	}

	public void setRequestBody(String requestBody) {
		this.requestBody = requestBody;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public void setSendDate(Date sendDate) {
		this.sendDate = sendDate;
	}

	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}
}
