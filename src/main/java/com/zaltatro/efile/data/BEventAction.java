/*
 * String constants naming two event actions: an appointment and a successful EPG fetch.
 */
package com.zaltatro.efile.data;

/**
 * @Description: 事件行为
 */
public class BEventAction {

    public final static String ACTION_APPOINTMENT = "com.zaltatro.Appointment";

    public static final String ACTION_GET_EPG_SUCCESS = "ACTION_GET_EPG_SUCCESS";


}
