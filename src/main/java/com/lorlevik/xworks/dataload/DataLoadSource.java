package com.lorlevik.xworks.dataload;

/**
 * Marker interface to be used by all implementations of some DataLoad source,
 * which is parsed by a {@link DataLoadSourceParser}.
 */
public interface DataLoadSource {

}
