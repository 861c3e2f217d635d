package com.alrito.common.layout.edit;

import com.alrito.common.criteria.DTOFilledQuestionField;
import java.util.List;

public class EditScreenList {

    public EditScreenList questionFieldId(String arg0) {
        return this;
    }

    public EditScreenList listViewEntityType(String arg0) {
        return this;
    }

    public EditScreenList listViewId(String arg0) {
        return this;
    }

    public EditScreenList collapsible() {
        return this;
    }

    public EditScreenList title(Object arg0) {
        return this;
    }

    public EditScreenList addOverriddenQuestions(List<DTOFilledQuestionField> arg0) {
        return this;
    }

    public EditScreenList openByDefault() {
        return this;
    }

    public EditScreenList hiddenQuestions(String arg0, String arg1) {
        return this;
    }
}
