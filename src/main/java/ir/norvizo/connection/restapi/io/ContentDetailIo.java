/*
 * Request for one content item's detail; the uid is marked ExcludeGson and is sent as the UID
 * query parameter, with WrapperPostBack of ContentJto.Detail as the wrapper type.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.BaseIo;
import ir.norvizo.connection.restapi.jto.ContentJto;
import ir.norvizo.util.ExcludeGson;

import java.lang.reflect.Type;

public class ContentDetailIo extends BaseIo<ContentJto.Detail>
{

    @ExcludeGson
    public final long uid;

    public ContentDetailIo(long uid)
    {
        this.uid = uid;
    }

    /**
     * For uid 42 this returns "&UID=42".
     */
    @Override
    public String getQueryString()
    {
        return "&UID=" + uid;
    }

    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<ContentJto.Detail>>()
        {
        }.getType();
        return type;
    }

}
