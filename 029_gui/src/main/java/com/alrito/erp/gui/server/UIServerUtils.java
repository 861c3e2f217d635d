/*
 * Helpers for the GUI server: metadata lookup through the reflectively provided services, and
 * extraction of a context field's value that narrows a list to one line when the requester sits in
 * the same detail.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.flatobjects.DataTypes;
import com.alrito.common.flatobjects.FlatObjectList;
import com.alrito.common.flatobjects.GenericValue;
import com.alrito.common.layout.metadata.NaMaMetaData;
import com.alrito.common.utilities.NaMaLogger;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.specialserialization.FlatObjectUtilies;

import java.util.ArrayList;
import java.util.List;

public class UIServerUtils {

  /**
   * Returns null for an empty type; otherwise it needs ReflectivelyProvidedServicesUtil setup to
   * have run, because instance() is null before that.
   */
  public static NaMaMetaData fetchMetaData(String entityType) {
    if (ObjectChecker.isEmptyOrNull(entityType)) return null;
    return ReflectivelyProvidedServicesUtil.instance().getEntityMetada(entityType);
  }

  public static Object extractContextFieldValue(
      GenericValue value,
      String requester,
      Integer objectIndex,
      String fieldId,
      String requesterParentDetail) {
    // Flat-object lists are converted to an ArrayList, and a failed conversion is logged and
    // leaves the FlatObjectList as is. NORMALLIST and GUI2List values may be narrowed to one line,
    // and other types return calcFieldValue.
    if (value == null) return value;
    Object fieldValue = value.calcFieldValue();
    if (fieldValue instanceof FlatObjectList) {
      try {
        fieldValue = FlatObjectUtilies.toRealObject((FlatObjectList) fieldValue, ArrayList.class.getName());
      } catch (Exception e) {
        NaMaLogger.error(e);
      }
    } else if (ObjectChecker.isAnyEqualToFirst(
        value.getDataType(), DataTypes.NORMALLIST, DataTypes.GUI2List)) {
      // when the requester lives in the same detail, pick only the line at objectIndex
      boolean basicCondition =
          requesterParentDetail != null
              && ObjectChecker.areEqual(
                  requesterParentDetail, value.getListData().getParantDetail())
              && !fieldId.startsWith("_FORCE_SINGLE_COLUMN__")
              && objectIndex != null
              && objectIndex > -1;
      // NORMALLIST also needs the list's own parent detail to be set, which GUI2List does not;
      // e.g. requester detail "lines", list parent "lines" and objectIndex 2 select the third
      // line.
      boolean normalListCondition =
          ObjectChecker.areEqual(value.getDataType(), DataTypes.NORMALLIST)
              && value.getListData().getParantDetail() != null
              && basicCondition;
      boolean GUI2List = ObjectChecker.areEqual(value.getDataType(), DataTypes.GUI2List)
          && basicCondition;

      if (normalListCondition || GUI2List) {
        // A GenericValue line is unwrapped, a null line yields null, and any other element is
        // returned as it is.
        Object line = ((List) value.calcFieldValue()).get(objectIndex);
        if (line instanceof GenericValue || line == null) {
          GenericValue genericValue = (GenericValue) line;
          if (genericValue == null) fieldValue = null;
          else fieldValue = genericValue.calcFieldValue();
        } else fieldValue = line;
      } else fieldValue = value.calcFieldValue();
    }

    return fieldValue;
  }
}
