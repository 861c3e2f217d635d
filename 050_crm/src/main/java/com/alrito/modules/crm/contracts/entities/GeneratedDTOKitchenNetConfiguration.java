/*
 * Holds an application configuration record as a plain bean with no logic of its own: ten detail
 * lists, three Boolean switches, one dimensions value, nine DTOLargeData media slots, fourteen
 * entity references and eleven strings. Data enters and leaves only through the public
 * getter/setter pairs. JAXB reads and writes those pairs because of the PROPERTY access type, and
 * Java serialization copies the fields. The object itself is the only state. The lists start empty
 * and every other field starts null. No call order is needed, but a list setter replaces the list
 * that the matching getter returns from then on.
 */
package com.alrito.modules.crm.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOGenericDimensions;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetAppliance;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetBeforeAndAfter;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetBranchu650AndVisitCostLine;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetCatalogLine;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetCategory;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetChatConfigLine;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetFAQ;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetOffer;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetRefundPolicyLine;
import com.alrito.modules.crm.contracts.details.DTOKitchenNetTrendingKitchen;

import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * With PROPERTY access JAXB binds the getter/setter pairs, not the private fields, and takes
 * element names from the bean property names. Renaming getSortItemBy/setSortItemBy therefore
 * changes the element from sortItemBy, and payloads using the old name no longer fill the field.
 */
@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
public abstract class GeneratedDTOKitchenNetConfiguration extends DTOAbsAppConfiguration implements Serializable {
	/**
	 * The lists are created empty, so a fresh instance reports an empty list rather than null.
	 * This lasts only until a setter passes null or another list.
	 */
	private List<DTOKitchenNetAppliance> appliances = new ArrayList<>();
	private List<DTOKitchenNetBeforeAndAfter> kitchenBeforeAndAfterList = new ArrayList<>();
	private List<DTOKitchenNetBranchu650AndVisitCostLine> branchesAndVisitCost = new ArrayList<>();
	private List<DTOKitchenNetCatalogLine> catalogs = new ArrayList<>();
	private List<DTOKitchenNetCategory> kitchenCategories = new ArrayList<>();
	private List<DTOKitchenNetChatConfigLine> chatConfigLines = new ArrayList<>();
	private List<DTOKitchenNetFAQ> kitchenNetFAQS = new ArrayList<>();
	private List<DTOKitchenNetOffer> kitchenOffers = new ArrayList<>();
	private List<DTOKitchenNetRefundPolicyLine> refundPolicyRules = new ArrayList<>();
	private List<DTOKitchenNetTrendingKitchen> trendingKitchens = new ArrayList<>();
	/**
	 * These are Boolean wrappers, so each switch has three states: true, false, or null when never
	 * set. Code such as if (getDisableImagesShadow()) unboxes a null and throws
	 * NullPointerException, so a test like Boolean.TRUE.equals(...) treats the unset state as
	 * false.
	 */
	private Boolean disableBiometricLoginForEmployee;
	private Boolean disableImagesShadow;
	private Boolean enableHyperPayLiveMode;
	/**
	 * The dimensions value stays null until set, and callers must check for that before reading
	 * it.
	 */
	private DTOGenericDimensions dimensions;
	/**
	 * Each media slot is a separate field that stays null until set. The four onboarding images
	 * are four numbered fields rather than a list, so adding a fifth needs a new field plus its
	 * own getter/setter pair.
	 */
	private DTOLargeData aboutCompanyVideo;
	private DTOLargeData kitchenNetEmployeeLoginImage;
	private DTOLargeData kitchenNetLoginImage;
	private DTOLargeData kitchenNetOnBoardingImage1;
	private DTOLargeData kitchenNetOnBoardingImage2;
	private DTOLargeData kitchenNetOnBoardingImage3;
	private DTOLargeData kitchenNetOnBoardingImage4;
	private DTOLargeData splashImage;
	private DTOLargeData splashVideo;
	/**
	 * These references are stored exactly as given. Nothing here checks that they are non-null or
	 * that they point at an existing record.
	 */
	private EntityReferenceData bankAccountForTransfer;
	private EntityReferenceData currency;
	private EntityReferenceData guestLoginCustomer;
	private EntityReferenceData itemClassFilterCriteria;
	private EntityReferenceData itemFilterCriteria;
	private EntityReferenceData kitchenDesignTemplate;
	private EntityReferenceData measurementVisitFilterCriteria;
	private EntityReferenceData otherBranch;
	private EntityReferenceData otherSector;
	/**
	 * The five price classifier slots are independent of each other. Any subset may be null, and
	 * nothing here requires lower numbers to be filled before higher ones.
	 */
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	/**
	 * Strings are stored as given, with no trimming and no format or URL checks. An empty string
	 * and null therefore stay distinct values here.
	 */
	private String aboutCompanyArticle;
	private String aboutCompanyCDNURl;
	private String hyperPayAccessToken;
	private String hyperPayApplePayEntityId;
	private String hyperPayCardEntityId;
	private String kitchenNetFacebookURL;
	private String kitchenNetInstagramURL;
	private String kitchenNetSnapChatUrl;
	private String kitchenNetTikTokURL;
	/**
	 * sortItemBy is free text, and no list of allowed values is enforced here. Whatever a caller
	 * sets is what readers get back.
	 */
	private String sortItemBy;
	private String splashVideoCDNURL;

