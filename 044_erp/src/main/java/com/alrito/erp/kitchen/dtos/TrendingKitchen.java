/*
 * Plain mutable bean for one kitchen: an id, names in two languages and five image URLs, with a
 * no-argument constructor and a getter and setter for every field. Nothing is validated, so any
 * field may be null.
 */
package com.alrito.erp.kitchen.dtos;

/** A trending kitchen of the app configuration, with the download URLs of its five images. */
public class TrendingKitchen {

	private String id;
	private String arName;
	private String enName;
	/**
	 * Five fixed image fields rather than a list: a kitchen with fewer images leaves the rest
	 * null, and there is no place for a sixth.
	 */
	private String image1Url;
	private String image2Url;
	private String image3Url;
	private String image4Url;
	private String image5Url;

	public TrendingKitchen() {
	}

	/**
	 * Eight string arguments in field order, id, Arabic name, English name, then images 1 to 5;
	 * since all are strings, a misordered call compiles and stores values in the wrong fields.
	 */
	public TrendingKitchen(String id, String arName, String enName, String image1Url, String image2Url, String image3Url, String image4Url, String image5Url) {
		this.id = id;
		this.arName = arName;
		this.enName = enName;
		this.image1Url = image1Url;
		this.image2Url = image2Url;
		this.image3Url = image3Url;
		this.image4Url = image4Url;
		this.image5Url = image5Url;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getArName() {
		return arName;
	}

	public void setArName(String arName) {
		this.arName = arName;
	}

	public String getEnName() {
		return enName;
	}

	public void setEnName(String enName) {
		this.enName = enName;
	}

	public String getImage1Url() {
		return image1Url;
	}

	public void setImage1Url(String image1Url) {
		this.image1Url = image1Url;
	}

	public String getImage2Url() {
		return image2Url;
	}

	public void setImage2Url(String image2Url) {
		this.image2Url = image2Url;
	}

	public String getImage3Url() {
		return image3Url;
	}

	public void setImage3Url(String image3Url) {
		this.image3Url = image3Url;
	}

	public String getImage4Url() {
		return image4Url;
	}

	public void setImage4Url(String image4Url) {
		this.image4Url = image4Url;
	}

	public String getImage5Url() {
		return image5Url;
	}

	public void setImage5Url(String image5Url) {
		this.image5Url = image5Url;
	}
}
