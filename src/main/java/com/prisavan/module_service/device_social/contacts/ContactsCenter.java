/*
 * Turns a phone number into a contact display name through the contacts provider's phone lookup,
 * run on the RxJava io scheduler when subscribed. setup must come first and destroy clears the
 * context, so a lookup before setup or after destroy yields "". A denied permission, no match or a
 * query exception also ends in "".
 */
package com.prisavan.module_service.device_social.contacts;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.prisavan.module_service.util.NotificationLogger;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

/**
 * Looks up contact names for the call and SMS relays.
 */
public class ContactsCenter {

    private Context context;

    public void setup(Context context) {
        this.context = context;
    }

    public void destroy() {
        context = null;
    }

    /**
     * The display name of the contact with this number, "" when there is none or contacts may not
     * be read.
     */
    public Single<String> getContactNameWithNumber(String number) {
        // fromCallable defers the query until subscription, and RxJava treats a null result as an
        // error, which is why every path returns "" rather than null.
        return Single.fromCallable(() -> {
            // A local copy keeps a destroy on another thread from nulling the context between the
            // check and the query.
            Context ctx = context;
            if (ctx == null || TextUtils.isEmpty(number)
                    || ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            // Uri.encode keeps characters such as + or spaces inside one path segment of the
            // filter URI.
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            try (Cursor cursor = ctx.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // The projection holds only DISPLAY_NAME, so it is column 0; only the first
                    // matching row is read.
                    String name = cursor.getString(0);
                    return name == null ? "" : name;
                }
            } catch (Exception e) {
                NotificationLogger.error("【ContactsCenter】 lookup error", e);
            }
            return "";
        }).subscribeOn(Schedulers.io());
    }
}
