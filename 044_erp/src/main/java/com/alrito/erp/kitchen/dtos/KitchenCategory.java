/*
 * Plain mutable bean for a category: an id, two titles and an image URL, with a no-argument
 * constructor and a getter and setter each.
 */
package com.alrito.erp.kitchen.dtos;

/** A kitchen category (item section) of the app configuration. */
public class KitchenCategory {

	private String id;
	private String arTitle;
	private String enTitle;
	private String imageUrl;

	public KitchenCategory() {
	}

	/**
	 * The arguments follow field order, id, Arabic title, English title, image URL; all are
	 * strings, so a misordered call still compiles.
	 */
	public KitchenCategory(String id, String arTitle, String enTitle, String imageUrl) {
		this.id = id;
		this.arTitle = arTitle;
		this.enTitle = enTitle;
		this.imageUrl = imageUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getArTitle() {
		return arTitle;
	}

	public void setArTitle(String arTitle) {
		this.arTitle = arTitle;
	}

	public String getEnTitle() {
		return enTitle;
	}

	public void setEnTitle(String enTitle) {
		this.enTitle = enTitle;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
