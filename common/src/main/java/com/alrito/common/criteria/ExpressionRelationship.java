/*
 * Holds only the OR constant, the text of an or relationship.
 */
package com.alrito.common.criteria;

public class ExpressionRelationship {
    public static final String OR = "OR";
}