	/**
	 * Each getter returns its field directly, so an unset field comes back as null rather than a
	 * default value.
	 */
	public Boolean getDisableBiometricLoginForEmployee() {
		return this.disableBiometricLoginForEmployee;
	}

	public Boolean getDisableImagesShadow() {
		return this.disableImagesShadow;
	}

	public Boolean getEnableHyperPayLiveMode() {
		return this.enableHyperPayLiveMode;
	}

	/**
	 * The returned object is the one held here, not a copy. Changing it through the returned
	 * reference changes this configuration too.
	 */
	public DTOGenericDimensions getDimensions() {
		return this.dimensions;
	}

	public DTOLargeData getAboutCompanyVideo() {
		return this.aboutCompanyVideo;
	}

	public DTOLargeData getKitchenNetEmployeeLoginImage() {
		return this.kitchenNetEmployeeLoginImage;
	}

	public DTOLargeData getKitchenNetLoginImage() {
		return this.kitchenNetLoginImage;
	}

	public DTOLargeData getKitchenNetOnBoardingImage1() {
		return this.kitchenNetOnBoardingImage1;
	}

	public DTOLargeData getKitchenNetOnBoardingImage2() {
		return this.kitchenNetOnBoardingImage2;
	}

	public DTOLargeData getKitchenNetOnBoardingImage3() {
		return this.kitchenNetOnBoardingImage3;
	}

	public DTOLargeData getKitchenNetOnBoardingImage4() {
		return this.kitchenNetOnBoardingImage4;
	}

	public DTOLargeData getSplashImage() {
		return this.splashImage;
	}

	public DTOLargeData getSplashVideo() {
		return this.splashVideo;
	}

	public EntityReferenceData getBankAccountForTransfer() {
		return this.bankAccountForTransfer;
	}

	public EntityReferenceData getCurrency() {
		return this.currency;
	}

	public EntityReferenceData getGuestLoginCustomer() {
		return this.guestLoginCustomer;
	}

	public EntityReferenceData getItemClassFilterCriteria() {
		return this.itemClassFilterCriteria;
	}

	public EntityReferenceData getItemFilterCriteria() {
		return this.itemFilterCriteria;
	}

	public EntityReferenceData getKitchenDesignTemplate() {
		return this.kitchenDesignTemplate;
	}

	public EntityReferenceData getMeasurementVisitFilterCriteria() {
		return this.measurementVisitFilterCriteria;
	}

	public EntityReferenceData getOtherBranch() {
		return this.otherBranch;
	}

	public EntityReferenceData getOtherSector() {
		return this.otherSector;
	}

