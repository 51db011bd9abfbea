/*
 * Mutable static strings, all empty until assigned; nothing here checks or fills them.
 */
package com.zaltabex.libbasecoreui.constants;

/** The names that fill the placeholders of the privacy and about pages; set at the app's start. */
public class PrivacyConstantsUtils {
    public static String appName = "";
    public static String companyName = "";
    public static String vipContent = "";
    public static String vipDesc = "";
    public static String applicationId = "";
    public static String channelId = "";
}
