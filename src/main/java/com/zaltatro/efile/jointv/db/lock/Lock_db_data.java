/*
 * Carries one lock entry into LockDAO.add, which writes only channelName to child_lock. _id and
 * categoryName are held here but never stored by that method.
 */
package com.zaltatro.efile.jointv.db.lock;

public class Lock_db_data {
	/**
	 * No constructor sets this, so it stays 0 unless set_id is called.
	 */
	private int _id;
	private String categoryName;
	private String channelName;
	public Lock_db_data() {
		super();
	}
	
	public Lock_db_data(String channelName) {
		super();
		this.channelName = channelName;
	}

	public Lock_db_data(String categoryName, String channelName) {
		super();
		this.categoryName = categoryName;
		this.channelName = channelName;
	}
	public String getCategoryName() {
		return categoryName;
	}
	public String getChannelName() {
		return channelName;
	}
	public int get_id() {
		return _id;
	}
	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}
	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	@Override
	public String toString() {
		return "Lock_db_data [_id=" + _id + ", categoryName=" + categoryName
				+ ", channelName=" + channelName + "]";
	}
	
	
}
