/*
 * Builds the search filter for choosing financial papers on BankNotice lines. It combines an
 * optional cheque-only rule from the accounting module configuration, a rule on paper direction
 * and status, and an optional bank account match.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.contracts.common.DTOAccountingConfigurations;
import com.alrito.modules.accounting.enums.FPStatus;
import com.alrito.modules.accounting.enums.PaperDirection;
import com.alrito.modules.basic.enums.FinancialPaperType;

@ActionsClass(entityTypes = { "BankNotice" })
public class BankNoticePostActions {

	@SearcherContext(fieldId = "lines.paper", contextFields = "bankAccount")
	public DTOCriteria filterNoticeFinancialPapers(ActionContext context, EntityReferenceData bankAccountRef) {
		// The dummy start lets each later clause begin with and().
		DTOCriteriaBuilder.DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().dummy();
		DTOAccountingConfigurations accConfigs = ActionContextUtils.fetchModuleConfig(
				"accounting", DTOAccountingConfigurations.class);
		// Unless bills of exchange are allowed, and a false or null setting counts as not allowed,
		// only cheques can be picked.
		if (ObjectChecker.isFalseOrNull(accConfigs.getAllowDealingWithBillOfExchange())) {
			criteria = criteria.and().field("paperType").equal(FinancialPaperType.Cheque);
		}
		// A paper qualifies if it was received and is Endorsed, Portfolioed or Agio, or if it was
		// issued and is Issued or Endorsed.
		criteria = criteria.and().openBraket().openBraket().field("paperDirection").equal(PaperDirection.Received)
				.and().field("status").in(FPStatus.Endorsed, FPStatus.Portfolioed, FPStatus.Agio).closeBraket().or()
				.openBraket().field("paperDirection").equal(PaperDirection.Issued).and().field("status").in(FPStatus.Issued,
						FPStatus.Endorsed).closeBraket().closeBraket();
		// With a bank account chosen, papers of that account or with no account still qualify;
		// with none chosen, no account filter applies.
		if (ObjectChecker.isNotEmptyOrNull(bankAccountRef)) {
			criteria = criteria.and().openBraket().field("bankAccount").equal(bankAccountRef.getId()).or()
					.field("bankAccount").isNull().closeBraket();
		}
		return criteria.build();
	}

}
