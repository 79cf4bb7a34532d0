/*
 * Gson-mapped shop shapes: Package describes one package keyed by the JSON UID, with its price as
 * text and a bought flag, while Buy has no fields.
 */
package ir.norvizo.connection.restapi.jto;

import com.google.gson.annotations.SerializedName;

public class ShopJto {

    public static class Package {
        @SerializedName("UID")
        public long uId;
        public String title;
        public String imageUrl;
        public String description;
        public String price;
        public boolean isBought;
    }

    public static class Buy {
    }
}
