/*
 * Registers itself as the static callback and drives lookups with lambdas that answer at once.
 */
package com.appsflyer;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.junit.Test;

public class AppsFlyerLibTest
  implements AttributionLookup.AttributionCallback
{
  
  private Object received;
  
  public void onAttributionSuccess(Map<String, String> attributionData)
  {
    received = attributionData;
  }
  
  public void onAttributionFailure(String error)
  {
    received = error;
  }
  
  @Test
  public void lookupReachesTheRegisteredCallback()
  {
    AppsFlyerLib lib = new AppsFlyerLib();
    AppsFlyerLib.attributionCallback = null;
    // No callback is registered yet, so this failure is dropped; the null context means nothing is
    // saved.
    lib.lookupDeeplinkAttribution(null, Map.of(), (data, callback) -> callback.onAttributionFailure("lost"));
    AppsFlyerLib.attributionCallback = this;
    lib.lookupDeeplinkAttribution(null, Map.of(), (data, callback) -> callback.onAttributionFailure("timeout"));
    assertEquals("timeout", received);
    // The lookup's b=3 overwrites the link's b=2 and a=1 is kept, giving {a=1, b=3}.
    lib.lookupDeeplinkAttribution(null, Map.of("a", "1", "b", "2"), (data, callback) -> callback.onAttributionSuccess(Map.of("b", "3")));
    assertEquals(Map.of("a", "1", "b", "3"), received);
  }
}
