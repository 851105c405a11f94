/*
 * Turns the text body of MainActivity's PIN login request into CloudAppSettings with Gson and acts
 * on its status field. On a full success it copies the parsed fields into the MyCloudPref
 * preferences, together with the password and device id given to the constructor, before the
 * dashboard starts. It shares three things with MainActivity: pinEditText, the requestInFlight
 * flag and setLoading. The flag is set only on the success path, and the check at the end of
 * onResponse reads it to decide whether to end the loading state.
 */
package listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.android.volley.Response;
import com.cloud.raapidagencies.CloudAppSettings;
import com.cloud.raapidagencies.DashboardActivity;
import com.cloud.raapidagencies.MainActivity;
import com.cloud.raapidagencies.MyCloudValues;
import com.cloud.raapidagencies.UrlOpenListener;
import com.google.gson.Gson;

/**
 * Answer of MainActivity's PIN login, handled like LoginActivity's (RechargeResponseHandler's
 * default kind): SUCCESS/SUCCESS stores the login in the preferences and the balances in
 * MyCloudValues and opens the dashboard; VERSIONUPDATE shows the update dialog whose OK opens the
 * app link (UrlOpenListener's MainActivity mode 2); any other status shows the server's message.
 */
public final class ResponseListener implements Response.Listener<String> {
    public final int kind;
    public final MainActivity activity;
    public final String password;
    public final String androidId;

    public ResponseListener(MainActivity activity, String password, String androidId, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.password = password;
        this.androidId = androidId;
    }

    @Override
    public final void onResponse(String responseBody) {
        // self supplies the Context for the dialog, the toasts and the dashboard intent. The
        // activity reference itself is used for the application object, preferences and fields.
        MainActivity mainActivity = activity;
        MainActivity context = mainActivity.self;
        try {
            // Malformed JSON and any exception thrown while handling the parsed object end in the
            // catch block, which shows the generic toast.
            CloudAppSettings settings = new Gson().fromJson(responseBody, CloudAppSettings.class);
            if (settings.getStatus().equals("SUCCESS")) {
                // When the status is SUCCESS but the description is not, nothing is shown or
                // stored. The loading state is then cleared below unless requestInFlight was
                // already true.
                if (settings.getStatusDescription().equals("SUCCESS")) {
                    MyCloudValues values = (MyCloudValues) mainActivity.getApplication();
                    // String.valueOf turns the two balance getters' values into text for the
                    // application-wide fields that the dashboard can read.
                    values.cloudUrl = String.valueOf(settings.getBalance());
                    values.cloudToken = String.valueOf(settings.getDMRBalance());
                    // Mode 0 is Context.MODE_PRIVATE. The same file name must be used wherever
                    // these keys are read back.
                    SharedPreferences.Editor editor = mainActivity.getApplicationContext()
                            .getSharedPreferences("MyCloudPref", 0).edit();
                    // The raw body is kept next to the separately stored fields.
                    editor.putString("CloudAppSettings", responseBody);
                    editor.putString("userid", settings.getUserID());
                    editor.putString("username", settings.getUserName());
                    editor.putString("password", password);
                    editor.putString("mpin", settings.getMPin());
                    editor.putString("deviceid", androidId);
                    editor.putString("name", settings.getName());
                    editor.putString("usertype", settings.getUserType());
                    editor.putString("notification", settings.getNotification());
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the dashboard started below already sees the new values.
                    editor.apply();
                    // The PIN is cleared so that returning to this screen does not show the
                    // previous entry.
                    mainActivity.pinEditText.setText("");
                    // This must be set before startActivity so that the check at the end leaves
                    // the loading state on while the dashboard opens.
                    mainActivity.requestInFlight = true;
                    mainActivity.startActivity(new Intent(context, DashboardActivity.class));
                }
            } else if (settings.getStatus().equals("VERSIONUPDATE")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("New Update");
                builder.setMessage(settings.getStatusDescription());
                // Back and outside taps do not close the dialog, so OK, and with it the app link,
                // is the only way out.
                builder.setCancelable(false);
                builder.setPositiveButton("OK", new UrlOpenListener(settings.getAppLink(), context, 2));
                builder.create().show();
            } else {
                Toast.makeText(context, settings.getStatusDescription(), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Any failure, including a body that Gson cannot map, shows only this fixed text. The
            // server's message is lost in that case.
            Toast.makeText(context, "Login Error", Toast.LENGTH_LONG).show();
        }
        // requestInFlight marks a login that opened the dashboard; otherwise the button returns.
        if (!mainActivity.requestInFlight) {
            mainActivity.setLoading(false);
        }
    }
}
