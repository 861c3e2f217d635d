package com.alrito.common.flatobjects;

import java.util.List;

public interface IDTOConditionDoc {

    List<IDTOConditionLine> conditionLines();
}
