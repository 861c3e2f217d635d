/*
 * Fills in the related auto-coding suffix fields after a user edits one of them. Setting a suffix
 * length defaults the first number to 1 and the max number to a run of nines. Setting a max number
 * widens the length to fit its digits. Each method reads the edited value and field id from the
 * ActionContext and strips the field's own name from the id to get the path prefix. It returns
 * only the fields it changes, so an empty list leaves the form as it is.
 */
package com.alrito.erp.gui.common.actions;

import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.PostActors;
import com.alrito.erp.gui.server.ActionContext;

@ActionsClass(entityTypes = {"MasterGroup", "InvItem", "FPBook", "DocumentBook", "SalesCouponsCodingMethod"})
public class AutoCodingParamsPostActions {

    // The same logic is bound to three field paths, and contextFields name the sibling
    // first-number and max-number fields that arrive as firstNumber and maxNumber.
    @PostActors({
            @PostActor(value = "autoCoding.suffixLength", contextFields = {"autoCoding.suffixFirstNumber", "autoCoding.suffixMaxNumber"}),
            @PostActor(value = "autoCodingParams.suffixLength", contextFields = {"autoCodingParams.suffixFirstNumber", "autoCodingParams.suffixMaxNumber"}),
            @PostActor(value = "details.suffixLength", contextFields = {"details.suffixFirstNumber", "details.suffixMaxNumber"})
    })
    public ListOfGenericValues postActionAutoCodingSuffixLength(ActionContext actionContext, Long firstNumber, Long maxNumber) {
        ListOfGenericValues listOfGenericValue = new ListOfGenericValues();
        Integer length = (Integer) actionContext.fieldValue();
        // For example, "details.suffixLength" gives the prefix "details.", so results land on
        // "details.suffixFirstNumber" and "details.suffixMaxNumber".
        String prefix = actionContext.getFieldId().replace("suffixLength", "");
        // An empty or non-positive length changes nothing, not even the first number.
        if(ObjectChecker.isEmptyOrNull(length) || length < 1) {
            return listOfGenericValue;
        }
        if(ObjectChecker.isEmptyOrNull(firstNumber)) {
            listOfGenericValue.addValue(prefix+"suffixFirstNumber",1L);
        }
        // The length is capped at 10 only for building the default max, so a length of 12 yields
        // 9999999999; the edited length field itself is not rewritten.
        if(length>10) {
            length=10;
        }
        // An existing non-zero max is kept. Otherwise a length of 4 builds "9999" and sets the max
        // to 9999.
        if(ObjectChecker.isEmptyOrNull(maxNumber) || maxNumber==0) {
            String strVal = "";
            for (int i = 0; i < length; i++) {
                strVal += "9";
            }
            listOfGenericValue.addValue(prefix+"suffixMaxNumber",Long.parseLong(strVal));
        }
        return listOfGenericValue;
    }

    @PostActors({
            @PostActor(value = "autoCoding.suffixMaxNumber",contextFields = "autoCoding.suffixLength"),
            @PostActor(value = "autoCodingParams.suffixMaxNumber",contextFields = "autoCodingParams.suffixLength")
    })
    public ListOfGenericValues postActionAutoCodingSuffixMax(ActionContext actionContext, Integer length) {
        ListOfGenericValues listOfGenericValue = new ListOfGenericValues();
        Long max = (Long) actionContext.fieldValue();
        String prefix = actionContext.getFieldId().replace("suffixMaxNumber", "");
        if (max == null) {
            return listOfGenericValue;
        }
        // An empty length is treated as 0, so any non-null max then sets the length.
        if (ObjectChecker.isEmptyOrNull(length)) {
            length = 0;
        }
        // For example, a max of 12345 with length 3 sets the length to 5; a length of 6 or more is
        // left alone and nothing is returned.
        if(length<max.toString().length()) {
            length = max.toString().length();
            listOfGenericValue.addValue(prefix + "suffixLength", length);
        }
        return listOfGenericValue;
    }

}
