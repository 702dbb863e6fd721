/*
 * Public string slots for photo capture details: make, model, lens, focal length, aperture, ISO,
 * flash, white balance and dates.
 */
package com.dorveza.wangxs.qiantu.bean;

public class CameraInfo {

	public String TAG_MAKE;

	public String TAG_FOCAL_LENGTH;

	/**F值*/
	public String TAG_APERTURE;

	/**ISO值*/
	public String TAG_ISO;

	public String TAG_FLASH;

	public String TAG_DATE;


	public String TAG_DATETIME_DIGITIZED;

	public String TAG_WHITE_BALANCE;

	/**镜头*/
	public String TAG_LensModel;

	public String TAG_MODEL;

}
