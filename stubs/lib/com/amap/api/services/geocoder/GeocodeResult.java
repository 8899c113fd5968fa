// Stand-in for AMap's GeocodeResult: the answer to an address-to-point search, which the app never
// makes, so the stand-in never gives one.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
