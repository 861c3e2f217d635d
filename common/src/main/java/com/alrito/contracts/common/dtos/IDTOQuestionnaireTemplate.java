package com.alrito.contracts.common.dtos;

import java.util.List;

public interface IDTOQuestionnaireTemplate {

    List<?> fetchLines();

    Object fetchResponseLineClass(String arg0);
}
