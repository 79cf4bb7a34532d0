/*
 * Maps shop packages from the REST ShopJto.Package form to ShopPackageHolder, and from holders to
 * ShopPackageModel rows. Both steps copy uId, title, description, price, imageUrl and isBought
 * unchanged, and single-item methods return null for null input.
 */
package ir.norvizo.mapper;

import ir.norvizo.connection.restapi.jto.ShopJto;
import ir.norvizo.database.model.ShopPackageModel;
import ir.norvizo.holder.ShopPackageHolder;

import java.util.ArrayList;
import java.util.List;

public class ShopMapper {

    public static ShopPackageHolder convertJtoToHolder(ShopJto.Package jto) {
        ShopPackageHolder holder = null;
        if (jto != null) {
            holder = new ShopPackageHolder();
            holder.uId = jto.uId;
            holder.title = jto.title;
            holder.description = jto.description;
            holder.price = jto.price;
            holder.imageUrl = jto.imageUrl;
            holder.isBought = jto.isBought;
        }
        return holder;
    }

    /**
     * A null list becomes an empty list; null packages become null entries at the same index.
     */
    public static List<ShopPackageHolder> convertJtoToHolder(List<ShopJto.Package> jtos) {
        List<ShopPackageHolder> shopsHolder = new ArrayList<>();
        if (jtos != null) {
            for (ShopJto.Package jto : jtos) {
                shopsHolder.add(convertJtoToHolder(jto));
            }
        }
        return shopsHolder;
    }


    /**
     * Field-for-field copy, so a package passed JTO to holder to model keeps price and isBought
     * exactly as received.
     */
    public static ShopPackageModel convertHolderToModel(ShopPackageHolder holder) {
        ShopPackageModel model = null;
        if (holder != null) {
            model = new ShopPackageModel();
            model.uId = holder.uId;
            model.title = holder.title;
            model.description = holder.description;
            model.price = holder.price;
            model.imageUrl = holder.imageUrl;
            model.isBought = holder.isBought;
        }
        return model;
    }


    /**
     * Same list rules: an empty list for null input, with null entries kept in place.
     */
    public static List<ShopPackageModel> convertHolderToModel(List<ShopPackageHolder> shopPackageHolders) {
        List<ShopPackageModel> models = new ArrayList<>();
        if (shopPackageHolders != null) {
            for (ShopPackageHolder holder : shopPackageHolders) {
                models.add(convertHolderToModel(holder));
            }
        }
        return models;
    }
}
