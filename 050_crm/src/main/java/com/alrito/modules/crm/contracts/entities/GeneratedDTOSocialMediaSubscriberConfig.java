/*
 * Carries a social media subscriber configuration as eight nullable String properties on top of
 * the inherited MasterFileDTO fields. Each property has a plain getter and setter pair that does
 * no validation or transformation. Because the class is abstract, a concrete subclass must exist
 * before an instance can be built or bound.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.contracts.common.dtos.MasterFileDTO;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;

/**
 * With PROPERTY access, JAXB binds through the public getter and setter pairs rather than the
 * private fields, so renaming a getter or setter changes the mapped property name.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOSocialMediaSubscriberConfig extends MasterFileDTO implements Serializable {

	/**
	 * Values are stored exactly as given; empty strings and null pass through unchanged.
	 */
	private String appId;
	private String appSecret;

	private String fieldsMap;

	private String finderQuery;

	private String longLivedPageAccessToken;
	private String pageId;
	private String saveLeadsAs;
	private String webhookVerifyToken;

	public String getAppId() {
		return appId;
	}

	public String getAppSecret() {
		return appSecret;
	}

	public String getFieldsMap() {
		return this.fieldsMap;
	}

	public String getFinderQuery() {
		return this.finderQuery;
	}

	public String getLongLivedPageAccessToken() {
		return longLivedPageAccessToken;
	}

	public String getPageId() {
		return pageId;
	}

	public String getSaveLeadsAs() {
		return saveLeadsAs;
	}

	public String getWebhookVerifyToken() {
		return webhookVerifyToken;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	public void setFieldsMap(String fieldsMap) {
		this.fieldsMap = fieldsMap;
	}

	public void setFinderQuery(String finderQuery) {
		this.finderQuery = finderQuery;
	}

	public void setLongLivedPageAccessToken(String longLivedPageAccessToken) {
		this.longLivedPageAccessToken = longLivedPageAccessToken;
	}

	public void setPageId(String pageId) {
		this.pageId = pageId;
	}

	public void setSaveLeadsAs(String saveLeadsAs) {
		this.saveLeadsAs = saveLeadsAs;
	}

	public void setWebhookVerifyToken(String webhookVerifyToken) {
		this.webhookVerifyToken = webhookVerifyToken;
	}

}
