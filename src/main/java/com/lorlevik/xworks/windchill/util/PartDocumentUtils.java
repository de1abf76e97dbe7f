/*
 * Creates part-to-document links through the PartDocHelper service: reference links point at
 * document masters, while describe links point at WTDocument versions. Both methods reject null
 * arguments and return an empty list for empty input without calling the service. If asked, they
 * register the part through WorkInProgressServerHelper before creating the links. The service's
 * returned collection is then copied into a typed list.
 */
package com.lorlevik.xworks.windchill.util;

import com.lorlevik.xworks.util.Assert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import wt.doc.Document;
import wt.doc.WTDocument;
import wt.doc.WTDocumentMaster;
import wt.fc.collections.WTArrayList;
import wt.fc.collections.WTCollection;
import wt.fc.collections.WTHashSet;
import wt.part.PartDocHelper;
import wt.part.WTPart;
import wt.part.WTPartDescribeLink;
import wt.part.WTPartReferenceLink;
import wt.util.WTException;
import wt.vc.wip.WorkInProgressServerHelper;

/**
 * Part/document link utilities.
 */
public class PartDocumentUtils {
    /**
     * Create reference links between a part and the masters of the given documents.
     * @param part
     * @param documents
     * @param bypassModifiableValidation skip the modifiable check of the part
     * @return the created reference links
     */
    public static Collection<WTPartReferenceLink> createPartDocReferenceLinks(WTPart part, Collection<? extends Document> documents, boolean bypassModifiableValidation) throws WTException {
        Assert.notNull(part, "part cannot be null!");
        Assert.notNull(documents, "documents cannot be null!");

        List<WTPartReferenceLink> linkList = new ArrayList<>();
        // Empty input returns the fresh list straight away, so neither the part nor the service is
        // touched.
        if (documents.isEmpty()) {
            return linkList;
        }

        // A WTDocument contributes its master, and a WTDocumentMaster passed in is added as is.
        // Any other Document kind is dropped without notice, so the link count can be smaller than
        // the input size.
        WTArrayList docMasters = new WTArrayList();
        for (Document doc : documents) {
            if (doc instanceof WTDocument) {
                docMasters.add(((WTDocument) doc).getMaster());
            }
            if ((Object) doc instanceof WTDocumentMaster) {
                docMasters.add((WTDocumentMaster) (Object) doc);
            }
        }

        // The part is registered before the service call below, so the bypass is already in place
        // when the links are created.
        if (bypassModifiableValidation) {
            WTCollection partsToModify = new WTHashSet();
            partsToModify.add(part);
            WorkInProgressServerHelper.putInTxMapForValidateModifiable(partsToModify);
        }

        WTCollection links = PartDocHelper.service.createPartDocReferenceLinks(part, docMasters);
        // The result is read through persistableIterator and each element is cast to a reference
        // link.
        Iterator it = links.persistableIterator();
        while (it.hasNext()) {
            linkList.add((WTPartReferenceLink) it.next());
        }
        return linkList;
    }

    /**
     * Create describe links between a part and the given documents.
     * @param part
     * @param documents
     * @param bypassModifiableValidation skip the modifiable check of the part
     * @return the created describe links
     * @throws WTException
     */
    public static Collection<WTPartDescribeLink> createPartDocDescribeLinks(WTPart part, Collection<? extends Document> documents, boolean bypassModifiableValidation) throws WTException {
        Assert.notNull(part, "part cannot be null!");
        Assert.notNull(documents, "documents cannot be null!");

        List<WTPartDescribeLink> linkList = new ArrayList<>();
        if (documents.isEmpty()) {
            return linkList;
        }

        // Unlike the reference links, describe links take the document versions themselves. Only
        // WTDocument inputs are kept, so a list of masters alone yields an empty docs collection.
        WTArrayList docs = new WTArrayList();
        for (Document doc : documents) {
            if (doc instanceof WTDocument) {
                docs.add((WTDocument) doc);
            }
        }

        if (bypassModifiableValidation) {
            WTCollection partsToModify = new WTHashSet();
            partsToModify.add(part);
            WorkInProgressServerHelper.putInTxMapForValidateModifiable(partsToModify);
        }

        WTCollection links = PartDocHelper.service.createPartDocDescribeLinks(part, docs);
        // Each returned persistable is cast to a describe link in service order.
        Iterator it = links.persistableIterator();
        while (it.hasNext()) {
            linkList.add((WTPartDescribeLink) it.next());
        }
        return linkList;
    }
}
