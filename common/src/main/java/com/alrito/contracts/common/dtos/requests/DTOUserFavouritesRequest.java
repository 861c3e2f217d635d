/*
 * Carries the data of one favourite entry: a menu order, two text fields named arabic and english,
 * a group code, an element type, a view name, a criteria reference, entity and favourite ids, and
 * a current-user flag. As an EntityServiceRequest it also holds an entity type. It only stores
 * values, each read and written through its own accessor pair.
 */
package com.alrito.contracts.common.dtos.requests;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOUserFavouritesRequest extends EntityServiceRequest {
    /**
     * Boxed Integer, so null marks an unset position; unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer orderInMenu;
    private String arabic;
    private String english;
    private String parenGroupCode;
    private String elementType;
    private String viewName;
    private EntityReferenceData criteria;
    /**
     * Primitive boolean defaulting to false; its getter is named getForCurrentUser rather than
     * isForCurrentUser.
     */
    private boolean forCurrentUser;
    /**
     * entityId and favouriteId are separate ids, both null until set.
     */
    private String entityId;
    private String favouriteId;

    public Integer getOrderInMenu() {
        return orderInMenu;
    }

    public void setOrderInMenu(Integer orderInMenu) {
        this.orderInMenu = orderInMenu;
    }

    public String getArabic() {
        return arabic;
    }

    public void setArabic(String arabic) {
        this.arabic = arabic;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getParenGroupCode() {
        return parenGroupCode;
    }

    public void setParenGroupCode(String parenGroupCode) {
        this.parenGroupCode = parenGroupCode;
    }

    public String getElementType() {
        return elementType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public String getViewName() {
        return viewName;
    }

    public void setViewName(String viewName) {
        this.viewName = viewName;
    }

    public EntityReferenceData getCriteria() {
        return criteria;
    }

    public void setCriteria(EntityReferenceData criteria) {
        this.criteria = criteria;
    }

    public boolean getForCurrentUser() {
        return forCurrentUser;
    }

    public void setForCurrentUser(boolean forCurrentUser) {
        this.forCurrentUser = forCurrentUser;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getFavouriteId() {
        return favouriteId;
    }

    public void setFavouriteId(String favouriteId) {
        this.favouriteId = favouriteId;
    }
}
