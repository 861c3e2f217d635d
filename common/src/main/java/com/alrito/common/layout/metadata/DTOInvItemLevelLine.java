/*
 * Holds five favourites level references, numbered one to five, each with its own getter and
 * setter. The levels are independent fields: setting one changes no other, and nothing requires
 * lower levels to be filled before higher ones.
 */
package com.alrito.common.layout.metadata;

import com.alrito.common.flatobjects.EntityReferenceData;

public class DTOInvItemLevelLine {
    /**
     * Null until set; calling a setter with null clears that level again.
     */
    private EntityReferenceData favouritesLevel1;
    private EntityReferenceData favouritesLevel2;
    private EntityReferenceData favouritesLevel3;
    private EntityReferenceData favouritesLevel4;
    private EntityReferenceData favouritesLevel5;

    public EntityReferenceData getFavouritesLevel1() {
        return favouritesLevel1;
    }

    public void setFavouritesLevel1(EntityReferenceData favouritesLevel1) {
        this.favouritesLevel1 = favouritesLevel1;
    }

    public EntityReferenceData getFavouritesLevel2() {
        return favouritesLevel2;
    }

    public void setFavouritesLevel2(EntityReferenceData favouritesLevel2) {
        this.favouritesLevel2 = favouritesLevel2;
    }

    public EntityReferenceData getFavouritesLevel3() {
        return favouritesLevel3;
    }

    public void setFavouritesLevel3(EntityReferenceData favouritesLevel3) {
        this.favouritesLevel3 = favouritesLevel3;
    }

    public EntityReferenceData getFavouritesLevel4() {
        return favouritesLevel4;
    }

    public void setFavouritesLevel4(EntityReferenceData favouritesLevel4) {
        this.favouritesLevel4 = favouritesLevel4;
    }

    public EntityReferenceData getFavouritesLevel5() {
        return favouritesLevel5;
    }

    /**
     * Stores the reference as given, with no copy.
     */
    public void setFavouritesLevel5(EntityReferenceData favouritesLevel5) {
        this.favouritesLevel5 = favouritesLevel5;
    }
}
