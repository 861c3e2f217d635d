/*
 * Builds the criteria that generic searchers apply when a user looks up a field such as a term,
 * book, dimension, group, document category, fiscal period, receipt paper or receipt book. Each
 * annotated method is bound to a field id and takes, after the ActionContext, parameters in the
 * same order as its contextFields. It returns a DTOCriteria, or null in some cases. Term and book
 * lookups share searcherCriteria, which filters by document type, optional current dimensions and
 * active non-system records. doFilterTerm and doFilterBook then narrow that result by the book or
 * term already chosen on the same record. Public static helpers let other code reuse the same
 * filters.
 */
package com.alrito.erp.gui.common.actions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.DimensionsUtil;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.contracts.common.dtos.DTODocumentBook;
import com.alrito.contracts.common.dtos.DTODocumentTerm;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.erp.gui.utils.GUIServerEntityTypesUtilImpl;
import com.alrito.erp.guiserver.ServiceUtility;
import com.alrito.infra.contractsbase.common.approval.DTOCriteriaDefinition;
import com.alrito.modules.basic.enums.FiscalPeriodStatus;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTODocumentTermInfo;

public class GenericSearchContexts {

	/**
	 * Region lookups ignore every context value passed in and keep only regions whose usedInTitles
	 * field equals "true".
	 */
	@SearcherContext(genericSearcher = true, fieldId = "contactInfo.address.region", contextFields = { "sector",
			"branch", "department", "analysisSet", })
	public DTOCriteria filterAddRegion(ActionContext con, EntityReferenceData sector, EntityReferenceData branch,
			EntityReferenceData dept, EntityReferenceData analysisSet) {
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("usedInTitles")
				.equal("true");
		return criteria.build();
	}

	/**
	 * Limits extra-criteria entries to those whose forType equals the entity type held by the
	 * context and whose useInList is "true".
	 */
	@SearcherContext(genericSearcher = true, fieldId = "extraCriteria")
	public DTOCriteria filterListViewExtraCriteria(ActionContext con) {
		return DTOCriteriaBuilder.create().field("forType").equal(con.getEntityType()).and()
				.field("useInList").equal("true").build();
	}

	@SearcherContext(genericSearcher = true, fieldId = "term", contextFields = { "entityType",
			"legalEntity",
			"sector",
			"branch",
			"department",
			"analysisSet",
			"book"
	})
	public DTOCriteria filterTerm(ActionContext con, String entityType, EntityReferenceData legalEntity,
			EntityReferenceData sector, EntityReferenceData branch, EntityReferenceData dept,
			EntityReferenceData analysisSet, EntityReferenceData bookRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder searcherCriteria = doFilterTerm(con, entityType, legalEntity, sector,
				branch, dept, analysisSet, bookRef);
		if (searcherCriteria == null)
			return null;
		return searcherCriteria.build();
	}

	/**
	 * Starts from the shared term/book criteria and, when a book is chosen, keeps only terms whose
	 * allowed-books field contains that book's id or is empty. Terms with no book restriction
	 * therefore stay selectable. For example, book id 15 gives (allowedBooksIds contains 15 or
	 * allowedBooksIds = "").
	 */
	public static DTOCriteriaBuilder.DTOExpressionBuilder doFilterTerm(ActionContext con, String entityType,
			EntityReferenceData legalEntity, EntityReferenceData sector, EntityReferenceData branch,
			EntityReferenceData dept, EntityReferenceData analysisSet, EntityReferenceData bookRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder searcherCriteria = searcherCriteria(con, entityType, legalEntity,
				sector, branch, dept, analysisSet);

		// The basic module config may be null; it is checked before use, and a null config leaves
		// the default field name in place.
		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic",
				DTOGlobalConfig.class);
		if (ObjectChecker.isNotEmptyOrNull(bookRef)) {
			DTODocumentBook documentBook = ActionContextUtils.getReference(con, bookRef);
			// Books
			String fieldId = "allowedBooksIds";
			// When the config turns on unlimited allowed books in terms, the same condition reads
			// termInfo.longAllowedBooksIds instead of allowedBooksIds.
			if (config != null && ObjectChecker.isTrue(config.getInfo().getUnlimtedAllowedBooksInTerms()))
				fieldId = "termInfo.longAllowedBooksIds";
			// The brackets keep the OR local, so it is ANDed as a single unit with the conditions
			// built by searcherCriteria.
			searcherCriteria.and().openBraket()
					.field(fieldId).contains(documentBook.getId()).or()
					.field(fieldId).equal("")
					.closeBraket();
		}

