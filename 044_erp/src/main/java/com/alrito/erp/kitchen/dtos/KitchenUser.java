package com.alrito.erp.kitchen.dtos;

import com.alrito.contracts.common.dtos.BaseEntityDTO;
import com.alrito.contracts.common.dtos.DTOUser;

/**
 * An employee signing in to the kitchen app: the user name and password sent at login, then the
 * user's profile copied from the back-end.
 */
public class KitchenUser extends KitchenMasterFile<DTOUser> {

	private String username;
	private String password;

	public KitchenUser() {
		super("User");
	}

	public KitchenUser(DTOUser entity) {
		super(entity);
	}

	@Override
	public <M extends KitchenBaseEntity, DTO extends BaseEntityDTO> M createKitchenDocFromDTO(DTO dto) {
		return (M) new KitchenUser((DTOUser) dto);
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
