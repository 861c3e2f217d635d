package com.alrito.modules.commonbasic.contracts.valueobjects;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLocalEntity;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOUserNotification extends DTOLocalEntity implements Serializable {

	private String body;
	private EntityReferenceData createdFrom;
	private String fcmGoesTo;
	private String id;
	private EntityReferenceData owner;
	private String subject;
	private java.util.Date submittedOn;
	private java.util.Date viewedOn;

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public EntityReferenceData getCreatedFrom() {
		return createdFrom;
	}

	public void setCreatedFrom(EntityReferenceData createdFrom) {
		this.createdFrom = createdFrom;
	}

	public String getFcmGoesTo() {
		return fcmGoesTo;
	}

	public void setFcmGoesTo(String fcmGoesTo) {
		this.fcmGoesTo = fcmGoesTo;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public EntityReferenceData getOwner() {
		return owner;
	}

	public void setOwner(EntityReferenceData owner) {
		this.owner = owner;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public java.util.Date getSubmittedOn() {
		return submittedOn;
	}

	public void setSubmittedOn(java.util.Date submittedOn) {
		this.submittedOn = submittedOn;
	}

	public java.util.Date getViewedOn() {
		return viewedOn;
	}

	public void setViewedOn(java.util.Date viewedOn) {
		this.viewedOn = viewedOn;
	}
}
