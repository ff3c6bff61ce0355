/*
 * Response pairing a result header with one VersionModel record.
 */
package com.telterix.beans;

public class VersionNumberReturnBean {
	public HeaderResultBean header;

	public VersionModel data;
}
