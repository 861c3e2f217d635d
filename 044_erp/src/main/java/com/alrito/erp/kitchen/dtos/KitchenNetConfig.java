/*
 * Gathers the content and settings a client app reads into one object: media URLs, lists of
 * offers, categories and catalogs, social links, images, reference ids and flags. Each update
 * method streams a list of CRM detail DTOs and maps every element into a lighter local type,
 * resolving media through KitchenUrlBuilder. It then passes the new list to the matching setter,
 * which replaces the old list outright. Offers are also filtered by their date window. The
 * reference-id update methods store an empty string when the reference is null or empty, and any
 * field never set stays null.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.erp.kitchen.utils.KitchenUrlBuilder;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetAppliance;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetBeforeAndAfter;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetBranchu650AndVisitCostLine;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetCatalogLine;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetCategory;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetFAQ;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetOffer;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetRefundPolicyLine;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetTrendingKitchen;

import java.util.Date;
import java.util.List;

public class KitchenNetConfig {

	private String splashVideoUrl;
	private String splashImageUrl;
	private String aboutCompanyUrlVideo;
	/**
	 * Holds only offers whose date window contained the moment of the last updateKitchenOffers
	 * call. The list is not checked again later, so an offer can expire while still held here.
	 */
	private List<KitchenOffer> kitchenOffers;
	private List<KitchenCategory> kitchenCategories;
	private List<TrendingKitchen> trendingKitchens;
	private List<KitchenBeforeAndAfter> beforeAndAfterList;
	/**
	 * Ids of the items the appliances point to, not ids of the appliance lines themselves.
	 */
	private List<String> appliancesIds;
	/**
	 * Stored as the CRM DTOs themselves with no mapping, unlike most list fields; the same holds
	 * for branchesAndVisitCost.
	 */
	private List<DTOKitchenNetFAQ> kitchenNetFAQS;
	private List<KitchenRefundPolicyLine> refundPolicyRules;
	private List<DTOKitchenNetBranchu650AndVisitCostLine> branchesAndVisitCost;
	private List<KitchenCatalog> catalogs;
	private String aboutCompanyArticle;
	private String facebookUrl;
	private String instagramUrl;
	private String tikTokUrl;
	private String snapChatUrl;
	private String onBoardingImage1;
	private String onBoardingImage2;
	private String onBoardingImage3;
	private String onBoardingImage4;
	private String loginImage;
	private String employeeLoginImage;
	/**
	 * Set to an empty string when an update method got no reference, and null only if nothing has
	 * set it; the same holds for otherBranchId and otherSectorId.
	 */
	private String crmQuestionairTemplateId;
	private String otherBranchId;
	private String otherSectorId;
	/**
	 * Boxed, so it is null when never set, and clients must handle null apart from false; the same
	 * holds for disableImagesShadow.
	 */
	private Boolean disableBiometricLoginForEmployee;
	private Boolean disableImagesShadow;

	public String getSplashVideoUrl() {
		return splashVideoUrl;
	}

	/**
	 * Resolves the URL from a CDN URL plus a large-data object through KitchenUrlBuilder, whereas
	 * the one-argument overload further down stores a ready string unchanged.
	 */
	public void setSplashVideoUrl(String cdnUrl, DTOLargeData video) {
		this.splashVideoUrl = KitchenUrlBuilder.extractImageOrVideoUrl(cdnUrl, video);
	}

	public String getAboutCompanyUrlVideo() {
		return aboutCompanyUrlVideo;
	}

	public void setAboutCompanyUrlVideo(String cdnUrl, DTOLargeData video) {
		this.aboutCompanyUrlVideo = KitchenUrlBuilder.extractImageOrVideoUrl(cdnUrl, video);
	}

	public List<KitchenOffer> getKitchenOffers() {
		return kitchenOffers;
	}

	/**
	 * Takes one Date before streaming so every offer is judged against the same instant. Keeps the
	 * offers that pass isOfferValid and maps each to its id, ar and en descriptions, and an image
	 * URL built from the offer's URL and image data. A null list throws NullPointerException at
	 * stream(), and the list stored from toList() is unmodifiable.
	 */
	public void updateKitchenOffers(List<DTOKitchenNetOffer> dtoKitchenOffers) {
		Date currentDate = new Date();
		setKitchenOffers(dtoKitchenOffers.stream().filter(offer -> this.isOfferValid(offer, currentDate))
				.map(offer -> new KitchenOffer(offer.getId(), offer.getArDescription(), offer.getEnDescription(),
						KitchenUrlBuilder.extractImageOrVideoUrl(offer.getOfferImageUrl(), offer.getOfferImage())))
				.toList());
	}

	public List<KitchenCategory> getKitchenCategories() {
		return kitchenCategories;
	}

	/**
	 * The stored id is the category's item section id, not the category's own, so a category whose
	 * getItemSection() returns null throws NullPointerException here. Titles pass through, and the
	 * image URL comes from the category's image URL and item-section image data.
	 */
	public void updateKitchenCategories(List<DTOKitchenNetCategory> dtoCategories) {
		setKitchenCategories(dtoCategories.stream()
				.map(category -> new KitchenCategory(
						category.getItemSection().getId(),
						category.getArTitle(),
						category.getEnTitle(),
						KitchenUrlBuilder.extractImageOrVideoUrl(
								category.getImageUrl(),
								category.getImageItemSection()
						)
				))
				.toList());
	}


	public List<TrendingKitchen> getTrendingKitchens() {
		return trendingKitchens;
	}

	/**
	 * Each of the five image slots goes through buildDownloadUrl on its own and keeps its
	 * position, image1 to image5, in the TrendingKitchen constructor.
	 */
	public void updateTrendingKitchens(List<DTOKitchenNetTrendingKitchen> dtoTrendingKitchens) {
		setTrendingKitchens(dtoTrendingKitchens.stream()
				.map(kitchen -> new TrendingKitchen(kitchen.getId(), kitchen.getArTrendingKitchenName(),
						kitchen.getEnTrendingKitchenName(), KitchenUrlBuilder.buildDownloadUrl(kitchen.getImage1()),
						KitchenUrlBuilder.buildDownloadUrl(kitchen.getImage2()),
						KitchenUrlBuilder.buildDownloadUrl(kitchen.getImage3()),
						KitchenUrlBuilder.buildDownloadUrl(kitchen.getImage4()),
						KitchenUrlBuilder.buildDownloadUrl(kitchen.getImage5())))
				.toList());
	}

	public List<KitchenBeforeAndAfter> getBeforeAndAfterList() {
		return beforeAndAfterList;
	}

	/**
	 * Before and after images are resolved independently, each from its own URL and large-data
	 * pair, and kept under the item's id.
	 */
	public void updateBeforeAndAfterList(List<DTOKitchenNetBeforeAndAfter> dtoBeforeAndAfter) {
		setBeforeAndAfterList(dtoBeforeAndAfter.stream()
				.map(item -> new KitchenBeforeAndAfter(item.getId(),
						KitchenUrlBuilder.extractImageOrVideoUrl(item.getBeforeImageUrl(), item.getBeforeImage()),
						KitchenUrlBuilder.extractImageOrVideoUrl(item.getAfterImageUrl(), item.getAfterImage())))
				.toList());
	}

	/**
	 * Both ends are inclusive to the millisecond. With fromDate at 100 and toDate at 200 (epoch
	 * milliseconds), instants 100 and 200 pass because before() and after() are false, but 201
	 * fails. A null fromDate or toDate makes the comparison throw.
	 */
	private boolean isOfferValid(DTOKitchenNetOffer offer, Date currentDate) {
		return !currentDate.before(offer.getFromDate()) && !currentDate.after(offer.getToDate());
	}

	public List<String> getAppliancesIds() {
		return appliancesIds;
	}

	public void updateAppliancesIds(List<DTOKitchenNetAppliance> appliances) {
		// Keeps only the id of each appliance's item, so getItem() returning null would throw
		// NullPointerException.
		setAppliancesIds(appliances.stream().map(l -> l.getItem().getId()).toList());
	}

	public List<DTOKitchenNetFAQ> getKitchenNetFAQS() {
		return kitchenNetFAQS;
	}

	public void setKitchenNetFAQS(List<DTOKitchenNetFAQ> kitchenNetFAQS) {
		this.kitchenNetFAQS = kitchenNetFAQS;
	}

	public String getAboutCompanyArticle() {
		return aboutCompanyArticle;
	}

	public void setAboutCompanyArticle(String aboutCompanyArticle) {
		this.aboutCompanyArticle = aboutCompanyArticle;
	}

	public String getFacebookUrl() {
		return facebookUrl;
	}

	public void setFacebookUrl(String facebookUrl) {
		this.facebookUrl = facebookUrl;
	}

	public String getInstagramUrl() {
		return instagramUrl;
	}

	public void setInstagramUrl(String instagramUrl) {
		this.instagramUrl = instagramUrl;
	}

	public String getTikTokUrl() {
		return tikTokUrl;
	}

	public void setTikTokUrl(String tikTokUrl) {
		this.tikTokUrl = tikTokUrl;
	}

	public List<KitchenRefundPolicyLine> getRefundPolicyRules() {
		return refundPolicyRules;
	}

	/**
	 * Only the ar and en content of each line is kept, and line order follows the input list.
	 */
	public void updateRefundPolicyRules(List<DTOKitchenNetRefundPolicyLine> refundPolicyRulesLines) {
		setRefundPolicyRules(refundPolicyRulesLines.stream()
				.map(l -> new KitchenRefundPolicyLine(l.getArContent(), l.getEnContent())).toList());
	}

	public String getSnapChatUrl() {
		return snapChatUrl;
	}

	public void setSnapChatUrl(String snapChatUrl) {
		this.snapChatUrl = snapChatUrl;
	}

	public String getOnBoardingImage1() {
		return onBoardingImage1;
	}

	public void setOnBoardingImage1(String onBoardingImage1) {
		this.onBoardingImage1 = onBoardingImage1;
	}

	public String getOnBoardingImage2() {
		return onBoardingImage2;
	}

	public void setOnBoardingImage2(String onBoardingImage2) {
		this.onBoardingImage2 = onBoardingImage2;
	}

	public String getOnBoardingImage3() {
		return onBoardingImage3;
	}

	public void setOnBoardingImage3(String onBoardingImage3) {
		this.onBoardingImage3 = onBoardingImage3;
	}

	public String getOnBoardingImage4() {
		return onBoardingImage4;
	}

	public void setOnBoardingImage4(String onBoardingImage4) {
		this.onBoardingImage4 = onBoardingImage4;
	}

	public List<DTOKitchenNetBranchu650AndVisitCostLine> getBranchesAndVisitCost() {
		return branchesAndVisitCost;
	}

	public void setBranchesAndVisitCost(List<DTOKitchenNetBranchu650AndVisitCostLine> branchesAndVisitCost) {
		this.branchesAndVisitCost = branchesAndVisitCost;
	}

	public List<KitchenCatalog> getCatalogs() {
		return catalogs;
	}

	/**
	 * The parameter shadows the field, so setCatalogs is what replaces the stored list. Image and
	 * PDF are each turned into download URLs by buildDownloadUrl.
	 */
	public void updateCatalogs(List<DTOKitchenNetCatalogLine> catalogs) {
		setCatalogs(catalogs.stream().map(catalog -> new KitchenCatalog(catalog.getArTitle(), catalog.getEnTitle(),
				KitchenUrlBuilder.buildDownloadUrl(catalog.getImage()),
				KitchenUrlBuilder.buildDownloadUrl(catalog.getPdf()))).toList());
	}

	public String getSplashImageUrl() {
		return splashImageUrl;
	}

	public void setSplashImageUrl(String splashImageUrl) {
		this.splashImageUrl = splashImageUrl;
	}

	public String getLoginImage() {
		return loginImage;
	}

	public void setLoginImage(String loginImage) {
		this.loginImage = loginImage;
	}

	public String getEmployeeLoginImage() {
		return employeeLoginImage;
	}

	public void setEmployeeLoginImage(String employeeLoginImage) {
		this.employeeLoginImage = employeeLoginImage;
	}

	public String getCrmQuestionairTemplateId() {
		return crmQuestionairTemplateId;
	}

	/**
	 * Uses ObjectChecker.isEmptyOrNull, so a null and an empty reference both store an empty
	 * string, and clients see an empty string rather than null for an unset template.
	 */
	public void updateCrmQuestionairTemplateId(EntityReferenceData crmQuestionairTemplate) {
		if (ObjectChecker.isEmptyOrNull(crmQuestionairTemplate)) {
			setCrmQuestionairTemplateId("");
		} else {
			setCrmQuestionairTemplateId(crmQuestionairTemplate.getId());
		}
	}

	public void setCrmQuestionairTemplateId(String crmQuestionairTemplate) {
		this.crmQuestionairTemplateId = crmQuestionairTemplate;
	}

	public String getOtherSectorId() {
		return otherSectorId;
	}

	public void setOtherSectorId(String otherSectorId) {
		this.otherSectorId = otherSectorId;
	}

	/**
	 * Follows the same empty-or-null rule as updateCrmQuestionairTemplateId.
	 */
	public void updateOtherSectorId(EntityReferenceData otherSector) {
		if (ObjectChecker.isEmptyOrNull(otherSector)) {
			setOtherSectorId("");
		} else {
			setOtherSectorId(otherSector.getId());
		}
	}

	public String getOtherBranchId() {
		return otherBranchId;
	}

	public void setOtherBranchId(String otherBranchId) {
		this.otherBranchId = otherBranchId;
	}

	/**
	 * Same rule: an empty or null branch reference stores an empty string.
	 */
	public void updateOtherBranchId(EntityReferenceData otherBranch) {
		if (ObjectChecker.isEmptyOrNull(otherBranch)) {
			setOtherBranchId("");
		} else {
			setOtherBranchId(otherBranch.getId());
		}
	}

	/**
	 * Stores the string as given with no KitchenUrlBuilder step; Java picks between this and the
	 * two-argument overload by argument count.
	 */
	public void setSplashVideoUrl(String splashVideoUrl) {
		this.splashVideoUrl = splashVideoUrl;
	}

	public void setAboutCompanyUrlVideo(String aboutCompanyUrlVideo) {
		this.aboutCompanyUrlVideo = aboutCompanyUrlVideo;
	}

	/**
	 * updateKitchenOffers stores its filtered list through this setter, so calling it directly
	 * skips the date filter.
	 */
	public void setKitchenOffers(List<KitchenOffer> kitchenOffers) {
		this.kitchenOffers = kitchenOffers;
	}

	public void setKitchenCategories(List<KitchenCategory> kitchenCategories) {
		this.kitchenCategories = kitchenCategories;
	}

	public void setTrendingKitchens(List<TrendingKitchen> trendingKitchens) {
		this.trendingKitchens = trendingKitchens;
	}

	public void setBeforeAndAfterList(List<KitchenBeforeAndAfter> beforeAndAfterList) {
		this.beforeAndAfterList = beforeAndAfterList;
	}

	/**
	 * updateAppliancesIds stores through this setter, so calling it directly skips the item-id
	 * mapping.
	 */
	public void setAppliancesIds(List<String> appliancesIds) {
		this.appliancesIds = appliancesIds;
	}

	public void setRefundPolicyRules(List<KitchenRefundPolicyLine> refundPolicyRules) {
		this.refundPolicyRules = refundPolicyRules;
	}

	public void setCatalogs(List<KitchenCatalog> catalogs) {
		this.catalogs = catalogs;
	}

	public Boolean getDisableBiometricLoginForEmployee() {
		return disableBiometricLoginForEmployee;
	}

	public void setDisableBiometricLoginForEmployee(Boolean disableBiometricLoginForEmployee) {
		this.disableBiometricLoginForEmployee = disableBiometricLoginForEmployee;
	}

	public Boolean getDisableImagesShadow() {
		return disableImagesShadow;
	}

	public void setDisableImagesShadow(Boolean disableImagesShadow) {
		this.disableImagesShadow = disableImagesShadow;
	}
}
