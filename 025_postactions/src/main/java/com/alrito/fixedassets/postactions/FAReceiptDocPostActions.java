/*
 * Post actions for fixed-asset receipt documents that fill line data from the chosen asset or from
 * a referenced purchase document. postAsset reacts to one line's asset and copies its custodian
 * and location. postFromDoc replaces the whole details collection with one receipt line per
 * purchase line.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.fixedassets.contracts.details.DTOFAPurchaseLine;
import com.alrito.modules.fixedassets.contracts.details.DTOFAReceiptDocLine;
import com.alrito.modules.fixedassets.contracts.entities.DTOFAPurchaseDocument;
import com.alrito.modules.fixedassets.contracts.entities.DTOFixedAsset;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

@ActionsClass(entityTypes = "FAReceiptDoc")
public class FAReceiptDocPostActions {

  /**
   * Clearing the asset sends no values, so the line keeps its previous custodian and location.
   */
  @PostActor(value = "details.asset")
  public ListOfGenericValues postAsset(ActionContext context) {
    ListOfGenericValues genericValues = new ListOfGenericValues();
    EntityReferenceData assetRef = (EntityReferenceData) context.fieldValue();
    if (ObjectChecker.isNotEmptyOrNull(assetRef)) {
      DTOFixedAsset fixedAsset = ActionContextUtils.getReference(context, assetRef);
      genericValues.addValue("details.custodian", fixedAsset.getCustodian());
      genericValues.addValue("details.location", fixedAsset.getLocation());
    }
    return genericValues;
  }

  @PostActor(value = "fromDoc")
  public ListOfGenericValues postFromDoc(ActionContext context) {

    ListOfGenericValues genericValues = new ListOfGenericValues();

    EntityReferenceData purchDoc = (EntityReferenceData) context.fieldValue();
    // Only a reference to an FAPurchaseDocument is handled; an empty or other fromDoc returns no
    // values and leaves details untouched.
    if (ObjectChecker.isNotEmptyOrNull(purchDoc) && ObjectChecker.areEqual(purchDoc.getEntityType(), "FAPurchaseDocument")) {
      DTOFAPurchaseDocument puchaseDocunent =
          (DTOFAPurchaseDocument) ActionContextUtils.getReference(context, purchDoc);
      puchaseDocunent.getDetails();
      List<DTOFAReceiptDocLine> lines = new ArrayList<DTOFAReceiptDocLine>();
      for (DTOFAPurchaseLine purchaseLine : puchaseDocunent.getDetails()) {
        DTOFAReceiptDocLine line = new DTOFAReceiptDocLine();
        line.setAsset(purchaseLine.getFixedAsset());
        line.setLocation(purchaseLine.getLocation());
        // The custodian needs the full asset loaded, so the asset is fetched only for lines that
        // carry one. Lines without an asset still get the location but keep asset and custodian
        // empty.
        if (ObjectChecker.isNotEmptyOrNull(purchaseLine.getFixedAsset())) {
          DTOFixedAsset asset =
              (DTOFixedAsset) ActionContextUtils.getReference(context, purchaseLine.getFixedAsset());
          line.setCustodian(asset.getCustodian());
        }
        lines.add(line);
      }
      // Flattened under the details path so the screen replaces its lines with these receipt
      // lines.
      FlatObjectList flatlines = FlatObjectUtilies.processCollection(lines, "details");
      genericValues.addValue("details", flatlines);
    }

    return genericValues;
  }

}