	public EntityReferenceData getPriceClassifier1() {
		return this.priceClassifier1;
	}

	public EntityReferenceData getPriceClassifier2() {
		return this.priceClassifier2;
	}

	public EntityReferenceData getPriceClassifier3() {
		return this.priceClassifier3;
	}

	public EntityReferenceData getPriceClassifier4() {
		return this.priceClassifier4;
	}

	public EntityReferenceData getPriceClassifier5() {
		return this.priceClassifier5;
	}

	/**
	 * The live list is returned, so a caller's add or remove on it changes this object's state
	 * directly. This holds for each list getter below.
	 */
	public List<DTOKitchenNetAppliance> getAppliances() {
		return this.appliances;
	}

	public List<DTOKitchenNetBeforeAndAfter> getKitchenBeforeAndAfterList() {
		return this.kitchenBeforeAndAfterList;
	}

	/**
	 * The element type name is used as it stands. This getter follows the same live-list rule as
	 * getAppliances.
	 */
	public List<DTOKitchenNetBranchu650AndVisitCostLine> getBranchesAndVisitCost() {
		return this.branchesAndVisitCost;
	}

	public List<DTOKitchenNetCatalogLine> getCatalogs() {
		return this.catalogs;
	}

	public List<DTOKitchenNetCategory> getKitchenCategories() {
		return this.kitchenCategories;
	}

	public List<DTOKitchenNetChatConfigLine> getChatConfigLines() {
		return this.chatConfigLines;
	}

	/**
	 * JavaBeans naming lowercases only the first letter of what follows "get". Here that gives the
	 * property name kitchenNetFAQS, which is also the XML element name.
	 */
	public List<DTOKitchenNetFAQ> getKitchenNetFAQS() {
		return this.kitchenNetFAQS;
	}

	public List<DTOKitchenNetOffer> getKitchenOffers() {
		return this.kitchenOffers;
	}

	public List<DTOKitchenNetRefundPolicyLine> getRefundPolicyRules() {
		return this.refundPolicyRules;
	}

	public List<DTOKitchenNetTrendingKitchen> getTrendingKitchens() {
		return this.trendingKitchens;
	}

	public String getAboutCompanyArticle() {
		return this.aboutCompanyArticle;
	}

	/**
	 * The derived property name is aboutCompanyCDNURl, with the trailing lowercase l kept.
	 * External documents must match that spelling exactly.
	 */
	public String getAboutCompanyCDNURl() {
		return this.aboutCompanyCDNURl;
	}

	public String getHyperPayAccessToken() {
		return this.hyperPayAccessToken;
	}

	public String getHyperPayApplePayEntityId() {
		return this.hyperPayApplePayEntityId;
	}

	public String getHyperPayCardEntityId() {
		return this.hyperPayCardEntityId;
	}

	public String getKitchenNetFacebookURL() {
		return this.kitchenNetFacebookURL;
	}

	public String getKitchenNetInstagramURL() {
		return this.kitchenNetInstagramURL;
	}

	/**
	 * The property names keep their mixed casing: kitchenNetSnapChatUrl here and
	 * kitchenNetTikTokURL in the next getter. A client using the other casing would not match.
	 */
	public String getKitchenNetSnapChatUrl() {
		return this.kitchenNetSnapChatUrl;
	}

	public String getKitchenNetTikTokURL() {
		return this.kitchenNetTikTokURL;
	}

	public String getSortItemBy() {
		return this.sortItemBy;
	}

	public String getSplashVideoCDNURL() {
		return this.splashVideoCDNURL;
	}

	/**
	 * Setters store the argument as is, with no null check, copy or validation. A later getter
	 * returns exactly what was passed.
	 */
	public void setAboutCompanyArticle(String aboutCompanyArticle) {
		this.aboutCompanyArticle = aboutCompanyArticle;
	}

	public void setAboutCompanyCDNURl(String aboutCompanyCDNURl) {
		this.aboutCompanyCDNURl = aboutCompanyCDNURl;
	}

