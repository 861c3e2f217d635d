package com.alrito.contracts.common.dtos;

public class DTOUser {

}
