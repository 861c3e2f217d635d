/*
 * Seventeen platform constants, including EmptyPlatform and three generic Other slots.
 */
package com.alrito.modules.crm.enums;

public enum CRMPlatform {
	Broker, WhatsApp, SMSCampaign, CustomerCallCenter, Owner, Freelance, Personal, Hotline, WalkIn, Instagram,
	Google, Outdoor, Facebook, EmptyPlatform, Other1, Other2, Other3
}
