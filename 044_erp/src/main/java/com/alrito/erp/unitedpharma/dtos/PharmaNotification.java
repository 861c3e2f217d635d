/*
 * Converts a user notification into a flat DTO. Text fields are copied, both dates become strings
 * through PharmaBaseEntity, a read flag is derived from the view date, and the owner and the
 * source definition are wrapped as references.
 */
package com.alrito.erp.unitedpharma.dtos;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOUserNotification;

public class PharmaNotification {
	private String namaId;
	private String subject;
	private String body;
	private String submittedOn;
	private String viewedOn;
	/**
	 * This is a primitive boolean, so a no-arg instance reads as unread.
	 */
	private boolean read;
	private String fcmGoesTo;
	private PharmaFileOrDocReference owner;
	private PharmaFileOrDocReference definition;
	
	public PharmaNotification() {
		super();
	}
	
	public PharmaNotification(DTOUserNotification notification) {
		setNamaId(notification.getId());
		setSubject(notification.getSubject());
		setBody(notification.getBody());
		setSubmittedOn(PharmaBaseEntity.convertDateToString(notification.getSubmittedOn()));
		setViewedOn(PharmaBaseEntity.convertDateToString(notification.getViewedOn()));
		// read is not copied from the source. It is true exactly when a view date is present, so
		// it always agrees with viewedOn.
		setRead(ObjectChecker.isNotEmptyOrNull(notification.getViewedOn()));
		setFcmGoesTo(notification.getFcmGoesTo());
		setOwner(new PharmaFileOrDocReference(notification.getOwner()));
		// The definition comes from the notification's createdFrom reference.
		setDefinition(new PharmaFileOrDocReference(notification.getCreatedFrom()));
	}
	
	
	public String getNamaId() {
		return namaId;
	}
	/**
	 * The parameter named id is stored as namaId.
	 */
	public void setNamaId(String id) {
		this.namaId = id;
	}
	public String getSubject() {
		return subject;
	}
	public void setSubject(String subject) {
		this.subject = subject;
	}
	public String getBody() {
		return body;
	}
	public void setBody(String body) {
		this.body = body;
	}
	public String getSubmittedOn() {
		return submittedOn;
	}
	public void setSubmittedOn(String submittedOn) {
		this.submittedOn = submittedOn;
	}
	public String getViewedOn() {
		return viewedOn;
	}
	public void setViewedOn(String viewedOn) {
		this.viewedOn = viewedOn;
	}
	public boolean isRead() {
		return read;
	}
	public void setRead(boolean read) {
		this.read = read;
	}
	public String getFcmGoesTo() {
		return fcmGoesTo;
	}
	public void setFcmGoesTo(String fcmGoesTo) {
		this.fcmGoesTo = fcmGoesTo;
	}

	public PharmaFileOrDocReference getOwner() {
		return owner;
	}

	public void setOwner(PharmaFileOrDocReference owner) {
		this.owner = owner;
	}

	public PharmaFileOrDocReference getDefinition() {
		return definition;
	}

	public void setDefinition(PharmaFileOrDocReference definition) {
		this.definition = definition;
	}
}
