/*
 * Plain mutable bean for one image pair, with a no-argument constructor and a getter and setter
 * for every field.
 */
package com.alrito.erp.kitchen.dtos;

/** A before-and-after pair of images of the app configuration. */
public class KitchenBeforeAndAfter {

	private String id;
	private String beforeImageUrl;
	private String afterImageUrl;

	public KitchenBeforeAndAfter() {
	}

	/**
	 * The arguments follow field order, id then before URL then after URL; being all strings,
	 * swapped URLs compile and silently swap the two images.
	 */
	public KitchenBeforeAndAfter(String id, String beforeImageUrl, String afterImageUrl) {
		this.id = id;
		this.beforeImageUrl = beforeImageUrl;
		this.afterImageUrl = afterImageUrl;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getBeforeImageUrl() {
		return beforeImageUrl;
	}

	public void setBeforeImageUrl(String beforeImageUrl) {
		this.beforeImageUrl = beforeImageUrl;
	}

	public String getAfterImageUrl() {
		return afterImageUrl;
	}

	public void setAfterImageUrl(String afterImageUrl) {
		this.afterImageUrl = afterImageUrl;
	}
}
