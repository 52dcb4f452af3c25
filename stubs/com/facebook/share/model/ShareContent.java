/* Stand-in for facebook-share's ShareContent (not served): base of shareable content. */
package com.facebook.share.model;

public abstract class ShareContent {
}