	public void setAboutCompanyVideo(DTOLargeData aboutCompanyVideo) {
		this.aboutCompanyVideo = aboutCompanyVideo;
	}

	/**
	 * The caller's list reference is kept, not copied, so later changes the caller makes show
	 * through getAppliances. Passing List.of(...) makes any later add on getAppliances() throw
	 * UnsupportedOperationException. Passing null makes the getter return null and drops the
	 * empty-list default.
	 */
	public void setAppliances(List<DTOKitchenNetAppliance> appliances) {
		this.appliances = appliances;
	}

	public void setBankAccountForTransfer(EntityReferenceData bankAccountForTransfer) {
		this.bankAccountForTransfer = bankAccountForTransfer;
	}

	/**
	 * The same reference-keeping rule as setAppliances applies here and to the other list setters.
	 */
	public void setBranchesAndVisitCost(List<DTOKitchenNetBranchu650AndVisitCostLine> branchesAndVisitCost) {
		this.branchesAndVisitCost = branchesAndVisitCost;
	}

	public void setCatalogs(List<DTOKitchenNetCatalogLine> catalogs) {
		this.catalogs = catalogs;
	}

	public void setChatConfigLines(List<DTOKitchenNetChatConfigLine> chatConfigLines) {
		this.chatConfigLines = chatConfigLines;
	}

	public void setCurrency(EntityReferenceData currency) {
		this.currency = currency;
	}

	public void setDimensions(DTOGenericDimensions dimensions) {
		this.dimensions = dimensions;
	}

	public void setDisableBiometricLoginForEmployee(Boolean disableBiometricLoginForEmployee) {
		this.disableBiometricLoginForEmployee = disableBiometricLoginForEmployee;
	}

	public void setDisableImagesShadow(Boolean disableImagesShadow) {
		this.disableImagesShadow = disableImagesShadow;
	}

	/**
	 * Passing null is allowed and returns this switch to its unset third state. Readers then see
	 * neither true nor false.
	 */
	public void setEnableHyperPayLiveMode(Boolean enableHyperPayLiveMode) {
		this.enableHyperPayLiveMode = enableHyperPayLiveMode;
	}

	public void setGuestLoginCustomer(EntityReferenceData guestLoginCustomer) {
		this.guestLoginCustomer = guestLoginCustomer;
	}

	public void setHyperPayAccessToken(String hyperPayAccessToken) {
		this.hyperPayAccessToken = hyperPayAccessToken;
	}

	public void setHyperPayApplePayEntityId(String hyperPayApplePayEntityId) {
		this.hyperPayApplePayEntityId = hyperPayApplePayEntityId;
	}

	public void setHyperPayCardEntityId(String hyperPayCardEntityId) {
		this.hyperPayCardEntityId = hyperPayCardEntityId;
	}

	public void setItemClassFilterCriteria(EntityReferenceData itemClassFilterCriteria) {
		this.itemClassFilterCriteria = itemClassFilterCriteria;
	}

	public void setItemFilterCriteria(EntityReferenceData itemFilterCriteria) {
		this.itemFilterCriteria = itemFilterCriteria;
	}

	public void setKitchenBeforeAndAfterList(List<DTOKitchenNetBeforeAndAfter> kitchenBeforeAndAfterList) {
		this.kitchenBeforeAndAfterList = kitchenBeforeAndAfterList;
	}

	public void setKitchenCategories(List<DTOKitchenNetCategory> kitchenCategories) {
		this.kitchenCategories = kitchenCategories;
	}

	public void setKitchenDesignTemplate(EntityReferenceData kitchenDesignTemplate) {
		this.kitchenDesignTemplate = kitchenDesignTemplate;
	}

	public void setKitchenNetEmployeeLoginImage(DTOLargeData kitchenNetEmployeeLoginImage) {
		this.kitchenNetEmployeeLoginImage = kitchenNetEmployeeLoginImage;
	}

