/*
 * Declares GPXWriter as a public class with no fields or methods.
 */
package com.prisavan.module_service.device_manager;

public class GPXWriter {

}
