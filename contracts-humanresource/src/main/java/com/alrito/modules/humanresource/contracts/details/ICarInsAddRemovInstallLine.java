package com.alrito.modules.humanresource.contracts.details;

public interface ICarInsAddRemovInstallLine {

	com.alrito.common.flatobjects.EntityReferenceData getOriginDoc();

	void setOriginDoc(com.alrito.common.flatobjects.EntityReferenceData originDoc);
}
