/*
 * Runs a deep-link attribution lookup and forwards its result to one static callback shared by
 * every instance; saved values go to a private preferences store.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class AppsFlyerLib
{
  
  /**
   * Static, so one registration serves all instances; while null, results are not forwarded.
   */
  public static AttributionLookup.AttributionCallback attributionCallback;
  
  public void lookupDeeplinkAttribution(Context context, Map<String, String> linkData, AttributionLookup lookup)
  {
    // The link data is copied so merging lookup results never alters the caller's map, which may
    // be immutable.
    lookup.lookup(linkData, new DeeplinkLookupCallback(this, new HashMap(linkData), new WeakReference(context)));
  }
  
  static void sendAttribution(Map<String, String> attributionData)
  {
    if (attributionCallback != null) {
      attributionCallback.onAttributionSuccess(attributionData);
    }
  }
  
  static void savePreference(Context context, String key, String value)
  {
    context.getSharedPreferences("com.appsflyer", Context.MODE_PRIVATE).edit().putString(key, value).apply();
  }
}
