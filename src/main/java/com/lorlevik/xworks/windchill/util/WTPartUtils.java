package com.lorlevik.xworks.windchill.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import wt.fc.PersistenceHelper;
import wt.fc.QueryResult;
import wt.fc.collections.WTKeyedHashMap;
import wt.fc.collections.WTKeyedMap;
import wt.occurrence.Occurrence;
import wt.occurrence.OccurrenceHelper;
import wt.part.PartUsesOccurrence;
import wt.part.ReferenceDesignatorSet;
import wt.part.ReferenceDesignatorSetDelegateFactory;
import wt.part.WTPartMaster;
import wt.part.WTPartUsageLink;
import wt.query.QuerySpec;
import wt.query.SearchCondition;
import wt.util.WTException;
import wt.util.WTPropertyVetoException;

public class WTPartUtils {
  
  /**
   * Only ever compared with equals, so this instance acts like the empty literal.
   */
  private static String EMPTY_STRING = new String("");
  
  /**
   * Exact match on part number. Returns the first master found, or null when there is none.
   */
  public static WTPartMaster getPartMaster(String partNumber) throws WTException {
    QuerySpec spec = new QuerySpec();
    int idx = spec.appendClassList(WTPartMaster.class, true);
    spec.appendWhere(new SearchCondition(WTPartMaster.class, "number", "=", partNumber), new int[]{idx});
    try {
      spec.setQuerySet(false);
    } catch (WTPropertyVetoException e) {
      throw new WTException(e);
    }
    QueryResult result = PersistenceHelper.manager.find(spec);
    if (result.hasMoreElements()) {
      return (WTPartMaster) result.nextElement();
    }
    return null;
  }
  
  /**
   * Brings the link's uses-occurrences in line with newRange. An occurrence already named in the
   * range is left alone, other occurrences are renamed to the remaining names, extra names get new
   * occurrences, and surplus occurrences are deleted. Example: existing R1, R2, R5 and a range
   * expanding to R1, R3 keep R1, rename R2 to R3 and delete R5.
   */
  public static WTPartUsageLink updatePartUsesOccurrencesWithNewRange(WTPartUsageLink partUsageLink, String newRange)
      throws Exception {
    QueryResult qr = OccurrenceHelper.service.getUsesOccurrences(partUsageLink);
    // First, check if we can avoid any complicated logic below. 
    if ((newRange != null && newRange.length() != 0) || !allOccurrencesAreUnnamed(qr)) {
      // allOccurrencesAreUnnamed may have consumed qr, so it is rewound before pass 1.
      qr.reset();
      ReferenceDesignatorSet referenceDesignatorSet = null;
      List<String> new_reference_designator_list = new ArrayList<>();
      ArrayList<PartUsesOccurrence> good_occ_list = new ArrayList<>();
      WTKeyedHashMap map = new WTKeyedHashMap();
      ArrayList<PartUsesOccurrence> reusable_occcurrence_list = new ArrayList<>();
      boolean clear_names = false;
      if (newRange != null && newRange.length() > 0) {
        ReferenceDesignatorSetDelegateFactory rdsFactory = new ReferenceDesignatorSetDelegateFactory();
        referenceDesignatorSet = rdsFactory.get(newRange);
        new_reference_designator_list = referenceDesignatorSet.getExpandedReferenceDesignators();
      } else {
        // NULL indicates clear the names.
        clear_names = true;
      }
  
      // For "pass 1", let's see if any of our occurrence instances will match any of the new reference
      // designators. If so, that occurrence instance will be "set aside" and left alone. 
      if (qr.size() != 0) {
        while (qr.hasMoreElements()) {
          PartUsesOccurrence occ = (PartUsesOccurrence) qr.nextElement();
          if (clear_names) {
            // In clear mode every occurrence goes to the reusable list. No names remain to assign,
            // so pass 2 deletes them all.
            map.put(occ, null);
            reusable_occcurrence_list.add(occ);
            occ.setName(null);
            continue;
          }
          // Matching is exact and untrimmed. A name of only spaces is treated as named here and
          // will never match a designator.
          if (occ.getName() != null && !EMPTY_STRING.equals(occ.getName())) {
            int size = new_reference_designator_list.size();
            boolean found_one = false;
            for (int i = 0; i < size; ++i) {
              if (occ.getName().equals(new_reference_designator_list.get(i))) {
                good_occ_list.add(occ);
                // Once we find it, we can remove it, no need to compare it a second time.
                new_reference_designator_list.remove(i);
                found_one = true;
                break;
              }
            }
            if (!found_one) {
              reusable_occcurrence_list.add(occ);
            }
          } else {
            reusable_occcurrence_list.add(occ);
          }
        }
      }
  
      // For "pass 2", we reuse any unused (but replace their values) and add any new ones (if needed).
      // Capture the size of this list.
      int reusable_occcurrence_list_size = reusable_occcurrence_list.size();
      // Also capture the number of new names.
      int new_reference_designator_list_size = new_reference_designator_list.size();
      // Reusable occurrences are taken in query order. Once they run out, new occurrences are
      // created.
      for (int i = 0; i < new_reference_designator_list_size; i++) {
        PartUsesOccurrence occ;
        if (i < reusable_occcurrence_list_size) {
          occ = reusable_occcurrence_list.get(i);
        } else {
          occ = PartUsesOccurrence.newPartUsesOccurrence(partUsageLink);
        }
        map.put(occ, null);
        occ.setName(new_reference_designator_list.get(i));
      }
      // Any left-over reusable occurrences, need to be flushed out.
      int num_occ_to_remove = reusable_occcurrence_list_size - new_reference_designator_list_size;
      int next_available = reusable_occcurrence_list_size - 1;
      for (int i = 0; i < num_occ_to_remove; i++) {
        // Deletes from the end, so only indexes at or past the number of new names go. The map
        // entry is dropped so that the save step skips the deleted object.
        PartUsesOccurrence reusable_occurrence = reusable_occcurrence_list.get(next_available--);
        PersistenceHelper.manager.delete(reusable_occurrence);
        map.remove(reusable_occurrence);
      }
      if (!map.isEmpty()) {
        OccurrenceHelper.service.saveUsesOccurrenceAndData(map);
      } 
      // Refresh partUsage link to get latest occurrences, since the occurrence service
      // changed them and not the part usage link.
      partUsageLink = (WTPartUsageLink) PersistenceHelper.manager.refresh(partUsageLink);
    }
    return partUsageLink;
  }
  
