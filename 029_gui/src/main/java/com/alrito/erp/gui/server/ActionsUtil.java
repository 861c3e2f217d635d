/*
 * Helpers for GUI server actions: one adds a value to a ListOfGenericValues only when it fills a
 * blank, the other turns report content into an implementation-repository record. The second finds
 * an existing record by code or asks the service for a new one, copies contents and metadata onto
 * it, optionally resolves a report group, and saves it only when asked.
 */
package com.alrito.erp.gui.server;

import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.implementationrepo.DTOReportContent;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utils.ServerStringUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.requests.ByCodeRequest;
import com.alrito.contracts.common.dtos.requests.CreateNewRequest;
import com.alrito.contracts.common.dtos.requests.FindByBusinessCodeRequest;
import com.alrito.contracts.common.dtos.requests.SaveDraftRequest;
import com.alrito.contracts.common.dtos.results.GetResult;
import com.alrito.contracts.common.services.MasterGroupWS;
import com.alrito.modules.basic.contracts.ImplementationRepositoryWS;
import com.alrito.modules.basic.contracts.entities.DTOImplementationRepository;
import com.alrito.specialserialization.SimpleXMLMarshaller;

public class ActionsUtil {

	/**
	 * Adds only when the old value is empty and the new one is not, so existing values are never
	 * overwritten. Example: old null, new "X" adds "X" under id; old "A", new "X" adds nothing.
	 */
	public static void addIfNotNull(ListOfGenericValues list, Object old, Object neW, String id) {
		if (ObjectChecker.isEmptyOrNull(old) && ObjectChecker.isNotEmptyOrNull(neW)) {
			list.addValue(id, neW);
		}
	}

	public static DTOImplementationRepository createImplRepoFromReportContent(ImplementationRepositoryWS repoWS,
			MasterGroupWS mgWS, DTOReportContent repContent, boolean save, String userName, String password) {

		GetResult<DTOImplementationRepository> getImplRepoRes = null;

		try {
			// Prefers the save-to-repository code or id and falls back to the content's own code;
			// with neither, no lookup is made.
			String code = (String) ObjectChecker.getFirstNotEmptyObj(repContent.getSaveToRepoCodeOrId(),
					repContent.getCode());
			if (ObjectChecker.isNotEmptyOrNull(code))
				getImplRepoRes = repoWS.findByBusinessCode(new FindByBusinessCodeRequest(
						"ImplementationRepository", code).userAndPasswordIfNotEmpty(userName, password));
		} catch (Exception e) {
			// Do NOT fail here if not found, just don't retrieve and create new later with
			// the code
		}
		// Reached when there was no code or the lookup threw, so a fresh record is requested from
		// the service.
		if (getImplRepoRes == null) {
			getImplRepoRes = repoWS.createNew(new CreateNewRequest().userAndPasswordIfNotEmpty(userName, password));
		}

		DTOImplementationRepository repo = getImplRepoRes.getData();

		// Contents are replaced on every call with the whole report content marshalled to
		// formatted XML.
		repo.setContents(SimpleXMLMarshaller.getInstance().marshal(repContent, SimpleXMLMarshaller.Format.Yes));
		// Code and names keep the record's existing values and are filled from the report content
		// only when blank.
		repo.setCode((String) ObjectChecker.getFirstNotEmptyObj(repo.getCode(), repContent.getSaveToRepoCodeOrId(),
				repContent.getCode()));
		repo.setName1((String) ObjectChecker.getFirstNotEmptyObj(repo.getName1(), repContent.getName1()));
		repo.setName2((String) ObjectChecker.getFirstNotEmptyObj(repo.getName2(), repContent.getName2()));

		// These fields and the report type are overwritten from the report content even when it
		// holds null.
		repo.setRelatedToModule1(repContent.getRelatedToModule1());
		repo.setRelatedToEntity1(repContent.getRelatedToEntity1());
		repo.setSystemReport(repContent.getSystemReport());

		// The group code is turned into a term code under "ReportDefinition" before lookup; a
		// failed lookup or null result keeps the record's current group.
		if (ObjectChecker.isNotEmptyOrNull(repContent.getReportGroup())) {
			try {
				EntityReferenceData reportGroup = mgWS
						.findRefByBusinessCode(new ByCodeRequest("MasterGroup",
								ServerStringUtils.bookActualTermCode("ReportDefinition",
										repContent.getReportGroup())).userAndPasswordIfNotEmpty(userName, password))
						.getData();
				if (reportGroup != null)
					repo.setReportGroup(reportGroup);
			} catch (Exception e) {
				// a missing report group is ignored
			}
		}
		repo.setReportType(repContent.getReportType());

		// Returns the locally built record whether or not it was saved; the save result is not
		// read.
		if (save)
			repoWS.saveAndCommit(new SaveDraftRequest(repo).userAndPasswordIfNotEmpty(userName, password));

		return repo;

	}

}
