/*
 * Exposes one static factory from a filter field, filled question fields and a string, returning
 * null.
 */
package com.alrito.common.criteria;

import com.alrito.common.layout.list.FilterField;
import java.util.List;

public class CriteriaFromFilterField {

    public static DTOCriteria create(FilterField arg0, List<DTOFilledQuestionField> arg1, String arg2) {
        return null;
    }
}
