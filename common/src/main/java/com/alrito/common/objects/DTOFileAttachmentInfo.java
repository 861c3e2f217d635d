package com.alrito.common.objects;

public class DTOFileAttachmentInfo {
}
