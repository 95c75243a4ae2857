/*
 * Merges lookup results into a deep-link data map, saves that map as JSON in preferences under
 * "deeplinkAttribution", then hands it to AppsFlyerLib.sendAttribution. On failure it saves the
 * map unchanged and passes the error on, but only when the static attribution callback is set.
 */
package com.appsflyer;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONObject;

final class DeeplinkLookupCallback
  implements AttributionLookup.AttributionCallback
{
  
  private WeakReference contextRef;
  
  private Map attributionData;
  
  private AppsFlyerLib library;
  
  DeeplinkLookupCallback(AppsFlyerLib library, Map attributionData, WeakReference contextRef)
  {
    this.library = library;
    this.attributionData = attributionData;
    this.contextRef = contextRef;
  }
  
  @Override
  public final void onAttributionSuccess(Map<String, String> attributionData)
  {
    // Incoming values overwrite same-named keys, and the map given to the constructor is changed
    // in place.
    for (String key : attributionData.keySet()) {
      this.attributionData.put(key, attributionData.get(key));
    }
    
    saveDeeplinkAttribution(this.attributionData);
    AppsFlyerLib.sendAttribution(this.attributionData);
  }
  
  @Override
  public final void onAttributionFailure(String error)
  {
    if (AppsFlyerLib.attributionCallback != null) {
      saveDeeplinkAttribution(this.attributionData);
      AppsFlyerLib.attributionCallback.onAttributionFailure(error);
    }
  }
  
  private void saveDeeplinkAttribution(Map<String, String> deeplinkData)
  {
    // Skips saving without error once the context has been garbage-collected.
    if (this.contextRef.get() != null)
    {
      String result = new JSONObject(deeplinkData).toString();
      AppsFlyerLib.savePreference((Context)this.contextRef.get(), "deeplinkAttribution", result);
    }
  }
}