	public void setKitchenNetFAQS(List<DTOKitchenNetFAQ> kitchenNetFAQS) {
		this.kitchenNetFAQS = kitchenNetFAQS;
	}

	public void setKitchenNetFacebookURL(String kitchenNetFacebookURL) {
		this.kitchenNetFacebookURL = kitchenNetFacebookURL;
	}

	public void setKitchenNetInstagramURL(String kitchenNetInstagramURL) {
		this.kitchenNetInstagramURL = kitchenNetInstagramURL;
	}

	public void setKitchenNetLoginImage(DTOLargeData kitchenNetLoginImage) {
		this.kitchenNetLoginImage = kitchenNetLoginImage;
	}

	/**
	 * The onboarding slots are set independently. Setting slot 3 while slots 1 and 2 stay null is
	 * accepted, so readers must check each slot on its own.
	 */
	public void setKitchenNetOnBoardingImage1(DTOLargeData kitchenNetOnBoardingImage1) {
		this.kitchenNetOnBoardingImage1 = kitchenNetOnBoardingImage1;
	}

	public void setKitchenNetOnBoardingImage2(DTOLargeData kitchenNetOnBoardingImage2) {
		this.kitchenNetOnBoardingImage2 = kitchenNetOnBoardingImage2;
	}

	public void setKitchenNetOnBoardingImage3(DTOLargeData kitchenNetOnBoardingImage3) {
		this.kitchenNetOnBoardingImage3 = kitchenNetOnBoardingImage3;
	}

	public void setKitchenNetOnBoardingImage4(DTOLargeData kitchenNetOnBoardingImage4) {
		this.kitchenNetOnBoardingImage4 = kitchenNetOnBoardingImage4;
	}

	public void setKitchenNetSnapChatUrl(String kitchenNetSnapChatUrl) {
		this.kitchenNetSnapChatUrl = kitchenNetSnapChatUrl;
	}

	public void setKitchenNetTikTokURL(String kitchenNetTikTokURL) {
		this.kitchenNetTikTokURL = kitchenNetTikTokURL;
	}

	public void setKitchenOffers(List<DTOKitchenNetOffer> kitchenOffers) {
		this.kitchenOffers = kitchenOffers;
	}

	public void setMeasurementVisitFilterCriteria(EntityReferenceData measurementVisitFilterCriteria) {
		this.measurementVisitFilterCriteria = measurementVisitFilterCriteria;
	}

	public void setOtherBranch(EntityReferenceData otherBranch) {
		this.otherBranch = otherBranch;
	}

	public void setOtherSector(EntityReferenceData otherSector) {
		this.otherSector = otherSector;
	}

	/**
	 * Each classifier setter touches only its own slot. Clearing one with null leaves the other
	 * four unchanged.
	 */
	public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}

	public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}

	public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}

	public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}

	public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}

	/**
	 * The rule list replaces the previous one whole. Earlier entries are not merged with the new
	 * list.
	 */
	public void setRefundPolicyRules(List<DTOKitchenNetRefundPolicyLine> refundPolicyRules) {
		this.refundPolicyRules = refundPolicyRules;
	}

	public void setSortItemBy(String sortItemBy) {
		this.sortItemBy = sortItemBy;
	}

	public void setSplashImage(DTOLargeData splashImage) {
		this.splashImage = splashImage;
	}

	public void setSplashVideo(DTOLargeData splashVideo) {
		this.splashVideo = splashVideo;
	}

	/**
	 * This URL string and the splashVideo large-data slot are separate fields. Setting one does
	 * not clear or update the other.
	 */
	public void setSplashVideoCDNURL(String splashVideoCDNURL) {
		this.splashVideoCDNURL = splashVideoCDNURL;
	}

	/**
	 * As with the other list setters, the caller's list becomes the one getTrendingKitchens
	 * returns.
	 */
	public void setTrendingKitchens(List<DTOKitchenNetTrendingKitchen> trendingKitchens) {
		this.trendingKitchens = trendingKitchens;
	}



}
