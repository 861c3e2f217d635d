/*
 * Plain mutable bean for one offer: an id, descriptions in two languages and an image URL, with a
 * no-argument constructor and a getter and setter each.
 */
package com.alrito.erp.kitchen.dtos;

/** A currently valid offer of the app configuration. */
public class KitchenOffer {

	private String id;
	private String arDescription;
	private String enDescription;
	private String imageUrl;

	public KitchenOffer() {
	}

	/**
	 * The arguments follow field order, id, Arabic description, English description, image URL;
	 * all are strings, so swapping the two descriptions compiles and goes unnoticed.
	 */
	public KitchenOffer(String id, String arDescription, String enDescription, String imageUrl) {
		this.id = id;
		this.arDescription = arDescription;
		this.enDescription = enDescription;
		this.imageUrl = imageUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getArDescription() {
		return arDescription;
	}

	public void setArDescription(String arDescription) {
		this.arDescription = arDescription;
	}

	public String getEnDescription() {
		return enDescription;
	}

	public void setEnDescription(String enDescription) {
		this.enDescription = enDescription;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
