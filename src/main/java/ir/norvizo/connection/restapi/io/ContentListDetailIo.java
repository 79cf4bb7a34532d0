/*
 * Parameterless request whose wrapper type is WrapperPostBack of a List of ContentJto.Detail; the
 * TypeToken keeps both nested generic arguments, which a plain class literal cannot express.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.BaseIo;
import ir.norvizo.connection.restapi.jto.ContentJto;

import java.lang.reflect.Type;
import java.util.List;

public class ContentListDetailIo extends BaseIo<List<ContentJto.Detail>>
{

    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<List<ContentJto.Detail>>>()
        {
        }.getType();
        return type;
    }
}
