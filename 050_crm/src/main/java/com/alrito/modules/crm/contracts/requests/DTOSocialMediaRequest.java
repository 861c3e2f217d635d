/*
 * Bundles parameters for social media operations: a user and access token, subscriber and page
 * ids, lead ids, a date range, and a webhook payload with its signature and verify token. Every
 * field is optional at this level and is stored exactly as set, with no decoding, validation or
 * defaults.
 */
package com.alrito.modules.crm.contracts.requests;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class DTOSocialMediaRequest implements Serializable {
	
	private Long userId;
	private String userAccessToken;
	private String socialMediaSubscriberId;
	private String pageId;
	/**
	 * The setter keeps the caller's list reference, so later changes to that list show through
	 * getLeadsIds.
	 */
	private List<Long> leadsIds;
	
	/**
	 * Date is mutable, and both dates are stored and returned as the same objects; nothing here
	 * checks that fromDate comes before toDate.
	 */
	private Date fromDate;
	private Date toDate;
	/**
	 * Kept as text; nothing in this class decodes the payload or checks it against the signature
	 * or the verify token.
	 */
	private String webhookPayloadBase64;
	private String webhookSignature;
	private String webhookVerifyToken;
	
	public String getWebhookPayloadBase64() {
		return webhookPayloadBase64;
	}
	public void setWebhookPayloadBase64(String webhookPayloadBase64) {
		this.webhookPayloadBase64 = webhookPayloadBase64;
	}
	public String getWebhookSignature() {
		return webhookSignature;
	}
	public void setWebhookSignature(String webhookSignature) {
		this.webhookSignature = webhookSignature;
	}
	public String getWebhookVerifyToken() {
		return webhookVerifyToken;
	}
	public void setWebhookVerifyToken(String webhookVerifyToken) {
		this.webhookVerifyToken = webhookVerifyToken;
	}
	public  Date getFromDate() {
		return fromDate;
	}
	public  void setFromDate(Date fromDate) {
		this.fromDate = fromDate;
	}
	public Date getToDate() {
		return toDate;
	}
	public void setToDate(Date toDate) {
		this.toDate = toDate;
	}
	public List<Long> getLeadsIds() {
		return leadsIds;
	}
	public void setLeadsIds(List<Long> leadsIds) {
		this.leadsIds = leadsIds;
	}
	public String getSocialMediaSubscriberId() {
		return socialMediaSubscriberId;
	}
	public void setSocialMediaSubscriberId(String socialMediaSubscriberId) {
		this.socialMediaSubscriberId = socialMediaSubscriberId;
	}
	public Long getUserId() {
		return userId;
	}
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	public String getUserAccessToken() {
		return userAccessToken;
	}
	public void setUserAccessToken(String userAccessToken) {
		this.userAccessToken = userAccessToken;
	}
	public String getPageId() {
		return pageId;
	}
	public void setPageId(String pageId) {
		this.pageId = pageId;
	}
}
