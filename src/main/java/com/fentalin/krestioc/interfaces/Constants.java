/*
 * Holds the base web-service address, two fixed resource addresses, and a set of string constants;
 * interface fields are implicitly public, static and final, so any class can read them directly.
 * The nine lowercase values from LOGINTOKEN down to BADGECOUNT are all distinct, so none can
 * overwrite another when used as keys.
 */
package com.fentalin.krestioc.interfaces;

public interface Constants {

    /**
     * Ends with a slash, so any relative path appended to it stays under the same service segment.
     */
    String BASE_URL = "https://demo.vendorsite.example/ioc/index.php/webservice/";

    String URLOFFICIALWEBSITE = "http://vendorsite.example/";

    String pdfimageurl = "http://demo.vendorsite.example/ioc/assets/images/pdf2.jpg";



    String LOGINTOKEN = "logintoken";
    String USERID = "userid";
    String INTENT_NOTIFICATION_DATA ="intentNotificationData";
    String USERMASTERCODE ="usermastercode";
    String USERPHONENUMBER ="phonenumber";
    String  TOKEN ="token";
    String UserTypeCode = "usertypecode";
    String  USERFULLNAME ="userfullname";
    String BADGECOUNT = "badgecount";
}
