/*
 * Runs the object search behind the related-object search table. prepareObjectSearchInfo builds a
 * search bean from the command bean: target types, excluded subtypes, keyword, revision and
 * container come from the criteria map, and a compound where clause is built from the remaining
 * criteria. It also adds a fixed sort and an index-server-down flag read from the HTTP request.
 * search executes that bean and wraps any failure.
 */
package com.lorlevik.xworks.workflow.relatedobject;

import com.lorlevik.mvc.components.ComponentParams;
import com.lorlevik.netmarkets.util.beans.NmCommandBean;
import com.lorlevik.windchill.connected.plm.restcore.IdentityUtils;
import com.lorlevik.windchill.enterprise.search.mvc.builders.IndexServerDownHelper;
import com.lorlevik.xworks.windchill.search.AttributeWhereExpression;
import com.lorlevik.xworks.windchill.search.CompoundWhereExpression;
import com.lorlevik.xworks.windchill.search.ObjectSearchInfo;
import com.lorlevik.xworks.windchill.search.ObjectSearchUtils;
import com.lorlevik.xworks.windchill.search.StringConstantWhereExpression;
import com.lorlevik.xworks.windchill.util.ObjectTypeUtils;
import com.lorlevik.xworks.workflow.ObjectSearchingConfigView;
import com.lorlevik.xworks.workflow.annotation.SupportedType;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;

import wt.fc.WTReference;
import wt.fc.collections.WTCollection;
import wt.inf.container.WTContainer;
import wt.inf.container.WTContainerRef;
import wt.util.WTException;

public class WindchillObjectSearchExecutor extends BaseObjectSearchExecutor {
    

    @Override
    public Object search(ComponentParams params) throws WTException {

        ObjectSearchInfo searchBean = prepareObjectSearchInfo(params);

        try {
            // Every exception from the search, a WTException included, is rethrown wrapped in a
            // new WTException.
            WTCollection result = ObjectSearchUtils.executeSearch(searchBean);
            return result;
        }
        catch (Exception e) {
            throw new WTException(e);
        }
    }

    protected ObjectSearchInfo prepareObjectSearchInfo(ComponentParams params) throws WTException {
        NmCommandBean clientData = getNmCommandBean(params);
        ObjectSearchingConfigView searchingConfigView = this.getObjectSearchingConfigView(clientData);
        // The supported types come from the searching configuration for this request and say, per
        // type, whether subtypes are included.
        SupportedType[] supportedTypes = searchingConfigView.supportedTypes();

        Collection<String> objectTypes = this.getSearchObjectTypes(clientData);

        ObjectSearchInfo searchBean = new ObjectSearchInfo();
        // target data type for search
        for (String objectType : objectTypes) {
            searchBean.addTargetDataType(objectType);
            // Each object type is added as a target. When it matches a supported type whose
            // includeSubType is false, every subtype returned by ObjectTypeUtils.getSubTypes is
            // added as an exclusion. For example, type T with returned subtypes T1 and T2,
            // configured without subtypes, targets T and excludes T1 and T2.
            for (SupportedType type : supportedTypes) {
                if (type.type().equals(objectType)) {
                    if (!type.includeSubType()) {
                        List<String> excludeSubTypes = ObjectTypeUtils.getSubTypes(objectType, true, false);
                        for (String subType : excludeSubTypes) {
                            searchBean.addExcludeSubtype(subType);
                        }
                    }
                }
            }
        }

        // Every criterion below is applied only when its map entry is not blank; a missing key
        // reads as null and is skipped the same way.
        Map<String, String> searchCriteria = getSearchCriteria(clientData);
        // search criteria
        // 1. keyword
        if (StringUtils.isNotBlank(searchCriteria.get("keyword"))) {
            searchBean.setKeyword(searchCriteria.get("keyword"));
        }
        // 2. revision
        if (StringUtils.isNotBlank(searchCriteria.get("revision"))) {
            searchBean.setVersion(searchCriteria.get("revision"));
        }

        // 6. container
        String containerRef = searchCriteria.get("containerRef");
        // The reference string is resolved to its container object so the container's class name
        // can be stored as the container type. The original string is kept as the container
        // reference.
        if (StringUtils.isNotBlank(containerRef)) {
            WTReference ref = IdentityUtils.toWTReference(containerRef);
            WTContainerRef wtContainerRef = WTContainerRef.newWTContainerRef((WTContainer)ref.getObject());
            searchBean.setContainerRef(containerRef);
            searchBean.setContainerType(wtContainerRef.getReferencedClass().getName());
        }

        // Name, number, state, creator, modifier, date ranges and any base clause go into the
        // where clause rather than into bean setters.
        CompoundWhereExpression rootWhereExpr = getWhereExpression(searchCriteria);

        searchBean.setWhereClause(rootWhereExpr.toWhereClause());

        // the search result sort information
        searchBean.addSortInfo("WCTYPE|wt.vc.Iterated~MBA|masterReference.key.id", "DESC");
        // Results are sorted descending on the master id and on the version sort id.
        searchBean.addSortInfo("WCTYPE|wt.vc.Versioned~MBA|versionInfo.identifier.versionSortId", "DESC");

        // The request is taken from the component params' helper bean; the flag tells the search
        // whether the index server is down.
        boolean indexServerDown = IndexServerDownHelper.isIndexServerDown((HttpServletRequest)getJcaComponentParams(params).getHelperBean().getRequest());
        searchBean.setIndexServerDown(indexServerDown);
        return searchBean;
    }

