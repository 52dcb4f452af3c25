/* Stand-in for the Alibaba Cloud NUI speech SDK KwsResult (vendor AAR, not served): a spotted keyword. */
package com.alibaba.idst.nui;

public class KwsResult {
    public String kws;
}
