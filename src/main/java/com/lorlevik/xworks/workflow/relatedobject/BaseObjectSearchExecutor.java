/*
 * Turns request values in an NmCommandBean into what an object search needs: a resolved
 * ObjectSearchingConfigView, a list of internal type names to search, and a criteria map with
 * computed date ranges for creation and last modification. Subclasses implement
 * ObjectSearchExecutor and call these helpers. getNmCommandBean reaches the bean through
 * JcaComponentParams and rejects other params types. formatDate and parseDate write and read every
 * date bound in the session locale. The single Calendar used in getSearchCriteria is reset to the
 * current time before each range is computed.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.core.components.util.TimeZoneHelper;
import com.lorlevik.jca.mvc.components.JcaComponentParams;
import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.util.ObjectUtils;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigView;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigViewResolver;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;

import wt.session.SessionHelper;
import wt.util.WTException;
import wt.util.WTRuntimeException;
import wt.util.WTStandardDateFormat;

/**
 * Base class of object search executor.
 */
public abstract class BaseObjectSearchExecutor implements ObjectSearchExecutor {

    /**
     * Matches four digits, a slash, one or two digits, a slash, and one or two digits. Only a
     * to-date of this shape is shifted forward a day in case "2".
     */
    private Pattern datePattern = Pattern.compile("^[0-9]{4}/[0-9]{1,2}/[0-9]{1,2}$");

    /**
     * Reads the resolver class name from the resolverClass request parameter and checks it before
     * ObjectUtils.createNewInstance runs. A blank name, or a class that is not an
     * ObjectSearchingConfigViewResolver, ends in ConfigurationException. A new resolver instance
     * is created on each call.
     */
    protected ObjectSearchingConfigView getObjectSearchingConfigView(NmCommandBean clientData) throws WTException {

        String resolverClass = clientData.getTextParameter("resolverClass");
        if (StringUtils.isBlank(resolverClass)) {
            throw new ConfigurationException(
                    "resolverClass (a concrete class of com.lorlevik.xworks.workflow.ObjectSearchingConfigViewResolver) is not specified!");
        }
        if (!isResolverClass(resolverClass)) {
            throw new ConfigurationException(
                    "resolverClass (a concrete class of com.lorlevik.xworks.workflow.ObjectSearchingConfigViewResolver) is invalid: " + resolverClass);
        }
        ObjectSearchingConfigViewResolver resolver = (ObjectSearchingConfigViewResolver) ObjectUtils.createNewInstance(resolverClass);
        ObjectSearchingConfigView searchingConfigView = resolver.getObjectSearchingConfigView(clientData);

        return searchingConfigView;
    }

