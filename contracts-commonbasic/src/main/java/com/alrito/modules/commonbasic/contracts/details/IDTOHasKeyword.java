package com.alrito.modules.commonbasic.contracts.details;

import com.alrito.common.flatobjects.EntityReferenceData;

public interface IDTOHasKeyword {

	String getKeyword();

	void setEnglishKeyword(String englishKeyword);

	void setKeyWordFile(EntityReferenceData keyWordFile);

	void setKeyword(String keyword);

	void updateKeyWordValue(EntityReferenceData keyWordValue);
}
