package com.alrito.common.constants;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * A translation kept in the back-end's database: a text in Arabic and English, whether it replaces the
 * text where it occurs inside other texts, and its order among translators.
 */
public class DBTranslationResp implements Serializable {

	private static final long serialVersionUID = 1L;
	private String arabic;
	private String english;
	private Boolean replacements;
	private BigDecimal order;

	public String getArabic() {
		return arabic;
	}

	public void setArabic(String arabic) {
		this.arabic = arabic;
	}

	public String getEnglish() {
		return english;
	}

	public void setEnglish(String english) {
		this.english = english;
	}

	public Boolean getReplacements() {
		return replacements;
	}

	public void setReplacements(Boolean replacements) {
		this.replacements = replacements;
	}

	public BigDecimal getOrder() {
		return order;
	}

	public void setOrder(BigDecimal order) {
		this.order = order;
	}
}
