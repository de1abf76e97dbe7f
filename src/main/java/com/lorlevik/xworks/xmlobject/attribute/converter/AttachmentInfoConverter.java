/*
 * Builds an AttachmentInfo from positional StringValues fields and turns one back into string
 * fields.
 */
package com.lorlevik.xworks.xmlobject.attribute.converter;

import com.lorlevik.xworks.xmlobject.attachment.AttachmentInfo;
import com.lorlevik.xworks.xmlobject.attribute.AttributeConverter;
import com.lorlevik.xworks.xmlobject.attribute.StringValues;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;

public class AttachmentInfoConverter implements AttributeConverter {
	private static final Logger logger = Logger.getLogger(AttachmentInfoConverter.class);

	@Override
	public boolean isSupported(Class type) {
		return AttachmentInfo.class.isAssignableFrom(type);
	}

	/**
	 * value1 holds a URL-encoded content descriptor, decoded as UTF-8. Only when it is non-blank
	 * are the file name (value2) and upload path (value3) copied and the info marked as newly
	 * uploaded. The clear flag is set independently of value1, whenever value4 equals true in any
	 * letter case.
	 */
	@Override
	public Object fromString(StringValues stringValues, Class<?> toType) {
		if (stringValues == null) {
			return null;
		}
		AttachmentInfo info = new AttachmentInfo();
		String cachedContentDescriptor = stringValues.getValue1();
		if (StringUtils.isNotBlank(cachedContentDescriptor)) {
			try {
				info.setCachedContentDescriptor(URLDecoder.decode(cachedContentDescriptor, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				logger.error("Exception when decode cachedContentDescriptor using UTF-8", e);
			}
			info.setFileName(stringValues.getValue2());
			info.setUploadFilePath(stringValues.getValue3());
			info.setHaveNewUploaded(true);
		}
		info.setClearUploaded("true".equalsIgnoreCase(stringValues.getValue4()));
		return info;
	}

	@Override
	public StringValues toString(Object obj) {
		AttachmentInfo info = (AttachmentInfo) obj;
		// The combined value joins descriptor and file name with the same text as
		// MULTI_VALUE_DELIMITER; a null field appears there as the text null.
		String value = info.getCachedContentDescriptor() + "$$$~~~$$$" + info.getFileName();
		return new StringValues(value, info.getCachedContentDescriptor(), info.getFileName(), info.getUploadFilePath());
	}

}
