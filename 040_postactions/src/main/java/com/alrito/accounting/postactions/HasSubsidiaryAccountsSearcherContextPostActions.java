/*
 * Supplies the search filters and fill-in behaviour for the subsidiary account fields of the
 * entity forms listed on the class. Both searcher methods first map the form's entity type to a
 * base type with calcEnityType, then build a criteria chain and pass it to filterOnCurrency, which
 * may add a currency match depending on the basic module's global config. Account-field searches
 * keep subsidiary accounts whose type slots name the entity, while bag searches keep bags for that
 * entity or with an empty type. When a bag is picked, postAccountsBag copies the bag's non-empty
 * accounts into the form's matching fields.
 */
package com.alrito.accounting.postactions;

import com.alrito.common.criteria.DTOCriteria;
import com.alrito.common.criteria.DTOCriteriaBuilder;
import com.alrito.common.criteria.DTOCriteriaBuilder.DTOExpressionBuilder;
import com.alrito.common.flatobjects.EntityReferenceData;
import com.alrito.common.utilities.ObjectChecker;
import com.alrito.common.utilities.StringUtils;
import com.alrito.contracts.common.dtos.ListOfGenericValues;
import com.alrito.contracts.common.dtos.config.DTOGlobalConfig;
import com.alrito.erp.gui.actions.annotations.ActionsClass;
import com.alrito.erp.gui.actions.annotations.PostActor;
import com.alrito.erp.gui.actions.annotations.SearcherContext;
import com.alrito.erp.gui.actions.annotations.SearcherContexts;
import com.alrito.erp.gui.server.ActionContext;
import com.alrito.erp.gui.server.ActionContextUtils;
import com.alrito.modules.accounting.enums.AccountType;
import com.alrito.modules.commonbasic.contracts.entities.DTOAccountsBag;
import com.alrito.modules.commonbasic.contracts.valueobjects.DTOSubsidiaryOwner;
import com.alrito.modules.commonbasic.enums.SubsidiaryAccountType;

/**
 * The handlers are registered for each entity type listed here. The three modify-info requests and
 * BankLoanRequest are then searched as their base entity by calcEnityType. A new request type
 * added to this list only shares its base entity's accounts if it also gets a branch there.
 */
@ActionsClass(
        entityTypes = {
                "CRMAgent",
                "CRMMediator",
                "InvItem",
                "ItemSection",
                "Customer",
                "REOwner",
                "Supplier",
                "Warehouse",
                "Locator",
                "AdditionalCost",
                "Employee",
                "Partner",
                "FixedAsset",
                "BankAccount",
                "SafeDeposite",
                "ThirdParty",
                "CPAProject",
                "EmployeeDepartment",
                "LetterOfCredit",
                "Resource",
                "SalaryComponent",
                "Contractor",
                "ProjectContract",
                "ContractorContract",
                "Project",
                "HOCounter",
                "FALetterOfCredit",
                "NamaPOSRegister",
                "REBlock",
                "RERentalUnit",
                "REProject",
                "REBuilding",
                "REFloor",
                "REUnitGroup",
                "RESquare",
                "MCProject",
                "MCSubcontractor",
                "PurchaseElement",
                "LetterOfGuarantee",
                "BankLC",
                "BankLoan",
                "BankLoanRequest",
                "FixedDeposit",
                "TaxPlan",
                "Car",
                "IPInvestmentFund",
                "HMSPatient",
                "HMSDoctor",
                "HMSInsuranceCompany",
                "FRMServiceItem",
                "ChargeItem",
                "HMSPharmacy",
                "HMSRadiologyType",
                "HMSSurgeryType",
                "HMSLabTestType",
                "HMSPhysicalTherapyType",
                "HMSBloodBank",
                "EDStudent",
                "EDGuardian",
                "PaymentMethod",
                "HMSMedicalSpecialty",
                "ModifyCustomerInfoReq",
                "ModifySupplierInfoReq",
                "ModifyContractorInfoReq",
                "REBroker",
                "RELand",
                "CarProblem",
                "Bank",
                "Subsidiary1",
                "Subsidiary2",
                "Subsidiary3",
                "Subsidiary4",
                "Subsidiary5",
                "InvestmentCompany",
                "TRHotel",
                "TRRestaurant",
                "TRTourGuide",
                "MFGMold",
                "InvestmentDocumentFund",
                "REAdditionalCost",
                "TreasuryBill",
                "InvestmentDoc",
                "EDCourse",
                "EDCourseDefinition",
                "InsuranceCompany",
                "ExternalAgency",
                "FinanceCompany",
                "ContractingAdvisory"
        }
)
public class HasSubsidiaryAccountsSearcherContextPostActions {

