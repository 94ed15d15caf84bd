/*
 * Holds one in-app purchase entry (id, name and purchase key) plus a list of nested entries, which
 * Gson fills from the "inapp_key_list" JSON field while the other fields map by their own names.
 */
package com.gardevex.StartLikePro.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InAppPurchaseModel {


        String id;
        String inappPurchaseKey;
        String name;
        /**
         * Starts as an empty list when built through the constructor.
         */
        @SerializedName("inapp_key_list")
        public ArrayList<InAppPurchaseModel> objInAppKeyList = new ArrayList<InAppPurchaseModel>();

        /**
         * The third argument is stored as the purchase key, not the id.
         */
        public InAppPurchaseModel(String id, String name, String inapp_purchase_id) {
            this.id=id;
            this.name=name;
            this.inappPurchaseKey=inapp_purchase_id;

    }

        public String getId() {
            return id;
        }

        public String getInappPurchaseKey() {
            return inappPurchaseKey;
        }

        public String getName() {
            return name;
        }

        public ArrayList<InAppPurchaseModel> getObjInAppKeyList() {
            return objInAppKeyList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInappPurchaseKey(String inapp_purchase_id) {
            this.inappPurchaseKey = inapp_purchase_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Keeps the given list itself, so later changes to it show here.
         */
        public void setObjInAppKeyList(ArrayList<InAppPurchaseModel> objInAppKeyList) {
            this.objInAppKeyList = objInAppKeyList;
        }
    }
