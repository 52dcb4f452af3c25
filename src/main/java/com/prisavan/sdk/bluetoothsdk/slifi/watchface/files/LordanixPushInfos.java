/*
 * Holds one push session: push type, file list, slice length and byte counters. The total is
 * summed once in the constructor, while completed bytes is recomputed from each file's sent flag
 * by completeFile or set directly.
 */
package com.prisavan.sdk.bluetoothsdk.slifi.watchface.files;

import java.util.ArrayList;

public class LordanixPushInfos implements LordanixPushInfosInterface {

    private int type;
    private int maxFileSliceLength;
    private ArrayList<LordanixFile> files;
    private long completedBytes;
    private long totalBytes;

    public LordanixPushInfos(int type,ArrayList<LordanixFile> files,int maxFileSliceLength) {
        this.type = type;
        this.files = files;
        this.maxFileSliceLength = maxFileSliceLength;
        this.completedBytes = 0;
        // Iterates the list, so the constructor needs a non-null file list; later changes to the
        // list do not update the total.
        this.computeTotalBytes();
    }

    public String briefDes(){
        StringBuilder filesSb=new StringBuilder();
        for (LordanixFile file:this.files){
            filesSb.append(file.briefDes());
        }
        return String.format("SFPushInfo : type=%d,maxFileSliceLength=%d,files=%s",this.type,this.maxFileSliceLength,filesSb.toString());
    }

    private void computeTotalBytes(){
        long bytes=0;
        for (LordanixFile file:this.files){
            bytes+=file.getTotalBytes();
        }
        totalBytes=bytes;
    }

    @Override
    public long getTotalBytes() {
        return totalBytes;
    }

    public void setMaxFileSliceLength(int maxFileSliceLength){
        this.maxFileSliceLength=maxFileSliceLength;
    }

    public int getMaxFileSliceLength(){
        return this.maxFileSliceLength;
    }

    public ArrayList<LordanixFile> getFiles(){
        return files;
    }

    /**
     * Returns null for a missing list or an index outside 0..size-1; callers treat null as an
     * error.
     */
    public LordanixFile getFileAtIndex(int index){
        LordanixFile file=null;
        if (this.files == null){
            return file;
        }
        if (index <0 || index >= this.files.size()){
            return file;
        }
        return this.files.get(index);
    }

    public boolean hasFile(){
        if (files == null){
            return false;
        }
        return files.size()>0;
    }

    @Override
    public long getCompletedBytes() {
        return this.completedBytes;
    }

    @Override
    public void completeFile(LordanixFile file) {
        // The sum is rebuilt from every sent flag rather than added to, so completing the same
        // file twice doesn't double-count: sent files of 100 and 200 bytes give 300.
        file.setSend(true);
        long computedCompletedBytes = 0;
        for (LordanixFile f:this.files){
            if (f.isSend()){
                computedCompletedBytes += f.getTotalBytes();
            }
        }
        this.completedBytes = computedCompletedBytes;
    }

    public void setCompletedBytes(long bytes) {
        this.completedBytes = bytes;
    }

    public int getType() {
        return type;
    }
}
