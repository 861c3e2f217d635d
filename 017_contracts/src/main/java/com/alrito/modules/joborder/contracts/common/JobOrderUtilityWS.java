/*
 * Web service contract "joborderutilityws" declaring nothing beyond NaMaUtilityWS.
 */
package com.alrito.modules.joborder.contracts.common;

import com.alrito.contracts.common.services.base.NaMaUtilityWS;

import jakarta.jws.WebService;

@WebService(name = "joborderutilityws")
public interface JobOrderUtilityWS extends NaMaUtilityWS {
}