    // Serves the account lookup for the main account and the twenty numbered account fields. Each
    // one passes the form's subsidiaryAccounts.currency as the currency argument, and an empty
    // currency simply adds no currency term.
    @SearcherContexts({
            @SearcherContext(fieldId = "subsidiaryAccounts.mainAccount", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account1", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account2", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account3", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account4", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account5", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account6", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account7", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account8", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account9", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account10", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account11", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account12", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account13", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account14", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account15", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account16", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account17", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account18", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account19", contextFields = {"subsidiaryAccounts.currency"}),
            @SearcherContext(fieldId = "subsidiaryAccounts.account20", contextFields = {"subsidiaryAccounts.currency"})})
    public DTOCriteria subsidiaryAccountSearchContext(ActionContext context, EntityReferenceData currency) {
        // Request entity types are swapped for their base type, so they find the same accounts the
        // base entity would.
        String entityType = calcEnityType(context);
        // An account qualifies when its type is Subsidiary and the entity type appears in any of
        // its five subsidiary-type slots. The brackets keep the OR group from binding to the type
        // test alone. For example, an account with subsidiaryType2 = Customer matches on a
        // Customer form even when its subsidiaryType names another entity.
        DTOExpressionBuilder criteria = DTOCriteriaBuilder.create()
                .field("type").equal(AccountType.Subsidiary.name()).and().openBraket()
                .field("subsidiaryType").equal(entityType).or()
                .field("subsidiaryType2").equal(entityType).or()
                .field("subsidiaryType3").equal(entityType).or()
                .field("subsidiaryType4").equal(entityType).or()
                .field("subsidiaryType5").equal(entityType).closeBraket();
        // Here the account's own currency field is compared, whereas the bag search compares the
        // bag's subsidiaryAccounts.currency.
        criteria = filterOnCurrency(currency, criteria, "currency");
        String fieldId = context.getFieldId();
        // Every field this method is registered for contains subsidiaryAccounts, so the bag-slot
        // restriction below is added on each call coming from these annotations.
        if (fieldId.contains("subsidiaryAccounts")) {
            // Keeps accounts that are not tied to a bag slot (null or empty useInAccountsBag) or
            // are tied to this very field. The slot name is the text after the dot with its first
            // letter raised: 'subsidiaryAccounts.account3' gives 'account3', then 'Account3', then
            // SubsidiaryAccountType.valueOf('Account3'). valueOf throws IllegalArgumentException
            // if no constant has exactly that name.
            criteria = criteria.and().openBraket().field("useInAccountsBag").isNull().or().field("useInAccountsBag").equal("").or().field("useInAccountsBag")
                    .equal(SubsidiaryAccountType.valueOf(StringUtils.firstLetterUpper(fieldId.substring("subsidiaryAccounts".length() + 1)))).closeBraket();
        }
        return criteria.build();
    }

    // Maps each request entity type onto the entity it modifies or requests and returns any other
    // type unchanged. For example, ModifySupplierInfoReq becomes Supplier, while Customer stays
    // Customer.
    private String calcEnityType(ActionContext context) {
        String entityType = context.getEntityType();
        if (ObjectChecker.areEqual(entityType, "ModifyCustomerInfoReq")) {
            entityType = "Customer";
        } else if (ObjectChecker.areEqual(entityType, "ModifySupplierInfoReq")) {
            entityType = "Supplier";
        } else if (ObjectChecker.areEqual(entityType, "ModifyContractorInfoReq")) {
            entityType = "Contractor";
        } else if (ObjectChecker.areEqual(entityType, "BankLoanRequest")) {
            entityType = "BankLoan";
        }
        return entityType;
    }

    // Serves the accounts-bag lookup. It offers bags whose subsidiaryType equals the mapped entity
    // type or is the empty string, so a bag with an empty type is offered on every listed form.
    @SearcherContext(fieldId = "subsidiaryAccounts.accountsBag", contextFields = {"subsidiaryAccounts.currency"})
    public DTOCriteria accountsBagSearchContext(ActionContext context, EntityReferenceData currency) {
        String entityType = calcEnityType(context);
        DTOExpressionBuilder criteria = DTOCriteriaBuilder.create().field("subsidiaryType").in(entityType, "");
        // The bag's currency sits under its subsidiaryAccounts part, so a longer path is handed to
        // filterOnCurrency than in the account search.
        criteria = filterOnCurrency(currency, criteria, "subsidiaryAccounts.currency");
        return criteria.build();
    }

    // Appends field + '.id' equal to the currency id only when a currency is given and the basic
    // module's subsidiaryCurrencyShouldMatchAccountsCurrency flag is true; otherwise the chain
    // comes back unchanged. With field 'currency' the added term tests currency.id. The config is
    // fetched on each call.
    private DTOExpressionBuilder filterOnCurrency(EntityReferenceData currency, DTOExpressionBuilder criteria, String field) {
        DTOGlobalConfig globalConfig = ActionContextUtils.fetchModuleConfig("basic", DTOGlobalConfig.class);
        Boolean subsidiaryCurrencyShouldMatchAccountsCurrency = globalConfig.getInfo().getSubsidiaryCurrencyShouldMatchAccountsCurrency();
        if (ObjectChecker.isNotEmptyOrNull(currency)
                && ObjectChecker.isTrue(subsidiaryCurrencyShouldMatchAccountsCurrency))
            criteria = criteria.and().field(field + ".id").equal(currency.getId());
        return criteria;
    }

    // Runs after an accounts bag is chosen and returns the field values to set on the form. Each
    // early return hands back the empty list, which fills nothing.
    @PostActor("subsidiaryAccounts.accountsBag")
    public ListOfGenericValues postAccountsBag(ActionContext actionContext) {
        ListOfGenericValues listOfGenericValues = new ListOfGenericValues();
        // The field value is taken as an entity reference and resolved to the full bag before its
        // accounts can be read.
        DTOAccountsBag accountsBag = (DTOAccountsBag) ActionContextUtils.getReference(actionContext, (EntityReferenceData) actionContext.fieldValue());
        if (ObjectChecker.isEmptyOrNull(accountsBag))
            return listOfGenericValues;
        DTOSubsidiaryOwner subsidiaryAccounts = accountsBag.getSubsidiaryAccounts();
        if (ObjectChecker.isEmptyOrNull(subsidiaryAccounts))
            return listOfGenericValues;
        // Copying goes ahead only when ignoreSubsidiaryAccounts is true; a false or unset flag
        // returns the empty list here.
        if (ObjectChecker.isFalseOrNull(accountsBag.getIgnoreSubsidiaryAccounts()))
            return listOfGenericValues;
        // Even with that flag on, a doNotCopyBagAccounts value of true stops the copy.
        if (ObjectChecker.isTrue(accountsBag.getDoNotCopyBagAccounts()))
            return listOfGenericValues;
        // Each slot is copied into the form field of the same name only when it holds a value.
        // With just mainAccount and account2 filled, for example, the list carries those two
        // entries and no others.
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getMainAccount()))
            listOfGenericValues.addValue("subsidiaryAccounts.mainAccount", subsidiaryAccounts.getMainAccount());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount1()))
            listOfGenericValues.addValue("subsidiaryAccounts.account1", subsidiaryAccounts.getAccount1());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount2()))
            listOfGenericValues.addValue("subsidiaryAccounts.account2", subsidiaryAccounts.getAccount2());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount3()))
            listOfGenericValues.addValue("subsidiaryAccounts.account3", subsidiaryAccounts.getAccount3());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount4()))
            listOfGenericValues.addValue("subsidiaryAccounts.account4", subsidiaryAccounts.getAccount4());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount5()))
            listOfGenericValues.addValue("subsidiaryAccounts.account5", subsidiaryAccounts.getAccount5());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount6()))
            listOfGenericValues.addValue("subsidiaryAccounts.account6", subsidiaryAccounts.getAccount6());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount7()))
            listOfGenericValues.addValue("subsidiaryAccounts.account7", subsidiaryAccounts.getAccount7());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount8()))
            listOfGenericValues.addValue("subsidiaryAccounts.account8", subsidiaryAccounts.getAccount8());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount9()))
            listOfGenericValues.addValue("subsidiaryAccounts.account9", subsidiaryAccounts.getAccount9());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount10()))
            listOfGenericValues.addValue("subsidiaryAccounts.account10", subsidiaryAccounts.getAccount10());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount11()))
            listOfGenericValues.addValue("subsidiaryAccounts.account11", subsidiaryAccounts.getAccount11());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount12()))
            listOfGenericValues.addValue("subsidiaryAccounts.account12", subsidiaryAccounts.getAccount12());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount13()))
            listOfGenericValues.addValue("subsidiaryAccounts.account13", subsidiaryAccounts.getAccount13());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount14()))
            listOfGenericValues.addValue("subsidiaryAccounts.account14", subsidiaryAccounts.getAccount14());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount15()))
            listOfGenericValues.addValue("subsidiaryAccounts.account15", subsidiaryAccounts.getAccount15());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount16()))
            listOfGenericValues.addValue("subsidiaryAccounts.account16", subsidiaryAccounts.getAccount16());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount17()))
            listOfGenericValues.addValue("subsidiaryAccounts.account17", subsidiaryAccounts.getAccount17());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount18()))
            listOfGenericValues.addValue("subsidiaryAccounts.account18", subsidiaryAccounts.getAccount18());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount19()))
            listOfGenericValues.addValue("subsidiaryAccounts.account19", subsidiaryAccounts.getAccount19());
        if (ObjectChecker.isNotEmptyOrNull(subsidiaryAccounts.getAccount20()))
            listOfGenericValues.addValue("subsidiaryAccounts.account20", subsidiaryAccounts.getAccount20());

        return listOfGenericValues;
    }
}
