/*
 * Holds the fields for one app entry: its name, package, version, icon and color ints, an id, a
 * phone number, a drawable int and the platform ApplicationInfo, each with a plain getter and
 * setter that check nothing. The no-argument constructor leaves every default in place, the
 * two-argument one sets only name and drawable, and the long one sets everything except Id,
 * PhoneNo and mDrawable.
 */
package com.obriria.mainactivities;

import android.content.pm.ApplicationInfo;

public class AppInfo {

	/**
	 * The application name.
	 */
	public String appname = "";
	
	/**
	 * No constructor fills this, so it stays empty until setId is called.
	 */
	public String Id = "";
	
	public String PhoneNo = "";
	/**
	 * The application package name.
	 */
	public String pname = "";
	/**
	 * The version name.
	 */
	public String versionName = "";
	/**
	 * The version code.
	 */
	public int versionCode = 0;
	/**
	 * The icons.
	 */
	public int icon = 0;
	
	/**
	 * the color.
	 */
	public int color = 0;
	
	/**
	 * Has no initializer, so it is 0 unless the two-argument constructor or setmDrawable sets it.
	 */
	public int mDrawable;
	
	public AppInfo(){
		
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}

	public int getmDrawable() {
		return mDrawable;
	}

	public void setmDrawable(int mDrawable) {
		this.mDrawable = mDrawable;
	}

	/**
	 * constructor 
	 * @param name
	 * @param drawable
	 */
	
	public AppInfo(String name,int drawable){
		appname = name;
		mDrawable = drawable;
	}
	public void setPhoneNo(String phoneNo) {
		PhoneNo = phoneNo;
	}
	
	/**
	 * Null unless the long constructor or setApplicationInfo supplies it.
	 */
	public ApplicationInfo applicationInfo;
	
	public ApplicationInfo getApplicationInfo() {
		return applicationInfo;
	}

	public void setApplicationInfo(ApplicationInfo applicationInfo) {
		this.applicationInfo = applicationInfo;
	}

	public String getPhoneNo() {
		return PhoneNo;
	}
	public String getAppname() {
		return appname;
	}
	public String getVersionName() {
		return versionName;
	}
	public String getPname() {
		return pname;
	}
	public int getIcon() {
		return icon;
	}
	public int getVersionCode() {
		return versionCode;
	}
	public int getColor(){
		return color;
	}

	
	/**
	 * CustomComparator orders entries by appname, so a null here makes that comparison throw.
	 */
	public void setAppname(String appname) {
		
		this.appname = appname;
	}

	public void setPname(String pname) {
		
		this.pname = pname;
	}

	public void setVersionName(String versionName) {
		
		this.versionName = versionName;
	}

	public void setVersionCode(int versionCode) {
		
		this.versionCode = versionCode;
	}

	public void setIcon(int icon) {
		
		this.icon = icon;
	}
	public void setColor(int color){
		this.color = color;
	}

	public AppInfo(String appname, String pname, String versionName,
			int versionCode, int icon,int color,ApplicationInfo applicationInfo) {
		
		this.appname = appname;
		this.pname = pname;
		this.versionName = versionName;
		this.versionCode = versionCode;
		this.icon = icon;
		this.color = color;
		this.applicationInfo = applicationInfo; 
	}
	
	
}
