/*
 * A lookup gets the link data and reports through the callback, with extra attribution entries or
 * an error string.
 */
package com.appsflyer;

import java.util.Map;

public interface AttributionLookup
{
  
  void lookup(Map<String, String> linkData, AttributionCallback callback);
  
  interface AttributionCallback
  {
    
    void onAttributionSuccess(Map<String, String> attributionData);
    
    void onAttributionFailure(String error);
  }
}
