/*
 * Declares no methods, so any class can implement it without adding behaviour.
 */
package com.lorlevik.xworks.windchill.job;

public interface JobManager {

}
