package com.alrito.modules.ai.enums;

public enum FillByAI {
	FillByAI
}
