/*
 * Receives a fetched EpgInfo on success, or error code and op.
 */
package com.zaltatro.efile.controls.interfaces;

import com.zaltatro.efile.data.epg.EpgInfo;

public interface IEpgGet {
    void epgGetSuccess(EpgInfo info);
    void epgGetFail(int errorCode, int op);
    void networkError();
}
