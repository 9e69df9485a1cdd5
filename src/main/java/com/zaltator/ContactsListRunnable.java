/*
 * Builds a JSON list of the activity's associated parents and returns it through the Cordova
 * callback. For each stored contact it looks up a display name from the phone number and a photo
 * URI from that name through the content resolver. It then sends one OK result holding the array,
 * or an ERROR result if building the JSON fails.
 */
package com.zaltator;

import android.net.Uri;

import java.util.List;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class ContactsListRunnable implements Runnable {
    final ZaltatorWebApp app;
    final PrimaryActivity activity;

    ContactsListRunnable(final ZaltatorWebApp app, final PrimaryActivity activity) {
        this.app = app;
        this.activity = activity;
    }

    @Override
    public final void run() {

        try {

            // Retrieve associated contacts
            List<ContactItem> contactItems = this.activity.associatedParents;

            // Convert the contacts into a JSON array and return it
            JSONArray receiverJsonArray = new JSONArray();

            String contactName, contactPhone, contactZaltatorId;
            Uri uri;
            String photoUri;

            for (ContactItem c : contactItems) {

                JSONObject contact = new JSONObject();

                // Do not change order: the name is looked up by phone, the photo by name
                contactPhone = c.getPhone();
                contactName = ContactItem.findContactName(activity.getContentResolver(), contactPhone);
                uri = ContactItem.findPhotoUri(activity.getContentResolver(), contactName);
                // A missing photo URI stays null instead of becoming the string "null".
                photoUri = null == uri ? null : uri.toString();
                contactZaltatorId = c.getZaltatorId();

                contact.put("contactName", contactName);
                contact.put("contactPhone", contactPhone);
                contact.put("contactPhotoUri", photoUri);
                contact.put("contactZaltatorId", contactZaltatorId);

                receiverJsonArray.put(contact);
            }

            // Sent once, after every contact has been added; an empty list yields an OK result
            // with an empty array.
            app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, receiverJsonArray));

        } catch (JSONException e) {
            // Any JSON failure drops the partial array, and the caller gets an ERROR with no
            // payload.
            MyLog.error("ZaltatorWebApp: getAssociatedParents error", e);
            app.callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
        }
    }
}
