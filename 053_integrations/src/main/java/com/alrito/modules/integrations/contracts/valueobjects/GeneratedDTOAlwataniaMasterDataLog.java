/*
 * Holds one Alwatania master data log record: references to a config and to the sent record, the
 * master data type, a code, the request body and the response text. It also holds the HTTP status,
 * a success flag, an alwataniaId, a createdOnAlwatania flag, the send date and the record's update
 * date at sending. The abstract class only stores these through getter and setter pairs, which
 * JAXB binds under property access.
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
public abstract class GeneratedDTOAlwataniaMasterDataLog extends DTOLocalEntity implements Serializable {
	/**
	 * Both flags and httpStatus are boxed, so each is null until set. Unboxing such a null, as in
	 * if (getSuccess()), throws NullPointerException.
	 */
	private Boolean createdOnAlwatania;
	private Boolean success;
	/**
	 * Both dates are mutable java.util.Date objects stored and returned by the same reference, so
	 * changing a returned Date also alters this log.
	 */
	private Date recordUpdateDateWhenSent;
	private Date sendDate;
	private EntityReferenceData config;
	private EntityReferenceData sentRecord;
	private Integer httpStatus;
	private String alwataniaId;
	private String code;
	private String masterDataType;
	private String requestBody;
	private String response;

	public Boolean getCreatedOnAlwatania() {
		return createdOnAlwatania;
	}

	public Boolean getSuccess() {
		return success;
	}

	public Date getRecordUpdateDateWhenSent() {
		return recordUpdateDateWhenSent;
	}

	public Date getSendDate() {
		return sendDate;
	}

	public EntityReferenceData getConfig() {
		return config;
	}

	public EntityReferenceData getSentRecord() {
		return sentRecord;
	}

	public Integer getHttpStatus() {
		return httpStatus;
	}

	public String getAlwataniaId() {
		return alwataniaId;
	}

	public String getCode() {
		return code;
	}

	public String getMasterDataType() {
		return masterDataType;
	}

	public String getRequestBody() {
		return requestBody;
	}

	public String getResponse() {
		return response;
	}

	public void setAlwataniaId(String alwataniaId) {
		this.alwataniaId = alwataniaId;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setConfig(EntityReferenceData config) {
		this.config = config;
	}

	public void setCreatedOnAlwatania(Boolean createdOnAlwatania) {
		this.createdOnAlwatania = createdOnAlwatania;
	}

	public void setHttpStatus(Integer httpStatus) {
		this.httpStatus = httpStatus;
	}

	public void setMasterDataType(String masterDataType) {
		this.masterDataType = masterDataType;
	}

	public void setRecordUpdateDateWhenSent(Date recordUpdateDateWhenSent) {
		this.recordUpdateDateWhenSent = recordUpdateDateWhenSent;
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

	public void setSentRecord(EntityReferenceData sentRecord) {
		this.sentRecord = sentRecord;
	}

	public void setSuccess(Boolean success) {
		this.success = success;
	}
}
