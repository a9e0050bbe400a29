/*
 * Callbacks that EmailRetrieveHandler invokes on the activity for each retrieval message, keyed by
 * index.
 */
package com.zaltatro.efile.activity.email;

public interface EmailRetrieveInterface {

    public void emailRetrieveStart(int index);

    public void emailRetrieveSuccess(int index);

    public void emailRetrieveFail(int index, int what, int resid, int duration_aut);

    public void emailRetrieveAgain(int index);

}
