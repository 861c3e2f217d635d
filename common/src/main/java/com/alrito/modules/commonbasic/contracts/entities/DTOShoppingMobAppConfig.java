/*
 * Configures the shopping app with a currency code, an invoice classification, five price
 * classifier references, and three lists of shopping lines for banners, new arrivals and slider
 * images. All members are plain bean properties bound to XML through property access, and the
 * lists hold the concrete shopping line type.
 */
package com.alrito.modules.commonbasic.contracts.entities;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.MasterFileDTO;
import com.alrito.modules.commonbasic.contracts.details.DTOAbsMobileShoppingLine;
import jakarta.xml.bind.annotation.XmlAccessType;
import jakarta.xml.bind.annotation.XmlAccessorType;
import jakarta.xml.bind.annotation.XmlRootElement;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@XmlRootElement
@XmlAccessorType(XmlAccessType.PROPERTY)
@SuppressWarnings("serial")
public class DTOShoppingMobAppConfig extends MasterFileDTO implements Serializable {

	/**
	 * Starts as an empty ArrayList, as do newArrivals and sliderImages, so a new object returns
	 * non-null lists until a setter stores null.
	 */
	private List<DTOAbsMobileShoppingLine> banners = new ArrayList<>();
	/**
	 * Plain text with no format check here.
	 */
	private String currencyCode;
	private EntityReferenceData invoiceClassification;
	private List<DTOAbsMobileShoppingLine> newArrivals = new ArrayList<>();
	/**
	 * Five separate classifier slots rather than a list; each is null until set and none depends
	 * on another.
	 */
	private EntityReferenceData priceClassifier1;
	private EntityReferenceData priceClassifier2;
	private EntityReferenceData priceClassifier3;
	private EntityReferenceData priceClassifier4;
	private EntityReferenceData priceClassifier5;
	private List<DTOAbsMobileShoppingLine> sliderImages = new ArrayList<>();

	public List<DTOAbsMobileShoppingLine> getBanners() {
		// Returns the stored list itself, as the other list getters do, so adding to or clearing
		// it changes this configuration directly.
		return banners;
	}

	public void setBanners(List<DTOAbsMobileShoppingLine> banners) {
		// Replaces the list reference without copying; later changes to the passed list show here,
		// and passing null makes getBanners return null.
		this.banners = banners;
	}

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public EntityReferenceData getInvoiceClassification() {
		return invoiceClassification;
	}

	public void setInvoiceClassification(EntityReferenceData invoiceClassification) {
		this.invoiceClassification = invoiceClassification;
	}

	public List<DTOAbsMobileShoppingLine> getNewArrivals() {
		return newArrivals;
	}

	public void setNewArrivals(List<DTOAbsMobileShoppingLine> newArrivals) {
		this.newArrivals = newArrivals;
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

	public List<DTOAbsMobileShoppingLine> getSliderImages() {
		return sliderImages;
	}

	public void setSliderImages(List<DTOAbsMobileShoppingLine> sliderImages) {
		this.sliderImages = sliderImages;
	}
}
