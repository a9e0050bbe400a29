/*
 * Single-method contract a caller implements to handle a click on one program of an EPG list.
 */
package com.zaltatro.efile.jointv.activity.jointv;

import com.zaltatro.efile.data.epgXmlData.EpgProgram;

import java.util.List;

public interface IEpgInterface {
    /**
     * 点击具体的EPG的方法
     *
     * @param epgList  EPG节目列表
     * @param relative 对应节目的相对位置
     */
    void clickItemEpgTime(List<EpgProgram> epgList, int relative);
}
