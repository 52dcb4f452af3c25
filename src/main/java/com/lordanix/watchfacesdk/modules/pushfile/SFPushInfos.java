/*
 * Groups the files of one push job with a type and a maximum slice length, and tracks total versus
 * completed bytes for progress. The total is summed once from the files when the object is built.
 * Each call to completeFile marks a file as sent and recounts completed bytes from every sent file
 * in the list.
 */
package com.lordanix.watchfacesdk.modules.pushfile;

import java.util.ArrayList;

// 要发送的信息
public class SFPushInfos implements ISFPushInfos {
    private int type; // 发送类型
    private ArrayList<SFFile> files; // 要发送的文件
    /**
     * Fixed at construction; files added to or removed from the list returned by getFiles later
     * are not counted.
     */
    private long totalBytes; // 总共字节数
    private long completedBytes; // 已经完成字节数
    private int maxFileSliceLength; // 最大切片长度

    public SFPushInfos(int type , ArrayList<SFFile> files , int maxFileSliceLength){
        this.type = type;
        this.files = files;
        this.maxFileSliceLength = maxFileSliceLength;
        completedBytes = 0;
        // The file list must be non-null here, because the summing loop iterates it directly.
        computeTotalBytes();
    }

    public String briefDes(){
        StringBuilder fileDes = new StringBuilder();
        for (SFFile file : files){
            fileDes.append(file.briefDes());
        }
        return String.format("SFPushInfo : type=%d,maxFileSliceLength=%d,files=%s",type,maxFileSliceLength,fileDes.toString());
    }

    private void computeTotalBytes(){
        long temp = 0;
        for(SFFile file : files){
            temp = temp + file.getTotalBytes();
        }
        totalBytes = temp;
    }

    @Override
    public long getTotalBytes(){
        return totalBytes;
    }

    public void setMaxFileSliceLength(int len){
        maxFileSliceLength = len;
    }

    public int getMaxFileSliceLength(){
        return maxFileSliceLength;
    }

    public ArrayList<SFFile> getFiles(){
        return files;
    }

    public SFFile getFileAtIndex(int idx){
        if(files == null)return null;
        // An out-of-range or negative index gives null instead of throwing.
        if(idx < 0 || idx >= files.size())return null;
        return files.get(idx);
    }

    public boolean hasFile(){
        if(files == null)return false;
        return (0 < files.size());
    }

    @Override
    public long getCompletedBytes(){
        return completedBytes;
    }

    /**
     * Recounts from every sent file instead of adding, so completing the same file twice does not
     * double count; with files of 100 and 50 bytes, completing the first gives 100 and then the
     * second gives 150.
     */
    @Override
    public void completeFile(SFFile file){
        file.setSend(true);
        long tempBytes = 0;
        for(SFFile f : files){
            if(f.isSend()){
                tempBytes += f.getTotalBytes();
            }
        }
        completedBytes = tempBytes;
    }

    /**
     * A value set here is replaced at the next completeFile.
     */
    public void setCompletedBytes(long bytes){
        completedBytes = bytes;
    }

    public int getType(){
        return type;
    }
}
