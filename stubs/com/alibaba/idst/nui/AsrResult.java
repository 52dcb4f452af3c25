/* Stand-in for the Alibaba Cloud NUI speech SDK AsrResult (vendor AAR, not served): recognition text (JSON) of an event. */
package com.alibaba.idst.nui;

public class AsrResult {
    public boolean finish;
    public int resultCode;
    public String asrResult;

    public AsrResult(boolean finish, int resultCode, String asrResult) {
        this.finish = finish;
        this.resultCode = resultCode;
        this.asrResult = asrResult;
    }
}
