/*
 * Request for a paged archive of the content in one package; page, number and packageUid are
 * marked ExcludeGson and go out through getQueryString, and the wrapper type is the same
 * ArchiveJto wrapper the content archive uses.
 */
package ir.norvizo.connection.restapi.io;

import com.google.gson.reflect.TypeToken;

import ir.norvizo.connection.restapi.WrapperPostBack;
import ir.norvizo.connection.restapi.jto.BaseIo;
import ir.norvizo.connection.restapi.jto.ContentJto;
import ir.norvizo.util.ExcludeGson;

import java.lang.reflect.Type;

public class PackageArchiveIo extends BaseIo<ContentJto.ArchiveJto>
{

    @ExcludeGson
    public final int page;

    @ExcludeGson
    public final int number;

    @ExcludeGson
    public final long packageUid;


    public PackageArchiveIo(int page, int number,long packageUid)
    {
        this.page = page;
        this.number = number;
        this.packageUid=packageUid;
    }

    /**
     * For page 2, number 10 and packageUid 7 this returns "&number=10&page=2&PACKAGEUID=7".
     */
    @Override
    public String getQueryString()
    {

        return "&number=" + number + "&page=" + page+"&PACKAGEUID="+packageUid ;
    }

    @Override
    public Type getWrapperType()
    {
        Type type = new TypeToken<WrapperPostBack<ContentJto.ArchiveJto>>()
        {
        }.getType();
        return type;
    }

}
