/*
 * Builds the configurable table for the promotion notice related-objects wizard step.
 * buildComponentConfig picks the table config builder, action model resolver and suggest picker
 * from the options of the notice type being created, or falls back to defaults. It encodes the
 * type into the table ID. buildComponentData gathers the initial rows from the request: it adds
 * the action object, filters the rows through the type's validator, and can expand them with the
 * collector. buildConfigurableTable later decodes the type from that same table ID to choose the
 * table-view creator.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.htmlcomp.components.ConfigurableTableBuilder;
import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.AbstractComponentBuilder;
import com.lorlevik.mvc.components.ComponentBuilder;
import com.lorlevik.mvc.components.ComponentConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.netmarkets.model.NmOid;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.maturity.commands.PromotionItemQueryCommands;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.promotion.PromotionNoticeOptionsReader;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;
import com.lorlevik.xworks.promotion.promotionResource;
import com.lorlevik.xworks.promotion.validation.PromotionNoticeRelatedObjectValidator;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.validation.ValidationResult;
import com.lorlevik.xworks.validation.ValidationStatus;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.ActionModelResolver;
import com.lorlevik.xworks.workflow.ConfigurableTableCreator;
import com.lorlevik.xworks.workflow.TableConfigBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import wt.maturity.Promotable;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTMessage;

/**
 * This class is the actual configurable table builder for all the promotion notice related object wizard step.
 */
@ComponentBuilder("com.lorlevik.xworks.promotion.builders.RelatedObjectsWizardTableBuilder")
public class RelatedObjectsWizardTableBuilder extends AbstractComponentBuilder implements ConfigurableTableBuilder {

    /**
     * Prefix of every table ID this builder produces; the notice type follows after a "|"
     * separator.
     */
    static final public String TABLE_BUILDER_ID = "com.lorlevik.xworks.promotion.builders.RelatedObjectsWizardTableBuilder";

    private static final String PROMOTION_RESOURCE = promotionResource.class.getName();

    /**
     * Reader of the configured options of all the promotion notice types
     */
    private PromotionNoticeOptionsReader optionsReader;

    /**
     * Must be injected before buildComponentConfig or buildConfigurableTable runs, since both
     * methods read the options through this reader.
     */
    public void setPromotionNoticeOptionsReader(PromotionNoticeOptionsReader optionsReader)
    {
        this.optionsReader = optionsReader;
    }

    /**
     * Resolves the internal type name of the notice being created, and uses it as the key for the
     * configured options.
     */
    @Override
    public ComponentConfig buildComponentConfig(ComponentParams params)
            throws WTException
    {
        JcaComponentParams jcaParams = (JcaComponentParams) params;
        NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();

        String promotionNoticeType = ObjectTypeUtils.getInternalTypeName(PromotionNoticeHelper.getCreateType(clientData));

        ComponentConfigFactory factory = getComponentConfigFactory();
        TableConfig tableConfig = factory.newTableConfig();
        tableConfig.setType(Promotable.class.getName());
        tableConfig.setConfigurable(true);
        tableConfig.setLabel(WTMessage.getLocalizedMessage(PROMOTION_RESOURCE,
                "promotionNotice.relatedObjectsTableStep.description", null, SessionHelper.getLocale()));

        // options configured for the promotion notice type
        TableConfigBuilder tableConfigBuilder = null;
        ActionModelResolver actionModelResolver = null;
        boolean enableSuggestPicker = true;

        // With configured options, the builder and resolver classes named in the options are
        // instantiated reflectively, and the suggest picker follows the option flag.
        if (optionsReader.haveOption(promotionNoticeType)) {
            PromotionNoticeOptions option = optionsReader.getOption(promotionNoticeType);

            tableConfigBuilder = ObjectUtils.createNewInstance(option.tableBuilderConfig().tableConfigBuilder());
            actionModelResolver = ObjectUtils.createNewInstance(option.tableBuilderConfig().actionModelResolver());
            enableSuggestPicker = option.enableSuggestPicker();
        } else {
            // The exception is only printed, not thrown. Building continues with the default
            // builder and resolver, and the suggest picker remains enabled.
            new ConfigurationException("WARNING:Cannot found PromotionNoticeOptions for type "
                    + promotionNoticeType).printStackTrace();

            // default configuration applies here
            tableConfigBuilder = new PromotionNoticeRelatedObjectTableConfigBuilder();
            actionModelResolver = new RelatedObjectWizardTableActionModelResolver();
        }

        // use the table config builder to build the table config
        tableConfig = tableConfigBuilder.buildTableConfig(jcaParams, factory, tableConfig);

        String actionModel = actionModelResolver.getActionModelName(jcaParams);

        tableConfig.setActionModel(actionModel);
        // The promotion notice type is part of the table id; the suggest picker uses the same id.
        String tableId = TABLE_BUILDER_ID + "|" + promotionNoticeType;
        // For a notice type T, the ID becomes TABLE_BUILDER_ID followed by "|T".
        // buildConfigurableTable relies on this form to recover T.
        tableConfig.setId(tableId);

        if (enableSuggestPicker) {
            RelatedObjectAddPickerConfig pickerConfig = new RelatedObjectAddPickerConfig();
            // The picker shares the table ID, so picker lookups carry the same notice type.
            pickerConfig.pickerId = tableId;
            tableConfig.setToolbarAutoSuggestPickerConfig(pickerConfig);
        }
        return tableConfig;
    }

