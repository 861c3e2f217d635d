/*
 * Builds the settings and content a mobile shopping app reads: card height and contact phone from
 * a country configuration, plus currency, invoice and price classifiers and three lists of lines
 * from an optional app configuration. fromShoppingMobAppConfig is the entry point. It fills the
 * scalar fields, then hands each configured line list to copyLines. copyLines drops inactive lines
 * and resolves each line's item reference into a MobileMasterFileItem, using the country
 * configuration to pick the three level IDs. It also turns each line's attachment into a file ID.
 */
package com.alrito.erp.gui.core.server.mobile;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.NaMaMath;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTOLargeData;
import com.alrito.erp.gui.core.server.mobile.mobileentities.supplychain.MobileMasterFileItem;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.basic.contracts.valueobjects.DTOMobileShopCountryConfig;
import com.alrito.modules.commonbasic.contracts.details.DTOAbsMobileShoppingLine;
import com.alrito.modules.commonbasic.contracts.entities.DTOShoppingMobAppConfig;
import com.alrito.modules.supplychain.contracts.InvItemWS;
import com.alrito.modules.supplychain.contracts.entities.DTOInvItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class ShoppingMobileResponse implements Serializable {

	private String contactPhone;
	private Double itemCardHeight;
	private String level1ID;
	private String level2ID;
	private String level3ID;
	private String currencyCode;
	private EntityReferenceData invoiceClassification;
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;

	/**
	 * Lists start empty rather than null, so copyLines can add to them through the getters without
	 * creating them first.
	 */
	private List<MobileShoppingLine> banners = new ArrayList<>();

	private List<MobileShoppingLine> newArrivals = new ArrayList<>();
	private List<MobileShoppingLine> sliderImages = new ArrayList<>();

	public Double getItemCardHeight() {
		return itemCardHeight;
	}

	public void setItemCardHeight(Double itemCardHeight) {
		this.itemCardHeight = itemCardHeight;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getLevel1ID() {
		return level1ID;
	}

	public void setLevel1ID(String level1id) {
		level1ID = level1id;
	}

	public String getLevel2ID() {
		return level2ID;
	}

	public void setLevel2ID(String level2id) {
		level2ID = level2id;
	}

	public String getLevel3ID() {
		return level3ID;
	}

	public void setLevel3ID(String level3id) {
		level3ID = level3id;
	}
	
	public EntityReferenceData getInvoiceClassification() {
		return invoiceClassification;
	}
	
	public void setInvoiceClassification(EntityReferenceData invoiceClassification) {
		this.invoiceClassification = invoiceClassification;
	}
	
	public EntityReferenceData getPriceClassifier1() {
		return priceClassifier1;
	}
	
	public void setPriceClassifier1(EntityReferenceData priceClassifier1) {
		this.priceClassifier1 = priceClassifier1;
	}
	
	public EntityReferenceData getPriceClassifier2() {
		return priceClassifier2;
	}
	
	public void setPriceClassifier2(EntityReferenceData priceClassifier2) {
		this.priceClassifier2 = priceClassifier2;
	}
	
	public EntityReferenceData getPriceClassifier3() {
		return priceClassifier3;
	}
	
	public void setPriceClassifier3(EntityReferenceData priceClassifier3) {
		this.priceClassifier3 = priceClassifier3;
	}
	
	public EntityReferenceData getPriceClassifier4() {
		return priceClassifier4;
	}
	
	public void setPriceClassifier4(EntityReferenceData priceClassifier4) {
		this.priceClassifier4 = priceClassifier4;
	}
	
	public EntityReferenceData getPriceClassifier5() {
		return priceClassifier5;
	}
	
	public void setPriceClassifier5(EntityReferenceData priceClassifier5) {
		this.priceClassifier5 = priceClassifier5;
	}

	public List<MobileShoppingLine> getBanners() {
		return banners;
	}

	public void setBanners(List<MobileShoppingLine> banners) {
		this.banners = banners;
	}

	public List<MobileShoppingLine> getNewArrivals() {
		return newArrivals;
	}
	
	public String getCurrencyCode() {
		return currencyCode;
	}
	
	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setNewArrivals(List<MobileShoppingLine> newArrivals) {
		this.newArrivals = newArrivals;
	}

	public List<MobileShoppingLine> getSliderImages() {
		return sliderImages;
	}

	public void setSliderImages(List<MobileShoppingLine> sliderImages) {
		this.sliderImages = sliderImages;
	}

	/**
	 * A null countryConfig is not handled and fails on the first access. A null config returns a
	 * response with only card height and phone set and all three lists empty.
	 */
	public static ShoppingMobileResponse fromShoppingMobAppConfig(DTOMobileShopCountryConfig countryConfig, DTOShoppingMobAppConfig config) {
		ShoppingMobileResponse response = new ShoppingMobileResponse();
		// A missing card height becomes 0.0, so clients always receive a number.
		response.setItemCardHeight(NaMaMath.zeroIfNull(countryConfig.getItemCardHeight()).doubleValue());
		response.setContactPhone(countryConfig.getContactPhone());
		if (config == null)
			return response;
		response.setCurrencyCode(config.getCurrencyCode());
		response.setInvoiceClassification(config.getInvoiceClassification());
		response.setPriceClassifier1(config.getPriceClassifier1());
		response.setPriceClassifier2(config.getPriceClassifier2());
		response.setPriceClassifier3(config.getPriceClassifier3());
		response.setPriceClassifier4(config.getPriceClassifier4());
		response.setPriceClassifier5(config.getPriceClassifier5());
		// Each getter reference is passed as the target, so copyLines appends to this response's
		// own list. Lines keep their configured order, minus inactive ones.
		response.copyLines(response::getBanners, countryConfig, config.getBanners());
		response.copyLines(response::getNewArrivals, countryConfig, config.getNewArrivals());
		response.copyLines(response::getSliderImages, countryConfig, config.getSliderImages());
		return response;
	}

	/**
	 * Runs once per list. An inactive line (getInActive true) adds nothing, while a null or false
	 * flag counts as active.
	 */
	private <T extends DTOAbsMobileShoppingLine> void copyLines(Supplier<List<MobileShoppingLine>> supplier, DTOMobileShopCountryConfig countryConfig, List<T> lines) {
		for(DTOAbsMobileShoppingLine configLine : lines) {
			if (ObjectChecker.isTrue(configLine.getInActive()))
				continue;
			
			MobileShoppingLine line = MobileShoppingLine.create();
			// The line is appended before it is filled, so the list holds the same object that the
			// following calls populate.
			supplier.get().add(line);
			// A line without an item reference keeps the empty item info that
			// MobileShoppingLine.create produced.
			copyItemInfoFromInvItemRef(countryConfig, line.getItemInfo(), configLine.getItem());
			line.setDescription(configLine.getDescription());
			line.setAttachmentId(calcAttachmentId(configLine.fetchAttachment()));
		}
	}

	/**
	 * Returns "" when there is no attachment or no attachment info, so clients get an empty ID
	 * rather than null for lines without an image.
	 */
	private static String calcAttachmentId(DTOLargeData attachment) {
		if (attachment == null)
			return "";
		if (attachment.getAttachmentInfo() == null)
			return "";
		return attachment.getAttachmentInfo().getFileId();
	}

	/**
	 * Loads the full inventory item behind the reference and wraps it with its level 1, 2 and 3
	 * IDs, in that order.
	 */
	private void copyItemInfoFromInvItemRef(DTOMobileShopCountryConfig countryConfig, ItemInfoLine itemInfo, EntityReferenceData invItemRef) {
		if (invItemRef == null)
			return;

		DTOInvItem item = (DTOInvItem) ActionContextUtils.getReference(invItemRef, InvItemWS.class);
		itemInfo.setItem(new MobileMasterFileItem<>(item, 
				fetchLevelID(countryConfig, DTOMobileShopCountryConfig::getLevelOne, item),
				fetchLevelID(countryConfig, DTOMobileShopCountryConfig::getLevelTwo, item),
				fetchLevelID(countryConfig, DTOMobileShopCountryConfig::getLevelThree, item)
			));
	}

	/**
	 * The country configuration names which level each slot uses. If that name is empty the slot
	 * becomes "". For example, with levelTwo unset the second ID passed to MobileMasterFileItem is
	 * "", whatever the item holds.
	 */
	private String fetchLevelID(DTOMobileShopCountryConfig countryConfig, Function<DTOMobileShopCountryConfig, String> getter, DTOInvItem item) {
		String value = getter.apply(countryConfig);
		if (ObjectChecker.isEmptyOrNull(value))
			return "";
		return item.fetchLevelID(value);
	}
	
}
