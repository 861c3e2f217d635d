/*
 * A document that lists its condition lines as the caller's chosen type.
 */
package com.alrito.common.flatobjects;

import java.util.List;

public interface IDTOConditionDoc {

    <T extends IDTOConditionLine> List<T> conditionLines();
}