    /**
     * Returns the initial list of Promotable rows for the table.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object buildComponentData(ComponentConfig config, ComponentParams params)
            throws Exception
    {
        JcaComponentParams jcaParams = (JcaComponentParams) params;
        NmCommandBean clientData = jcaParams.getHelperBean().getNmCommandBean();

        List<Object> selectedObjects = PromotionItemQueryCommands.getPromotionItems(clientData);

        // Add the action object itself as related object
        NmOid actionOid = clientData.getActionOid();

        // The object the wizard was launched from is added when it is Promotable and not already
        // among the promotion items, so it is never listed twice.
        if (actionOid != null && actionOid.isA(Promotable.class)) {
            Promotable actionObject = (Promotable) actionOid.getRefObject();

            if (actionObject != null) {
                if (!selectedObjects.contains(actionObject)) {
                    selectedObjects.add(actionObject);
                }
            }
        }

        List<Promotable> result = new ArrayList<Promotable>(selectedObjects.size());
        PromotionNoticeOptions option = PromotionNoticeHelper.getPromotionNoticeOptions(clientData);

        // Entries that are not Promotable are dropped. When options exist, an object is kept only
        // if the type's related-object validator returns SUCCESS; without options, every
        // Promotable is kept.
        for (Object obj : selectedObjects) {
            if (obj instanceof Promotable) {
                if (option != null) {
                    PromotionNoticeRelatedObjectValidator.PromotionNoticeRelatedObject validationContext = new PromotionNoticeRelatedObjectValidator.PromotionNoticeRelatedObject();
                    validationContext.setClientData(clientData);
                    validationContext.setObject((Promotable)obj);
                    // internal name is the key to find the corresponding validator
                    validationContext.setPromotionNoticeType(option.internalName());

                    ValidationResult validationResult = PromotionNoticeHelper
                        .invokeRelatedObjectValidator(option.internalName(), validationContext);

                    if (ValidationStatus.SUCCESS == validationResult.getStatus()) {
                        result.add((Promotable) obj);
                    }
                } else {
                    result.add((Promotable) obj);
                }
            }
        }

        // collect maturity related objects of received promotion items.
        if (option != null && option.useCollectorForInitializedSelected()) {
            List<NmOid> seedObjects = new LinkedList<NmOid>();

            for (Promotable seed : result) {
                seedObjects.add(new NmOid(seed));
            }

            List<NmOid> resultObjects = PromotionNoticeHelper.collectObjects(clientData, seedObjects);

            // The collector's output replaces the validated list entirely, so objects it does not
            // return are removed from the initial rows.
            result.clear();

            for (NmOid oid : resultObjects) {
                result.add((Promotable) oid.getRefObject());
            }
        }

        return result;
    }

    /**
     * Returns the default table views when no notice type can be parsed from the table ID.
     * Otherwise it uses the creator configured for that type, or the default config builder when
     * the type has no options.
     */
    public ConfigurableTable buildConfigurableTable(String tableId) throws WTException
    {
        String promotionNoticeType = PromotionNoticeHelper.getPromotionNoticeTypeFromTableId(tableId);

        if (promotionNoticeType == null) {
            return new PromotionNoticeRelatedObjectTableViews();
        }

        ConfigurableTableCreator creator = null;
        if (optionsReader.haveOption(promotionNoticeType)) {
            PromotionNoticeOptions option = optionsReader.getOption(promotionNoticeType);

            creator = ObjectUtils.createNewInstance(option.tableBuilderConfig().configurableTableCreator());
        } else {
            // default configuration applies here
            creator = new PromotionNoticeRelatedObjectTableConfigBuilder();
        }

        return creator.createConfigurableTable(tableId);
    }
}
