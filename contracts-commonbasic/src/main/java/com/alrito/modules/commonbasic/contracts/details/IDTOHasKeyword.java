/*
 * Contract for objects that expose a keyword string and accept an English keyword, a keyword-file
 * reference and a keyword-value update.
 */
package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

public interface IDTOHasKeyword {

	String getKeyword();

	void setEnglishKeyword(String arg0);

	void setKeyWordFile(EntityReferenceData arg0);

	void setKeyword(String arg0);

	void updateKeyWordValue(EntityReferenceData arg0);
}
