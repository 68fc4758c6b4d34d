package com.obrotra.freevpn.proxy.secure.shield.fasthotspot.AppUtils;

/**
 * One answer of the IP lookup; the constructor takes the JSON values in the order
 * ActivityIPAddressInfo reads them: country, countryCode, query, regionName, lat, lon, timezone,
 * zip.
 */
public class IpInfo {
    public String countryName;
    public String countryCode;
    public String ipAddress;
    public String cityName;
    public String latitude;
    public String longitude;
    public String timezone;
    public String zipCode;

    public IpInfo(String countryName, String countryCode, String ipAddress, String cityName,
                  String latitude, String longitude, String timezone, String zipCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.ipAddress = ipAddress;
        this.cityName = cityName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.timezone = timezone;
        this.zipCode = zipCode;
    }
}
