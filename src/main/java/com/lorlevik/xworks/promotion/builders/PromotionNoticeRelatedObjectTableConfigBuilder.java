/*
 * Builds the related objects table configuration for a promotion notice on top of the base builder
 * and supplies its table views.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.htmlcomp.tableview.ConfigurableTable;
import com.lorlevik.jca.mvc.components.JcaTableConfig;
import com.lorlevik.mvc.components.ColumnConfig;
import com.lorlevik.mvc.components.ComponentConfigFactory;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.mvc.components.TableConfig;
import com.lorlevik.xworks.workflow.relatedobject.BaseObjectTableConfigBuilder;

import wt.util.WTException;

public class PromotionNoticeRelatedObjectTableConfigBuilder extends BaseObjectTableConfigBuilder {


  @Override
  public TableConfig buildTableConfig(ComponentParams params, ComponentConfigFactory factory,
      TableConfig tableConfig) throws WTException {
    
    // The base configuration is built first so the settings below override it.
    tableConfig = super.buildTableConfig( params, factory, tableConfig);
    
    // The descriptor property and initial rows apply only to a JcaTableConfig; selectability below
    // is set on any config.
    if(tableConfig instanceof JcaTableConfig) {
      ((JcaTableConfig) tableConfig).setDescriptorProperty("referenceType", "OR");
      ((JcaTableConfig) tableConfig).setInitialRows(true);
    }
    tableConfig.setSelectable(true);

    return tableConfig;
  }


  @Override
  public ConfigurableTable createConfigurableTable(String tableId) {
    // The tableId is ignored, and a new views object is returned on each call.
    return new PromotionNoticeRelatedObjectTableViews();
  }

  private void addColumn(String id, TableConfig table, ComponentConfigFactory factory) {
    ColumnConfig config = factory.newColumnConfig(id, true);
    table.addComponent(config);
  }

}
