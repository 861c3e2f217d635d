package com.dorratro.blackboard;

import blackboard.data.gradebook.Lineitem;
import blackboard.data.gradebook.impl.OutcomeDefinition;
import blackboard.persist.BbPersistenceManager;
import blackboard.persist.KeyNotFoundException;
import blackboard.persist.Loader;
import blackboard.persist.PersistenceException;
import blackboard.persist.PersistenceRuntimeException;
import blackboard.persist.gradebook.impl.OutcomeDefinitionDbLoader;
import blackboard.platform.gradebook2.GradableItem;
import blackboard.platform.gradebook2.GradebookManager;
import blackboard.platform.gradebook2.GradebookManagerFactory;
import blackboard.platform.gradebook2.GradingSchema;
import blackboard.platform.gradebook2.impl.GradableItemDAO;
import blackboard.platform.security.authentication.BbSecurityException;

/**
 * Provides a uniform way for handling gradebook items
 */
public class GradebookUtil
{
    private final GradebookManager gradebookManager = GradebookManagerFactory
            .getInstanceWithoutSecurityCheck();
    private final BbPersistenceManager bbPersistenceManager = TurnitinHelperMethods
            .getBbPersistenceManager();

    /**
     * persists a gradebook item in the database
     * @param gradableItem
     * @throws BbSecurityException
     */
    public void persistGradableItem(GradableItem gradableItem)
            throws BbSecurityException
    {
        gradebookManager.persistGradebookItem(gradableItem);
    }

    /**
     * Gets a lineItem by Id
     * @param lineitemId
     * @return lineitem object
     * @throws PersistenceException
     */
    public Lineitem getLineitem(String lineitemId) throws PersistenceException
    {
        return new Lineitem(getOutcomeDefinitionDbLoader().loadById(
                TurnitinHelperMethods.getBlackboardId(
                        OutcomeDefinition.DATA_TYPE, lineitemId)));
    }

    /**
     * Gets a the GradingSchema for a lineitem, such as a point grade
     * @param lineItem
     * @return GradingSchema
     * @throws KeyNotFoundException
     * @throws PersistenceRuntimeException
     * @throws BbSecurityException
     */
    public GradingSchema getGradingSchema(Lineitem lineItem)
            throws KeyNotFoundException, PersistenceRuntimeException,
            BbSecurityException
    {
        return gradebookManager.getGradingSchema(gradebookManager
                .getGradebookItem(lineItem.getId()).getGradingSchemaId());
    }

    private Loader getBlackboardLoader(String loaderType)
            throws PersistenceException
    {
        return this.bbPersistenceManager.getLoader(loaderType);
    }

    private OutcomeDefinitionDbLoader getOutcomeDefinitionDbLoader()
            throws PersistenceException
    {
        return (OutcomeDefinitionDbLoader) getBlackboardLoader("OutcomeDefinitionDbLoader");
    }

    /**
     * Gets a gradeable item from BB
     * @param lineItem
     * @return - a GradeableItem object
     * @throws KeyNotFoundException
     * @throws PersistenceRuntimeException
     * @throws BbSecurityException
     */
    public GradableItem getGradeableItem(Lineitem lineItem)
            throws KeyNotFoundException, PersistenceRuntimeException,
            BbSecurityException
    {
        return gradebookManager.getGradebookItem(lineItem.getId());
    }

    /**
     * Gets a gradable item by lineitem id. NOTE: This assumes that all
     * lineItems are Outcome Definitions.
     * @param lineItemId
     * @return gradable item
     * @throws KeyNotFoundException
     * @throws PersistenceRuntimeException
     * @throws BbSecurityException
     * @throws PersistenceException
     */
    public GradableItem getGradeableItem(String lineItemId)
            throws KeyNotFoundException, PersistenceRuntimeException,
            BbSecurityException, PersistenceException
    {
        return gradebookManager.getGradebookItem(getLineitem(lineItemId)
                .getId());
    }

    /**
     * Sets the linkRefId of the gradable item's DB record to the given
     * content item id.
     * @param gradableItem
     * @param contentItemId
     */
    public void updateLinkRefId(GradableItem gradableItem, String contentItemId)
    {
        GradableItemDAO.get().updateLinkIdById(gradableItem.getId(),
                contentItemId);
    }
}
