/*
 * Binds BaseEntityServiceProxy to DTOSocialMediaSubscriberConfig and EntityReferenceData, passing
 * the key "SocialMediaSubscriberConfig" to the base constructor; it declares no other members.
 */
package com.alrito.modules.crm.contracts;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.contracts.common.services.BaseEntityServiceProxy;
import com.alrito.modules.crm.contracts.entities.DTOSocialMediaSubscriberConfig;

public class SocialMediaSubscriberConfigWS extends BaseEntityServiceProxy<DTOSocialMediaSubscriberConfig, EntityReferenceData>  {
	public SocialMediaSubscriberConfigWS() {
		super("SocialMediaSubscriberConfig");
	}
}
