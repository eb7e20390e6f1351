/*
 * Checks form input before it is sent on. Each method shows one message for the first rule that
 * fails and returns false, or returns true when all its rules pass. The rules are tested in a
 * fixed order and checking stops at the first failure, so the user sees only one problem at a
 * time. Some methods report through the platform Toast with long duration and others through
 * CustomToast, which is created anew in each method that uses it.
 */
package com.fenvorix.knowyourcity.Utilities;

import android.content.Context;
import android.widget.Toast;

public class Validation {


    /**
     * Reassigned at the start of every method that uses it; the Toast-based methods never touch
     * it.
     */
    CustomToast customToast;

    /**
     * Only the length is checked here, not the digit pattern that RegistrationValidate and
     * UpdateContactValidation also apply; mob must be non-null.
     */
    public boolean ForgotPasswrdValidation(Context context, String mob) {

        if (mob.length() != Constants.MOBILE_LENGTH) {
            Toast.makeText(context, Constants.MOBILE_LENGTH_INVALID, Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }


    /**
     * Checks run in this order: mobile length, mobile pattern, minimum password length, then empty
     * state and empty city. The name argument takes no part in any check, and all string arguments
     * must be non-null.
     */
    public boolean RegistrationValidate(Context context, String name, String mob, String password, String state, String city) {

        if (mob.length() != Constants.MOBILE_LENGTH) {
            Toast.makeText(context, Constants.MOBILE_LENGTH_INVALID, Toast.LENGTH_LONG).show();
            return false;

        }

        // matches requires the whole string to fit the pattern, not just a part of it.
        if (!mob.matches(Constants.MOBILENUMBER_REGEX)) {
            Toast.makeText(context, Constants.MOBILE_INVALIDNUMBER, Toast.LENGTH_LONG).show();
            return false;

        }

        if (password.length() < Constants.MIN_PASSWORD_LENGTH) {
            Toast.makeText(context, Constants.MIN_PASSWORD_CHAR, Toast.LENGTH_LONG).show();
            return false;
        }


        if (state.isEmpty()) {
            Toast.makeText(context, Constants.STATE_NAME, Toast.LENGTH_LONG).show();
            return false;
        }

        if (city.isEmpty()) {
            Toast.makeText(context, Constants.CITY_NAME, Toast.LENGTH_LONG).show();
            return false;
        }


        return true;
    }


    public boolean statValid( final Context context1, String start, String end) {
         customToast = new CustomToast();
        // A field still showing the placeholder text, in any letter case, counts as not chosen;
        // any other text, even an empty string, passes.
        if (start.equalsIgnoreCase("Select Date") || end.equalsIgnoreCase("Select Date")) {
            customToast.show(context1, Constants.ALL_FIELDS_MANDATORY);

            return false;

        } else {
            return true;
        }

    }









    public boolean LoginValidate(Context context, String mob, String password) {

        // An empty mobile number gets the mandatory-fields message rather than the length message,
        // because this check comes first.
        if (mob.equals("")) {
            Toast.makeText(context, Constants.ALL_FIELDS_MANDATORY, Toast.LENGTH_LONG).show();

            return false;

        }

        if (mob.length() != Constants.MOBILE_LENGTH) {
            Toast.makeText(context, Constants.MOBILE_LENGTH_INVALID, Toast.LENGTH_LONG).show();
            return false;
        }
        else if (mob.equals("") || password.equals("")) {
            // Reached only when the mobile length is right, so an empty password is reported only
            // after the number passes.
            Toast.makeText(context, Constants.ALL_FIELDS_MANDATORY, Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    public boolean OtpValidation(Context context, String otp) {

        if (otp.equals("")) {
            Toast.makeText(context, Constants.Blank_OTP, Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    /**
     * name must be non-null, while state and city may be null, in which case they count as
     * missing.
     */
    public boolean ProfileValidation(Context context, String name, String state, String city) {

         customToast = new CustomToast();

        if (name.equalsIgnoreCase("")) {
 customToast.show(context, Constants.USERNAME);

            return false;
        } else if (state == null || state.isEmpty() || state .equalsIgnoreCase("")) {

                customToast.show(context, Constants.STATENAME);

            return false;
        } else if (city == null || city.isEmpty() || city.equalsIgnoreCase("")) {
customToast.show(context, Constants.CITYNAME);
            return false;
        }

        return true;
    }


    public boolean businessProfileValidation(Context context, String businessName, String businessAddress, String mainCategory, String subCategory, String keyword) {

         customToast = new CustomToast();
        if (businessName.equalsIgnoreCase("")) {
            customToast.show(context, Constants.BUSINESS_NAME);
            return false;
        } else if (businessAddress.equalsIgnoreCase("")) {

            customToast.show(context, Constants.BUSINESS_ADDRS);

            return false;
        } else if (mainCategory == null || mainCategory.isEmpty() || mainCategory.equalsIgnoreCase("")) {
            customToast.show(context, Constants.MAINCAT);
            return false;
        } else if (subCategory.equalsIgnoreCase("Please Select Sub Cat")) {

            // The sub category fails only when it equals the spinner placeholder in any letter
            // case; an empty string passes this check.
            customToast.show(context, Constants.SUBCAT);
            return false;

        } else if (keyword.equalsIgnoreCase("")) {
            customToast.show(context, Constants.KEYWORD);
            return false;

        }

        return true;
    }


    /**
     * Applies the same length-then-pattern checks as RegistrationValidate, but reports through
     * CustomToast.
     */
    public boolean UpdateContactValidation(Context context, String mob) {


         customToast = new CustomToast();

        if (mob.length() != Constants.MOBILE_LENGTH) {
            customToast.show(context, Constants.MOBILE_LENGTH_INVALID);

            return false;
        }

        if (!mob.matches(Constants.MOBILENUMBER_REGEX)) {
            customToast.show(context, Constants.MOBILE_INVALIDNUMBER);
            return false;
        }

        return true;
    }


}
