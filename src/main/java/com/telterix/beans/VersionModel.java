/*
 * Version string paired with the URL to download that version.
 */
package com.telterix.beans;

public class VersionModel {
	public String version;	
	public String download_url;			 
}
