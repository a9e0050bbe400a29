/*
 * Treats a generic value as true only when non-null and Boolean true.
 */
package com.zaltatro.efile.utils.taskUtil;

public class BooleanUtil {

	@SuppressWarnings("unused")
	public static <T> boolean isTrue(T booleanImp){
		// A non-null value that is not a Boolean throws ClassCastException.
		return (booleanImp !=null && (Boolean)booleanImp);
	}
}
