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

	private String branchAddress;
	private EntityReferenceData branchFaceBookLink;
	private EntityReferenceData branchLocationLink;
	private String branchName;
	private String branchPhone;
	private EntityReferenceData branchTelegramLink;
	private EntityReferenceData branchWhatsAppLink;
	private EntityReferenceData branchYoutubeLink;
	private EntityReferenceData country;

	public String getBranchAddress() {
		return branchAddress;
	}

	public void setBranchAddress(String branchAddress) {
		this.branchAddress = branchAddress;
	}

	public EntityReferenceData getBranchFaceBookLink() {
		return branchFaceBookLink;
	}

	public void setBranchFaceBookLink(EntityReferenceData branchFaceBookLink) {
		this.branchFaceBookLink = branchFaceBookLink;
	}

	public EntityReferenceData getBranchLocationLink() {
		return branchLocationLink;
	}

	public void setBranchLocationLink(EntityReferenceData branchLocationLink) {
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

	public EntityReferenceData getBranchTelegramLink() {
		return branchTelegramLink;
	}

	public void setBranchTelegramLink(EntityReferenceData branchTelegramLink) {
		this.branchTelegramLink = branchTelegramLink;
	}

	public EntityReferenceData getBranchWhatsAppLink() {
		return branchWhatsAppLink;
	}

	public void setBranchWhatsAppLink(EntityReferenceData branchWhatsAppLink) {
		this.branchWhatsAppLink = branchWhatsAppLink;
	}

	public EntityReferenceData getBranchYoutubeLink() {
		return branchYoutubeLink;
	}

	public void setBranchYoutubeLink(EntityReferenceData branchYoutubeLink) {
		this.branchYoutubeLink = branchYoutubeLink;
	}

	public EntityReferenceData getCountry() {
		return country;
	}

	public void setCountry(EntityReferenceData country) {
		this.country = country;
	}
}
