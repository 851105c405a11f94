/*
 * On click, this opens the system picker for a contact phone number through the supplied launcher,
 * or asks for READ_CONTACTS if it is not yet granted. Both modes run identical code. After a grant
 * the picker does not open by itself; the user has to click again, and the picked result goes to
 * whichever callback registered the launcher.
 */
package com.cloud.raapidagencies;

import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

public final class ContactPickListener implements View.OnClickListener {
    public final int mode;
    public final PostpaidRechargeActivity activity;
    public final androidx.activity.result.ActivityResultLauncher<Intent> pickerHost;

    public ContactPickListener(PostpaidRechargeActivity activity, androidx.activity.result.ActivityResultLauncher<Intent> pickerHost, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.pickerHost = pickerHost;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // A result other than 0 (PERMISSION_GRANTED) means the permission is not held; the
                // request code 100 tags the answer in the activity's permission callback.
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.activity.self, "android.permission.READ_CONTACTS") != 0) {
                    androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_CONTACTS"}, 100);
                } else {
                    Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    // The phone content type limits the picker to phone-number entries; this call
                    // replaces both the data and the type set by the constructor.
                    intent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, "vnd.android.cursor.dir/phone_v2");
                    this.pickerHost.launch(intent);
                }
                return;
            }
            default: {
                if (androidx.core.content.ContextCompat.checkSelfPermission(this.activity.self, "android.permission.READ_CONTACTS") != 0) {
                    androidx.core.app.ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.READ_CONTACTS"}, 100);
                } else {
                    Intent intent = new Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI);
                    intent.setDataAndType(ContactsContract.Contacts.CONTENT_URI, "vnd.android.cursor.dir/phone_v2");
                    this.pickerHost.launch(intent);
                }
                return;
            }
        }
    }
}
