/*
 * Plain data holder for one ad or popup record, made of public fields with matching getters and
 * setters. It has no logic and no validation, so its values are only what callers set.
 */
package com.example.truecallernamelocation.model;

/**
 * The fields are public, so callers can read or write them directly and skip the setters; the
 * accessors add no checks.
 */
public class AdData {
        public String popupmessage;
        public String popupappid;
        public int showrate;
        public int adspriority;
        public String appicon;
        public String popupimage;
        public String extraparameter;
        public String popuptitle;
        public int forcetotap;
        public String appname;
        public int showpopup;
        public String appid;
        public String ID;

   /**
    * Starts every String field empty and every int field at zero, so a new instance returns no
    * nulls from its getters until a setter is passed null. Code that checks for unset values
    * should test for an empty string or zero, not null.
    */
   public AdData() {

       popupmessage="";
       popupappid="";
       showrate=0;
       adspriority=0;
       appicon="";
       popupimage="";
     extraparameter="";
       popuptitle="";
       forcetotap=0;
     appname="";
     showpopup=0;
     appid="";
     ID="";
   }

        public String getPopupmessage() {
            return popupmessage;
        }

        public void setPopupmessage(String popupmessage) {
            this.popupmessage = popupmessage;
        }

        public String getPopupappid() {
            return popupappid;
        }

        public void setPopupappid(String popupappid) {
            this.popupappid = popupappid;
        }

        public int getShowrate() {
            return showrate;
        }

        public void setShowrate(int showrate) {
            this.showrate = showrate;
        }

        public int getAdspriority() {
            return adspriority;
        }

        public void setAdspriority(int adspriority) {
            this.adspriority = adspriority;
        }

        public String getAppicon() {
            return appicon;
        }

        public void setAppicon(String appicon) {
            this.appicon = appicon;
        }

        public String getPopupimage() {
            return popupimage;
        }

        public void setPopupimage(String popupimage) {
            this.popupimage = popupimage;
        }

        public String getExtraparameter() {
            return extraparameter;
        }

        public void setExtraparameter(String extraparameter) {
            this.extraparameter = extraparameter;
        }

        public String getPopuptitle() {
            return popuptitle;
        }

        public void setPopuptitle(String popuptitle) {
            this.popuptitle = popuptitle;
        }

        public int getForcetotap() {
            return forcetotap;
        }

        public void setForcetotap(int forcetotap) {
            this.forcetotap = forcetotap;
        }

        public String getAppname() {
            return appname;
        }

        public void setAppname(String appname) {
            this.appname = appname;
        }

        public int getShowpopup() {
            return showpopup;
        }

        public void setShowpopup(int showpopup) {
            this.showpopup = showpopup;
        }

        public String getAppid() {
            return appid;
        }

        public void setAppid(String appid) {
            this.appid = appid;
        }


    /**
     * Reads the upper-case field ID, which starts empty like the other strings.
     */
    public String getID() {
        return ID;
    }

    /**
     * Stores the value as given; a null here makes getID return null.
     */
    public void setID(String ID) {
        this.ID = ID;
    }
}
