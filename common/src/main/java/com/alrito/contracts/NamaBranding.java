/*
 * Serializable holder of a branding key and the application's Arabic and English names. Nothing is
 * checked. The empty constructor leaves all three fields null, and the other constructor sets them
 * in one step.
 */
package com.alrito.contracts;

import java.io.Serializable;

/** The product's branding: its key, and the application name in Arabic and English. */
public class NamaBranding implements Serializable {

	private String branding;
	private String applicationNameAr;
	private String applicationNameEn;

	public NamaBranding() {
	}

	public NamaBranding(String branding, String applicationNameAr, String applicationNameEn) {
		this.branding = branding;
		this.applicationNameAr = applicationNameAr;
		this.applicationNameEn = applicationNameEn;
	}

	public String getBranding() {
		return branding;
	}

	public void setBranding(String branding) {
		this.branding = branding;
	}

	public String getApplicationNameAr() {
		return applicationNameAr;
	}

	public void setApplicationNameAr(String applicationNameAr) {
		this.applicationNameAr = applicationNameAr;
	}

	public String getApplicationNameEn() {
		return applicationNameEn;
	}

	public void setApplicationNameEn(String applicationNameEn) {
		this.applicationNameEn = applicationNameEn;
	}
}
