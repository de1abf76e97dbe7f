/*
 * Holds the auto-suggest flag given to the parent picker configuration and uses it to choose which
 * JavaScript callback name the picker reports.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.windchill.enterprise.maturity.search.PromotionObjectsPickerConfig;

import wt.util.WTException;

public class RelatedObjectAddPickerConfig extends PromotionObjectsPickerConfig{
    
    
    /**
     * Starts as true, so addRelatedObjectPickerCallBack is returned until setIsAutoSuggest is
     * called.
     */
    private boolean isAutoSuggest = true;
    String pickerId;
    
    
    public String getPickerId() {
        return pickerId;
    }

    @Override
    public void setIsAutoSuggest(String isAutoSuggest) {
        super.setIsAutoSuggest(isAutoSuggest);
        // Boolean.valueOf yields false for null or any text other than "true" (case ignored), and
        // that switches the callback to doNothing.
        this.isAutoSuggest = Boolean.valueOf(isAutoSuggest);
    }
    
    /**
     * The related object callback is used only in auto suggest mode.
     */
    public String getPickerCallback() throws WTException {
        if (isAutoSuggest){
            return "addRelatedObjectPickerCallBack";
        }
        return "doNothing";
    }
}
