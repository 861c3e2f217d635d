/*
 * Derives, from the id of a '...Source.type' field in a document term's posting configuration, the
 * ids of the fields that hold the chosen reference and its entity type.
 */
package com.alrito.fixedassets.postactions;

import com.alrito.erp.gui.actions.annotations.ActionsClass;

@ActionsClass(entityTypes = "DocumentTerm")
public class CustodyTermsPostActions {
  static final String custodyDebPrefix = "termConfig.custodyLinesConfig.debit.";
  static final String custodyCredPrefix = "termConfig.custodyLinesConfig.credit.";

  static final String disposalDebPrefix = "termConfig.disposalConfig.debit.";
  static final String disposalCredPrefix = "termConfig.disposalConfig.credit.";

  static final String currentDebPrefix = "termConfig.currentLinesConfig.debit.";
  static final String currentCredPrefix = "termConfig.currentLinesConfig.credit.";

  /**
   * Account and entity-dimension sources map to fixed names and are checked first. Any other
   * source drops 'Source.type' and gains a 'dimensions.' segment after its prefix, e.g.
   * termConfig.disposalConfig.credit.branchSource.type becomes
   * termConfig.disposalConfig.credit.dimensions.branch.
   */
  private String getRefernceValueFieldId(String fielId) {
    if (fielId.contains("accountSource.type")) {
      return fielId.replace("accountSource.type", "accountRef");
    }
    if (fielId.contains("entityDimensionSource.type")) {
      return fielId.replace("entityDimensionSource.type", "entityDimension");
    }
    return fielId
        .replace("Source.type", "")
        .replace(custodyDebPrefix, custodyDebPrefix + "dimensions.")
        .replace(custodyCredPrefix, custodyCredPrefix + "dimensions.")
        .replace(disposalDebPrefix, disposalDebPrefix + "dimensions.")
        .replace(disposalCredPrefix, disposalCredPrefix + "dimensions.")
        .replace(currentDebPrefix, currentDebPrefix + "dimensions.")
        .replace(currentCredPrefix, currentCredPrefix + "dimensions.");
  }

  private String getRefernceTypeFieldId(String fielId) {
    return fielId.replace("Source.type", "Source.entityType");
  }
}
