/*
 * Builds a promotion notice name by joining, with commas, the localized name of the type being
 * created, the promotable's name, its number, its version.iteration and the current date. Each
 * part is appended only while the text is still under the max length of the PromotionNotice name
 * attribute, and the result is cut to that length if it reaches it. getAttributeValue and
 * getVersion return an empty string instead of failing, and processAddSep drops empty parts. Any
 * WTException gives an empty name.
 */
package com.lorlevik.xworks.promotion.builders;

import com.lorlevik.core.meta.type.common.TypeInstance;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.enterprise.maturity.PromotionRequestHelper;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;

import java.lang.reflect.Method;
import java.util.Date;

import org.apache.log4j.Logger;

import wt.log4j.LogR;
import wt.maturity.Promotable;
import wt.maturity.PromotionNotice;
import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTStandardDateFormat;
import wt.vc.Versioned;

/**
 * This class is a PromotionNoticeNameGenerator implementation that
 * uses the type name of the promotion notice being created together with
 * the name, number and version of the promotable object and the current
 * date to construct a name that should be both simple and unique.
 *
 */
public class DefaultPromotionNoticeNameGenerator implements PromotionNoticeNameGenerator {

    private static final transient Logger logger = LogR.getLogger(DefaultPromotionNoticeNameGenerator.class.getName());
    
    
    /**
     * Generates a promotion notice name.
     *
     * @param promotable the promotable target root.
     * @param ti the type instance.
     * @param cb the command bean.
     *
     * @return the promotion notice name.
     */
    @Override
    public String generateName(Promotable promotable, TypeInstance ti, NmCommandBean cb) {
        // Stays empty, and is returned as is, when a WTException stops the build.
        String value = "";
        try {
            int maxLength = PromotionRequestHelper.getAttributeMaxLength(PromotionNotice.class, "name");
            // The capacity is only a starting size, and the buffer can grow past maxLength; the
            // check before the return bounds the result.
            StringBuffer buf = new StringBuffer(maxLength);
            String createType = PromotionNoticeHelper.getCreateType(cb);
            String promotionNoticeType = ObjectTypeUtils.getInternalTypeName(createType);
            String typeName = ObjectTypeUtils.getTypeName(promotionNoticeType, SessionHelper.getLocale());
            if(typeName.length() < maxLength) {
                processAddSep(typeName, buf); 
            }
            String name = getAttributeValue("getName", promotable);
            // The comma added by processAddSep is not counted, so the buffer can end one character
            // over the limit here.
            if(buf.length() + name.length() < maxLength) {
                processAddSep(name, buf);
            }
            String number = getAttributeValue("getNumber", promotable);
            if(buf.length() + number.length() < maxLength) {
                processAddSep(number, buf);
            }
            String version = getVersion(promotable);
            // Only the current length is checked before the version and the date, so these two can
            // overshoot; the cut below trims them.
            if(buf.length() < maxLength) {
                if(null != version && !"".equals(version)) {
                    logger.debug("Appending version.");
                    processAddSep(version, buf);
                }
            }
            if(buf.length() < maxLength) {
                logger.debug("Appending date.");
                String date = WTStandardDateFormat.format(new Date(), 19);
                processAddSep(date, buf);
            }
            // Example: with maxLength 40, "Promotion Request,Bracket,0000123,A.1" is 37
            // characters, so the date is still appended and the name is cut to its first 40
            // characters.
            if(buf.length() < maxLength) {
                value = buf.toString();
            }
            else {
                logger.debug("Value exceeded max length reverting to using the promotable object name.");
                value = buf.substring(0, maxLength);
            }
        } 
        catch (WTException e) {
            logger.trace(
                    "DefaultPromotionNoticeNameGenerator#calculateNameAttribute: Unable to calculate name ",
                    e);
        }
        if(logger.isDebugEnabled()) {
            logger.debug("Promotion name attribute : " + value);
        }
        return value;
    }
    
    /**
     * Calls the named public no-argument method by reflection. A missing method, a failed call or
     * a non-String result is swallowed and gives "", and a null result also becomes "".
     */
    protected String getAttributeValue(String methodToGet, Object obj) throws WTException{
        String value = "";
        if(null != obj && !"".equals(obj)) {
            Method nameMethod;
            try{
                nameMethod = obj.getClass().getMethod(methodToGet);
                value = (String) nameMethod.invoke(obj);
            } catch(Exception e) {}
            if(null == value) {
                value = "";
            }
        }
        return value;
    }
    
    /**
     * Gives "A.1" style text from the version and iteration identifiers, or "" for non-Versioned
     * objects or when either identifier is null.
     */
    protected String getVersion(Object obj) {
        String version = "";
        if(null != obj && !"".equals(obj) && obj instanceof Versioned) {
            Versioned v = (Versioned) obj;
            if(null != v.getVersionIdentifier() && null != v.getIterationIdentifier()) {
                version = v.getVersionIdentifier().getValue() + '.' + v.getIterationIdentifier().getValue();
            }
        }
        return version;
    }
    
    /**
     * Empty values are skipped, and a comma goes only between entries, never before the first.
     */
    private void processAddSep(String val, StringBuffer buf) {
        if(!val.isEmpty()) {
            if(buf.length() > 0) {
                buf.append(",");
            }
            buf.append(val);
        }
    }
}
