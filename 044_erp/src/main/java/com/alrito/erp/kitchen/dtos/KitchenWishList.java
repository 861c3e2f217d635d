/*
 * Maps a CRM wish list to a kitchen-side model holding the customer reference and the ids of the
 * favourite items. Both are read from the DTO in copyFrom, which the DTO constructor also runs;
 * this class does not override copyTo.
 */
package com.alrito.erp.kitchen.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.modules.crm.contracts.entities.DTOKitchenNetWishList;

import java.util.List;

public class KitchenWishList extends KitchenMasterFile<DTOKitchenNetWishList> {

  private KitchenFileOrDocReference customer;
  private List<String> favoriteItems;

  public KitchenWishList() {
    super("KitchenNetWishList");
  }

  public KitchenWishList(DTOKitchenNetWishList entity) {
    super(entity);
    copyFrom(entity);
  }

  @Override
  public void copyFrom(DTOKitchenNetWishList entity) {
    super.copyFrom(entity);
    setCustomer(new KitchenFileOrDocReference(entity.getCustomer()));
    // Each favourite line is reduced to its item's id, so a line without an item throws;
    // Stream.toList() returns an unmodifiable list, so callers of getFavoriteItems cannot add or
    // remove entries.
    setFavoriteItems(entity.getFavoriteItems().stream().map(l -> l.getItem().getId()).toList());
  }

  public KitchenFileOrDocReference getCustomer() {
    return customer;
  }

  public void setCustomer(KitchenFileOrDocReference customer) {
    this.customer = customer;
  }

  public List<String> getFavoriteItems() {
    return favoriteItems;
  }

  public void setFavoriteItems(List<String> favoriteItems) {
    this.favoriteItems = favoriteItems;
  }

  @Override
  public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(
      DTO dto) {
    return (M) new KitchenWishList((DTOKitchenNetWishList) dto);
  }
}
