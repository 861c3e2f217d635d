package com.alrito.contracts.basic.dtos;

public class DTOLegalEntity {
}
