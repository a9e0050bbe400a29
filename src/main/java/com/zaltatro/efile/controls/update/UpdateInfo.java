/*
 * Holds one server update description plus the download progress shown for it. It is Serializable
 * so UpdateCheck can put it in a Bundle. It extends BaseObservable so data binding refreshes views
 * when one of the three progress setters runs; the other setters send no notification.
 * UpdateService changes updateSizePer on the instance kept by HttpPostUpdateCheck and posts that
 * same object through EventBus, so every reader sees one shared object.
 */
package com.zaltatro.efile.controls.update;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

/**
 * 
 * @ClassName: UpdateInfo
 * @Description: 服务器版本信息
 * 
 */
public class UpdateInfo extends BaseObservable implements Serializable {

	@Override
	public String toString() {
		return "UpdateInfo{" +
				"version='" + version + '\'' +
				", newota='" + newota + '\'' +
				", force='" + force + '\'' +
				", url='" + url + '\'' +
				", md5='" + md5 + '\'' +
				", description='" + description + '\'' +
				", usediff='" + usediff + '\'' +
				", qrurl='" + qrurl + '\'' +
				", adversion='" + adversion + '\'' +
				", adpath='" + adpath + '\'' +
				", p2p='" + p2p + '\'' +
				", day1='" + day1 + '\'' +
				", updateSizeMax=" + updateSizeMax +
				", updateSizeCurr=" + updateSizeCurr +
				", updateSizePer='" + updateSizePer + '\'' +
				'}';
	}

	private String version;
	/**
	 * UpdateCheck.isNeedUpdate parses this as an int and compares it with the installed
	 * versionCode; a non-numeric value means no update is ever reported.
	 */
	private String newota;
	private String force;
	private String url;
	/**
	 * The package's hex MD5. UpdateService also uses it as the cached file name, and only when it
	 * consists of hex digits alone.
	 */
	private String md5;
	private String description;
	private String usediff="0";

	//二维码url
	private String qrurl="http://download.example/apkmobi";

	private String adversion="100";
	private String adpath=null;
	private String p2p=null;

	private String day1=null;

	/**
	 * Byte counts for download progress. updateSizePer holds the matching text, starting at "0%";
	 * UpdateService also writes the MD5 failure message into it.
	 */
	private long updateSizeMax =0;
	private long updateSizeCurr =0;
	private String updateSizePer ="0%";


	public UpdateInfo() {
	
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getForce() {
		return force;
	}

	public void setForce(String force) {
		this.force = force;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public String getNewota() {
		return newota;
	}

	public void setNewota(String newota) {
		this.newota = newota;
	}

	public long getUpdateSizeMax() {
		return updateSizeMax;
	}

	public void setUpdateSizeMax(long updateSizeMax) {
		this.updateSizeMax = updateSizeMax;
		// notifyPropertyChanged tells registered binding observers that the property with this
		// generated id changed; each progress setter passes its own id.
		notifyPropertyChanged(176);
	}

	public long getUpdateSizeCurr() {
		return updateSizeCurr;
	}

	public void setUpdateSizeCurr(long updateSizeCurr) {
		this.updateSizeCurr = updateSizeCurr;
		notifyPropertyChanged(175);
	}

	public String getUpdateSizePer() {
		return updateSizePer;
	}

	public void setUpdateSizePer(String updateSizePer) {
		this.updateSizePer = updateSizePer;
		notifyPropertyChanged(177);
	}

	public String getUsediff() {
		return usediff;
	}

	public void setUsediff(String usediff) {
		this.usediff = usediff;
	}

	public String getQrurl() {
		return qrurl;
	}

	public void setQrurl(String qrurl) {
		this.qrurl = qrurl;
	}

	public String getAdpath() {
		return adpath;
	}

	public void setAdpath(String adpath) {
		this.adpath = adpath;
	}

	public String getAdversion() {
		return adversion;
	}

	public void setAdversion(String adversion) {
		this.adversion = adversion;
	}

	public String getP2p() {
		return p2p;
	}

	public void setP2p(String p2p) {
		this.p2p = p2p;
	}

	public String getDay1() {
		return day1;
	}

	public void setDay1(String day1) {
		this.day1 = day1;
	}
}
