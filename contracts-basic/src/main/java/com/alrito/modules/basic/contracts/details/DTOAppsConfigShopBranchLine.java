/*
 * Holds one shop branch's contact data: a name, an address, a phone number, five link strings and
 * a country reference. Every setter stores its argument directly, with no format, length or null
 * checks.
 */
package com.alrito.modules.basic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTODetailLineWithAdditional;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOAppsConfigShopBranchLine extends DTODetailLineWithAdditional implements Serializable {

	/**
	 * The address, phone and link strings are not validated. An empty string, a malformed link or
	 * null is kept exactly as passed.
	 */
	private String branchAddress;
	private String branchFaceBookLink;
	private String branchLocationLink;
	private String branchName;
	private String branchPhone;
	private String branchTelegramLink;
	private String branchWhatsAppLink;
	private String branchYoutubeLink;
	/**
	 * Here country is an EntityReferenceData, while DTOAppsConfigShopCountryLine holds country as
	 * a String. The two properties therefore cannot be compared directly.
	 */
	private EntityReferenceData country;

	/**
	 * Each getter returns the field as stored, so a link that was never set comes back as null,
	 * not as an empty string.
	 */
	public String getBranchAddress() {
		return branchAddress;
	}

	public void setBranchAddress(String branchAddress) {
		this.branchAddress = branchAddress;
	}

	public String getBranchFaceBookLink() {
		return branchFaceBookLink;
	}

	public void setBranchFaceBookLink(String branchFaceBookLink) {
		this.branchFaceBookLink = branchFaceBookLink;
	}

	public String getBranchLocationLink() {
		return branchLocationLink;
	}

	public void setBranchLocationLink(String branchLocationLink) {
		this.branchLocationLink = branchLocationLink;
	}

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getBranchPhone() {
		return branchPhone;
	}

	public void setBranchPhone(String branchPhone) {
		this.branchPhone = branchPhone;
	}

	public String getBranchTelegramLink() {
		return branchTelegramLink;
	}

	public void setBranchTelegramLink(String branchTelegramLink) {
		this.branchTelegramLink = branchTelegramLink;
	}

	public String getBranchWhatsAppLink() {
		return branchWhatsAppLink;
	}

	public void setBranchWhatsAppLink(String branchWhatsAppLink) {
		this.branchWhatsAppLink = branchWhatsAppLink;
	}

	public String getBranchYoutubeLink() {
		return branchYoutubeLink;
	}

	public void setBranchYoutubeLink(String branchYoutubeLink) {
		this.branchYoutubeLink = branchYoutubeLink;
	}

	public EntityReferenceData getCountry() {
		return country;
	}

	public void setCountry(EntityReferenceData country) {
		this.country = country;
	}
}