    private static boolean isResolverClass(String className) {
        // Prefers the thread context class loader and falls back to this class's loader when none
        // is set. Class.forName is called with initialize false, so the check does not run the
        // class's static initializers. An unknown or unlinkable class counts as not a resolver.
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = BaseObjectSearchExecutor.class.getClassLoader();
        }
        try {
            return ObjectSearchingConfigViewResolver.class.isAssignableFrom(Class.forName(className, false, loader));
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /**
     * Reads types from the multi-valued combo box entry first. The comma-separated
     * search_objectType text parameter is read only when the combo box gave nothing. Each type is
     * mapped to its internal name.
     */
    protected Collection<String> getSearchObjectTypes(NmCommandBean clientData) {

        List<String> result = new LinkedList<String>();

        HashMap comboBoxMap = clientData.getComboBox();
        if (comboBoxMap.get("search_objectType$label") != null) {
            List<String> types = (List<String>) comboBoxMap.get("search_objectType$label");
            if (types != null) {
                for (String type : types) {
                    String internalName = ObjectTypeUtils.getInternalTypeName(type);
                    result.add(internalName);
                }
            }
        }
        if (result.isEmpty()) {
            String searchObjectType = clientData.getTextParameter("search_objectType");
            if (StringUtils.isNotBlank(searchObjectType)) {
                String[] types = StringUtils.split(searchObjectType, ",");
                for (String type : types) {
                    String internalName = ObjectTypeUtils.getInternalTypeName(type);
                    result.add(internalName);
                }
            }
        }

        // tempSet is filled before any removal, so each type is compared against every originally
        // listed type. The first other type o for which ObjectTypeUtils.isInstance(o, objectType)
        // holds removes objectType from result. Example: with X and Y where isInstance(Y, X)
        // holds, X is removed and [Y] is returned.
        Set<String> tempSet = new LinkedHashSet<String>();
        tempSet.addAll(result);

        // 如果 result 里已有子类型，则删除它的父类型，只留下子类型
        ListIterator<String> iterator = result.listIterator();
        try {
            while (iterator.hasNext()) {
                String objectType = iterator.next();
                for (String o : tempSet) {
                    if (objectType.equals(o)) {
                        continue;
                    }
                    if (ObjectTypeUtils.isInstance(o, objectType)) {
                        iterator.remove();
                        break;
                    }
                }
            }
        } catch (WTException e) {
            // A WTException from isInstance is rethrown unchecked, because this method declares no
            // checked exceptions.
            throw new WTRuntimeException(e);
        }

        // An empty list is rejected, so a returned list always holds at least one type.
        if (result.isEmpty()) {
            throw new ConfigurationException("Cannot get object type for searching!");
        }

        return result;
    }

    /**
     * Copies the plain text criteria under fixed keys, then computes the two date ranges from
     * their combo box choices. In the computed cases the To bound is one day after the last
     * included day.
     */
    protected Map<String, String> getSearchCriteria(NmCommandBean clientData) {

        Map<String, String> searchCriteria = new HashMap<String, String>();

        searchCriteria.put("baseWhereClause", clientData.getTextParameter("baseWhereClause"));
        searchCriteria.put("keyword", clientData.getTextParameter("search_keyword"));
        searchCriteria.put("containerRef", clientData.getTextParameter("search_context"));
        searchCriteria.put("name", clientData.getTextParameter("search_name"));
        searchCriteria.put("number", clientData.getTextParameter("search_number"));
        searchCriteria.put("state", clientData.getTextParameter("search_state"));
        searchCriteria.put("revision", clientData.getTextParameter("search_revision"));
        searchCriteria.put("creator", clientData.getTextParameter("search_createBy"));
        searchCriteria.put("modifier", clientData.getTextParameter("search_modifyBy"));

        // The calendar uses the zone from TimeZoneHelper, so "now" and the day shifts follow that
        // zone.
        TimeZone userTimeZone = TimeZoneHelper.getTimeZone();
        Calendar calendar = Calendar.getInstance(userTimeZone);
        String createOn_DateType;
        String createOn_ToDate;
        String createOn_FromDate;
        {
            calendar.setTimeInMillis(System.currentTimeMillis());// 当前日

            createOn_DateType = clientData.getTextParameter("null___createOncreateOn_SearchDateSinceCombo___combobox");
            // A missing choice becomes empty and falls to default, leaving both bounds empty; a
            // null would make the string switch throw NullPointerException.
            if (createOn_DateType == null) {
                createOn_DateType = "";
            }
            createOn_FromDate = "";
            createOn_ToDate = "";

            // Example: "-1" gives From yesterday and To today; "0" gives From today and To
            // tomorrow; "1" gives From tomorrow and To the day after. "4" and any unknown value
            // leave both bounds empty.
            switch (createOn_DateType) {
            case "-1": // 日前
                createOn_ToDate = formatDate(calendar.getTime());

                calendar.add(Calendar.DAY_OF_YEAR, -1);
                createOn_FromDate = formatDate(calendar.getTime());
                break;
            case "0": // 当日
                createOn_FromDate = formatDate(calendar.getTime());

                calendar.add(Calendar.DAY_OF_YEAR, 1);
                createOn_ToDate = formatDate(calendar.getTime());
                break;
            case "1": // 明日
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                createOn_FromDate = formatDate(calendar.getTime());

                calendar.add(Calendar.DAY_OF_YEAR, 1);
                createOn_ToDate = formatDate(calendar.getTime());
                break;
            case "2": // 期間指定
                // Takes both bounds from the text map as the user entered them; a null becomes
                // empty.
                createOn_FromDate = (String) clientData.getText().get("createOncreateOn_SearchDateFromDate");
                if (createOn_FromDate == null) {
                    createOn_FromDate = "";
                }

                createOn_ToDate = (String) clientData.getText().get("createOncreateOn_SearchDateToDate");
                if (createOn_ToDate == null) {
                    createOn_ToDate = "";
                }
                // Only a to-date matching datePattern is parsed, moved one day later and
                // reformatted. Any other text passes through unchanged. parseDate throws
                // WTRuntimeException if it cannot parse the text.
                if (datePattern.matcher(createOn_ToDate).matches()) { // XX~XX 指定日まで 的情况
                    // 为了让 to 包含当天，所以向后移动一天
                    calendar.setTime(parseDate(createOn_ToDate));
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    createOn_ToDate = formatDate(calendar.getTime());
                }
                break;
            case "3": // 指定日前から何日間
                // From is now minus daysStart days and To is now plus (1 - daysTo) days. Example:
                // daysStart 7 and daysTo 2 give From seven days ago and To yesterday. A missing or
                // non-numeric count makes parseInt throw NumberFormatException, which is swallowed
                // and leaves that bound empty.
                String createOn_DaysStart = (String) clientData.getText()
                        .get("createOncreateOn_SearchDateToDateAGO");
                try { // protect if user just type a text string
                    int daysStart = Integer.parseInt(createOn_DaysStart);
                    calendar.add(Calendar.DAY_OF_YEAR, 0 - daysStart);
                    createOn_FromDate = formatDate(calendar.getTime());
                } catch (NumberFormatException e) {
                }

                // The reset is needed because the From step moved the calendar. Without it, To
                // would count from the From date instead of from today.
                calendar.setTimeInMillis(System.currentTimeMillis());// 当前日
                String createOn_DaysTo = (String) clientData.getText().get("createOncreateOn_SearchDateToDateFROM");
                try { // protect if user just type a text string
                    int daysTo = Integer.parseInt(createOn_DaysTo);
                    calendar.add(Calendar.DAY_OF_YEAR, 1 - daysTo);
                    createOn_ToDate = formatDate(calendar.getTime());
                } catch (NumberFormatException e) {
                }
                break;
            case "4": // 指定なし
                break;
            default:
                break;
            }

            searchCriteria.put("createOn_FromDate", createOn_FromDate);
            searchCriteria.put("createOn_ToDate", createOn_ToDate);
        }

        String lastModified_DateType;
        String lastModified_FromDate;
        String lastModified_ToDate;
        {
            // Follows the same scheme as the creation range, with the lastModified field names.
            // The reset is needed because the creation block moved the calendar.
            calendar.setTimeInMillis(System.currentTimeMillis());// 当前日

            lastModified_DateType = clientData.getTextParameter("null___lastModifiedlastModified_SearchDateSinceCombo___combobox");
            if (lastModified_DateType == null) {
                lastModified_DateType = "";
            }
            lastModified_FromDate = "";
            lastModified_ToDate = "";

            switch (lastModified_DateType) {
            case "-1": // 日前
                lastModified_ToDate = formatDate(calendar.getTime());

                calendar.add(Calendar.DAY_OF_YEAR, -1);
                lastModified_FromDate = formatDate(calendar.getTime());
                break;
            case "0": // 当日
                lastModified_FromDate = formatDate(calendar.getTime());

                calendar.add(Calendar.DAY_OF_YEAR, 1);
                lastModified_ToDate = formatDate(calendar.getTime());
                break;
            case "1": // 明日
                calendar.add(Calendar.DAY_OF_YEAR, 1);
                lastModified_FromDate = formatDate(calendar.getTime());

                calendar.add(Calendar.DAY_OF_YEAR, 1);
                lastModified_ToDate = formatDate(calendar.getTime());
                break;
            case "2": // 期間指定
                lastModified_FromDate = (String) clientData.getText().get("lastModifiedlastModified_SearchDateFromDate");
                if (lastModified_FromDate == null) {
                    lastModified_FromDate = "";
                }

                lastModified_ToDate = (String) clientData.getText().get("lastModifiedlastModified_SearchDateToDate");
                if (lastModified_ToDate == null) {
                    lastModified_ToDate = "";
                }
                if (datePattern.matcher(lastModified_ToDate).matches()) { // XX~XX 指定日まで 的情况
                    // 为了让 to 包含当天，所以向后移动一天
                    calendar.setTime(parseDate(lastModified_ToDate));
                    calendar.add(Calendar.DAY_OF_YEAR, 1);
                    lastModified_ToDate = formatDate(calendar.getTime());
                }
                break;
            case "3": // 指定日前から何日間
                String lastModified_DaysStart = (String) clientData.getText()
                        .get("lastModifiedlastModified_SearchDateToDateAGO");
                try { // protect if user just type a text string
                    int daysStart = Integer.parseInt(lastModified_DaysStart);
                    calendar.add(Calendar.DAY_OF_YEAR, 0 - daysStart);
                    lastModified_FromDate = formatDate(calendar.getTime());
                } catch (NumberFormatException e) {
                }

                // Resets again so the To offset counts from today rather than from the computed
                // From date.
                calendar.setTimeInMillis(System.currentTimeMillis());// 当前日
                String lastModified_DaysTo = (String) clientData.getText()
                        .get("lastModifiedlastModified_SearchDateToDateFROM");
                try { // protect if user just type a text string
                    int daysTo = Integer.parseInt(lastModified_DaysTo);
                    calendar.add(Calendar.DAY_OF_YEAR, 1 - daysTo);
                    lastModified_ToDate = formatDate(calendar.getTime());
                } catch (NumberFormatException e) {
                }
                break;
            case "4": // 指定なし
                break;
            default:
                break;
            }

            searchCriteria.put("lastModified_FromDate", lastModified_FromDate);
            searchCriteria.put("lastModified_ToDate", lastModified_ToDate);
        }

        return searchCriteria;
    }

    /**
     * Every computed bound goes through this format call. The checked WTException is rethrown as
     * WTRuntimeException so callers need not declare it.
     */
    protected String formatDate(Date date) {
        try {
            return WTStandardDateFormat.format(date, 22, SessionHelper.getLocale());
        } catch (WTException e) {
            throw new WTRuntimeException(e);
        }
    }

    /**
     * Parses in the session locale; both parse and session failures surface as WTRuntimeException.
     */
    protected Date parseDate(String dateString) {
        try {
            return WTStandardDateFormat.parse(dateString, SessionHelper.getLocale());
        } catch (ParseException | WTException e) {
            throw new WTRuntimeException(e);
        }
    }

    /**
     * Rejects non-JCA params with ConfigurationException rather than letting a cast fail later.
     */
    protected JcaComponentParams getJcaComponentParams(ComponentParams params) {

        JcaComponentParams jcaParams = null;
        if (params instanceof JcaComponentParams) {
            jcaParams = (JcaComponentParams) params;
        } else {
            throw new ConfigurationException("Not a JcaComponentParams instance!");
        }
        return jcaParams;
    }

    /**
     * Fails with ConfigurationException through getJcaComponentParams when params is not JCA.
     */
    protected NmCommandBean getNmCommandBean(ComponentParams params) throws WTException {

        NmCommandBean clientData = getJcaComponentParams(params).getHelperBean().getNmCommandBean();

        return clientData;
    }
}
