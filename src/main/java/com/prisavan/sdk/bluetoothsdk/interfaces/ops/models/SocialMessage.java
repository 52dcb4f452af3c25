/*
 * Carries one pushed notification as a Serializable value: type code, title, text, time, reply
 * flag, phone, package name and retry count. Its equals treats two messages as the same
 * notification when any of three rules matches, and hashCode hashes only the title, so messages
 * that equals joins land in the same hash bucket. Title and content are never null, because of
 * their defaults and the null-to-empty setters, which lets equals compare them directly.
 */
package com.prisavan.sdk.bluetoothsdk.interfaces.ops.models;

import java.io.Serializable;
import java.util.Objects;

/**
 * 社交推送信息
 */
public class SocialMessage implements Serializable {
    private int id;
    private int type;
    /**
     * Title and content start as "" and their setters turn null into "", so equals can call
     * title.equals and content.equals with no null check; phone and packageName get no such
     * default and may be null.
     */
    private String title = "";
    private String content = "";
    private long time;
    private boolean canReply;
    private String phone;
    private String packageName;
    private int tryCount;



    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() { return type; }

    public void setType(int type) { this.type = type; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title == null? "": title; }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content == null? "": content;
    }

    public boolean isCanReply() {
        return canReply;
    }

    public void setCanReply(boolean canReply) {
        this.canReply = canReply;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public String toString() {
        // Title, content and phone are printed in quotes, and packageName is appended after a
        // "====packageName===" marker.
        return "SocialMessage{" +
                "id=" + id +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", phone='" + phone + '\'' +
                ", time=" + time +
                ", canReply=" + canReply +
                "====packageName===" + packageName +
                '}';
    }

    /**
     * Two messages of the same class are equal when any one of three rules matches; all three
     * require equal titles, and the first rule reads the id and type of the other message.
     */
    @Override
    public boolean equals(Object o) {

        if (this == o)
            return true;
        // The exact class check means an instance of a subclass never equals a plain
        // SocialMessage.
        if (o == null || getClass() != o.getClass())
            return false;
        SocialMessage socialMessage = (SocialMessage) o;

        // Integer division cuts both times to whole thousands before any comparison, so 12345 and
        // 12999 both become 12 while 11999 becomes 11.
        long timel = time/1000;
        long timeo = socialMessage.getTime()/1000;

        // Rule one needs a nonzero id equal on both sides, equal titles, and thousand-unit times
        // closer than the limit from getFilterTime for the other message's type; for a type
        // outside that list the limit is 3, so buckets 10 and 12 match but 10 and 13 do not.
        if(socialMessage.getId() != 0 && socialMessage.getId() == getId() && title.equals( socialMessage.title) && Math.abs(timeo - timel) < getFilterTime(socialMessage.getType())){
            return true;
        }



        // Rule two needs the same thousand-unit bucket plus equal title and content, and ignores
        // id, type and package.
        if (timel == timeo && title.equals( socialMessage.title) && content.equals( socialMessage.content)){
            return true;
        }





        // A null packageName on this object is replaced by "" so the comparison below cannot
        // throw, and the change stays after equals returns; when the other message's packageName
        // is null, rule three fails because "".equals(null) is false.
        if (packageName == null  ){
            packageName = "";
        }


        // Rule three ignores time and id: the same package, title and content are enough, so the
        // same notification text sent again much later still counts as equal.
        if (  packageName.equals( socialMessage.packageName)  &&  title.equals( socialMessage.title) && content.equals( socialMessage.content)){
            return true;
        }



        return false;
    }

    // 已知类型返回 0，其他类型返回 3
    private long getFilterTime(int type){
        // Each listed SocialType is compared through getValue in turn; a type code that matches
        // none of them reaches the else branch and gets 3.
        if (type == SocialType.MissedCall.getValue() || type == SocialType.SMS.getValue() || type == SocialType.Social.getValue()
                || type == SocialType.Email.getValue() || type == SocialType.Calendar.getValue() || type == SocialType.IncomingCall.getValue()
                || type == SocialType.OffCall.getValue() || type == SocialType.Wechat.getValue() || type == SocialType.Viber.getValue() ||
                type == SocialType.Snapchat.getValue() || type == SocialType.Whatsapp.getValue() || type == SocialType.QQ.getValue() ||
                type == SocialType.Facebook.getValue() || type == SocialType.Hangouts.getValue() || type == SocialType.Gmail.getValue() ||
                type == SocialType.Messenger.getValue() || type == SocialType.Instagram.getValue() || type == SocialType.Twitter.getValue() ||
                type == SocialType.LinkedIn.getValue() || type == SocialType.Uber.getValue() || type == SocialType.Line.getValue() ||
                type == SocialType.Skype.getValue() || type == SocialType.Booking.getValue() || type == SocialType.Airbnb.getValue() ||
                type == SocialType.FlipBoard.getValue() || type == SocialType.Telegram.getValue() || type == SocialType.Dropnox.getValue() ||
                type == SocialType.Shazam.getValue() || type == SocialType.Lyft.getValue() || type == SocialType.Waze.getValue() ||
                type == SocialType.Slack.getValue() || type == SocialType.Deliveroo.getValue() || type == SocialType.Pinterest.getValue() ||
                type == SocialType.Netflix.getValue() || type == SocialType.Youtube.getValue() || type == SocialType.GoogleMap.getValue() ||
                type == SocialType.Null.getValue() || type == SocialType.Venmo.getValue() || type == SocialType.Paypal1.getValue() ||
                type == SocialType.Airfrance.getValue() || type == SocialType.Bfmtv.getValue() || type == SocialType.BusinessInsider.getValue() ||
                type == SocialType.Cnn.getValue() || type == SocialType.IGeneration.getValue() ||
                type == SocialType.Lemonde.getValue() || type == SocialType.Spark.getValue() || type == SocialType.Other.getValue() ||
                type == SocialType.Espn.getValue() || type == SocialType.Cash.getValue() || type == SocialType.Tinder.getValue() ||
                type == SocialType.Bumble.getValue() || type == SocialType.BacnkOfAmericaMobile.getValue() || type == SocialType.WellsFarGoMobile.getValue() ||
                type == SocialType.Outlook.getValue() || type == SocialType.LeFigaro.getValue() || type == SocialType.MorandiniBlog.getValue() ||
                type == SocialType.IndieGogo.getValue() || type == SocialType.KicksStarter.getValue() || type == SocialType.StripeDashboard.getValue() ||
                type == SocialType.Klm.getValue() || type == SocialType.EasyJet.getValue() || type == SocialType.Swiss.getValue() ||
                type == SocialType.LuftHansa.getValue() || type == SocialType.AmericanAirlines.getValue() || type == SocialType.Delta.getValue() ||
                type == SocialType.Smarter.getValue() || type == SocialType.Didi.getValue() || type == SocialType.UberEats.getValue() ||
                type == SocialType.OpenTable.getValue() || type == SocialType.Mention.getValue() || type == SocialType.SwissQuote.getValue() ||
                type == SocialType.DiagralConnect.getValue() || type == SocialType.Nest.getValue() || type == SocialType.NetatmoSecurity.getValue() ||
                type == SocialType.UbsFinancial.getValue() || type == SocialType.N26MobileBank.getValue() || type == SocialType.KakaoTalk.getValue() ||
                type == SocialType.Amazon.getValue() || type == SocialType.Ebay.getValue() || type == SocialType.Paypal2.getValue()||
                type == SocialType.Weibo.getValue()||type == SocialType.Yelp.getValue()||type == SocialType.GoogleDrive.getValue()||
                type == SocialType.Tiktok.getValue()||type == SocialType.Letgo.getValue()||type == SocialType.OfferUp.getValue()||
                type == SocialType.StarBucks.getValue()||type == SocialType.Tumblr.getValue()||type == SocialType.Yolo.getValue()||
                type == SocialType.DingDing.getValue() || type == SocialType.Azar.getValue() || type == SocialType.Badoo.getValue()||
                type == SocialType.BigOlive.getValue()||type == SocialType.Discord.getValue()||type == SocialType.Hago.getValue()||
                type == SocialType.Helo.getValue()||type == SocialType.Kik.getValue()||type == SocialType.Momo.getValue()||
                type == SocialType.QQZone.getValue()||type == SocialType.RedBook.getValue()||type == SocialType.ShareChat.getValue()||
                type == SocialType.TanTan.getValue()||type == SocialType.TrueCaller.getValue()||type == SocialType.UC.getValue()||
                type == SocialType.Zepeto.getValue()||type == SocialType.CoronaWarnApp.getValue()||type == SocialType.Hangout.getValue()||
                type == SocialType.GooglePlus.getValue()||type == SocialType.FlickR.getValue()||type == SocialType.VK.getValue()||
                type == SocialType.ALIPAY.getValue()||type == SocialType.Zalo.getValue() || type == SocialType.NEW_INCOMINGCALL.getValue() ||  type == SocialType.NEW_OUTCALL.getValue() || type == SocialType.Custom.getValue()  ){
            return 0;
        }else {
            return 3;
        }
    }

    @Override
    public int hashCode() {
        // Uses only the title, the one field that every rule in equals requires to match.
        return Objects.hash(title);
    }


    public int getTryCount() {
        return tryCount;
    }

    public void setTryCount(int tryCount) {
        this.tryCount = tryCount;
    }
}