  /**
   * Null names are skipped and empty names are kept. Sorting is plain String order, so "R10" comes
   * before "R2".
   */
  public static List<String> getPartReferenceDesignatorList(WTPartUsageLink partUsageLink) throws Exception {
    QueryResult qr = OccurrenceHelper.service.getUsesOccurrences(partUsageLink);
    int nOccurences = qr.size();
    List<String> refDesignatorList = new ArrayList<>(nOccurences); 
    while (qr.hasMoreElements()) {
        Occurrence occurrence = (Occurrence) qr.nextElement();
        String occurrenceName = occurrence.getName();
        if (occurrenceName != null) {
            refDesignatorList.add(occurrenceName);
        }
    }
    // sort the list naturally
    Collections.sort(refDesignatorList);
    return refDesignatorList;
  }
  
  /**
   * Returns "" when no occurrence is named.
   */
  public static String getPartReferenceDesignatorForEditing(WTPartUsageLink partUsageLink) throws Exception {
    String result = "";
    List<String> refDesignatorList = getPartReferenceDesignatorList(partUsageLink);
    if (!refDesignatorList.isEmpty()) {
        ReferenceDesignatorSetDelegateFactory rdsFactory = new ReferenceDesignatorSetDelegateFactory();
        ReferenceDesignatorSet rds = rdsFactory.get(refDesignatorList);
        result = rds.getConsolidatedReferenceDesignatorsForEditing(); 
    }
    return result;
}

public static String getPartReferenceDesignators(WTPartUsageLink partUsageLink) throws Exception {
    String result = "";
    List<String> refDesignatorList = getPartReferenceDesignatorList(partUsageLink);
    if (!refDesignatorList.isEmpty()) {
        ReferenceDesignatorSetDelegateFactory rdsFactory = new ReferenceDesignatorSetDelegateFactory();
        ReferenceDesignatorSet rds = rdsFactory.get(refDesignatorList);
        result = rds.getConsolidatedReferenceDesignators();
    }
  return result;
}

@Deprecated
public static String getPartReferenceDesignators(WTPartUsageLink partUsageLink, String separator) throws Exception {
  String result = "";
  List<String> refDesignatorList = getPartReferenceDesignatorList(partUsageLink);
  if (!refDesignatorList.isEmpty()) {
    result = StringUtils.join(refDesignatorList, separator);
  }
  return result;
} 

  /**
   * Consumes qr, so callers must reset it before reading it again. Whitespace-only names count as
   * unnamed.
   */
  private static boolean allOccurrencesAreUnnamed(QueryResult qr) {
    while (qr.hasMoreElements()) {
      PartUsesOccurrence occ = (PartUsesOccurrence) qr.nextElement();
      if (occ.getName() != null && !EMPTY_STRING.equals(occ.getName().trim())) {
        return false;
      }
    } 
    return true;
  }
  
  /**
   * Expands a reference designator string to a list of reference designators
   * @param referenceDesignators - string to parse
   * @return list of individual reference designators
   * @throws WTException
   */
  public static List<String> parsePartReferenceDesignators(String referenceDesignators) throws WTException {
    List<String> result = new ArrayList<String>();
    // Blank input returns an empty list without calling the factory. A null expansion also yields
    // an empty list.
    if (StringUtils.isBlank(referenceDesignators)) {
      return result;
    }
    ReferenceDesignatorSetDelegateFactory rdsFactory = new ReferenceDesignatorSetDelegateFactory();
    ReferenceDesignatorSet referenceDesignatorSet = rdsFactory.get(referenceDesignators);
    List<String> refDesignatorList = referenceDesignatorSet.getExpandedReferenceDesignators();
    if (refDesignatorList != null) {
      result.addAll(refDesignatorList);
    }
    return result;
  }
  
  /**
   * Consolidates a list of reference designators to a string using a range format
   * @param referenceDesignatorList - list of reference designators
   * @return consolidated string format
   * @throws WTException
   */
  public static String getPartReferenceDesignators(List<String> referenceDesignatorList) throws WTException {
    ReferenceDesignatorSetDelegateFactory rdsFactory = new ReferenceDesignatorSetDelegateFactory();
    ReferenceDesignatorSet referenceDesignatorSet = rdsFactory.get(referenceDesignatorList);
    String refDesignator = referenceDesignatorSet.getConsolidatedReferenceDesignators();
    return refDesignator;
  }
  
  /**
   * Consolidate a list of reference designators to a string using a non-range format
   * @param referenceDesignatorList - list of reference designators
   * @return consolidated string format
   * @throws WTException
   */
  public static String getPartReferenceDesignatorsForEditing(List<String> referenceDesignatorList) throws WTException {
    ReferenceDesignatorSetDelegateFactory rdsFactory = new ReferenceDesignatorSetDelegateFactory();
    ReferenceDesignatorSet referenceDesignatorSet = rdsFactory.get(referenceDesignatorList);
    String refDesignator = referenceDesignatorSet.getConsolidatedReferenceDesignatorsForEditing();
    return refDesignator;
  }
  
}
