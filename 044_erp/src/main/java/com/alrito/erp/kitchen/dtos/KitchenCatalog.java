/*
 * Plain mutable bean holding a catalog's two titles and two URLs, with a no-argument constructor
 * and a getter and setter for each field, none of them checked.
 */
package com.alrito.erp.kitchen.dtos;

/** A catalog of the app configuration: its image and PDF download URLs. */
public class KitchenCatalog {

	private String arTitle;
	private String enTitle;
	private String imageUrl;
	private String pdfUrl;

	public KitchenCatalog() {
	}

	/**
	 * The arguments follow field order, Arabic title before English, then image and PDF; all are
	 * strings, so a reversed pair compiles and swaps them.
	 */
	public KitchenCatalog(String arTitle, String enTitle, String imageUrl, String pdfUrl) {
		this.arTitle = arTitle;
		this.enTitle = enTitle;
		this.imageUrl = imageUrl;
		this.pdfUrl = pdfUrl;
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

	public String getPdfUrl() {
		return pdfUrl;
	}

	public void setPdfUrl(String pdfUrl) {
		this.pdfUrl = pdfUrl;
	}
}