    /**
     * Appends one expression per non-blank criterion in a fixed order: the raw base clause, then
     * equality tests on name, number, state, creator and modifier, then the date bounds. An empty
     * map yields a compound expression with no parts.
     */
    private CompoundWhereExpression getWhereExpression(Map<String, String> searchCriteria) {
        CompoundWhereExpression whereExpr = new CompoundWhereExpression();
        if (StringUtils.isNotBlank(searchCriteria.get("baseWhereClause"))) {
            // The base clause is added as a raw string expression, not as a comparison on an
            // attribute.
            whereExpr.addWhereExpression(new StringConstantWhereExpression(searchCriteria.get("baseWhereClause")));
        }
        // 3. name
        if (StringUtils.isNotBlank(searchCriteria.get("name"))) {
            whereExpr.addWhereExpression(new AttributeWhereExpression("name", "=", searchCriteria.get("name")));
        }
        // 4. number
        if (StringUtils.isNotBlank(searchCriteria.get("number"))) {
            whereExpr.addWhereExpression(new AttributeWhereExpression("number", "=", searchCriteria.get("number")));
        }
        // 5. state
        if (StringUtils.isNotBlank(searchCriteria.get("state"))) {
            whereExpr.addWhereExpression(new AttributeWhereExpression("state.state", "=", searchCriteria.get("state")));
        }
        // 8. creator
        if (StringUtils.isNotBlank(searchCriteria.get("creator"))) {
            whereExpr.addWhereExpression(new AttributeWhereExpression("iterationInfo.creator", "=", searchCriteria.get("creator")));
        }
        // 9. last_modifier
        if (StringUtils.isNotBlank(searchCriteria.get("modifier"))) {
            whereExpr.addWhereExpression(new AttributeWhereExpression("iterationInfo.modifier", "=", searchCriteria.get("modifier")));
        }
        // 10. create_from_date
        if (StringUtils.isNotBlank(searchCriteria.get("createOn_FromDate"))) {
            // Date ranges include the from bound and exclude the to bound: from A and to B match
            // createStamp >= A and createStamp < B. Either bound may be given alone.
            whereExpr.addWhereExpression(new AttributeWhereExpression("thePersistInfo.createStamp", ">=", searchCriteria.get("createOn_FromDate")));
        }
        // 11. create_to_date
        if (StringUtils.isNotBlank(searchCriteria.get("createOn_ToDate"))) {
            whereExpr.addWhereExpression(new AttributeWhereExpression("thePersistInfo.createStamp", "<", searchCriteria.get("createOn_ToDate")));
        }
        // 12. last_modify_from_date
        if (StringUtils.isNotBlank(searchCriteria.get("lastModified_FromDate"))) {
            // The modify-date range follows the same rule, inclusive from and exclusive to, on
            // modifyStamp.
            whereExpr.addWhereExpression(new AttributeWhereExpression("thePersistInfo.modifyStamp", ">=", searchCriteria.get("lastModified_FromDate")));
        }
        // 13. last_modify_to_date
        if (StringUtils.isNotBlank(searchCriteria.get("lastModified_ToDate"))) {
            whereExpr.addWhereExpression(new AttributeWhereExpression("thePersistInfo.modifyStamp", "<", searchCriteria.get("lastModified_ToDate")));
        }
        return whereExpr;
    }
}
