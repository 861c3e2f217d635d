package com.alrito.contracts.common.dtos;

import java.math.BigDecimal;
import java.util.Date;

public interface IDTOQuestionnaireResponseLine {

    void setId(Object id);

    void setQuestion(Object question);

    void setTextResponse(String textResponse);

    void setNumericResponse(BigDecimal numericResponse);

    void setDateResponse(Date dateResponse);
}
