package com.alrito.contracts.common.dtos;

public interface GUIActionResult {
}
