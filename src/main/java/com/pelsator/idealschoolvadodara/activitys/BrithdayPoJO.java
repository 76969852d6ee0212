/*
 * Maps a birthday-list JSON response onto plain objects for Gson: the outer object holds the list
 * found under the "Birthday_Detail" key, and each list element becomes a BirthdayDetail whose
 * public fields are filled from the keys named in @SerializedName. The with... methods each set
 * one field and return the same instance, so objects can also be built by chaining calls. @Expose
 * takes effect only when Gson is built with excludeFieldsWithoutExposeAnnotation, in which case
 * only these annotated fields are read or written.
 */
package com.pelsator.idealschoolvadodara.activitys;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BrithdayPoJO {

    @SerializedName("Birthday_Detail")
    @Expose
    public List<BirthdayDetail> birthdayDetail = null;

    /**
     * Stores the caller's list reference as given, with no copy, so later changes to that list are
     * seen here.
     */
    public BrithdayPoJO withBirthdayDetail(List<BirthdayDetail> birthdayDetail) {
        this.birthdayDetail = birthdayDetail;
        return this;
    }


    /**
     * Declared non-static, so creating one directly in code needs an enclosing BrithdayPoJO
     * instance, for example outer.new BirthdayDetail().
     */
    public class BirthdayDetail {
        @SerializedName("Image")
        @Expose
        public String image;


        /**
         * Kept as the raw text the server sends; no date parsing happens here, so any formatting
         * or comparison is left to the reader of this field.
         */
        @SerializedName("Dob")
        @Expose
        public String dob;
        @SerializedName("S_Name")
        @Expose
        public String sName;
        @SerializedName("std")
        @Expose
        public String std;
        @SerializedName("Div")
        @Expose
        public String div;
        @SerializedName("Rollno")
        @Expose
        public String rollno;
        @SerializedName("Mobile")
        @Expose
        public String mobile;
        @SerializedName("Address")
        @Expose
        public String address;
        @SerializedName("AdharDies")
        @Expose
        public String adharDies;
        @SerializedName("Adharno")
        @Expose
        public String adharno;
        @SerializedName("Mobile1")
        @Expose
        public String mobile1;
        @SerializedName("M_Name")
        @Expose
        public String mName;
        @SerializedName("B_Place")
        @Expose
        public String bPlace;
        @SerializedName("Category")
        @Expose
        public String category;
        @SerializedName("LastSchool")
        @Expose
        public String lastSchool;
        /**
         * The JSON key is fixed by the annotation, so renaming this capitalised Java field does
         * not change which key it is filled from.
         */
        @SerializedName("LanguageFont")
        @Expose
        public String LanguageFont;

        /**
         * Like every with... method below, it assigns one field and returns this, so calls chain,
         * for example withSName(name).withStd(std).
         */
        public BirthdayDetail withDob(String dob) {
            this.dob = dob;
            return this;
        }

        public BirthdayDetail withSName(String sName) {
            this.sName = sName;
            return this;
        }

        public BirthdayDetail withStd(String std) {
            this.std = std;
            return this;
        }

        public BirthdayDetail withDiv(String div) {
            this.div = div;
            return this;
        }

        public BirthdayDetail withRollno(String rollno) {
            this.rollno = rollno;
            return this;
        }

        public BirthdayDetail withMobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        public BirthdayDetail withAddress(String address) {
            this.address = address;
            return this;
        }

        public BirthdayDetail withAdharDies(String adharDies) {
            this.adharDies = adharDies;
            return this;
        }

        public BirthdayDetail withAdharno(String adharno) {
            this.adharno = adharno;
            return this;
        }

        public BirthdayDetail withMobile1(String mobile1) {
            this.mobile1 = mobile1;
            return this;
        }

        public BirthdayDetail withMName(String mName) {
            this.mName = mName;
            return this;
        }

        public BirthdayDetail withBPlace(String bPlace) {
            this.bPlace = bPlace;
            return this;
        }

        public BirthdayDetail withCategory(String category) {
            this.category = category;
            return this;
        }

        public BirthdayDetail withLastSchool(String lastSchool) {
            this.lastSchool = lastSchool;
            return this;
        }

        public BirthdayDetail withLanguageFont(String languageFont) {
            this.LanguageFont = languageFont;
            return this;
        }

        /**
         * Sets the same field Gson fills from the "Image" key.
         */
        public BirthdayDetail withImage(String image) {
            this.image = image;
            return this;
        }

    }

}
