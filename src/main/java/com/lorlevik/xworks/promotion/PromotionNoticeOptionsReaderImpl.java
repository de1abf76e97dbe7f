/*
 * Builds a registry of PromotionNoticeOptions annotations, keyed by internalName, from the classes
 * named in optionsClasses. Spring's afterPropertiesSet scans each class's type annotations and its
 * declared fields' annotations once, and the lookup methods then only read that map.
 */
package com.lorlevik.xworks.promotion;

import com.lorlevik.xworks.ConfigurationException;
import com.lorlevik.xworks.promotion.annotation.PromotionNoticeOptions;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.InitializingBean;

import wt.util.WTException;

public class PromotionNoticeOptionsReaderImpl implements
		PromotionNoticeOptionsReader, InitializingBean {
	private List<String> optionsClasses;

	/**
	 * Must be set before afterPropertiesSet runs, or the scan loop throws on a null list.
	 */
	public void setOptionsClasses(List<String> optionsClasses) {
		this.optionsClasses = optionsClasses;

	}

	/**
	 * Insertion order follows optionsClasses, with a class's type annotation entered before its
	 * fields' ones.
	 */
	private Map<String, PromotionNoticeOptions> softtypeToOptionsMap = new LinkedHashMap<String, PromotionNoticeOptions>();

	@Override
	public void afterPropertiesSet() throws Exception {
		for (String className: optionsClasses) {
			// An unknown name throws ClassNotFoundException, aborting bean initialization.
			Class clazz = Class.forName(className);
			Annotation[] annoOnType = clazz.getAnnotations();
			processAnnotation(annoOnType);
			// Only fields declared on this class are scanned, not superclass fields, and
			// reflection fixes no field order.
			Field[] fields = clazz.getDeclaredFields();
			for (Field field : fields) {
				processAnnotation(field.getAnnotations());

			}
		}

	}

	private void processAnnotation(Annotation[] annos) throws RemoteException,
			WTException {
		for (Annotation anno : annos) {
			if (anno instanceof PromotionNoticeOptions) {
				PromotionNoticeOptions option = (PromotionNoticeOptions) anno;
				// A repeated internalName, even from another class, fails the whole scan instead
				// of overwriting.
				if (softtypeToOptionsMap.containsKey(option.internalName())) {
					throw new ConfigurationException(
							"Duplicated PromotionNoticeOptions of softtype:" +option.internalName());
				}
				softtypeToOptionsMap.put(option.internalName(), option);

			}
		}

	}

	@Override
	public List<PromotionNoticeOptions> getAllOptions() {
		List<PromotionNoticeOptions> result = new ArrayList<PromotionNoticeOptions>();
		// Copies into a new list, so callers changing it leave the registry intact.
		result.addAll(softtypeToOptionsMap.values());
		return result;
	}

	@Override
	public PromotionNoticeOptions getOption(String promotionNoticeSoftType) {
		PromotionNoticeOptions option =  softtypeToOptionsMap.get(promotionNoticeSoftType);
		// A missing soft type is an error here, so call haveOption first when absence is expected.
		if (option!= null)
		return option;
		else throw new ConfigurationException(
				"Cannot find a PromotionNoticeOptions for softtype:" +promotionNoticeSoftType);
	}

	@Override
	public boolean haveOption(String promotionNoticeSoftType) {
		return softtypeToOptionsMap.containsKey(promotionNoticeSoftType);
	}

}