		return searcherCriteria;
	}

	@SearcherContext(genericSearcher = true, fieldId = "book", contextFields = { "entityType",
			"legalEntity",
			"sector",
			"branch",
			"department",
			"analysisSet",
			"term"
	})
	public DTOCriteria filterBook(ActionContext con, String entityType, EntityReferenceData legalEntity,
			EntityReferenceData sector, EntityReferenceData branch, EntityReferenceData dept,
			EntityReferenceData analysisSet, EntityReferenceData termRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder searcherCriteria = doFilterBook(con, entityType, legalEntity, sector,
				branch, dept, analysisSet, termRef);
		if (searcherCriteria == null)
			return null;
		return searcherCriteria.build();
	}

	/**
	 * Starts from the shared term/book criteria and, when a term is chosen, narrows books to the
	 * ids listed on that term. It then ANDs the criteria definition the term names as its
	 * allowed-book criteria, so either restriction, both or neither may apply.
	 */
	public static DTOCriteriaBuilder.DTOExpressionBuilder doFilterBook(ActionContext con, String entityType,
			EntityReferenceData legalEntity, EntityReferenceData sector, EntityReferenceData branch,
			EntityReferenceData dept, EntityReferenceData analysisSet, EntityReferenceData termRef) {
		DTOCriteriaBuilder.DTOExpressionBuilder searcherCriteria = searcherCriteria(con, entityType, legalEntity,
				sector, branch, dept, analysisSet);

		if (ObjectChecker.isNotEmptyOrNull(termRef)) {
			DTODocumentTerm documentTerm = ActionContextUtils.getReference(con, termRef);
			// Books
			String booksIDs = documentTerm.getBooksIDs();
			if (ObjectChecker.isNotEmptyOrNull(booksIDs)) {
				// Book ids are stored joined by "_#_". String.split drops trailing empty strings,
				// so "4_#_9_#_" yields ["4", "9"] and the filter becomes id in (4, 9).
				String[] split = booksIDs.split("_#_");
				searcherCriteria.and().field("id").in(split);
			}
			// An empty term info is attached to the fetched term so the next line can read
			// getAllowedBookCriteria without a null check.
			if (documentTerm.getTermInfo() == null)
				documentTerm.setTermInfo(new DTODocumentTermInfo());
			EntityReferenceData bookCriteriaRef = documentTerm.getTermInfo().getAllowedBookCriteria();
			if (ObjectChecker.isNotEmptyOrNull(bookCriteriaRef)) {
				DTOCriteriaDefinition bookCriteria = ActionContextUtils.getReference(con, bookCriteriaRef);
				// The builder returned by andCriteria replaces the current one, so the caller
				// receives the expression that includes the stored criteria.
				searcherCriteria = searcherCriteria.andCriteria(bookCriteria.fetchCriteria());
			}
		}

		return searcherCriteria;
	}

	/**
	 * finds the criteria that should be used in both documents and terms books
	 */
	private static DTOCriteriaBuilder.DTOExpressionBuilder searcherCriteria(ActionContext con, String entityType,
			EntityReferenceData legalEntity, EntityReferenceData sector, EntityReferenceData branch,
			EntityReferenceData dept, EntityReferenceData analysisSet) {
		// With no entity type, this returns a bare dummy expression that has none of the filters
		// below, including the active and system-record checks. Callers can still chain and() onto
		// it.
		if (ObjectChecker.isEmptyOrNull(entityType))
			return DTOCriteriaBuilder.create().dummy();

		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create()
				.field("documentType").equal(entityType);

		DTOGlobalConfig config = ActionContextUtils.fetchModuleConfig("basic",
				DTOGlobalConfig.class);

		// Defaults to false, so a missing config turns off dimension filtering.
		boolean showOnlyCurrentDimensionsBook = false;
		if (config != null)
			showOnlyCurrentDimensionsBook = ObjectChecker.isTrue(config.getInfo().getShowOnlyCurrentDimensionBooks());

		// Dimension filters are added only when the field being searched is "book". A term search
		// that reaches here through doFilterTerm has field id "term", so it skips them.
		if (ObjectChecker.areEqual(con.getFieldId(), "book") && showOnlyCurrentDimensionsBook) {

			// Each dimension that is set and not the null dimension adds a condition. The record's
			// dimension must equal the chosen one or the public one, so books on the public
			// analysis set match any analysis set.
			if (analysisSet != null && !DimensionsUtil.isNullDimension(analysisSet))
				criteria.and().openBraket().field("analysisSet")
						.equal(analysisSet.getId())
						.or().field("analysisSet")
						.equal(ServiceUtility.getPublicAnalysisSetId())
						.closeBraket();

			if (sector != null && !DimensionsUtil.isNullDimension(sector))
				criteria.and().openBraket().field("sector").equal(sector.getId())
						.or().field("sector").equal(ServiceUtility.getPublicSectorId())
						.closeBraket();
			// Branch accepts only an exact match; unlike the other dimensions, it has no public
			// alternative in the OR.
			if (branch != null && !DimensionsUtil.isNullDimension(branch))
				criteria.and().openBraket().field("branch").equal(branch.getId())
						.closeBraket();
			if (dept != null && !DimensionsUtil.isNullDimension(dept))
				criteria.and().openBraket().field("department").equal(dept.getId())
						.or().field("department").equal(ServiceUtility.getPublicDeptId())
						.closeBraket();
		}
		// Added whenever an entity type is given. It excludes system books and terms, and treats a
		// null inActive the same as "false", so records that never had the flag set still appear.
		criteria.and().field("systemBookOrTerm").equal(Boolean.toString(false))
				.and().openBraket()
				.field("inActive").equal("false")
				.or().field("inActive").isNull()
				.closeBraket();
		return criteria;
	}

	@SearcherContexts({

			@SearcherContext(genericSearcher = true, fieldId = "legalEntity", contextFields = {
					"entityType" }),
			@SearcherContext(genericSearcher = true, fieldId = "sector", contextFields = {
					"entityType" }),
			@SearcherContext(genericSearcher = true, fieldId = "department", contextFields = {
					"entityType" }),
			@SearcherContext(genericSearcher = true, fieldId = "branch", contextFields = {
					"entityType" }),
			@SearcherContext(genericSearcher = true, fieldId = "analysisSet", contextFields = {
					"entityType" }) })
	public DTOCriteria filterDimensions(ActionContext con, String entityType) {
		// An empty entity type yields null.
		if (ObjectChecker.isEmptyOrNull(entityType))
			return null;
		// For document types, dimension lookups offer non-composite dimensions, or composite ones
		// flagged as allowed in transactions. Other entity types get null.
		if (GUIServerEntityTypesUtilImpl.isDocument(entityType))
			return DTOCriteriaBuilder.create().field("composite").equal(Boolean.toString(false)).or()
					.field("dimensionInfo.allowUseCompositeInTransaction")
					.equal(true).build();
		return null;
	}

	@SearcherContext(genericSearcher = true, fieldId = "group", contextFields = { "entityType" })
	public DTOCriteria filterMasterGroup(ActionContext con, String entityType) {
		if (ObjectChecker.isEmptyOrNull(entityType))
			return null;
		return filterMasterGroup(entityType);
	}

	/**
	 * Keeps only leaf groups whose forType equals the given entity type. It is static and needs no
	 * context, so other code can reuse it.
	 */
	public static DTOCriteria filterMasterGroup(String entityType) {
		return DTOCriteriaBuilder.create().field("forType").equal(entityType).and()
				.field("isLeaf").equal(Boolean.toString(true))
				.build();
	}

	@SearcherContext(genericSearcher = true, fieldId = "docCategory", contextFields = {
			"entityType" })
	public DTOCriteria filterDocCategory(ActionContext con, String entityType) {
		if (ObjectChecker.isEmptyOrNull(entityType))
			return null;
		return filterDocCategory(entityType);
	}

	/**
	 * Matches categories bound to this type, generic ones with an empty forType and no type list,
	 * or ones whose type list contains the type followed by "_#_". For entity type "Car", the last
	 * test is typeList.typeIDs contains "Car_#_".
	 */
	public static DTOCriteria filterDocCategory(String entityType) {
		return DTOCriteriaBuilder.create().field("forType").equal(entityType)
				.or()
				.openBraket()
				.field("forType").equal("")
				.and()
				.field("typeList").isNull()
				.closeBraket()
				.or()
				.field("typeList.typeIDs").contains(entityType + "_#_")
				.build();
	}

	@SearcherContext(genericSearcher = true, fieldId = "fiscalPeriod", contextFields = "legalEntity")
	public DTOCriteria filterFiscalPeriod(ActionContext con, EntityReferenceData legalEntity) {
		// Only periods whose status equals the Opened constant's name match.
		return DTOCriteriaBuilder.create().field("periodStatus").equal(FiscalPeriodStatus.Opened.name()).build();
	}

	@SearcherContext(genericSearcher = true, fieldId = "rpaper", contextFields = { "entityType", "rbook", "collector",
			"purchasesMan", "salesMan" })
	public DTOCriteria filterRPaper(ActionContext con, String entityType, EntityReferenceData receiptBook,
			EntityReferenceData collector, EntityReferenceData purchaseMan, EntityReferenceData salesMan) {
		// Starting from a dummy expression lets every condition, including the first, be added
		// with and(). Papers must be unused, not tied to a financial paper, and either meant for
		// this document type or for no type ("").
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		criteria = criteria.and().field("isUsed").equal(false);
		criteria = criteria.and().openBraket()
				.field("docType").equal(entityType)
				.or().field("docType").equal("")
				.closeBraket();
		criteria = criteria.and().field("usedWithFinancialPaper").equal(false);

		// The first non-empty of collector, purchases man and sales man is used. For example, if
		// collector is empty and sales man is set, the sales man's id is matched. Papers with no
		// collector also match.
		EntityReferenceData collectorEmp = ObjectChecker.getFirstNotEmptyObj(collector, purchaseMan, salesMan);
		if (collectorEmp != null)
			criteria = criteria.and().openBraket()
					.field("collector").equal(collectorEmp.getId())
					.or().field("collector").isNull()
					.closeBraket();

		// The receipt book is only checked for null, not for emptiness.
		if (receiptBook != null)
			criteria = criteria.and().field("receiptBook").equal(receiptBook.getId());

		return criteria.build();
	}

	@SearcherContext(genericSearcher = true, fieldId = "rbook", contextFields = { "entityType", "collector",
			"purchasesMan", "salesMan" })
	public DTOCriteria filterRBook(ActionContext con, String entityType, EntityReferenceData collector,
			EntityReferenceData purchaseMan, EntityReferenceData salesMan) {

		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		// Only books that still have at least one unused receipt paper are offered. They must also
		// be meant for this document type or for no type.
		criteria = criteria.and().field("unusedRPaperCount").greaterThan("0");
		criteria = criteria.and().openBraket()
				.field("docType").equal(entityType)
				.or().field("docType").equal("")
				.closeBraket();
		EntityReferenceData collectorEmp = ObjectChecker.getFirstNotEmptyObj(collector, purchaseMan, salesMan);
		if (collectorEmp != null)
			criteria = criteria.and().openBraket()
					.field("collector").equal(collectorEmp.getId())
					.or().field("collector").isNull()
					.closeBraket();

		return criteria.build();
	}

	/**
	 * builds a criteria that excludes records which can't be used as a from doc
	 */
	public static DTOCriteria createPreventUseAsFromDocToCriteria() {
		// The dummy start gives the helper's leading and() something to attach to.
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		return addPreventUseAsFromDocCriteria(criteria).build();

	}

	/**
	 * adds a condition that excludes records which can't be used as a from doc
	 */
	private static DTOCriteriaBuilder.DTOExpressionBuilder addPreventUseAsFromDocCriteria(
			DTOCriteriaBuilder.DTOExpressionBuilder criteria) {
		// A null preventUseAsFromDoc counts the same as false, so records that never set the flag
		// remain usable.
		return criteria.and().field("preventUseAsFromDoc").isNull()
				.or().field("preventUseAsFromDoc").equal(false);
	}

}
