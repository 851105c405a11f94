/*
 * Application subclass holding two public string fields, both initially null.
 */
package com.cloud.raapidagencies;

import android.app.Application;

public class MyCloudValues extends Application {
    public String cloudUrl;
    public String cloudToken;
}
