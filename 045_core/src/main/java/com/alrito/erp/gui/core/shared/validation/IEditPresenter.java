/*
 * Query side of an editor: the visible fields, the selected row for a name, the current employee
 * and user ids, the metadata and the FlatObject being edited.
 */
package com.alrito.erp.gui.core.shared.validation;

import com.alrito.common.flatobjects.FlatObject;
import com.alrito.common.layout.metadata.NaMaMetaData;

import java.util.List;

public interface IEditPresenter {
	List<String> getAllVisibleFields();

	int getSelectedRow(String arName);

	String getCurrentEmployeeId();

	String getCurrentUserId();

	NaMaMetaData fetchMetadata();

	FlatObject getObject();

	

}
