/*
 * Groups one watchface-center entry's id and name with three watchface lists: collected and online
 * rows, and WatchfaceCenterOnline entries.
 */
package com.prisavan.module_service.bean;

import com.prisavan.module_service.dao.remote.WatchFaceOnLine;

import java.util.List;

/**
 * 表盘中心信息
 */
public class WatchfaceCenter {

    public String  id;
    public String  name;
    public List<WatchFaceOnLine.RowsDTO> watchfaceCollectsList;
    public List<WatchFaceOnLine.RowsDTOOn> watchfaceOnlineList;
    public List<WatchfaceCenterOnline.WatchfaceVosDTO> watchfaceOnlineCenterList;

}
