/*
 * Parameterless request for the shop's packages; its wrapper type is WrapperPostBack of a List of
 * ShopJto.Package, built with a Gson TypeToken to keep the generic type.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.BaseIo;
import ir.norvizo.connection.restapi.jto.ShopJto;

import java.lang.reflect.Type;
import java.util.List;

public class ShopIo extends BaseIo<List<ShopJto.Package>>
{

    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<List<ShopJto.Package>>>()
        {
        }.getType();
        return type;
    }
}
