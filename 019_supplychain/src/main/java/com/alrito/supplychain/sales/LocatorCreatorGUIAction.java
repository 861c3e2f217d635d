/*
 * Adds a "CreateLocator" action to Supplier, Customer and ThirdParty records. It asks the Locator
 * service for a new locator, copies the record's code and both names into it, links it back to the
 * record, and opens it unsaved in a popup.
 */
package com.alrito.supplychain.sales;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.dtos.GUIActionResult;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.GUIAction;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.modules.supplychain.contracts.LocatorWS;
import com.alrito.modules.supplychain.contracts.entities.DTOLocator;
import com.alrito.specialserialization.FlatObjectUtilies;

@ActionsClass(entityTypes = {"Supplier", "Customer", "ThirdParty"})
public class LocatorCreatorGUIAction {

    @GUIAction(id = "CreateLocator", mustBeSaved = true, contextFields = "$this")
    public GUIActionResult createLocator(ActionContext actionContext, EntityReferenceData $this) {
        LocatorWS webservice = (LocatorWS) ServiceUtility.getServiceClient("Locator");
       DTOLocator locator = webservice.createNew(new CreateNewRequest("Locator")).getData();
       locator.setCode($this.getCode());
       locator.setName1($this.getName1());
       locator.setName2($this.getName2());
       // The record reference itself becomes the locator's relatedTo link, so the popup opens
       // already tied to the supplier, customer or third party.
       locator.setRelatedTo($this);
       return new GUIActionResult().newRecordInPopup(FlatObjectUtilies.createFlatObject(locator));
    }
}
